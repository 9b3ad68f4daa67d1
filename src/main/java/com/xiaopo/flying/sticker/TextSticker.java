/*
 * Draws one line of text inside the sticker's matrix and sizes itself from live font metrics plus
 * the stroke width on each side. Every style setter writes into the shared textPaint, and draw()
 * derives the outline paint and the shadowless fill paint from it on each call, so changes show on
 * the next draw. An image fill swaps the colour for a BitmapShader whose local matrix is rescaled
 * to the current size by draw() and resizeText(). The overall alpha is kept apart from the colours
 * and multiplied into both the fill and the outline.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * A {@link Sticker} that draws one line of text, with an optional outline, shadow and image fill.
 * Its size follows the text: the measured text plus the stroke size on every side.
 */
public class TextSticker extends Sticker {
    /**
     * Master paint holding size, typeface, colour, alpha, shadow, shader and decorations;
     * getTextPaint hands it out, so outside edits change both drawing and measuring.
     */
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch paints overwritten from textPaint inside draw and reused rather than created per
     * call.
     */
    private final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint drawPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared buffer written by both draw and getHeight before it is read.
     */
    private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    private final Matrix shaderMatrix = new Matrix();
    private Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
    private String text = "";
    private Typeface baseTypeface = Typeface.DEFAULT;
    private int style = Typeface.NORMAL;
    private int textColor = Color.BLACK;
    /**
     * Overall opacity, clamped to 0..255 by setAlpha.
     */
    private int alpha = 255;
    /**
     * Outline width and also the padding on every side; 0 skips the outline pass entirely.
     */
    private int strokeSize = 0;
    private int strokeColor = Color.WHITE;
    private int strokeAlpha = 255;
    private int shadowSize = 0;
    private int shadowColor = Color.BLACK;
    /**
     * Set together by setTextImage and cleared together by setTextColor; a non-null shader means
     * the letters are image-filled.
     */
    private Bitmap imageBitmap;
    private BitmapShader imageShader;

    public TextSticker(@NonNull Context context) {
        // 32sp becomes pixels through the display metrics, e.g. a scaled density of 2.0 gives 64
        // px.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                context.getResources().getDisplayMetrics()));
        textPaint.setTypeface(baseTypeface);
        applyFillColor();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Rescales any image fill first, so it still spans the letters if the text or stroke
        // changed since it was set.
        updateShaderMatrix();
        textPaint.getFontMetrics(fontMetrics);
        float x = strokeSize;
        // Ascent is negative, so the baseline sits below the top padding, e.g. ascent -50 and
        // stroke 4 give y = 54.
        float y = strokeSize - fontMetrics.ascent;
        canvas.save();
        canvas.concat(getMatrix());
        if (strokeSize > 0) {
            // The copy includes the shadow, so the outline casts it; the shader is dropped so the
            // outline uses the plain stroke colour.
            strokePaint.set(textPaint);
            strokePaint.setShader(null);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeWidth(strokeSize);
            strokePaint.setColor(strokeColor);
            // Each factor is scaled with integer division, e.g. colour alpha 255, strokeAlpha 128
            // and alpha 128 give 128 and then 64.
            strokePaint.setAlpha(Color.alpha(strokeColor) * strokeAlpha / 255 * alpha / 255);
            canvas.drawText(text, x, y, strokePaint);
            // the shadow was cast by the outline; do not paint it again over the outline
            drawPaint.set(textPaint);
            drawPaint.clearShadowLayer();
            // Drawn after the outline so the fill covers the inner half of the centred stroke.
            canvas.drawText(text, x, y, drawPaint);
        } else {
            canvas.drawText(text, x, y, textPaint);
        }
        // Undoes the concat so the caller's canvas matrix is unchanged.
        canvas.restore();
    }

    @Override
    public int getWidth() {
        // For example, a measured advance of 120.3 with stroke 4 gives 121 + 8 = 129; empty text
        // with no stroke gives 0.
        return (int) Math.ceil(textPaint.measureText(text)) + 2 * strokeSize;
    }

    @Override
    public int getHeight() {
        textPaint.getFontMetrics(fontMetrics);
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        // Falls back to the text size when the metrics give no positive height.
        if (textHeight <= 0) {
            textHeight = textPaint.getTextSize();
        }
        // For example, descent 13 and ascent -47 give 60 plus twice the stroke.
        return (int) Math.ceil(textHeight) + 2 * strokeSize;
    }

    @NonNull
    @Override
    public Drawable getDrawable() {
        // draw never paints this drawable; it stays a transparent placeholder unless replaced.
        return drawable;
    }

    @Override
    public TextSticker setDrawable(@NonNull Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        // For example, 300 becomes 255 and -5 becomes 0; the stroke picks up the new alpha at draw
        // time.
        this.alpha = Math.max(0, Math.min(255, alpha));
        applyFillColor();
        return this;
    }

    public TextSticker setText(@NonNull String text) {
        this.text = text;
        return this;
    }

