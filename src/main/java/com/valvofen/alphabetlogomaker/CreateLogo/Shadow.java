/*
 * Gives the current text sticker a shadow. The size bar and the colour bar each push their value
 * straight into that sticker on every change. Both views are found in the constructor, and the
 * listeners read the current sticker at event time, so one Shadow instance serves every text
 * sticker the user selects.
 */
package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Activity;
import android.content.Context;
import android.widget.SeekBar;

import com.valvofen.alphabetlogomaker.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.rtugeek.android.colorseekbar.OnColorChangeListener;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * Shadow size and colour of the current text sticker, from the controls in shadow_contain.
 */
public class Shadow {
    private Activity activity;
    private Context context;
    SeekBar shadowSize;
    ColorSeekBar shadowColor;

    public Shadow(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        shadowSize = activity.findViewById(R.id.seek_shadowSize);
        shadowColor = activity.findViewById(R.id.shadow_colorSeek);

        shadowSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Only text stickers get a shadow here; logo and shape stickers are left as they
                // are.
                if (Create_Label.stickerView.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) Create_Label.stickerView.getCurrentSticker()).setShadowSize(progress);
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

        shadowColor.setOnColorChangeListener(new OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int position, int color) {
                if (Create_Label.stickerView.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) Create_Label.stickerView.getCurrentSticker()).setShadowColor(color);
                    // Repaints so each colour change shows immediately, even mid-drag.
                    Create_Label.stickerView.invalidate();
                }
            }
        });
    }
}
