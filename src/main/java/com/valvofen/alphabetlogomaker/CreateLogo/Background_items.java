/*
 * Drives the background tab of the editor, where every choice ends up on the shared frame image in
 * Create_Label. Five buttons share one highlight rule. Templates, effects and colors refill a
 * six-column grid whose adapters write to the frame on tap. The gradient button opens a dialog
 * with three color bars that repaint the frame live, and the gallery button hides the grid and
 * starts an image picker. An opacity seek bar sets the frame's alpha from its progress, and the
 * gradient colors live in fields shared by the dialog listeners and updateGradient.
 */
package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvofen.alphabetlogomaker.Adapters.ColorsAdapter;
import com.valvofen.alphabetlogomaker.Adapters.EffectsAdapter;
import com.valvofen.alphabetlogomaker.Adapters.TemplatesAdapter;
import com.valvofen.alphabetlogomaker.ArrayLists.MyArrayLists;
import com.valvofen.alphabetlogomaker.Model.Colors_model;
import com.valvofen.alphabetlogomaker.Model.EffectsModel;
import com.valvofen.alphabetlogomaker.R;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.rtugeek.android.colorseekbar.OnColorChangeListener;

import java.util.ArrayList;

public class Background_items implements View.OnClickListener {

    /**
     * These fields are static, so the buttons looked up by the most recently constructed instance
     * are the ones every instance compares against in onClick.
     */
    static LinearLayout btnGradients, btnTemplates, btnColors, btnEffects, btnBackGallery;
    /**
     * Static and cleared on each color load, so repeated presses rebuild the list instead of
     * appending duplicates.
     */
    public static ArrayList<Colors_model> colorArrayList = new ArrayList<>();
    ArrayList<EffectsModel> list;

    SeekBar seekBar;
    GridLayoutManager layoutManager;


    boolean isLoading, isLastPage;
    RecyclerView recyclerView;
    int pageSize = 30;
    Dialog dialog;
    /**
     * The left, middle and right gradient stops. They are set from the bars when the dialog opens
     * and updated by each bar's listener.
     */
    int start, center, end;



    ProgressDialog pDialog;
    private Context context;
    private Activity activity;
    int page=1;
    private LinearLayout selectedLinearLayout = null;

    /**
     * Looks up views and attaches listeners right away, so the activity's layout must already be
     * set.
     */
    public Background_items(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        initializeBackItems();
    }

