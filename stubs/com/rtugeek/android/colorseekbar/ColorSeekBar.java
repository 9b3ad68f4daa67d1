// Stand-in for the ColorSeekBar library: a horizontal colour strip (black..white) with a thumb;
// touching at x picks progress 0..100 and the interpolated colour there (progress 0 = black).
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    private static final int[] COLORS = {
            0xFF000000, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00,
            0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFFFFFF};

    private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress = 0;
    private int color = COLORS[0];
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context) { this(context, null); }

    /**
     * No custom XML attributes are read here, so the colours and sizes are fixed, whereas the
     * library lets XML attributes set its colours and bar sizes.
     */
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(dp(2));
        thumbPaint.setColor(Color.DKGRAY);
    }

    private float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize(Math.max(getSuggestedMinimumWidth(), (int) dp(200)), widthMeasureSpec);
        int h = resolveSize(Math.max(getSuggestedMinimumHeight(), (int) dp(24)), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        stripPaint.setShader(new LinearGradient(0, 0, Math.max(w, 1), 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        float inset = h / 4f;
        canvas.drawRect(0, inset, w, h - inset, stripPaint);
        float x = w * progress / 100f;
        float half = dp(3);
        canvas.drawRect(Math.max(half, Math.min(w - half, x)) - half, 1, Math.max(half, Math.min(w - half, x)) + half, h - 1, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void pick(float x) {
        int w = getWidth();
        float fraction = w <= 0 ? 0f : Math.max(0f, Math.min(w, x)) / w;
        int newProgress = Math.round(fraction * 100);
        int newColor = colorAt(fraction);
        if (newProgress == progress && newColor == color) return;
        progress = newProgress;
        color = newColor;
        invalidate();
        if (listener != null) listener.onColorChangeListener(progress, color);
    }

    private static int colorAt(float fraction) {
        float pos = fraction * (COLORS.length - 1);
        int i = Math.min((int) pos, COLORS.length - 2);
        float t = pos - i;
        int a = COLORS[i], b = COLORS[i + 1];
        return Color.argb(255,
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) { this.listener = listener; }

    public int getColor() { return color; }
}
