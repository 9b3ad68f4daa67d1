/*
 * Drives the labels panel. Five buttons switch between a six-column grid of logos or stickers and
 * three settings layouts for shadow, stroke and opacity. The pressed button gets the btn_design2
 * background and the previously pressed one returns to btn_design, tracked through
 * selectedLinearLayout. Opening a settings layout constructs a new helper (Logo_Shadow_Layout,
 * Logo_Stroke_Layout or Opacity_Layout) that binds that layout's controls, and the static click
 * field records whether logos (2) or stickers (1) were loaded last.
 */
package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvofen.alphabetlogomaker.Adapters.ShapeStickerLogo_Adapter;
import com.valvofen.alphabetlogomaker.ArrayLists.MyArrayLists;
import com.valvofen.alphabetlogomaker.Model.EffectsModel;
import com.valvofen.alphabetlogomaker.R;

import java.util.ArrayList;

public class Label_items implements View.OnClickListener{
    /**
     * Kept across calls to initializeLogoItems, so the highlight survives reopening the panel;
     * null until the first press.
     */
    private LinearLayout selectedLinearLayout = null;
    RecyclerView recyclerView;
    ArrayList<EffectsModel> list;
    private Context context;
    private Activity activity;

    LinearLayout btnLogos, btnOpacity, btnStickers, btnSetting, btnLogoShadow, btnLogoStroke, btnShapes;
    /**
     * Starts at 0 and becomes 2 after logos load or 1 after stickers load. It is static, so all
     * instances share it.
     */
    public static int click = 0;
    RelativeLayout settingLayout, logoOpacityLayout, logoStrokeSettingLayout, logoShadowSettingLayout;


    SeekBar seekBar;


    public Label_items(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        initializeLogoItems();
    }

    /**
     * Called from the constructor and again from Create_Label each time bar item 1 is chosen. Each
     * run finds the views again, installs a fresh grid manager and re-registers this object as the
     * click listener, replacing any earlier listener on those buttons.
     */
    public void initializeLogoItems() {
        btnLogos = activity.findViewById(R.id.btn_labels);
        btnStickers = activity.findViewById(R.id.btn_stickers);
        btnOpacity = activity.findViewById(R.id.btn_logo_opacity);
        btnLogoShadow = activity.findViewById(R.id.btn_logo_shadow);
        btnLogoStroke = activity.findViewById(R.id.btn_logo_stroke);

        logoShadowSettingLayout = activity.findViewById(R.id.logo_shadow_setting_layout);
        logoStrokeSettingLayout = activity.findViewById(R.id.logo_stroke_setting_layout);
        logoOpacityLayout = activity.findViewById(R.id.logo_opacity_setting_layout);

        recyclerView = activity.findViewById(R.id.label_recycler);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
        recyclerView.setLayoutManager(layoutManager);
        //setOnClick in all btns
        btnLogos.setOnClickListener(this);
        btnStickers.setOnClickListener(this);
        btnLogoShadow.setOnClickListener(this);
        btnLogoStroke.setOnClickListener(this);
        btnOpacity.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(btnLogos)) {
            onClickLinearLayout(btnLogos);

            logoShadowSettingLayout.setVisibility(View.GONE);
            logoStrokeSettingLayout.setVisibility(View.GONE);
            logoOpacityLayout.setVisibility(View.GONE);

            loadLogosRecycler();
            click = 2;
        }
        if (view.equals(btnStickers)) {
            onClickLinearLayout(btnStickers);

            logoShadowSettingLayout.setVisibility(View.GONE);
            logoStrokeSettingLayout.setVisibility(View.GONE);
            logoOpacityLayout.setVisibility(View.GONE);

            loadStickersRecycler();
            click = 1;
        }

        if (view.equals(btnLogoShadow)) {
            onClickLinearLayout(btnLogoShadow);

            recyclerView.setVisibility(View.GONE);
            logoStrokeSettingLayout.setVisibility(View.GONE);
            logoOpacityLayout.setVisibility(View.GONE);
            logoShadowSettingLayout.setVisibility(View.VISIBLE);

           // A new Logo_Shadow_Layout rebinds the shadow controls on every press; setting a
           // listener replaces the earlier one, so listeners do not pile up.
           new Logo_Shadow_Layout(activity, context);
        }
        if (view.equals(btnLogoStroke)) {
            onClickLinearLayout(btnLogoStroke);

            recyclerView.setVisibility(View.GONE);
            logoShadowSettingLayout.setVisibility(View.GONE);
            logoOpacityLayout.setVisibility(View.GONE);
            logoStrokeSettingLayout.setVisibility(View.VISIBLE);

            new Logo_Stroke_Layout(activity, context);
        }

        if (view.equals(btnOpacity)) {
            onClickLinearLayout(btnOpacity);

            recyclerView.setVisibility(View.GONE);
            logoShadowSettingLayout.setVisibility(View.GONE);
            logoStrokeSettingLayout.setVisibility(View.GONE);
            logoOpacityLayout.setVisibility(View.VISIBLE);

            new Opacity_Layout(activity, context);
        }
    }

    /**
     * setBackgroundResource replaces the color set just before it, so the visible result is the
     * btn_design2 drawable.
     */
    private void setIndicatorColor(LinearLayout btn) {
        // Set the color for the indicator effect, e.g., by changing background color
        btn.setBackgroundColor(Color.BLACK);
        btn.setBackgroundResource(R.drawable.btn_design2);
    }

    private void clearIndicatorColor(LinearLayout btn) {
        // Clear the color of the indicator effect
        btn.setBackgroundColor(Color.BLACK);
        btn.setBackgroundResource(R.drawable.btn_design);
    }

    /**
     * Restores the old button before highlighting the new one. Pressing the same button twice
     * clears it and then re-highlights it, so it stays highlighted.
     */
    private void onClickLinearLayout(LinearLayout btn) {
        if (selectedLinearLayout != null) {
            clearIndicatorColor(selectedLinearLayout);
        }
        selectedLinearLayout = btn;
        setIndicatorColor(btn);
    }

    /**
     * Looks up a resource by name in this app's package, with the first argument as the name and
     * the second as the type; getIdentifier returns 0 when nothing matches.
     */
    private int getResourceId(String logo, String drawable) {
        return context.getResources().getIdentifier(logo, drawable, context.getPackageName());
    }

    /**
     * Builds a fresh list on every call, so switching between stickers and logos never mixes
     * entries in the one shared recycler.
     */
    public void loadStickersRecycler() {
        recyclerView.setVisibility(View.VISIBLE);
        list = new ArrayList<>();

        for (int i = 0; i < MyArrayLists.stickers.length; i++) {
            EffectsModel effectsModel = new EffectsModel(MyArrayLists.stickers[i]);
            list.add(effectsModel);
        }
        recyclerView.setAdapter(null);

        ShapeStickerLogo_Adapter shape_adapter = new ShapeStickerLogo_Adapter(context, list);
        recyclerView.setAdapter(shape_adapter);
    }

    public void loadLogosRecycler() {
        recyclerView.setVisibility(View.VISIBLE);
        list = new ArrayList<>();

        for (int i = 0; i < MyArrayLists.logo.length; i++) {
            EffectsModel effectsModel = new EffectsModel(MyArrayLists.logo[i]);
            list.add(effectsModel);
        }
        recyclerView.setAdapter(null);

        ShapeStickerLogo_Adapter shape_adapter = new ShapeStickerLogo_Adapter(context, list);
        recyclerView.setAdapter(shape_adapter);
    }
}
