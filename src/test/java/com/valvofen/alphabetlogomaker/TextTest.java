/*
 * Checks that each control of the editor's text panel changes the paint of the current text
 * sticker: font, colour, gradient and texture shaders, shadow, stroke, letter spacing, style flags
 * and opacity. Before each test a sticker reading "Ab" is added through the dialog and kept in t;
 * p() reads its TextPaint anew on each call. f() flattens a sticker's bounds, width and each
 * Layers paint into one string. The last test uses it to show that running every control while a
 * logo is current leaves both the logo and the text unchanged.
 */
package com.valvofen.alphabetlogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.EditText;

import com.valvofen.alphabetlogomaker.ArrayLists.MyArrayLists;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Text panel acting on a text sticker added through the dialog. */
public class TextTest extends EditorTestCase {
    private Dialog d;
    private TextSticker t;

    @Before
    public void addAb() {
        d = addText("Ab");
        // The cast relies on the sticker just added through the dialog being the current one.
        t = (TextSticker) current();
    }

    private TextPaint p() {
        return t.getTextPaint();
    }

    private static String f(Sticker s) {
        Layers l = new Layers(s);
        // Per paint, the colour, filter, shader, shadow radius, stroke width, typeface, spacing,
        // flags and alpha are appended with no separators; the string is only ever compared for
        // equality.
        StringBuilder b = new StringBuilder(l.bounds + " " + s.getWidth());
        for (Paint p : l.paints) {
            b.append(p.getColor()).append(p.getColorFilter()).append(p.getShader()).append(shadowOf(p).getShadowRadius())
                    .append(p.getStrokeWidth()).append(p.getTypeface()).append(p.getLetterSpacing()).append(p.getFlags()).append(p.getAlpha());
        }
        return b.toString();
    }

    @Test
    public void addAddsBlackTextAndBlankOrCancelAddsNothing() {
        assertFalse(d.isShowing());
        assertEquals("Ab", t.getText());
        assertEquals(Color.BLACK, p().getColor());
        // Text of only spaces is refused: a toast appears and the dialog stays open. Cancelling
        // then closes it and leaves t current, so "Cd" was not added.
        Dialog b = addText("  ");
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        assertTrue(b.isShowing());
        ((EditText) b.findViewById(R.id.edit_text)).setText("Cd");
        b.findViewById(R.id.text_cancel).performClick();
        assertFalse(b.isShowing());
        assertSame(t, current());
    }

    @Test
    public void fontTapSetsTypefaceAndRetapDoesNotGrow() throws Exception {
        click(R.id.btn_fonts);
        // Opening the list twice checks that it is not filled again: its count still equals the
        // number of entries under assets/font.
        click(R.id.btn_fonts);
        assertEquals(activity.getAssets().list("font").length, count(R.id.text_recycler));
        cell(R.id.text_recycler, 1);
        assertEquals(MyArrayLists.fontTypeface.get(1), p().getTypeface());
    }

    @Test
    public void colourTapGivesPlainColourAfterGradientAndRetapDoesNotGrow() {
        click(R.id.btn_customize);
        // A gradient is applied first, so the plain-colour tap must also clear the shader, as the
        // null check confirms.
        cell(R.id.gradient_recycler, 0);
        click(R.id.btn_txt_colors);
        click(R.id.btn_txt_colors);
        int[] c = activity.getResources().getIntArray(R.array.listColors);
        assertEquals(c.length, count(R.id.text_recycler));
        cell(R.id.text_recycler, 3);
        assertEquals(c[3], p().getColor());
        assertNull(p().getShader());
    }

    @Test
    public void shadow() {
        click(R.id.btn_shadow);
        seek(R.id.seek_shadowSize, 6);
        int c = color(view(R.id.shadow_colorSeek), .3f);
        // The shadow radius takes the seek progress directly: progress 6 gives radius 6.
        assertEquals(6, shadowOf(p()).getShadowRadius(), 0);
        assertEquals(c, shadowOf(p()).getShadowColor());
    }

