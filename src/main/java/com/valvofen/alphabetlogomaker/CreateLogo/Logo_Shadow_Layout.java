/*
 * Binds a shadow size bar, a shadow opacity bar and a color bar to the sticker currently selected
 * on Create_Label.stickerView, and redraws the view after each change. The public constructor uses
 * the logo panel's view ids; the protected one takes other ids so the same listeners can drive
 * another panel's controls. The sticker is read when a control changes, not when the listeners are
 * set, so the controls follow whichever sticker the user picked last.
 */
package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.SeekBar;

import com.valvofen.alphabetlogomaker.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.rtugeek.android.colorseekbar.OnColorChangeListener;
import com.xiaopo.flying.sticker.DrawableSticker;

public class Logo_Shadow_Layout {
    private Context context;
    private Activity activity;
    SeekBar shadowSize, shadowOpacity, shadowSeekBar;
    ColorSeekBar shadowColorSeek;

    DrawableSticker currentSticker;

    int shadowColor = Color.BLACK;
    /**
     * Assigned in the constructor before initializeShadowItems runs, which needs them to find the
     * views.
     */
    private final int sizeId, opacityId, colorId;

    public Logo_Shadow_Layout(Activity activity, Context context) {
        this(activity, context, R.id.logo_seek_shadowSize, R.id.logo_seek_shadowOpacity, R.id.logo_shadow_colorSeek);
    }

    /**
     * Binds the same shadow controls to other views, as the shapes panel's Shape_Shadow_Layout does.
     */
    protected Logo_Shadow_Layout(Activity activity, Context context, int sizeId, int opacityId, int colorId) {
        this.activity = activity;
        this.context = context;
        this.sizeId = sizeId;
        this.opacityId = opacityId;
        this.colorId = colorId;

        initializeShadowItems();
    }

    public void initializeShadowItems(){
        shadowSize = activity.findViewById(sizeId);
        shadowColorSeek = activity.findViewById(colorId);
        shadowOpacity = activity.findViewById(opacityId);

        // The bar's progress goes to the sticker unchanged. instanceof is false for null and for
        // stickers of other types, so in those cases nothing happens.
        shadowSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                try {
                    if (Create_Label.stickerView.getCurrentSticker() instanceof DrawableSticker) {
                        ((DrawableSticker) Create_Label.stickerView.getCurrentSticker()).setSizOfShadow(progress);
                        Create_Label.stickerView.invalidate();
                    }
                } catch (Exception e) {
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

        shadowOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Uses the same guard as the size bar; the progress value goes straight to
            // setShadowAlpha.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                try {
                    if (Create_Label.stickerView.getCurrentSticker() instanceof DrawableSticker) {
                        ((DrawableSticker) Create_Label.stickerView.getCurrentSticker()).setShadowAlpha(progress);
                        Create_Label.stickerView.invalidate();
                    }
                } catch (Exception e) {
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
        // There is no instanceof check here. A sticker of another type makes the cast throw, and
        // with no sticker selected the call on null throws; in both cases the catch prints the
        // trace and nothing changes.
        shadowColorSeek.setOnColorChangeListener(new OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int position, int color) {
                try {
                    ((DrawableSticker) Create_Label.stickerView.getCurrentSticker()).setShadowColor(color);
                    Create_Label.stickerView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
