/*
 * Shows a grid of shape thumbnails and, when one is tapped, adds that shape as a new sticker on
 * the shared sticker canvas in Create_Label. Thumbnails come from the list passed in. The tap
 * looks the drawable up again in one of three shape arrays, chosen by the static clickButton flag
 * in AllShapes_Layout. So the list and the chosen array must have the same order and length.
 */
package com.valvofen.alphabetlogomaker.Adapters;

import android.app.Activity;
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
import com.valvofen.alphabetlogomaker.CreateLogo.AllShapes_Layout;
import com.valvofen.alphabetlogomaker.CreateLogo.Create_Label;
import com.valvofen.alphabetlogomaker.Model.EffectsModel;
import com.valvofen.alphabetlogomaker.R;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.util.ArrayList;

public class Shapes_Adapter extends RecyclerView.Adapter<Shapes_Adapter.viewHolder> {

    Activity activity;
    Context context;
    ArrayList<EffectsModel> shapesStickers;



    /**
     * Sets only activity. The bind, count and click paths all read context and shapesStickers, and
     * only the two-argument constructor fills those.
     */
    public Shapes_Adapter(Activity activity){
        this.activity=activity;
    }

    public Shapes_Adapter(Context context, ArrayList<EffectsModel> shapesStickers) {
        this.context = context;
        this.shapesStickers = shapesStickers;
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
        // Position indexes the list given at construction. Glide decodes the item's image as a
        // bitmap asynchronously and then fills img.
        EffectsModel effects = shapesStickers.get(position);
        Glide.with(context)
                .asBitmap()
                .load(effects.getMyImageItem())
                .into(holder.img);
    }


    @Override
    public int getItemCount() {
        return shapesStickers.size();
    }



    public class viewHolder extends RecyclerView.ViewHolder {
        public ImageView img;

        public viewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.effect_image);

            // getAdapterPosition picks the same index in the category array that AllShapes_Layout
            // used to build the list, so the tapped thumbnail and the added sticker match. While
            // clickButton is still at its default 0, no branch runs and nothing is added. A
            // position of -1 during a layout change indexes out of range; that exception is caught
            // and only printed.
            img.setOnClickListener(view -> {
                try {
                    if (AllShapes_Layout.clickButton==1){
                        int basicOne = MyArrayLists.basicShapes[getAdapterPosition()];
                        Drawable drawable1 =  ContextCompat.getDrawable(context , basicOne);
                        // Each tap wraps the drawable in a fresh DrawableSticker, so tapping the
                        // same shape twice gives two separate stickers.
                        Create_Label.stickerView.addSticker(new DrawableSticker(drawable1));
                    }else if (AllShapes_Layout.clickButton==2){
                        int arrowOne = MyArrayLists.arrowShapes[getAdapterPosition()];
                        Drawable drawable1 =  ContextCompat.getDrawable(context , arrowOne);
                        Create_Label.stickerView.addSticker(new DrawableSticker(drawable1));
                    }else if (AllShapes_Layout.clickButton==3){
                        int ribbonOne = MyArrayLists.ribbonShapes[getAdapterPosition()];
                        Drawable drawable1 =  ContextCompat.getDrawable(context , ribbonOne);
                        Create_Label.stickerView.addSticker(new DrawableSticker(drawable1));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

}
