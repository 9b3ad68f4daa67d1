package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Base class of everything a {@link StickerView} can hold. The matrix maps sticker-local
 * coordinates (0..getWidth(), 0..getHeight()) to view coordinates.
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final float[] point = new float[2];

    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    public abstract void draw(@NonNull Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    @NonNull
    public abstract Drawable getDrawable();

    public abstract Sticker setDrawable(@NonNull Drawable drawable);

    public abstract Sticker setAlpha(int alpha);

    /** True when the view point (x, y) lies on this sticker. */
    public boolean contains(float x, float y) {
        if (!matrix.invert(inverse)) {
            return false;
        }
        point[0] = x;
        point[1] = y;
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    public void release() {
        // nothing held by the base class
    }
}