    @Test
    public void gradientAndTextureFillLetters() {
        click(R.id.btn_customize);
        assertEquals(MyArrayLists.gradient.length, count(R.id.gradient_recycler));
        assertEquals(MyArrayLists.texture.length, count(R.id.texture_recycler));
        cell(R.id.gradient_recycler, 1);
        Object g = p().getShader();
        assertTrue(g instanceof BitmapShader);
        cell(R.id.texture_recycler, 1);
        assertTrue(p().getShader() instanceof BitmapShader);
        // Picking a texture replaces the gradient's shader with a different BitmapShader instance.
        assertNotSame(g, p().getShader());
    }

    @Test
    public void stroke() {
        int w = t.getWidth();
        click(R.id.btn_stroke);
        seek(R.id.seek_strokeSize, 4);
        seek(R.id.seek_strokeOpacity, 100);
        int c = color(view(R.id.stroke_colorSeek), .5f);
        // The first Layers paint is the outline pass, drawn in STROKE style.
        Paint o = new Layers(t).paints.get(0);
        assertEquals(Paint.Style.STROKE, o.getStyle());
        assertEquals(4, o.getStrokeWidth(), 0);
        // Only RGB is compared, because the opacity seek sets alpha separately, to 100 here.
        assertEquals(c & 0xffffff, o.getColor() & 0xffffff);
        assertEquals(100, o.getAlpha());
        // Stroke size 4 widens the sticker by 4 on each side, hence w + 8.
        assertEquals(w + 8, t.getWidth());
    }

    @Test
    public void spacing() {
        click(R.id.btn_spacing);
        seek(R.id.seek_text_spacing, 50);
        // Spacing progress is divided by 100: progress 50 gives letter spacing 0.5 em.
        assertEquals(.5f, p().getLetterSpacing(), 0);
    }

    @Test
    public void styleButtonsResetAndOpacity() {
        click(R.id.btn_text_setting);
        int[][] s = {{R.id.bold_button, Typeface.BOLD}, {R.id.italic_button, Typeface.ITALIC}, {R.id.bold_italic_button, Typeface.BOLD_ITALIC}};
        for (int[] b : s) {
            click(b[0]);
            assertEquals(b[1], p().getTypeface().getStyle());
        }
        click(R.id.underline_button);
        click(R.id.strike_button);
        assertTrue(p().isUnderlineText() && p().isStrikeThruText());
        click(R.id.reset_button);
        assertEquals(Typeface.NORMAL, p().getTypeface().getStyle());
        assertFalse(p().isUnderlineText() || p().isStrikeThruText());
        seek(R.id.opacity_seek, 120);
        // Opacity progress becomes the paint alpha directly: 120 out of 255.
        assertEquals(120, p().getAlpha());
    }

    @Test
    public void controlsLeaveALogoAndTheTextAlone() {
        addLogo();
        Sticker logo = current();
        assertTrue(logo instanceof DrawableSticker);
        String l = f(logo), x = f(t);
        tab(3);
        click(R.id.btn_fonts);
        cell(R.id.text_recycler, 1);
        click(R.id.btn_txt_colors);
        cell(R.id.text_recycler, 3);
        click(R.id.btn_customize);
        cell(R.id.gradient_recycler, 0);
        click(R.id.btn_shadow);
        seek(R.id.seek_shadowSize, 6);
        color(view(R.id.shadow_colorSeek), .3f);
        click(R.id.btn_stroke);
        seek(R.id.seek_strokeSize, 4);
        color(view(R.id.stroke_colorSeek), .5f);
        click(R.id.btn_spacing);
        seek(R.id.seek_text_spacing, 50);
        click(R.id.btn_text_setting);
        click(R.id.bold_button);
        click(R.id.underline_button);
        seek(R.id.opacity_seek, 120);
        // The logo stays current, and f() of both stickers matches the values taken before, so
        // none of these controls changed either sticker while the logo was current.
        assertSame(logo, current());
        assertEquals(l, f(logo));
        assertEquals(x, f(t));
    }
}
