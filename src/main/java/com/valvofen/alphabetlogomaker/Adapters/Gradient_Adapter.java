/*
 * Lists gradient or texture drawables as thumbnails and, on a tap, fills the selected text
 * sticker's letters with the tapped image. Unlike the effects grid, the thumbnail and the applied
 * image both come from the same EffectsModel entry, so no second array has to stay in step.
 */
package com.valvofen.alphabetlogomaker.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valvofen.alphabetlogomaker.CreateLogo.Create_Label;
import com.valvofen.alphabetlogomaker.Model.EffectsModel;
import com.valvofen.alphabetlogomaker.R;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.ArrayList;

/**
 * Strip of gradient or texture images. A tap fills the current text sticker's letters with the
 * tapped image.
 */
public class Gradient_Adapter extends RecyclerView.Adapter<Gradient_Adapter.GradientHolder> {

    Context context;
    /**
     * Each entry's drawable id is used twice. It is Glide's thumbnail source, and on a tap
     * ContextCompat resolves it into the fill drawable.
     */
    ArrayList<EffectsModel> images;

    public Gradient_Adapter(Context context, ArrayList<EffectsModel> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public GradientHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.effects_design_recycler, parent, false);

        return new GradientHolder(view);
    }

    @Override
    public void onBindViewHolder(GradientHolder holder, int position) {
        // Glide downsamples the thumbnail to the cell's size. The full drawable is only loaded
        // when the cell is tapped.
        Glide.with(context)
                .asBitmap()
                .load(images.get(position).getMyImageItem())
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class GradientHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public GradientHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.effect_image);
            imageView.setOnClickListener(view -> {
                try {
                    // A logo or shape sticker is not a TextSticker, so taps are ignored until a
                    // text sticker is current.
                    if (Create_Label.stickerView.getCurrentSticker() instanceof TextSticker) {
                        ((TextSticker) Create_Label.stickerView.getCurrentSticker())
                                .setTextImage(ContextCompat.getDrawable(context, images.get(getAdapterPosition()).getMyImageItem()));
                        Create_Label.stickerView.invalidate();
                    }
                } catch (Exception e) {
                    // Catches the out-of-range index from a -1 position, or a
                    // Resources.NotFoundException for a bad id. It logs the error and leaves the
                    // sticker as it was.
                    e.printStackTrace();
                }
            });
        }
    }
}
