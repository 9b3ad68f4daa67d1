/*
 * Connects the stroke panel's size bar, opacity bar and colour bar to the text sticker currently
 * selected on the shared Create_Label.stickerView. The constructor looks up the three controls in
 * the activity and registers one listener on each. Every event re-reads the current sticker,
 * changes one stroke property when it is a TextSticker, and invalidates the view to redraw. Events
 * fired while no text sticker is selected have no effect.
 */
package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Activity;
import android.content.Context;
import android.widget.SeekBar;

import com.valvofen.alphabetlogomaker.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.rtugeek.android.colorseekbar.OnColorChangeListener;
import com.xiaopo.flying.sticker.TextSticker;

public class Text_Stroke_Layout {

    SeekBar strokeSize , strokeOpacity;
    ColorSeekBar strokeColor;
    private Activity activity;
    private Context context;


    public Text_Stroke_Layout(Activity activity , Context context) {
        this.activity = activity;
        this.context = context;
        initializeStrokeItems();

    }

    public void initializeStrokeItems() {
        // These ids must exist in the activity's current layout; a null result makes the listener
        // registration below throw.
        strokeSize = activity.findViewById(R.id.seek_strokeSize);
        strokeOpacity = activity.findViewById(R.id.seek_strokeOpacity);
        strokeColor = activity.findViewById(R.id.stroke_colorSeek);


        strokeOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                try
                {

                    // Progress is passed to setAlphaStroke unchanged, so the bar's range defines
                    // the stroke alpha range.
                    if (Create_Label.stickerView.getCurrentSticker() instanceof TextSticker) {
                        ((TextSticker) Create_Label.stickerView.getCurrentSticker())
                                .setAlphaStroke(i);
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


        strokeSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress becomes the stroke size without scaling. Unlike the other two handlers,
                // this one has no try/catch, so an exception from setStrokeSize propagates to the
                // caller.
                if (Create_Label.stickerView.getCurrentSticker() instanceof TextSticker) {

                    ((TextSticker) Create_Label.stickerView.getCurrentSticker()).setStrokeSize(i);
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

        strokeColor.setOnColorChangeListener(new OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int i1, int i) {
                try {
                    // Only the second callback argument is used, and it is applied as the stroke
                    // colour.
                    if (Create_Label.stickerView.getCurrentSticker() instanceof TextSticker) {
                        ((TextSticker) Create_Label.stickerView.getCurrentSticker())
                                .setStrokeColor(i);
                        Create_Label.stickerView.invalidate();
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

}
