/*
 * Maps a text-spacing seek bar onto the text sticker currently selected on the shared
 * Create_Label.stickerView. The constructor finds the bar in the activity and attaches the
 * listener, and each progress change updates the sticker and redraws the view.
 */
package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Activity;
import android.content.Context;
import android.widget.SeekBar;

import com.valvofen.alphabetlogomaker.R;
import com.xiaopo.flying.sticker.TextSticker;

public class Text_Spacing_Layout {

    SeekBar seekSpaceText;
    private Activity activity;
    private Context context;


    public Text_Spacing_Layout(Activity activity , Context context) {
        this.activity = activity;
        this.context = context;
        initializeSpacingItems();

    }



    public void initializeSpacingItems(){

        seekSpaceText = activity.findViewById(R.id.seek_text_spacing);

        seekSpaceText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                try
                {

                    // Progress is divided by 100f, so 50 becomes 0.5f. The float divisor matters
                    // because int division i/100 would give 0 for every progress below 100. With
                    // no text sticker selected, the change is ignored.
                    if (Create_Label.stickerView.getCurrentSticker() instanceof TextSticker) {
                        ((TextSticker) Create_Label.stickerView.getCurrentSticker()).setSpacing(i/100f);
                        Create_Label.stickerView.invalidate();
                    }

                }
                catch (Exception e){
                    e.printStackTrace();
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