    public void initializeBackItems() {

        btnGradients = activity.findViewById(R.id.btn_gradients);
        btnTemplates = activity.findViewById(R.id.btn_templates);
        btnColors = activity.findViewById(R.id.btn_colors);
        btnEffects = activity.findViewById(R.id.btn_effect);
        btnBackGallery = activity.findViewById(R.id.btn_back_gallery);
        recyclerView = activity.findViewById(R.id.background_recycler);
        seekBar = activity.findViewById(R.id.opacity_backSeek);

        layoutManager = new GridLayoutManager(context, 6);

        recyclerView.setLayoutManager(layoutManager);

        btnGradients.setOnClickListener(this);
        btnTemplates.setOnClickListener(this);
        btnColors.setOnClickListener(this);
        btnEffects.setOnClickListener(this);
        btnBackGallery.setOnClickListener(this);

        // Progress goes straight to ImageView.setAlpha(int), which takes 0 for transparent up to
        // 255 for opaque; for example, progress 128 draws the frame about half see-through. The
        // sticker view is then invalidated so it redraws over the changed frame.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                Create_Label.frameImage.setAlpha(progress);
                Create_Label.stickerView.invalidate();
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
    public void onClick(View v) {
        if (v.equals(btnGradients)) {
            onClickLinearLayout(btnGradients);
            showDialog();
        }
        if (v.equals(btnTemplates)) {
            onClickLinearLayout(btnTemplates);
             loadTemplatesRecycler();
        }
        if (v.equals(btnColors)) {
            onClickLinearLayout(btnColors);
            loadColorsArray();
        }
        if (v.equals(btnEffects)) {
            onClickLinearLayout(btnEffects);
             loadEffectsRecycler();
        }
        // Hides the grid because the picker takes its place; no image result is handled in this
        // class.
        if (v.equals(btnBackGallery)) {
            onClickLinearLayout(btnBackGallery);
            recyclerView.setVisibility(View.GONE);
            loadGalleryImage();
        }

    }

    private void setIndicatorColor(LinearLayout linearLayout) {
        linearLayout.setBackgroundColor(Color.BLACK);
        linearLayout.setBackgroundResource(R.drawable.btn_design2);
    }

    private void clearIndicatorColor(LinearLayout linearLayout) {
        linearLayout.setBackgroundColor(Color.BLACK);
        linearLayout.setBackgroundResource(R.drawable.btn_design);
    }

    /**
     * Keeps at most one button highlighted by resetting the previous selection, if any, before
     * highlighting the new one.
     */
    private void onClickLinearLayout(LinearLayout linearLayout) {

        if (selectedLinearLayout != null) {
            clearIndicatorColor(selectedLinearLayout);
        }
        selectedLinearLayout = linearLayout;
        setIndicatorColor(selectedLinearLayout);
    }


    /**
     * Position i maps to effectImages[i]; the grid is detached from its old adapter before the new
     * one is set.
     */
    public void loadEffectsRecycler() {
        recyclerView.setVisibility(View.VISIBLE);
        list = new ArrayList<>();

        for (int i = 0; i < MyArrayLists.effectImages.length; i++) {
            EffectsModel effectsModel = new EffectsModel(MyArrayLists.effectImages[i]);
            list.add(effectsModel);
        }

        recyclerView.setAdapter(null);

        EffectsAdapter adapter = new EffectsAdapter(context, list);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Builds the list from MyArrayLists.templates, the same array that TemplatesAdapter's holder
     * indexes on tap, so positions line up.
     */
    public void loadTemplatesRecycler() {
        recyclerView.setVisibility(View.VISIBLE);
        list = new ArrayList<>();

        for (int i = 0; i < MyArrayLists.templates.length; i++) {
            EffectsModel effectsModel = new EffectsModel(MyArrayLists.templates[i]);
            list.add(effectsModel);
        }

        recyclerView.setAdapter(null);

        TemplatesAdapter adapter = new TemplatesAdapter(context, list);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Reloads colorsArray from the listColors resource into the shared MyArrayLists field before
     * building the list, because ColorsHolder looks up a tapped swatch's color there by position.
     */
    public void loadColorsArray() {
        colorArrayList.clear();
        recyclerView.setVisibility(View.VISIBLE);
        MyArrayLists.colorsArray = context.getResources().getIntArray(R.array.listColors);

        for (int i = 0; i < MyArrayLists.colorsArray.length; i++) {
            Colors_model colorsModel = new Colors_model(MyArrayLists.colorsArray[i]);
            colorArrayList.add(colorsModel);
        }

        recyclerView.setAdapter(null);

        ColorsAdapter adapter = new ColorsAdapter(context, colorArrayList);
        recyclerView.setAdapter(adapter);

    }


    /**
     * Starts the picker with a crop step, a compression limit of 200 and results capped at 1080 by
     * 1080 pixels. The picker is started on activity, which receives the result, not this class.
     */
    public void loadGalleryImage() {
        ImagePicker.with(activity)
                .crop()
                .compress(200)
                .maxResultSize(1080, 1080)
                .start();

    }

    /**
     * Builds a fresh dialog on each press. The starting colors are read from the bars before the
     * listeners are attached, so pressing Add without moving a bar applies the bars' initial
     * colors.
     */
    public void showDialog() {

        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_gradient);
        // Makes the dialog full width, with its height wrapped to the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ColorSeekBar seekBarStart = dialog.findViewById(R.id.start_seek);
        ColorSeekBar seekBarCenter = dialog.findViewById(R.id.center_seek);
        ColorSeekBar seekBarEnd = dialog.findViewById(R.id.end_seek);
        Button btnAdd = dialog.findViewById(R.id.gradient_add);
        Button btnCancel = dialog.findViewById(R.id.gradient_cancel);

        start = seekBarStart.getColor();
        center = seekBarCenter.getColor();
        end = seekBarEnd.getColor();

        // Each bar updates its own stop and repaints the frame at once, so the frame previews the
        // gradient while the dialog is open.
        seekBarStart.setOnColorChangeListener(new OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int progress, int color) {
                start = color;
                updateGradient();
            }
        });
        seekBarCenter.setOnColorChangeListener(new OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int progress, int color) {
                center = color;
                updateGradient();
            }
        });
        seekBarEnd.setOnColorChangeListener(new OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int progress, int color) {
                end = color;
                updateGradient();
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the gradient from the current stops and then closes the dialog; the
                // null filter keeps an earlier color tint off the gradient.
                Create_Label.frameImage.setColorFilter(null);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, center, end});
                Create_Label.frameImage.setImageDrawable(gradientDrawable);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; any preview already drawn by updateGradient stays on the
                // frame.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * LEFT_RIGHT with three colors puts start at the left edge, center in the middle and end at
     * the right edge, blending between them. The tint is cleared first because a solid color pick
     * in ColorsHolder leaves one on the frame.
     */
    private void updateGradient() {
        Create_Label.frameImage.setColorFilter(null);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, center, end});
        Create_Label.frameImage.setImageDrawable(gradientDrawable);
    }


}
