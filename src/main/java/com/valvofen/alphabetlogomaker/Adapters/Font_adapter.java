/*
 * Font picker for text stickers. Each cell previews one typeface from the list on a sample
 * TextView, and a tap sets that typeface on the currently selected text sticker. Binding and
 * tapping index the same list, so the previewed and applied fonts match by position.
 */
package com.valvofen.alphabetlogomaker.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvofen.alphabetlogomaker.CreateLogo.Create_Label;
import com.valvofen.alphabetlogomaker.R;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.ArrayList;

/**
 * Font grid of the text panel: a sample word in each typeface. A tap sets that typeface on the
 * current text sticker.
 */
public class Font_adapter extends RecyclerView.Adapter<Font_adapter.FontHolder> {

    ArrayList<Typeface> fonts;
    Context context;

    /**
     * Arguments come list first, then context, unlike the other adapters here, which take the
     * context first.
     */
    public Font_adapter(ArrayList<Typeface> fonts, Context context) {
        this.fonts = fonts;
        this.context = context;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.font_design_recycler, parent, false);

        return new FontHolder(view);
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        // Only the typeface changes; the text itself stays as the inflated layout set it.
        holder.textView.setTypeface(fonts.get(position));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public class FontHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public FontHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.font_text);
            textView.setOnClickListener(view -> {
                try {
                    // With no sticker selected, getCurrentSticker returns null, and instanceof is
                    // false for null, so no cast is attempted.
                    if (Create_Label.stickerView.getCurrentSticker() instanceof TextSticker) {
                        ((TextSticker) Create_Label.stickerView.getCurrentSticker()).setTypeface(fonts.get(getAdapterPosition()));
                        // Repaints so the sticker's new typeface shows immediately.
                        Create_Label.stickerView.invalidate();
                    }
                } catch (Exception e) {
                    // Absorbs the out-of-range index from a stale -1 position, leaving the
                    // sticker's font unchanged.
                    e.printStackTrace();
                }
            });
        }
    }
}
