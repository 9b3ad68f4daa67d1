package com.valvofen.alphabetlogomaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.valvofen.alphabetlogomaker.CreateLogo.Create_Label;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Opens the editor as the launcher does, and drives it the way a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class EditorTestCase {
    protected Create_Label activity;

    @Before
    public void openEditor() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.valvofen.alphabetlogomaker");
        activity = Robolectric.buildActivity(Create_Label.class, launch).setup().get();
        idle();
    }

    protected void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /** Taps item i of the bottom bar. */
    protected void tab(int i) {
        ((ViewGroup) view(R.id.bottom_nav)).getChildAt(i).performClick();
        idle();
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Lays the grid out and taps its cell at position. */
    protected void cell(int gridId, int position) {
        RecyclerView grid = view(gridId);
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 300);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    protected int count(int gridId) {
        return ((RecyclerView) view(gridId)).getAdapter().getItemCount();
    }

    protected void seek(int id, int progress) {
        ((SeekBar) view(id)).setProgress(progress);
    }

    /** Touches the colour bar at that fraction of its width and returns the colour picked. */
    protected static int color(ColorSeekBar bar, float fraction) {
        bar.layout(0, 0, 300, 24);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300 * fraction, 10, 0));
        return bar.getColor();
    }

    /** Logo panel: adds the first logo to the canvas. */
    protected void addLogo() {
        tab(1);
        click(R.id.btn_labels);
        cell(R.id.label_recycler, 0);
    }

    /** Text panel: types the text into the Add Text dialog and taps Add; returns the dialog. */
    protected Dialog addText(String text) {
        tab(3);
        click(R.id.btn_add_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        dialog.findViewById(R.id.text_add).performClick();
        idle();
        return dialog;
    }

    protected Sticker current() {
        return Create_Label.stickerView.getCurrentSticker();
    }

    /** Draws a sticker and keeps the paint of each layer it drew (and, for images, the layer's bounds). */
    protected static class Layers extends Canvas {
        final List<Rect> bounds = new ArrayList<>();
        final List<Paint> paints = new ArrayList<>();
        private final Sticker sticker;

        Layers(Sticker sticker) {
            this.sticker = sticker;
            sticker.draw(this);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            DrawableSticker d = (DrawableSticker) sticker;
            Drawable[] layers = {d.getShadowDrawable(), d.getBackgroundDrawable(), d.getDrawable()};
            bounds.add(layers[bounds.size()].copyBounds());
            paints.add(new Paint(paint));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            paints.add(new Paint(paint));
        }
    }
}
