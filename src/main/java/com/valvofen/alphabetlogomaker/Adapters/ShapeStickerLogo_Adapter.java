/*
 * One grid serves both the logo and the sticker panels. Thumbnails come from the EffectsModel list
 * given at construction. A tap reads the static Label_items.click mode to choose MyArrayLists.logo
 * or MyArrayLists.stickers, and adds a new DrawableSticker built from the entry at that position.
 * The caller must fill the list from the same array that click selects, in the same order, and set
 * click before the user taps.
 */
package com.valvofen.alphabetlogomaker.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valvofen.alphabetlogomaker.ArrayLists.MyArrayLists;
import com.valvofen.alphabetlogomaker.CreateLogo.Create_Label;
import com.valvofen.alphabetlogomaker.CreateLogo.Label_items;
import com.valvofen.alphabetlogomaker.Model.EffectsModel;
import com.valvofen.alphabetlogomaker.R;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.util.ArrayList;

/**
 * Grid adapter of the logo panel. Tapping a cell adds that logo or sticker as a sticker on
 * Create_Label.stickerView.
 */
public class ShapeStickerLogo_Adapter extends RecyclerView.Adapter<ShapeStickerLogo_Adapter.viewHolder> {

    Context context;
    /**
     * Used only for thumbnails; what a tap adds comes from the static arrays, not from this list.
     */
    ArrayList<EffectsModel> logoStickers;

    public ShapeStickerLogo_Adapter(Context context, ArrayList<EffectsModel> logoStickers) {
        this.context = context;
        this.logoStickers = logoStickers;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.effects_design_recycler, parent, false);

        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        // Same thumbnail loading as the other image grids; a recycled cell's pending load is
        // replaced.
        Glide.with(context)
                .asBitmap()
                .load(logoStickers.get(position).getMyImageItem())
                .into(holder.img);
    }

    @Override
    public int getItemCount() {
        return logoStickers.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        public ImageView img;

        public viewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.effect_image);

            // The tapped position indexes the array picked by Label_items.click (2 logos, 1
            // stickers). Any other value adds nothing.
            img.setOnClickListener(view -> {
                try {
                    // click is read at tap time. Switching panels without rebuilding the adapter
                    // therefore changes which array a position indexes.
                    if (Label_items.click == 2) {
                        Drawable drawable = ContextCompat.getDrawable(context, MyArrayLists.logo[getAdapterPosition()]);
                        // addSticker centres the new sticker, makes it current and redraws, so the
                        // stroke, opacity and colour controls act on it next. Each tap adds one
                        // more sticker, so repeated taps stack copies.
                        Create_Label.stickerView.addSticker(new DrawableSticker(drawable));
                    } else if (Label_items.click == 1) {
                        Drawable drawable = ContextCompat.getDrawable(context, MyArrayLists.stickers[getAdapterPosition()]);
                        Create_Label.stickerView.addSticker(new DrawableSticker(drawable));
                    }
                } catch (Exception e) {
                    // An index past the chosen array's end lands here and adds nothing, as does a
                    // -1 position. For example, position 3 fails when the array holds three
                    // entries.
                    e.printStackTrace();
                }
            });
        }
    }
}
