/*
 * Shows effect thumbnails in a grid and, on a tap, places the matching effect drawable on the
 * editor's shared overlay image. Thumbnails come from the EffectsModel list passed in, but the
 * applied image comes from the static MyArrayLists.effectImages array. Both must therefore keep
 * the same order and length for a tap to show what the cell shows.
 */
package com.valvofen.alphabetlogomaker.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valvofen.alphabetlogomaker.ArrayLists.MyArrayLists;
import com.valvofen.alphabetlogomaker.CreateLogo.Create_Label;
import com.valvofen.alphabetlogomaker.Model.EffectsModel;
import com.valvofen.alphabetlogomaker.R;

import java.util.ArrayList;

/**
 * Grid adapter for effects. A tap shows the chosen effect in Create_Label.stickerImage, the
 * overlay above the background.
 */
public class EffectsAdapter extends RecyclerView.Adapter<EffectsAdapter.EffectsHolder> {

    Context context;
    /**
     * Each entry holds a drawable resource id that Glide decodes for the thumbnail.
     */
    ArrayList<EffectsModel> effects;

    public EffectsAdapter(Context context, ArrayList<EffectsModel> effects) {
        this.context = context;
        this.effects = effects;
    }

    @Override
    public EffectsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.effects_design_recycler, parent, false);

        return new EffectsHolder(view);
    }

    @Override
    public void onBindViewHolder(EffectsHolder holder, int position) {
        // Glide decodes the resource as a bitmap in the background. It also replaces any earlier
        // request on a recycled holder's view, so fast scrolling does not leave a stale thumbnail.
        Glide.with(context)
                .asBitmap()
                .load(effects.get(position).getMyImageItem())
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    /**
     * The tap takes its image from MyArrayLists.effectImages by position, as
     * Background_items.loadEffectsRecycler builds the list in that order.
     */
    public static class EffectsHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public EffectsHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.effect_image);
            // The position is read at click time rather than captured at bind time, so the cell
            // still maps to the right entry after items shift.
            imageView.setOnClickListener(view -> {
                try {
                    // getAdapterPosition returns -1 (NO_POSITION) while a layout is pending. The
                    // resulting ArrayIndexOutOfBoundsException, like any other failure, is
                    // absorbed by the catch and the overlay stays as it was.
                    Create_Label.stickerImage.setImageResource(MyArrayLists.effectImages[getAdapterPosition()]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
