/*
 * Drives the text tab of the logo editor: each tab button highlights itself, shows its own panel
 * and hides the others. It then does one of three things: fills the shared RecyclerView with font
 * or colour choices, opens a dialog that adds a new text sticker to Create_Label.stickerView, or
 * builds the controller for the shadow, gradient, stroke, spacing or settings panel. The
 * constructor only looks up views and registers listeners, so the activity's layout must already
 * contain them. selectedLinearLayout keeps the highlight on one tab at a time, and font and colour
 * data pass through the static lists in MyArrayLists.
 */
package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvofen.alphabetlogomaker.Adapters.FontColorsAdapter;
import com.valvofen.alphabetlogomaker.Adapters.Font_adapter;
import com.valvofen.alphabetlogomaker.ArrayLists.MyArrayLists;
import com.valvofen.alphabetlogomaker.Model.Colors_model;
import com.valvofen.alphabetlogomaker.R;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.IOException;
import java.util.ArrayList;

public class Text_items implements View.OnClickListener {

    LinearLayout btnSpacing, btnFonts, btnTextSetting, btnTextColors, btnAddText, btnShadow, btnCustomize, btnStroke;
    RelativeLayout textsSettingLayout, shadowLayout, gradTxLayout, strokeLayout, spacingLayout;

    /**
     * The tab currently drawn as selected; it is null until the first click, which
     * onClickLinearLayout checks for.
     */
    private LinearLayout selectedLinearLayout = null;

    RecyclerView recyclerView;
    Font_adapter font_adapter;
    GridLayoutManager layoutManager;

    Dialog dialog;

    /**
     * Static, so it holds the sticker most recently added through the dialog and is reachable
     * without an instance; each successful Add replaces it.
     */
    public static TextSticker textSticker;
    ArrayList<Colors_model> colorArrayList = new ArrayList<Colors_model>();
    Shadow shadow;

    private Context context;
    private Activity activity;


    public Text_items(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        initializeTextItems();

    }




