package com.valvofen.alphabetlogomaker.ArrayLists;

import android.graphics.Typeface;

import com.valvofen.alphabetlogomaker.R;

import java.util.ArrayList;

/**
 * The lists the panels show. A grid's position i is entry i of its array, which the adapters use
 * on a tap.
 */
public class MyArrayLists {

    public static int[] templates = {R.drawable.template_1, R.drawable.template_2, R.drawable.template_3};

    public static int[] effectImages = {R.drawable.effect_1, R.drawable.effect_2, R.drawable.effect_3};

    /** Filled from R.array.listColors when a colour grid is loaded. */
    public static int[] colorsArray = {};

    public static int[] logo = {R.drawable.logo_1, R.drawable.logo_2, R.drawable.logo_3};

    public static int[] stickers = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3};

    public static int[] basicShapes = {R.drawable.basic_shape_1, R.drawable.basic_shape_2, R.drawable.basic_shape_3};

    public static int[] arrowShapes = {R.drawable.arrow_shape_1, R.drawable.arrow_shape_2, R.drawable.arrow_shape_3};

    public static int[] ribbonShapes = {R.drawable.ribbon_shape_1, R.drawable.ribbon_shape_2, R.drawable.ribbon_shape_3};

    public static int[] gradient = {R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3};

    public static int[] texture = {R.drawable.texture_1, R.drawable.texture_2, R.drawable.texture_3};

    /** Filled from assets/font by Text_items.loadFontsInArray. */
    public static ArrayList<Typeface> fontTypeface = new ArrayList<>();
}
