/*
 * Attaches one listener to the shapes panel's colour bar that recolours the current
 * DrawableSticker on every colour change. The view lookup happens in the constructor, so it must
 * run after the layout exists.
 */
package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Activity;
import android.content.Context;

import com.valvofen.alphabetlogomaker.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.rtugeek.android.colorseekbar.OnColorChangeListener;
import com.xiaopo.flying.sticker.DrawableSticker;

/**
 * Colour bar of the shapes panel: colours the current DrawableSticker.
 */
public class Setting_layout {
    private Context context;
    private Activity activity;
    ColorSeekBar colorSeek;

    public Setting_layout(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        colorSeek = activity.findViewById(R.id.shape_colorSeek);

        colorSeek.setOnColorChangeListener(new OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int position, int color) {
                // Rechecked per event, so a text sticker or an empty selection ignores the bar.
                // Selecting another shape makes later changes apply to that shape instead.
                if (Create_Label.stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    ((DrawableSticker) Create_Label.stickerView.getCurrentSticker()).setColor(color);
                    // Redraws so the new colour appears while the bar is still moving.
                    Create_Label.stickerView.invalidate();
                }
            }
        });
    }
}
