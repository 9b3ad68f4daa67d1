/*
 * Wires three stroke controls (size, opacity and colour) to the sticker currently selected in the
 * shared sticker view. The public constructor binds the logo panel's view ids, while the protected
 * one takes other ids. Either way, initializeStrokeItems then looks the views up in the activity
 * and attaches listeners. Each listener rereads the current sticker on every change, so the
 * controls follow whatever was last touched or added rather than a sticker fixed at setup.
 */
package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Activity;
import android.content.Context;
import android.widget.SeekBar;

import com.valvofen.alphabetlogomaker.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.rtugeek.android.colorseekbar.OnColorChangeListener;
import com.xiaopo.flying.sticker.DrawableSticker;

/**
 * Stroke controls of the logo panel. They act on whichever DrawableSticker is current when a
 * control moves; any other selection is left unchanged.
 */
public class Logo_Stroke_Layout {
    private Context context;
    private Activity activity;
    SeekBar strokeSize, strokeOpacity;
    ColorSeekBar strokeColorSeek;
    /**
     * Set in the constructor before initializeStrokeItems runs, because that method finds the
     * views by these ids.
     */
    private final int sizeId, opacityId, colorId;

    public Logo_Stroke_Layout(Activity activity, Context context) {
        this(activity, context, R.id.logo_seek_strokeSize, R.id.logo_seek_strokeOpacity, R.id.logo_stroke_colorSeek);
    }

    /**
     * Binds the same stroke controls to other views, as the shapes panel's Shape_Stroke_Layout does.
     */
    protected Logo_Stroke_Layout(Activity activity, Context context, int sizeId, int opacityId, int colorId) {
        this.activity = activity;
        this.context = context;
        this.sizeId = sizeId;
        this.opacityId = opacityId;
        this.colorId = colorId;

        // Called last so all three ids are assigned. Precondition: the activity's content view
        // must already contain these views, or findViewById returns null and setting a listener
        // throws.
        initializeStrokeItems();
    }

    /**
     * Public, so calling it again re-finds the views and replaces the SeekBar listeners rather
     * than adding more.
     */
    public void initializeStrokeItems() {
        strokeSize = activity.findViewById(sizeId);
        strokeOpacity = activity.findViewById(opacityId);
        strokeColorSeek = activity.findViewById(colorId);

        strokeSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (Create_Label.stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    ((DrawableSticker) Create_Label.stickerView.getCurrentSticker()).setSizOfStroke(progress);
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

        strokeOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (Create_Label.stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    ((DrawableSticker) Create_Label.stickerView.getCurrentSticker()).setStrokeAlpha(progress);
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

        strokeColorSeek.setOnColorChangeListener(new OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int position, int color) {
                if (Create_Label.stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    ((DrawableSticker) Create_Label.stickerView.getCurrentSticker()).setStrokeColor(color);
                    Create_Label.stickerView.invalidate();
                }
            }
        });
    }
}
