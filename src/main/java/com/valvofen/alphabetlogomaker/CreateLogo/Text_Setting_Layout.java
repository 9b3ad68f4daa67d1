/*
 * Applies text-style choices from a settings panel to whichever sticker is currently selected on
 * the shared static Create_Label.stickerView. The constructor looks up the panel's views in the
 * given activity, so that layout must already be inflated. It then registers this object as click
 * listener on the six style buttons and an anonymous listener on the opacity bar. Each handler
 * reads the current sticker at the moment of the event, changes it, and invalidates the sticker
 * view so the change is redrawn.
 */
package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valvofen.alphabetlogomaker.R;
import com.xiaopo.flying.sticker.TextSticker;

public class Text_Setting_Layout implements View.OnClickListener{

    SeekBar opacitySeek ;
    TextView btnBold , btnItalic , btnUnderline , btnStrike , btnBoldAndItalic , btnReset;
    private Activity activity;
    private Context context;


    public Text_Setting_Layout(Activity activity , Context context){
        this.activity = activity;
        this.context = context;
        initializeSettingItems();
    }
    public void initializeSettingItems(){

        // findViewById returns null when an id is missing from the activity's current layout, and
        // the listener registration below would then throw.
        opacitySeek = activity.findViewById(R.id.opacity_seek);
        btnBold = activity.findViewById(R.id.bold_button);
        btnItalic = activity.findViewById(R.id.italic_button);
        btnUnderline = activity.findViewById(R.id.underline_button);
        btnStrike = activity.findViewById(R.id.strike_button);
        btnBoldAndItalic = activity.findViewById(R.id.bold_italic_button);
        btnReset = activity.findViewById(R.id.reset_button);

        // Setting a listener replaces any earlier one on that view, so building this class again
        // rebinds the buttons rather than stacking handlers.
        btnBold.setOnClickListener(this);
        btnItalic.setOnClickListener(this);
        btnUnderline.setOnClickListener(this);
        btnStrike.setOnClickListener(this);
        btnBoldAndItalic.setOnClickListener(this);
        btnReset.setOnClickListener(this);


        opacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Progress i goes to setAlpha unchanged, so the bar's range is the alpha range.
                // There is no instanceof check here: a non-text sticker makes the cast throw, and
                // no selection makes the call throw. The catch prints the trace, and that change
                // is dropped.
                try {
                    ((TextSticker) Create_Label.stickerView.getCurrentSticker()).setAlpha(i);
                    Create_Label.stickerView.invalidate();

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

    @Override
    public void onClick(View view) {

        // Every button branch checks instanceof first, which is also false when nothing is
        // selected, so those clicks then do nothing.
        if (view.equals(btnBold))
        {
            if(Create_Label.stickerView.getCurrentSticker() instanceof TextSticker) {
                ((TextSticker) Create_Label.stickerView.getCurrentSticker()).setStyleBold();
                Create_Label.stickerView.invalidate();
            }
        }
        if (view.equals(btnItalic)) {
            if (Create_Label.stickerView.getCurrentSticker() instanceof TextSticker) {
                ((TextSticker) Create_Label.stickerView.getCurrentSticker()).setStyleItelic();
                Create_Label.stickerView.invalidate();
            }
        }
        // Underline and strike-through are only ever set with true; this class never passes false.
        if (view.equals(btnUnderline))
        {
            if(Create_Label.stickerView.getCurrentSticker() instanceof TextSticker){
                ((TextSticker) Create_Label.stickerView.getCurrentSticker()).setUnderLineText(true);
                Create_Label.stickerView.invalidate();

            }

        }
        if (view.equals(btnStrike))
        {
            if (Create_Label.stickerView.getCurrentSticker() instanceof TextSticker) {
                ((TextSticker) Create_Label.stickerView.getCurrentSticker()).setStrikeThruText(true);
                Create_Label.stickerView.invalidate();
            }
        }
        if (view.equals(btnBoldAndItalic)){
            if (Create_Label.stickerView.getCurrentSticker() instanceof TextSticker) {

                ((TextSticker) Create_Label.stickerView.getCurrentSticker()).setStyleBoldItelic();
                Create_Label.stickerView.invalidate();        }

        }

        if (view.equals(btnReset)){
            // The toast is shown before the type check, so it appears even when no text sticker is
            // selected and nothing is reset.
            Toast.makeText(activity, "reset", Toast.LENGTH_SHORT).show();
            if (Create_Label.stickerView.getCurrentSticker() instanceof TextSticker) {

                ((TextSticker) Create_Label.stickerView.getCurrentSticker()).resetStyles();
                Create_Label.stickerView.invalidate();        }
        }

    }
}
