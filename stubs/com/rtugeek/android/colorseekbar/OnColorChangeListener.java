// Stand-in for the ColorSeekBar library's colour-change listener.
package com.rtugeek.android.colorseekbar;

public interface OnColorChangeListener {
    void onColorChangeListener(int progress, int color);
}