    @NonNull
    public String getText() {
        return text;
    }

    /** Re-fits the sticker to its text. Width and height are measured live, so only the image fill is refreshed. */
    public TextSticker resizeText() {
        updateShaderMatrix();
        return this;
    }

    @NonNull
    public TextPaint getTextPaint() {
        return textPaint;
    }

    public TextSticker setTextColor(@ColorInt int color) {
        textColor = color;
        // The shader must be null before applyFillColor so the base colour becomes textColor
        // again.
        imageBitmap = null;
        imageShader = null;
        textPaint.setShader(null);
        applyFillColor();
        return this;
    }

    public TextSticker setStyleBold() {
        // Styles replace each other rather than combine: bold followed by italic leaves italic
        // only.
        return applyStyle(Typeface.BOLD);
    }

    public TextSticker setStyleItelic() {
        return applyStyle(Typeface.ITALIC);
    }

    public TextSticker setStyleBoldItelic() {
        return applyStyle(Typeface.BOLD_ITALIC);
    }

    public TextSticker setUnderLineText(boolean underline) {
        textPaint.setUnderlineText(underline);
        return this;
    }

    public TextSticker setStrikeThruText(boolean strike) {
        textPaint.setStrikeThruText(strike);
        return this;
    }

    public TextSticker resetStyles() {
        textPaint.setUnderlineText(false);
        textPaint.setStrikeThruText(false);
        return applyStyle(Typeface.NORMAL);
    }

    /** Letter spacing in ems. */
    public TextSticker setSpacing(float spacing) {
        // Letter spacing feeds measureText, so it changes getWidth.
        textPaint.setLetterSpacing(spacing);
        return this;
    }

    public TextSticker setStrokeSize(int size) {
        // Negative sizes become 0, which turns the outline pass off.
        strokeSize = Math.max(0, size);
        return this;
    }

    public TextSticker setAlphaStroke(int alpha) {
        strokeAlpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    public TextSticker setStrokeColor(@ColorInt int color) {
        strokeColor = color;
        return this;
    }

    /** Sets the base typeface; the current bold/italic style is kept. */
    public TextSticker setTypeface(@NonNull Typeface typeface) {
        baseTypeface = typeface;
        // The stored style is applied again on top of the new base typeface.
        return applyStyle(style);
    }

    public TextSticker setShadowSize(int size) {
        shadowSize = Math.max(0, size);
        applyShadow();
        return this;
    }

    public TextSticker setShadowColor(@ColorInt int color) {
        shadowColor = color;
        applyShadow();
        return this;
    }

    /** Fills the letters with the image, scaled to the sticker bounds. */
    public TextSticker setTextImage(@NonNull Drawable image) {
        // Drawables without an intrinsic size are rasterised at 64 px on that axis.
        int w = image.getIntrinsicWidth() > 0 ? image.getIntrinsicWidth() : 64;
        int h = image.getIntrinsicHeight() > 0 ? image.getIntrinsicHeight() : 64;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The caller's bounds are saved and put back, so rasterising leaves the drawable as it
        // was.
        Rect oldBounds = image.copyBounds();
        image.setBounds(0, 0, w, h);
        image.draw(new Canvas(bitmap));
        image.setBounds(oldBounds);
        imageBitmap = bitmap;
        // CLAMP repeats the edge pixels past the bitmap edge.
        imageShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        updateShaderMatrix();
        textPaint.setShader(imageShader);
        // Runs after imageShader is set, so the colour becomes black and carries only the alpha.
        applyFillColor();
        return this;
    }

    private TextSticker applyStyle(int newStyle) {
        style = newStyle;
        textPaint.setTypeface(Typeface.create(baseTypeface, newStyle));
        return this;
    }

    private void applyFillColor() {
        // with an image fill the colour only carries the alpha
        int base = imageShader != null ? Color.BLACK : textColor;
        textPaint.setColor(base);
        // For example, a colour alpha of 200 with alpha 128 gives 100.
        textPaint.setAlpha(Color.alpha(base) * alpha / 255);
    }

    private void applyShadow() {
        if (shadowSize > 0) {
            // One size sets both blur and offset, e.g. 8 gives radius 8 and an offset of 4, 4.
            textPaint.setShadowLayer(shadowSize, shadowSize / 2f, shadowSize / 2f, shadowColor);
        } else {
            textPaint.clearShadowLayer();
        }
    }

    private void updateShaderMatrix() {
        if (imageShader == null || imageBitmap == null) {
            return;
        }
        // For example, a sticker 300 wide over a 100-wide bitmap scales by 3; the floor of 1 keeps
        // the scale above zero for empty text.
        shaderMatrix.setScale(Math.max(1, getWidth()) / (float) imageBitmap.getWidth(),
                Math.max(1, getHeight()) / (float) imageBitmap.getHeight());
        imageShader.setLocalMatrix(shaderMatrix);
    }
}
