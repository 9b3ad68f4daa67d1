// Stand-in for the NiceBottomBar library: a horizontal LinearLayout whose XML children are the items;
// the active item gets an amber background (0xFFFFC107), the others light grey (0xFFEEEEEE).
package me.ibrahimsn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Items here are the child views placed in XML; the library instead builds its items from a menu
 * resource and draws them itself.
 */
public class NiceBottomBar extends LinearLayout {
    private static final int ACTIVE_COLOR = 0xFFFFC107;
    private static final int INACTIVE_COLOR = 0xFFEEEEEE;

    private int activeIndex = 0;
    private OnItemSelectedListener selectedListener;
    private OnItemReselectedListener reselectedListener;
    private OnItemLongClickListener longClickListener;

    public NiceBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int pos = i;
            View child = getChildAt(i);
            child.setClickable(true);
            child.setOnClickListener(v -> onItemTap(pos));
            child.setOnLongClickListener(v -> {
                if (longClickListener != null) longClickListener.onItemLongClick(pos);
                return true;
            });
        }
        updateBackgrounds();
    }

    private void onItemTap(int pos) {
        if (pos == activeIndex) {
            if (reselectedListener != null) reselectedListener.onItemReselect(pos);
            return;
        }
        activeIndex = pos;
        updateBackgrounds();
        if (selectedListener != null) selectedListener.onItemSelect(pos);
    }

    private void updateBackgrounds() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i == activeIndex ? ACTIVE_COLOR : INACTIVE_COLOR);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { selectedListener = listener; }

    public void setOnItemReselectedListener(OnItemReselectedListener listener) { reselectedListener = listener; }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) { longClickListener = listener; }
}
