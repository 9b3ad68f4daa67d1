/*
 * Feeds a RecyclerView of colour swatches from a list of Colors_model. Each row inflates one
 * swatch layout and paints its image view with the colour at that position. Clicks are not wired
 * here: the adapter only creates and paints holders.
 */
package com.valvofen.alphabetlogomaker.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valvofen.alphabetlogomaker.Adapters.holders.ColorsHolder;
import com.valvofen.alphabetlogomaker.Model.Colors_model;
import com.valvofen.alphabetlogomaker.R;

import java.util.ArrayList;

/**
 * Swatch grid of the background panel. ColorsHolder tints the frame on a tap.
 */
public class ColorsAdapter extends RecyclerView.Adapter<ColorsHolder> {

    Context context;
    /**
     * The list is kept by reference. The row count and colours follow whatever the caller's list
     * holds when the RecyclerView next asks, and changes only show after a notify call.
     */
    ArrayList<Colors_model> colors;

    public ColorsAdapter(Context context, ArrayList<Colors_model> colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public ColorsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.colors_design_recycler, parent, false);

        return new ColorsHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorsHolder holder, int position) {
        // Only the background is set. An int colour such as 0xFFFF0000 fills the swatch with
        // opaque red.
        holder.imageView.setBackgroundColor(colors.get(position).getColor());
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