    public void initializeTextItems() {
        shadowLayout = activity.findViewById(R.id.shadow_contain);
        gradTxLayout = activity.findViewById(R.id.grad_tx_layout);
        strokeLayout = activity.findViewById(R.id.stroke_layout);
        spacingLayout = activity.findViewById(R.id.spacing_layout);
        textsSettingLayout = activity.findViewById(R.id.texts_setting_layout);

        btnSpacing = activity.findViewById(R.id.btn_spacing);
        btnFonts = activity.findViewById(R.id.btn_fonts);
        btnTextSetting = activity.findViewById(R.id.btn_text_setting);
        btnTextColors = activity.findViewById(R.id.btn_txt_colors);
        btnAddText = activity.findViewById(R.id.btn_add_text);
        btnShadow = activity.findViewById(R.id.btn_shadow);
        btnCustomize = activity.findViewById(R.id.btn_customize);
        btnStroke = activity.findViewById(R.id.btn_stroke);

        recyclerView = activity.findViewById(R.id.text_recycler);
        // Six spans per row, so font and colour items are laid out six across.
        layoutManager = new GridLayoutManager(context, 6);
        recyclerView.setLayoutManager(layoutManager);


        btnFonts.setOnClickListener(this);
        btnTextColors.setOnClickListener(this);
        btnAddText.setOnClickListener(this);
        btnCustomize.setOnClickListener(this);
        btnShadow.setOnClickListener(this);
        btnStroke.setOnClickListener(this);
        btnSpacing.setOnClickListener(this);
        btnTextSetting.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {


        // The add-text, fonts and colours tabs hide every panel but leave the RecyclerView alone.
        // Fonts and colours then make it visible in their loaders, while add-text keeps whatever
        // list was last shown.
        if (view.equals(btnAddText)) {
            onClickLinearLayout(btnAddText);

            shadowLayout.setVisibility(View.GONE);
            gradTxLayout.setVisibility(View.GONE);
            strokeLayout.setVisibility(View.GONE);
            spacingLayout.setVisibility(View.GONE);
            textsSettingLayout.setVisibility(View.GONE);

            showDialog(); }

        if (view.equals(btnFonts)) {
            onClickLinearLayout(btnFonts);

            shadowLayout.setVisibility(View.GONE);
            gradTxLayout.setVisibility(View.GONE);
            strokeLayout.setVisibility(View.GONE);
            spacingLayout.setVisibility(View.GONE);
            textsSettingLayout.setVisibility(View.GONE);

            loadFontsInArray(context);

        }

        if (view.equals(btnTextColors)) {
            onClickLinearLayout(btnTextColors);

            shadowLayout.setVisibility(View.GONE);
            gradTxLayout.setVisibility(View.GONE);
            strokeLayout.setVisibility(View.GONE);
            spacingLayout.setVisibility(View.GONE);
            textsSettingLayout.setVisibility(View.GONE);

            loadColorsArray();

        }

        // The panel tabs hide the RecyclerView and the other panels before showing their own, then
        // build a fresh controller for that panel. Only the shadow controller is kept in a field.
        if (view.equals(btnShadow)) {
            onClickLinearLayout(btnShadow);

            recyclerView.setVisibility(View.GONE);

            shadowLayout.setVisibility(View.VISIBLE);
            gradTxLayout.setVisibility(View.GONE);
            strokeLayout.setVisibility(View.GONE);
            spacingLayout.setVisibility(View.GONE);
            textsSettingLayout.setVisibility(View.GONE);

            shadow = new Shadow(activity, context);
        }
        if (view.equals(btnCustomize)) {
            onClickLinearLayout(btnCustomize);

            shadowLayout.setVisibility(View.GONE);
            gradTxLayout.setVisibility(View.VISIBLE);

            recyclerView.setVisibility(View.GONE);
            strokeLayout.setVisibility(View.GONE);
            spacingLayout.setVisibility(View.GONE);
            textsSettingLayout.setVisibility(View.GONE);
            new Gradient_texture(activity, context);

        }
        if (view.equals(btnStroke)) {
            onClickLinearLayout(btnStroke);

            shadowLayout.setVisibility(View.GONE);
            gradTxLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            spacingLayout.setVisibility(View.GONE);
            textsSettingLayout.setVisibility(View.GONE);

            strokeLayout.setVisibility(View.VISIBLE);
            new Text_Stroke_Layout(activity , context);
        }
        if (view.equals(btnSpacing)) {
            onClickLinearLayout(btnSpacing);

            shadowLayout.setVisibility(View.GONE);
            gradTxLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            strokeLayout.setVisibility(View.GONE);
            textsSettingLayout.setVisibility(View.GONE);

            spacingLayout.setVisibility(View.VISIBLE);

            new Text_Spacing_Layout(activity , context);

        }
        if (view.equals(btnTextSetting)) {
            onClickLinearLayout(btnTextSetting);

            shadowLayout.setVisibility(View.GONE);
            gradTxLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            strokeLayout.setVisibility(View.GONE);
            spacingLayout.setVisibility(View.GONE);

            textsSettingLayout.setVisibility(View.VISIBLE);
            new Text_Setting_Layout(activity, context);

        }
    }



    /**
     * Both indicator helpers set a black colour and then a drawable, which becomes the background;
     * btn_design2 marks the selected tab and btn_design marks an unselected one.
     */
    private void setIndicatorColor(LinearLayout linearLayout) {

        linearLayout.setBackgroundColor(Color.BLACK);
        linearLayout.setBackgroundResource(R.drawable.btn_design2);

    }

    private void clearIndicatorColor(LinearLayout linearLayout) {
        linearLayout.setBackgroundColor(Color.BLACK);
        linearLayout.setBackgroundResource(R.drawable.btn_design);
    }


    /**
     * Clears the previous tab's highlight before marking the new one; clicking the same tab twice
     * clears and re-marks it, so it stays selected.
     */
    private void onClickLinearLayout(final LinearLayout linearLayout) {
        if (selectedLinearLayout != null) {
            clearIndicatorColor(selectedLinearLayout);
        }
        selectedLinearLayout = linearLayout;
        setIndicatorColor(selectedLinearLayout);
    }


    public void showDialog() {
        // A new Dialog is built on each call and stored in the field that the Add and Cancel
        // handlers dismiss.
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialoge_layout);
        // Stretches the dialog to full width while its height follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText editText = dialog.findViewById(R.id.edit_text);
        TextView Add = dialog.findViewById(R.id.text_add);
        TextView Cancel = dialog.findViewById(R.id.text_cancel);

        Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The trim applies only to this check: "   " is rejected with a toast, but
                    // accepted text is set untrimmed, so " A " keeps its spaces.
                    if (editText.getText().toString().trim().isEmpty()) {
                        Toast.makeText(context, "Please enter some text", Toast.LENGTH_SHORT).show();
                    } else {
                        // A new sticker is coloured black, sized by resizeText and added to the
                        // shared sticker view. The dialog closes only after addSticker returns, so
                        // an exception caught below leaves it open with nothing shown to the user.
                        textSticker = new TextSticker(context);
                        textSticker.setText(editText.getText().toString());
                        textSticker.resizeText();
                        textSticker.setTextColor(Color.BLACK);
                        Create_Label.stickerView.addSticker(textSticker);
                        dialog.dismiss();
                    }
                }
                catch (Exception e){
                    //ignore..
                }

            }
        });
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public void loadColorsArray() {
        // Cleared first, so repeated taps never duplicate swatches.
        colorArrayList.clear();
        recyclerView.setVisibility(View.VISIBLE);

        // The resource array is also stored in the static MyArrayLists.colorsArray, and each int
        // becomes one Colors_model, so a resource of 20 colours yields 20 swatches.
        MyArrayLists.colorsArray = context.getResources().getIntArray(R.array.listColors);

        for (int i = 0; i < MyArrayLists.colorsArray.length; i++) {

            Colors_model colors = new Colors_model(MyArrayLists.colorsArray[i]);
            colorArrayList.add(colors);


        }

        // The old adapter is detached before a new one is built over the refilled list.
        recyclerView.setAdapter(null);
        FontColorsAdapter colorsAdapter = new FontColorsAdapter(context, colorArrayList);
        recyclerView.setAdapter(colorsAdapter);
    }

    public void loadFontsInArray(Context con) {
        recyclerView.setVisibility(View.VISIBLE);

        AssetManager assetManager = con.getApplicationContext().getAssets();
        String[] files = null;
        try {
            // Lists the file names in the assets' font folder. An IOException leaves files null,
            // so the static list keeps its previous fonts and the adapter below is built on them.
            files = assetManager.list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }


        if (files != null) {
            // The static list is cleared first, so each click lists every font once.
            MyArrayLists.fontTypeface.clear();
            for (String filename : files) {
                // Each name is joined to the folder path, so "a.ttf" loads from font/a.ttf, and
                // the typefaces keep the order that list() returned.
                Typeface typeface = Typeface.createFromAsset(con.getAssets(), "font/" + filename);
                MyArrayLists.fontTypeface.add(typeface);
            }
        }

        // A new adapter is made on every click, always over the shared static typeface list.
        font_adapter = new Font_adapter(MyArrayLists.fontTypeface, con);
        recyclerView.setAdapter(font_adapter);
    }


}
