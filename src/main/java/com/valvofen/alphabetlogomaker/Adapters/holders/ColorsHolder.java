/*
 * Holds one color swatch and, when tapped, turns the shared frame into a solid background. It
 * swaps in the back_empty drawable and tints it with the color at the same index in
 * MyArrayLists.colorsArray, which Background_items fills before showing this list.
 */
package com.valvofen.alphabetlogomaker.Adapters.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvofen.alphabetlogomaker.ArrayLists.MyArrayLists;
import com.valvofen.alphabetlogomaker.CreateLogo.Create_Label;
import com.valvofen.alphabetlogomaker.R;

public class ColorsHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ColorsHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.card_image);
        imageView.setOnClickListener(view -> {
            try {
                // Clearing first means the new image starts untinted before the chosen color is
                // applied.
                Create_Label.frameImage.setColorFilter(null);
                Create_Label.frameImage.setImageResource(R.drawable.back_empty);
                Create_Label.frameImage.setColorFilter(MyArrayLists.colorsArray[getAdapterPosition()]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }
}
