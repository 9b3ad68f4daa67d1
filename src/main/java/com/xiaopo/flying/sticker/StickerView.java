/*
 * A FrameLayout that keeps an ordered list of stickers, paints them after its children and turns
 * touches into matrix changes on one sticker. A touch-down picks the topmost sticker under the
 * finger and makes it current. That choice persists after the finger lifts, and it is what
 * getCurrentSticker reports to the editing panels. Each gesture snapshots the sticker's matrix
 * into startMatrix and rebuilds the matrix from that snapshot on every move, so per-event errors
 * do not accumulate. On release the listener learns whether the gesture was a zoom, a drag or a
 * plain click.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds stickers drawn on top of its children. One finger drags the touched sticker, two fingers
 * scale and rotate it about the midpoint of the fingers.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }

    /**
     * Pixels the finger must travel before a touch counts as a drag. Smaller jitter keeps the
     * sticker still and lets the release count as a click.
     */
    private static final float TOUCH_SLOP = 3f;
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    /**
     * Draw order is list order, so the last added sticker paints on top. onDown searches from the
     * end so that a touch picks that same topmost sticker.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final Matrix startMatrix = new Matrix();
    /**
     * Set by addSticker and by a touch-down on a sticker. A touch on empty space leaves it
     * unchanged, so the selection outlives taps elsewhere.
     */
    private Sticker currentSticker;
    private OnStickerOperationListener listener;
    private boolean locked;
    /**
     * True only between a touch-down on a sticker and the matching up or cancel. While it is
     * false, move and pointer-down events change nothing.
     */
    private boolean touching;

    private int mode = MODE_NONE;
    private boolean moved;
    private boolean zoomed;
    private float downX, downY;
    /**
     * Two-finger baseline captured when the second pointer goes down: finger spacing, finger angle
     * in degrees and the midpoint. The midpoint stays the pivot for the whole pinch even if the
     * fingers drift.
     */
    private float startDistance, startAngle, midX, midY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds the sticker centred in the view and makes it the current one. */
    public StickerView addSticker(@NonNull Sticker sticker) {
        // Centring example: a 1080 by 1080 view and a 200 by 100 sticker give a translation of
        // (440, 490), added to the sticker's existing matrix. Before layout the view is 0 by 0, so
        // the same sticker would land at (-100, -50).
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        // Stickers are painted in dispatchDraw, so invalidate is needed for the new one to appear.
        invalidate();
        return this;
    }

    @Nullable
    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setOnStickerOperationListener(@Nullable OnStickerOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, the view consumes nothing, so touches fall through to views beneath and no
        // sticker can be selected or moved.
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                // Requires a sticker grabbed by the first finger, so a second finger after a touch
                // on empty space starts no pinch. Pointer indexes 0 and 1 are the first two
                // fingers down, not necessarily the finger just added.
                if (touching && currentSticker != null && event.getPointerCount() >= 2) {
                    startDistance = distance(event);
                    startAngle = angle(event);
                    midX = (event.getX(0) + event.getX(1)) / 2f;
                    midY = (event.getY(0) + event.getY(1)) / 2f;
                    // The pinch starts from the sticker's present matrix, so a drag done with one
                    // finger is kept, not rolled back.
                    startMatrix.set(currentSticker.getMatrix());
                    mode = MODE_ZOOM;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger ends the pinch without returning to drag mode, so the
                // remaining finger moves nothing until a new touch-down.
                if (mode == MODE_ZOOM) {
                    mode = MODE_NONE;
                }
                return true;
            case MotionEvent.ACTION_UP:
                onUp();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture reports nothing to the listener. The sticker keeps whatever
                // matrix the last move gave it.
                touching = false;
                mode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    private boolean onDown(MotionEvent event) {
        Sticker touched = null;
        // Searches from the last sticker down, so overlapping stickers resolve to the one drawn on
        // top.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(event.getX(), event.getY())) {
                touched = stickers.get(i);
                break;
            }
        }
        if (touched == null) {
            touching = false;
            mode = MODE_NONE;
            // Returning false on ACTION_DOWN means this view receives no further events of the
            // gesture, so taps on empty space pass through to the parent.
            return false;
        }
        currentSticker = touched;
        // The drag's reference: every move resets the matrix to this snapshot and adds the total
        // offset from (downX, downY).
        startMatrix.set(touched.getMatrix());
        downX = event.getX();
        downY = event.getY();
        touching = true;
        mode = MODE_DRAG;
        moved = false;
        zoomed = false;
        if (listener != null) {
            listener.onStickerTouchedDown(touched);
        }
        invalidate();
        return true;
    }

    private void onMove(MotionEvent event) {
        if (!touching || currentSticker == null) {
            return;
        }
        if (mode == MODE_DRAG) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // Example: a 2 px move gives a hypot of 2, below 3, and is ignored, while a 3 by 4
            // move gives 5 and starts the drag. Once moved is set, later small moves still drag.
            if (!moved && Math.hypot(dx, dy) < TOUCH_SLOP) {
                return;
            }
            moved = true;
            Matrix matrix = currentSticker.getMatrix();
            // Resetting to the snapshot before translating applies the total offset since
            // touch-down, rather than summing per-event deltas.
            matrix.set(startMatrix);
            matrix.postTranslate(dx, dy);
            invalidate();
        } else if (mode == MODE_ZOOM && event.getPointerCount() >= 2 && startDistance > 0) {
            // Example: fingers 100 px apart at the start and 150 px now give a scale of 1.5. An
            // angle going from 0 to 30 degrees rotates by 30, and both are applied about the
            // original midpoint.
            float scale = distance(event) / startDistance;
            float rotation = angle(event) - startAngle;
            Matrix matrix = currentSticker.getMatrix();
            matrix.set(startMatrix);
            matrix.postScale(scale, scale, midX, midY);
            matrix.postRotate(rotation, midX, midY);
            zoomed = true;
            invalidate();
        }
    }

    private void onUp() {
        Sticker sticker = currentSticker;
        boolean wasTouching = touching;
        touching = false;
        mode = MODE_NONE;
        // An up that ends a gesture begun on empty space, or one that follows a cancel, reports
        // nothing.
        if (!wasTouching || sticker == null) {
            return;
        }
        if (listener != null) {
            // A pinch that also moved fires both callbacks, zoom first. Only a gesture with
            // neither counts as a click.
            if (zoomed) {
                listener.onStickerZoomFinished(sticker);
            }
            if (moved) {
                listener.onStickerDragFinished(sticker);
            }
            if (!zoomed && !moved) {
                listener.onStickerClicked(sticker);
            }
        }
        invalidate();
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /**
     * atan2 of the vector from pointer 0 to pointer 1, giving degrees from -180 to 180. Android's
     * y axis points down, so a positive change is a clockwise turn on screen, matching
     * postRotate's direction.
     */
    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
                event.getX(1) - event.getX(0)));
    }
}
