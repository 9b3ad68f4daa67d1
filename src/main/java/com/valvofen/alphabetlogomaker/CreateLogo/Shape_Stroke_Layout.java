package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Activity;
import android.content.Context;

import com.valvofen.alphabetlogomaker.R;

/**
 * Stroke controls of the shapes panel: the logo stroke controls, bound to this panel's own views.
 */
public class Shape_Stroke_Layout extends Logo_Stroke_Layout {

    public Shape_Stroke_Layout(Activity activity, Context context) {
        super(activity, context, R.id.shapes_seek_strokeSize, R.id.shapes_seek_strokeOpacity, R.id.shapes_stroke_colorSeek);
    }
}
