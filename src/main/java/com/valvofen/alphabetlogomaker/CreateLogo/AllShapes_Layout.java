/*
 * Wires the shape tab of the editor. Three category buttons fill one six-column grid with basic,
 * arrow or ribbon shapes, and four settings buttons swap the grid for one of four settings panels.
 * Every click first moves the highlight to the pressed button, then sets the visibility of the
 * grid and panels. A category click also stores its number in the static clickButton, which
 * Shapes_Adapter reads to pick the array its taps index, so the grid contents and that flag change
 * together.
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

import com.valvofen.alphabetlogomaker.Adapters.Shapes_Adapter;
import com.valvofen.alphabetlogomaker.ArrayLists.MyArrayLists;
import com.valvofen.alphabetlogomaker.Model.EffectsModel;
import com.valvofen.alphabetlogomaker.R;

import java.util.ArrayList;

public class AllShapes_Layout implements View.OnClickListener {
    LinearLayout btnBasicShapes, btnArrowShapes, btnRibbonShapes;
    LinearLayout btnShapesSetting, btnShapesShadow, btnShapesStroke, btnOpacity;
    RelativeLayout shapeSettingLayout, shapeStrokeLayout, shapeShadowLayout, shapeOpacityLayout;
    ArrayList<EffectsModel> list;
    SeekBar seekBar;
    RecyclerView recyclerView;
    /**
     * 1 means basic, 2 arrow and 3 ribbon; the value stays 0 until a category button is first
     * pressed. Being static, it is shared with every Shapes_Adapter and holds the last category
     * chosen.
     */
    public static int clickButton;
    private final Context context;
    private final Activity activity;
    Logo_Stroke_Layout layout;
    /**
     * The button currently shown as selected; null until the first click.
     */
    private LinearLayout selectedLinearLayout = null;

    /**
     * Looks up views and attaches listeners right away, so the activity's layout must already be
     * set when this is constructed.
     */
    public AllShapes_Layout(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    initializeShapesItems();
    }

    public void initializeShapesItems() {

        btnBasicShapes = activity.findViewById(R.id.btn_basic_shapes);
        btnArrowShapes = activity.findViewById(R.id.btn_arrow_shapes);
        btnRibbonShapes = activity.findViewById(R.id.btn_ribbon_shapes);
        btnShapesStroke = activity.findViewById(R.id.btn_shapes_stroke_setting);
        btnShapesShadow = activity.findViewById(R.id.btn_shapes_shadow_setting);
        btnOpacity = activity.findViewById(R.id.btn_shapes_opacity_setting);

        shapeShadowLayout = activity.findViewById(R.id.shapes_shadow_setting_layout);
        shapeStrokeLayout = activity.findViewById(R.id.shapes_stroke_setting_layout);

        btnShapesSetting = activity.findViewById(R.id.btn_shapes_setting);
        shapeSettingLayout = activity.findViewById(R.id.shape_setting_layout);


        shapeOpacityLayout = activity.findViewById(R.id.shapes_opacity_setting_layout);
        recyclerView = activity.findViewById(R.id.shapes_items_recycler);


        layout = new Logo_Stroke_Layout(activity, context);

        // Six columns serve all three shape categories; the adapter itself is attached later, by a
        // category click.
        GridLayoutManager mgr = new GridLayoutManager(context, 6);
        recyclerView.setLayoutManager(mgr);


        btnBasicShapes.setOnClickListener(this);
        btnArrowShapes.setOnClickListener(this);
        btnRibbonShapes.setOnClickListener(this);

        btnShapesSetting.setOnClickListener(this);
        btnShapesShadow.setOnClickListener(this);
        btnShapesStroke.setOnClickListener(this);
        btnOpacity.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs rather than else-if, but only one can match because v is a
        // single view.
        if (v.equals(btnBasicShapes)) {
            onClickLinearLayout(btnBasicShapes);


            shapeSettingLayout.setVisibility(View.GONE);
            shapeShadowLayout.setVisibility(View.GONE);
            shapeStrokeLayout.setVisibility(View.GONE);
            shapeOpacityLayout.setVisibility(View.GONE);
            // The loader makes the grid visible again after a settings panel has hidden it.
            loadBasicShapesRecycler();
            // Matches the array just loaded into the grid; Shapes_Adapter indexes
            // MyArrayLists.basicShapes when this is 1.
            clickButton=1;
        }
        if (v.equals(btnArrowShapes)) {
            onClickLinearLayout(btnArrowShapes);


            shapeSettingLayout.setVisibility(View.GONE);
            shapeShadowLayout.setVisibility(View.GONE);
            shapeStrokeLayout.setVisibility(View.GONE);
            shapeOpacityLayout.setVisibility(View.GONE);
            loadArrowShapesRecycler();
            clickButton=2;
        }
        if (v.equals(btnRibbonShapes)) {
            onClickLinearLayout(btnRibbonShapes);


            shapeSettingLayout.setVisibility(View.GONE);
            shapeShadowLayout.setVisibility(View.GONE);
            shapeStrokeLayout.setVisibility(View.GONE);
            shapeOpacityLayout.setVisibility(View.GONE);
            loadRibbonShapesRecycler();
            clickButton=3;
        }
        // Each settings button hides the grid, shows exactly one panel, and builds a new helper
        // object for that panel on every click.
        if (v.equals(btnShapesSetting)) {
            onClickLinearLayout(btnShapesSetting);
            recyclerView.setVisibility(View.GONE);
            shapeSettingLayout.setVisibility(View.VISIBLE);
            shapeShadowLayout.setVisibility(View.GONE);
            shapeStrokeLayout.setVisibility(View.GONE);
            shapeOpacityLayout.setVisibility(View.GONE);

            // The result is not stored; only the constructor runs.
            new Setting_layout(context, activity);

        }
        if (v.equals(btnShapesStroke)) {
            onClickLinearLayout(btnShapesStroke);
            recyclerView.setVisibility(View.GONE);
            shapeSettingLayout.setVisibility(View.GONE);
            shapeShadowLayout.setVisibility(View.GONE);
            shapeStrokeLayout.setVisibility(View.VISIBLE);
            shapeOpacityLayout.setVisibility(View.GONE);
            new Shape_Stroke_Layout(activity, context);
        }
        if (v.equals(btnShapesShadow)) {
            onClickLinearLayout(btnShapesShadow);
            recyclerView.setVisibility(View.GONE);
            shapeSettingLayout.setVisibility(View.GONE);
            shapeShadowLayout.setVisibility(View.VISIBLE);
            shapeStrokeLayout.setVisibility(View.GONE);
            shapeOpacityLayout.setVisibility(View.GONE);
            new Shape_Shadow_Layout(activity, context);
        }
        if (v.equals(btnOpacity)) {
            onClickLinearLayout(btnOpacity);
            recyclerView.setVisibility(View.GONE);
            shapeSettingLayout.setVisibility(View.GONE);
            shapeShadowLayout.setVisibility(View.GONE);
            shapeStrokeLayout.setVisibility(View.GONE);
            shapeOpacityLayout.setVisibility(View.VISIBLE);
             new Shapes_Opacity_Layout(context, activity);
        }

    }

    /**
     * The btn_design2 background marks the selected button, while btn_design in
     * clearIndicatorColor marks the others.
     */
    private void setIndicatorColor(LinearLayout linearLayout) {
        linearLayout.setBackgroundColor(Color.BLACK);
        linearLayout.setBackgroundResource(R.drawable.btn_design2);
    }

    private void clearIndicatorColor(LinearLayout linearLayout) {
        linearLayout.setBackgroundColor(Color.BLACK);
        linearLayout.setBackgroundResource(R.drawable.btn_design);
    }

    private int getResourceId(String pVariableName, String pResourcename) {
        return context.getResources().getIdentifier(pVariableName, pResourcename, context.getPackageName());
    }

    /**
     * Keeps at most one button highlighted by resetting the previous one, if any, before
     * highlighting the new one. Clicking the same button twice resets it and then highlights it
     * again.
     */
    private void onClickLinearLayout(LinearLayout linearLayout) {

        if (selectedLinearLayout != null) {
            clearIndicatorColor(selectedLinearLayout);
        }

        selectedLinearLayout = linearLayout;

        setIndicatorColor(selectedLinearLayout);


    }


    /**
     * Builds one EffectsModel per entry of basicShapes, in array order, so list position i maps
     * back to basicShapes[i] when a thumbnail is tapped. An empty array gives an empty grid.
     */
    public void loadBasicShapesRecycler() {
        recyclerView.setVisibility(View.VISIBLE);
        list = new ArrayList<>();

        for (int i = 0; i < MyArrayLists.basicShapes.length; i++) {
            EffectsModel effectsModel = new EffectsModel(MyArrayLists.basicShapes[i]);
            list.add(effectsModel);
        }

        // Detaches the previous adapter before attaching one built on the fresh list.
        recyclerView.setAdapter(null);
        Shapes_Adapter adapters = new Shapes_Adapter(context, list);
        recyclerView.setAdapter(adapters);

    }

    /**
     * Same as the basic loader but over arrowShapes, so position i maps to arrowShapes[i] when
     * clickButton is 2.
     */
    public void loadArrowShapesRecycler() {
        recyclerView.setVisibility(View.VISIBLE);
        list = new ArrayList<>();

        for (int i = 0; i < MyArrayLists.arrowShapes.length; i++) {
            EffectsModel effectsModel = new EffectsModel(MyArrayLists.arrowShapes[i]);
            list.add(effectsModel);
        }

        recyclerView.setAdapter(null);
        Shapes_Adapter adapters = new Shapes_Adapter(context, list);
        recyclerView.setAdapter(adapters);

    }

    /**
     * Same pattern over ribbonShapes, matching clickButton 3.
     */
    public void loadRibbonShapesRecycler() {
        recyclerView.setVisibility(View.VISIBLE);
        list = new ArrayList<>();

        for (int i = 0; i < MyArrayLists.ribbonShapes.length; i++) {
            EffectsModel effectsModel = new EffectsModel(MyArrayLists.ribbonShapes[i]);
            list.add(effectsModel);
        }

        recyclerView.setAdapter(null);
        Shapes_Adapter adapters = new Shapes_Adapter(context, list);
        recyclerView.setAdapter(adapters);

    }



}
