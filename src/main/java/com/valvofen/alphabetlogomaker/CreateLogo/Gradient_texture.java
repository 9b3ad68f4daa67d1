/*
 * Fills two horizontal lists, one from MyArrayLists.gradient and one from MyArrayLists.texture, by
 * wrapping each array entry in an EffectsModel and showing the models through a Gradient_Adapter.
 * The constructor runs the whole setup at once, so both RecyclerViews must already exist in the
 * activity's layout when this object is created.
 */
package com.valvofen.alphabetlogomaker.CreateLogo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvofen.alphabetlogomaker.Adapters.Gradient_Adapter;
import com.valvofen.alphabetlogomaker.ArrayLists.MyArrayLists;
import com.valvofen.alphabetlogomaker.Model.EffectsModel;
import com.valvofen.alphabetlogomaker.R;

import java.util.ArrayList;

public class Gradient_texture {
    private Activity activity;
    private Context context;
    RecyclerView gradRecycler, textureRecycler;
    ArrayList<EffectsModel> gradientArray;
    GridLayoutManager layoutManager;

    public Gradient_texture(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        initializeGradientItems();
    }

    public void initializeGradientItems(){
        gradRecycler = activity.findViewById(R.id.gradient_recycler);
        textureRecycler = activity.findViewById(R.id.texture_recycler);

        // Both lists scroll sideways in a single row rather than in a grid.
        gradRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        textureRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        loadGradientRecycler();
        loadTextureRecycler();
    }

    /**
     * Rebuilds the list from scratch on each call, so repeated calls never duplicate entries; an
     * empty gradient array yields an empty list.
     */
    public void loadGradientRecycler() {
        gradRecycler.setVisibility(View.VISIBLE);
        gradientArray = new ArrayList<>();
        for (int i = 0; i < MyArrayLists.gradient.length; i++) {
            EffectsModel gradientModel = new EffectsModel(MyArrayLists.gradient[i]);
            gradientArray.add(gradientModel);
        }

        gradRecycler.setAdapter(null);
        Gradient_Adapter gradient_adapter = new Gradient_Adapter(context, gradientArray);
        gradRecycler.setAdapter(gradient_adapter);
    }

    public void loadTextureRecycler() {
        gradRecycler.setVisibility(View.VISIBLE);
        // gradientArray is reassigned here, so after initialization the field refers to the
        // texture models rather than the gradient ones.
        gradientArray = new ArrayList<>();
        for (int i = 0; i < MyArrayLists.texture.length; i++) {
            EffectsModel gradientModel = new EffectsModel(MyArrayLists.texture[i]);
            gradientArray.add(gradientModel);
        }

        textureRecycler.setAdapter(null);
        Gradient_Adapter gradient_adapter = new Gradient_Adapter(context, gradientArray);
        textureRecycler.setAdapter(gradient_adapter);
    }
}
