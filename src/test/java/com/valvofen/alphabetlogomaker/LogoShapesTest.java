/*
 * Robolectric tests for adding logos, stickers and shapes, and for the Logo and Shapes panel
 * controls. add() counts the view's private sticker list by reflection and checks that the new
 * sticker is centred. move() sets a control's seek bars and colour bar to one value, and style()
 * sets them to 40 and then draws through Layers. In Layers the paint and bounds indexes follow its
 * layer order: 0 shadow, 1 background or stroke, 2 front. An id of 0 passed to move or style means
 * that control does not exist and is skipped.
 */
package com.valvofen.alphabetlogomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;

import com.valvofen.alphabetlogomaker.ArrayLists.MyArrayLists;
import com.valvofen.alphabetlogomaker.CreateLogo.AllShapes_Layout;
import com.valvofen.alphabetlogomaker.CreateLogo.Create_Label;
import com.valvofen.alphabetlogomaker.CreateLogo.Label_items;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Add logos, stickers and shapes, and style them from the Logo and Shapes panels. */
public class LogoShapesTest extends EditorTestCase {

    @Test
    public void logoTapAddsThatLogoInTheMiddle() {
        // Tab 1 holds the Logo panel and tab 2 the Shapes panel.
        add(1, R.id.btn_labels, R.id.label_recycler, MyArrayLists.logo);
    }

    @Test
    public void stickerTapAddsThatSticker() {
        add(1, R.id.btn_stickers, R.id.label_recycler, MyArrayLists.stickers);
    }

    @Test
    public void eachShapeCategoryAddsFromItsArray() {
        add(2, R.id.btn_basic_shapes, R.id.shapes_items_recycler, MyArrayLists.basicShapes);
        add(2, R.id.btn_arrow_shapes, R.id.shapes_items_recycler, MyArrayLists.arrowShapes);
        add(2, R.id.btn_ribbon_shapes, R.id.shapes_items_recycler, MyArrayLists.ribbonShapes);
    }

    @Test
    public void logoShadow() {
        addLogo();
        // Layer 0 is the shadow drawable.
        style(R.id.btn_logo_shadow, 0, R.id.logo_seek_shadowSize, R.id.logo_seek_shadowOpacity, R.id.logo_shadow_colorSeek);
    }

    @Test
    public void logoStroke() {
        addLogo();
        style(R.id.btn_logo_stroke, 1, R.id.logo_seek_strokeSize, R.id.logo_seek_strokeOpacity, R.id.logo_stroke_colorSeek);
    }

    @Test
    public void logoOpacity() {
        addLogo();
        style(R.id.btn_logo_opacity, 2, 0, R.id.logo_seek_opacity, 0);
    }

    @Test
    public void shapeColour() {
        shape();
        // Shape colour has only a colour bar and acts on the front layer.
        style(R.id.btn_shapes_setting, 2, 0, 0, R.id.shape_colorSeek);
    }

    @Test
    public void shapeStroke() {
        shape();
        style(R.id.btn_shapes_stroke_setting, 1, R.id.shapes_seek_strokeSize, R.id.shapes_seek_strokeOpacity, R.id.shapes_stroke_colorSeek);
    }

    @Test
    public void shapeShadow() {
        shape();
        style(R.id.btn_shapes_shadow_setting, 0, R.id.shapes_seek_shadowSize, R.id.shapes_seek_shadowOpacity, R.id.shapes_shadow_colorSeek);
    }

    @Test
    public void shapeOpacity() {
        shape();
        style(R.id.btn_shapes_opacity_setting, 2, 0, R.id.shapes_seek_opacity, 0);
    }

    @Test
    public void tapsBeforeAnyCategoryAddNothing() {
        tab(1);
        click(R.id.btn_labels);
        // Resetting the category marker after the button press makes the grid tap behave as if no
        // category had been chosen.
        Label_items.click = 0;
        cell(R.id.label_recycler, 0);
        tab(2);
        click(R.id.btn_basic_shapes);
        AllShapes_Layout.clickButton = 0;
        cell(R.id.shapes_items_recycler, 0);
        assertEquals(0, stickers());
        assertNull(current());
    }

