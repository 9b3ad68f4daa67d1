package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Activity;
import android.content.Context;

import com.valvofen.alphabetlogomaker.R;

/**
 * Shadow controls of the shapes panel: the logo shadow controls, bound to this panel's own views.
 */
public class Shape_Shadow_Layout extends Logo_Shadow_Layout {

    public Shape_Shadow_Layout(Activity activity, Context context) {
        super(activity, context, R.id.shapes_seek_shadowSize, R.id.shapes_seek_shadowOpacity, R.id.shapes_shadow_colorSeek);
    }
}
