/*
 * Binds one SeekBar, found by the view id its constructor receives, to the alpha of the currently
 * selected DrawableSticker. The protected constructor lets a subclass reuse the listener with
 * another view.
 */
package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Activity;
import android.content.Context;
import android.widget.SeekBar;

import com.valvofen.alphabetlogomaker.R;
import com.xiaopo.flying.sticker.DrawableSticker;

/**
 * Opacity bar of the logo panel: sets the alpha (0 to 255) of the current DrawableSticker.
 */
public class Opacity_Layout {
    private Context context;
    private Activity activity;
    SeekBar opacitySeek;

    public Opacity_Layout(Activity activity, Context context) {
        this(activity, context, R.id.logo_seek_opacity);
    }

    /**
     * Binds the same bar to another view, as the shapes panel's Shapes_Opacity_Layout does.
     */
    protected Opacity_Layout(Activity activity, Context context, int seekId) {
        this.activity = activity;
        this.context = context;
        // The view is looked up during construction, so the object must be created after the
        // activity has set its content view.
        opacitySeek = activity.findViewById(seekId);

        opacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Progress goes to setAlpha unchanged, so with a max of 255 a value of 128 gives
                // about half opacity. A text sticker or an empty selection is skipped.
                if (Create_Label.stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    ((DrawableSticker) Create_Label.stickerView.getCurrentSticker()).setAlpha(progress);
                    // Repaints at once so dragging the bar shows a live change.
                    Create_Label.stickerView.invalidate();
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
