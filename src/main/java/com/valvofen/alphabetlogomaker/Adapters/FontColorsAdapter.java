/*
 * Colour swatch grid for text. Binding paints each swatch with its Colors_model colour, and a tap
 * applies that same colour to the text sticker currently selected in the shared sticker view. The
 * holder is an inner class so its click listener can read the adapter's list at the tapped
 * position.
 */
package com.valvofen.alphabetlogomaker.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvofen.alphabetlogomaker.CreateLogo.Create_Label;
import com.valvofen.alphabetlogomaker.Model.Colors_model;
import com.valvofen.alphabetlogomaker.R;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.ArrayList;

/**
 * Swatch grid of the text panel. A tap gives the current text sticker that plain colour.
 */
public class FontColorsAdapter extends RecyclerView.Adapter<FontColorsAdapter.FontColorsHolder> {

    Context context;
    /**
     * Read both when binding and on tap, so a swatch applies the colour it displays.
     */
    ArrayList<Colors_model> colors;

    public FontColorsAdapter(Context context, ArrayList<Colors_model> colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public FontColorsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.colors_design_recycler, parent, false);

        return new FontColorsHolder(view);
    }

    @Override
    public void onBindViewHolder(FontColorsHolder holder, int position) {
        holder.imageView.setBackgroundColor(colors.get(position).getColor());
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public class FontColorsHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public FontColorsHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.card_image);
            imageView.setOnClickListener(view -> {
                try {
                    // Only a TextSticker takes a text colour. With a drawable sticker selected, or
                    // none at all, the instanceof test is false and the tap does nothing.
                    if (Create_Label.stickerView.getCurrentSticker() instanceof TextSticker) {
                        ((TextSticker) Create_Label.stickerView.getCurrentSticker()).setTextColor(colors.get(getAdapterPosition()).getColor());
                        // Redraws the sticker view so the new colour appears without waiting for
                        // another touch.
                        Create_Label.stickerView.invalidate();
                    }
                } catch (Exception e) {
                    // A stale position of -1 during a pending layout throws from colors.get and is
                    // logged here, so the tap is ignored instead of crashing.
                    e.printStackTrace();
                }
            });
        }
    }
}
