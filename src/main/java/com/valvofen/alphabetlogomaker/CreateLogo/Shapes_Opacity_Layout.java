package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Activity;
import android.content.Context;

import com.valvofen.alphabetlogomaker.R;

/**
 * Opacity bar of the shapes panel: the logo opacity bar, bound to this panel's own view.
 */
public class Shapes_Opacity_Layout extends Opacity_Layout {

    public Shapes_Opacity_Layout(Context context, Activity activity) {
        super(activity, context, R.id.shapes_seek_opacity);
    }
}