    @Test
    public void logoControlsLeaveATextStickerAlone() {
        addLogo();
        Sticker logo = current();
        // The logo is given a stroke and its layer bounds are recorded to compare after the text
        // sticker is added.
        move(R.id.btn_logo_stroke, 40, R.id.logo_seek_strokeSize, R.id.logo_seek_strokeOpacity, R.id.logo_stroke_colorSeek);
        List<Rect> drawn = new Layers(logo).bounds;
        addText("Hi");
        TextSticker text = (TextSticker) current();
        // Saved to prove the logo controls do not resize the text.
        int width = text.getWidth();
        tab(1);
        move(R.id.btn_logo_shadow, 20, R.id.logo_seek_shadowSize, R.id.logo_seek_shadowOpacity, R.id.logo_shadow_colorSeek);
        move(R.id.btn_logo_stroke, 20, R.id.logo_seek_strokeSize, R.id.logo_seek_strokeOpacity, R.id.logo_stroke_colorSeek);
        move(R.id.btn_logo_opacity, 20, 0, R.id.logo_seek_opacity, 0);
        assertSame(text, current());
        assertEquals(width, text.getWidth());
        Layers layers = new Layers(text);
        // A single paint means no outline was drawn, and the opaque black fill shows the colour
        // and alpha were not changed.
        assertEquals(1, layers.paints.size());
        assertEquals(Color.BLACK, layers.paints.get(0).getColor());
        // The logo is no longer current, so the later moves must leave its bounds as they were.
        assertEquals(drawn, new Layers(logo).bounds);
    }

    @Test
    public void frontLayerKeepsItsFilterAndCentre() {
        addLogo();
        DrawableSticker d = (DrawableSticker) current();
        LightingColorFilter f = new LightingColorFilter(Color.GRAY, 0);
        Layers drawn = new Layers(d.setColorFilter(f).setSizeOfFrontDrawable(10).setSizOfStroke(10));
        // The front paint carries exactly the filter object that was set.
        assertSame(f, drawn.paints.get(2).getColorFilter());
        // Equal front and background bounds show that the front stays centred when stroke and
        // front sizes are both 10.
        assertEquals(drawn.bounds.get(1), drawn.bounds.get(2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gradientFillsTheFrontAndRotationXIsNoPlaneTurn() {
        addLogo();
        Bitmap front = ((BitmapDrawable) ((DrawableSticker) current()).setGradient(Color.BLUE, Color.GREEN).getDrawable()).getBitmap();
        // The blue-to-green fill runs top to bottom: no red in the middle, blue leading near the
        // top and green near the bottom.
        assertEquals(0, Color.red(front.getPixel(32, 32)));
        assertTrue(Color.blue(front.getPixel(32, 8)) > Color.green(front.getPixel(32, 8)));
        assertTrue(Color.blue(front.getPixel(32, 56)) < Color.green(front.getPixel(32, 56)));
        GradientDrawable square = new GradientDrawable();
        square.setSize(100, 100);
        square.setColor(Color.RED);
        // Rotating 60 degrees about X must give a different image from rotating about Z.
        assertFalse(drawn(new DrawableSticker(square).setRotationX(60)).sameAs(drawn(new DrawableSticker(square).setRotationZ(60))));
    }

    private static Bitmap drawn(Sticker s) {
        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        s.draw(new Canvas(out));
        return out;
    }

    private int stickers() {
        // Reads the view's private sticker list, since the count is not otherwise exposed.
        return ReflectionHelpers.<List<?>>getField(Create_Label.stickerView, "stickers").size();
    }

    private void add(int tab, int button, int grid, int[] images) {
        int before = stickers();
        tab(tab);
        click(button);
        // Always taps position 2, so the drawable must come from images[2].
        cell(grid, 2);
        assertEquals(before + 1, stickers());
        Sticker s = current();
        assertEquals(images[2], shadowOf(((DrawableSticker) s).getDrawable()).getCreatedFromResId());
        // The sticker's local centre, mapped through its matrix, must land on the view's centre
        // within 0.01.
        float[] centre = {s.getWidth() / 2f, s.getHeight() / 2f};
        s.getMatrix().mapPoints(centre);
        assertArrayEquals(new float[]{Create_Label.stickerView.getWidth() / 2f, Create_Label.stickerView.getHeight() / 2f}, centre, .01f);
    }

    private void shape() {
        tab(2);
        click(R.id.btn_basic_shapes);
        cell(R.id.shapes_items_recycler, 0);
    }

    private int move(int button, int v, int size, int alpha, int bar) {
        click(button);
        if (size != 0) seek(size, v);
        if (alpha != 0) seek(alpha, v);
        // The colour bar is touched at v percent, e.g. 40 gives 0.4 of its width; 0 is returned
        // when there is no bar.
        return bar == 0 ? 0 : color(view(bar), v / 100f);
    }

    private void style(int button, int layer, int size, int alpha, int bar) {
        int picked = move(button, 40, size, alpha, bar);
        Sticker s = current();
        Layers drawn = new Layers(s);
        Paint paint = drawn.paints.get(layer);
        // A size of 40 grows the layer by 40 on every side, e.g. width 200 gives bounds from -40
        // to 240.
        if (size != 0) assertEquals(new Rect(-40, -40, s.getWidth() + 40, s.getHeight() + 40), drawn.bounds.get(layer));
        // The opacity seek value of 40 is expected to become the paint alpha unchanged.
        if (alpha != 0) assertEquals(40, paint.getAlpha());
        if (bar != 0) assertEquals(new PorterDuffColorFilter(picked, PorterDuff.Mode.SRC_ATOP), paint.getColorFilter());
    }
}
