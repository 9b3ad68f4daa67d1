/*
 * Robolectric tests that press the Background panel's buttons and grid cells and then check what
 * appears on Create_Label.frameImage or Create_Label.stickerImage. Colours, templates and effects
 * share a single grid, which tint() uses to apply a palette colour. res() reads the resource id
 * the shown drawable was loaded from, so it can be compared against the template and effect
 * arrays. Each test begins from the freshly opened editor that EditorTestCase sets up.
 */
package com.valvofen.alphabetlogomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.valvofen.alphabetlogomaker.ArrayLists.MyArrayLists;
import com.valvofen.alphabetlogomaker.CreateLogo.Create_Label;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The Background panel's gradient, templates, colours, effects, gallery and opacity. */
public class BackgroundTest extends EditorTestCase {
    /**
     * One recycler serves templates, colours and effects, with its content depending on the last
     * button pressed.
     */
    private static final int GRID = R.id.background_recycler;

    private static ImageView frame() {
        return Create_Label.frameImage;
    }

    private int[] palette() {
        return activity.getResources().getIntArray(R.array.listColors);
    }

    /**
     * Returns the palette entry at pos, which the tests expect to be applied as the frame's colour
     * filter.
     */
    private int tint(int pos) {
        click(R.id.btn_colors);
        cell(GRID, pos);
        return palette()[pos];
    }

    private static int res(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void gradientPreviewsAddsAndCancels() {
        click(R.id.btn_gradients);
        Dialog d = ShadowDialog.getLatestDialog();
        // Touching the start bar at 20 % must show a live preview whose first colour is the picked
        // one.
        int s = color(d.findViewById(R.id.start_seek), .2f);
        assertEquals(s, ((GradientDrawable) frame().getDrawable()).getColors()[0]);
        int c = color(d.findViewById(R.id.center_seek), .5f);
        int e = color(d.findViewById(R.id.end_seek), .9f);
        // Kept so the test can show that Add installs a new drawable instead of the preview.
        Drawable preview = frame().getDrawable();
        d.findViewById(R.id.gradient_add).performClick();
        assertNotSame(preview, frame().getDrawable());
        // The final gradient keeps start, centre and end in that order.
        assertArrayEquals(new int[]{s, c, e}, ((GradientDrawable) frame().getDrawable()).getColors());
        assertFalse(d.isShowing());
        click(R.id.btn_gradients);
        d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.gradient_cancel).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void templateTapShowsItUntinted() {
        // A tint is applied first, so the assertion proves a template tap removes it.
        tint(0);
        click(R.id.btn_templates);
        assertEquals(MyArrayLists.templates.length, count(GRID));
        cell(GRID, 1);
        assertEquals(MyArrayLists.templates[1], res(frame()));
        assertNull(frame().getColorFilter());
    }

    @Test
    public void colourTapTintsBackEmptyAndTapsDoNotDuplicate() {
        // The colours button is pressed here and again inside tint, and the grid still holds
        // exactly one palette's worth of cells.
        click(R.id.btn_colors);
        int c = tint(7);
        assertEquals(palette().length, count(GRID));
        assertEquals(new PorterDuffColorFilter(c, PorterDuff.Mode.SRC_ATOP), frame().getColorFilter());
        // A colour tap also swaps the background for the empty image it tints.
        assertEquals(R.drawable.back_empty, res(frame()));
    }

    @Test
    public void effectTapShowsOverlay() {
        click(R.id.btn_effect);
        assertEquals(MyArrayLists.effectImages.length, count(GRID));
        cell(GRID, 2);
        // Effects go onto the sticker overlay, not the frame.
        assertEquals(MyArrayLists.effectImages[2], res(Create_Label.stickerImage));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPickShowsImageAndClearsTint() throws IOException {
        tint(0);
        click(R.id.btn_back_gallery);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A 60 by 40 PNG is written to the cache and returned as the picked uri.
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(60, frame().getDrawable().getIntrinsicWidth());
        assertEquals(40, frame().getDrawable().getIntrinsicHeight());
        assertNull(frame().getColorFilter());
        tint(1);
        Drawable before = frame().getDrawable();
        // A cancelled pick is expected to clear the tint set just before while keeping the
        // drawable.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(frame().getColorFilter());
        assertSame(before, frame().getDrawable());
    }

    @Test
    public void opacityBarSetsBackgroundAlpha() {
        // The progress value is expected to show up unchanged as the image alpha.
        seek(R.id.opacity_backSeek, 100);
        assertEquals(100, frame().getImageAlpha());
    }
}
