/*
 * Lists template thumbnails in a grid. On tap, it replaces the image of the shared frame view in
 * Create_Label with the template at the same position in MyArrayLists.templates. Background_items
 * builds the list from that same array, which keeps each thumbnail in step with the template it
 * applies.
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

public  class TemplatesAdapter extends RecyclerView.Adapter<TemplatesAdapter.EffectsHolder> {

    Context context;
    ArrayList<EffectsModel> templates;



    public TemplatesAdapter(Context context, ArrayList<EffectsModel> templates) {
        this.context = context;
        this.templates = templates;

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
        // Glide loads each thumbnail asynchronously as a bitmap into the holder's image view.
        EffectsModel effects = templates.get(position);
        Glide.with(context)
                .asBitmap()
                .load(effects.getMyImageItem())
                .into(holder.imageView);
    }


    @Override
    public int getItemCount() {
        return templates.size();
    }


    /**
     * The holder is static, so its click handler reaches the frame only through Create_Label's
     * static field and the template array, not through the adapter's list.
     */
    public static class EffectsHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public EffectsHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.effect_image);
            imageView.setOnClickListener(view -> {
                try {
                    // Clears any tint left by a solid color pick so the template shows in its own
                    // colors. A -1 position while items change throws; the exception is only
                    // printed.
                    Create_Label.frameImage.setColorFilter(null);
                    Create_Label.frameImage.setImageResource(MyArrayLists.templates[getAdapterPosition()]);
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
        }
    }
}
