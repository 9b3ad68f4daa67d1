/*
 * Draws a sticker as three stacked copies of a drawable: a shadow, a stroke (background) and the
 * front logo, each with its own bounds, tint and alpha. The constructor points all three layers at
 * one drawable with bounds of its intrinsic size, and the size setters grow each rect outward so
 * the lower layers show as a rim around the front. On each draw, the sticker matrix, the 3D tilt
 * and the in-plane rotation are applied first, then shadow, stroke and front are painted in that
 * order. The front's colour comes either from a stored ColorFilter or from the logoColor tint.
 * Setters return this for chaining and take effect at the next draw.
 */
package com.xiaopo.flying.sticker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * A {@link Sticker} implementation that draws sticker with a {@link Drawable}.
 */
public class DrawableSticker extends Sticker {
    /**
     * Front layer. setGradient and setDrawable can replace it without touching the other two
     * layers.
     */
    private Drawable drawable;
    private Drawable backgroundDrawable;
    private Drawable shadowDrawable;
    /**
     * Bounds of the front, stroke and shadow layers, in the sticker's own coordinates before tilt
     * and rotation.
     */
    private Rect realBounds;
    private Rect realBoundsBack;
    private Rect realBoundsShadow;
    private int strokeSize = 0;
    private float rotateX = 0;
    private float rotateY = 0;
    private float rotateZ = 0;
    private int strokeColor=Color.WHITE;
    private int shadowColor=Color.BLACK;
    private int logoColor=0;
    /**
     * When non-null, this filter takes precedence over logoColor for the front layer in draw.
     */
    private ColorFilter logoFilter;
    /**
     * Per-layer alphas in the 0–255 range, set on each drawable just before it is drawn.
     */
    private int shadowAlpha=100;
    private int backgroundAlpha=255;
    private int logoAlpha=255;
    private Paint paint;
    /**
     * Reused by every draw call to build the X/Y tilt matrix rather than being allocated per
     * frame.
     */
    private final Camera camera = new Camera();
    private final Matrix tilt = new Matrix();
    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        this.backgroundDrawable = drawable;
        this.shadowDrawable = drawable;
        // drawable must be assigned first because getWidth and getHeight read it; a 100x80
        // drawable gives (0,0,100,80) for all three rects.
        realBounds=new Rect(0,0,getWidth(),getHeight());
        realBoundsBack=new Rect(0,0,getWidth(),getHeight());
        realBoundsShadow=new Rect(0,0,getWidth(),getHeight());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    /**
     * Recomputed from the intrinsic size, so repeated calls do not accumulate. For example, size 5
     * on a 100x80 background gives (-5,-5,105,85), a 5 px rim around an unmargined front.
     */
    public DrawableSticker setSizOfStroke(int size) {
        realBoundsBack.right=getBackgroundWidth()+size;
        realBoundsBack.bottom=getBackgrondHeight()+size;
        realBoundsBack.top=-size;
        realBoundsBack.left=-size;
        return this;
    }

    /**
     * Same outward growth as the stroke rect, also based on the background drawable's intrinsic
     * size.
     */
    public DrawableSticker setSizOfShadow(int size) {
        realBoundsShadow.right=getBackgroundWidth()+size;
        realBoundsShadow.bottom=getBackgrondHeight()+size;
        realBoundsShadow.top=-size;
        realBoundsShadow.left=-size;
        return this;
    }
    public DrawableSticker setSizeOfFrontDrawable(int size) {
        // Grows the rect by size on every side, as the stroke and shadow rects do, so the three
        // keep one centre.
        realBounds.right=getWidth()+size;
        realBounds.bottom=getHeight()+size;
        realBounds.top=-size;
        realBounds.left=-size;

        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The save/restore pair keeps this sticker's transforms from leaking into whatever is
        // drawn on the canvas afterwards.
        canvas.save();
        canvas.concat(getMatrix());
        // X and Y tilt the sticker out of the canvas plane through a 3D camera, Z turns it within
        // the plane; all three turn about the centre of the front rect.
        camera.save();
        camera.rotateX(rotateX);
        camera.rotateY(rotateY);
        camera.getMatrix(tilt);
        camera.restore();
        // The camera rotates about the origin, so the centre is moved to the origin, rotated and
        // moved back. For a 100x80 front with no margin, the pivot is (50,40).
        tilt.preTranslate(-realBounds.centerX(),-realBounds.centerY());
        tilt.postTranslate(realBounds.centerX(),realBounds.centerY());
        canvas.concat(tilt);
        canvas.rotate(rotateZ,realBounds.centerX(),realBounds.centerY());
        // The layers may share one Drawable instance, so each sets its own filter, bounds and
        // alpha right before drawing; otherwise the previous layer's settings would carry over.
        shadowDrawable=getShadowDrawable();
        // SRC_ATOP with a solid colour repaints only the opaque pixels, turning the shape into a
        // silhouette of that colour.
        shadowDrawable.setColorFilter(shadowColor, PorterDuff.Mode.SRC_ATOP);

        shadowDrawable.setBounds(realBoundsShadow);
        shadowDrawable.setAlpha(shadowAlpha);
        shadowDrawable.draw(canvas);
        backgroundDrawable=getBackgroundDrawable();
        backgroundDrawable.setColorFilter(strokeColor, PorterDuff.Mode.SRC_ATOP);

        backgroundDrawable.setBounds(realBoundsBack);

        backgroundDrawable.setAlpha(backgroundAlpha);
        backgroundDrawable.draw(canvas);
        // The filter last set by setContrast, setContrastAndBrightness or setColorFilter, else
        // the setColor tint. The default logoColor of 0 is fully transparent, so SRC_ATOP leaves
        // the pixels unchanged.
        if (logoFilter != null) {
            drawable.setColorFilter(logoFilter);
        } else {
            drawable.setColorFilter(logoColor,PorterDuff.Mode.SRC_ATOP);
        }
        drawable.setBounds(realBounds);

        drawable.setAlpha(logoAlpha);
        drawable.draw(canvas);


        canvas.restore();
    }
   public DrawableSticker setGradient(@ColorInt int start, @ColorInt int end){


       // Throws ClassCastException unless the front drawable is a BitmapDrawable.
       Bitmap maskBitmap = ((BitmapDrawable) drawable).getBitmap();
       int width = maskBitmap.getWidth();
       int height = maskBitmap.getHeight();
       Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);


       Canvas mCanvas = new Canvas(bitmap);
       mCanvas.drawBitmap(maskBitmap, 0, 0, null);
       Paint paint = new Paint();
       // Vertical gradient from start at the top to end at the bottom. CLAMP holds the end colours
       // beyond that span.
       Shader mShader = new LinearGradient(0, 0, 0, height,start, end, Shader.TileMode.CLAMP);

       paint.setShader(mShader);
        // SRC_IN keeps the gradient only where the mask bitmap has pixels, weighted by their
        // alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
       mCanvas.drawRect(0, 0, width, height, paint);
       // Only the front layer takes the gradient; stroke and shadow keep the original shape.
       drawable = new BitmapDrawable(Resources.getSystem(), bitmap);


       return  this;
   }
    public DrawableSticker setContrast(float contrast){
        ColorMatrix matrix = new ColorMatrix();
        // The offset keeps mid-grey fixed. For contrast 1, scale is 2 and translate is -127.5, so
        // 127.5 stays 127.5 and 200 becomes 272.5, clamped to 255. Contrast 0 is the identity, and
        // the alpha row never changes.
        float scale = contrast + 1.f;
        float translate = (-.5f * scale + .5f) * 255.f;
        matrix.set(new float[] {
                scale, 0, 0, 0, translate,
                0, scale, 0, 0, translate,
                0, 0, scale, 0, translate,
                0, 0, 0, 1, 0
        });
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

    logoFilter=filter;
    drawable.setColorFilter(filter);
    return this;
    }
    /**
     * Brightness is added to each channel in 0–255 units with no midpoint correction. Contrast 0
     * with brightness 20 adds 20 to red, green and blue.
     */
    public DrawableSticker setContrastAndBrightness(float contrast,float brightness){
        ColorMatrix matrix = new ColorMatrix();
        float scale = contrast + 1.f;

        matrix.set(new float[] {
                scale, 0, 0, 0, brightness,
                0, scale, 0, 0, brightness,
                0, 0, scale, 0, brightness,
                0, 0, 0, 1, 0
        });
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        logoFilter=filter;
        drawable.setColorFilter(filter);
        return this;
    }
/**
 * Clearing logoFilter makes draw take the logoColor branch again.
 */
public DrawableSticker setColor(@ColorInt int color){

    logoColor=color;
    logoFilter=null;
    drawable.setColorFilter(color,PorterDuff.Mode.MULTIPLY);
    return this;

}
    /**
     * Passing null makes draw fall back to the logoColor tint.
     */
    public DrawableSticker setColorFilter(ColorFilter filter){
        logoFilter=filter;
        drawable.setColorFilter(filter);

        return this;
    }

    /**
     * Intrinsic sizes of the front drawable; the constructor and setSizeOfFrontDrawable build
     * realBounds from them.
     */
    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
    /**
     * Used by the stroke and shadow size setters as the base size of their rects.
     */
    public int getBackgrondHeight() {
        return backgroundDrawable.getIntrinsicHeight();
    }

    public int getBackgroundWidth() {
        return backgroundDrawable.getIntrinsicWidth();
    }
    public int getShadowdHeight() {
        return backgroundDrawable.getIntrinsicHeight();
    }

    public int getShadowWidth() {
        return backgroundDrawable.getIntrinsicWidth();
    }


    /**
     * After this, draw or getWidth would throw NullPointerException, so the sticker must not be
     * drawn again.
     */
    @Override
    public void release() {
        super.release();
        if (drawable != null) {
            drawable = null;
        }
        if (backgroundDrawable != null) {
            backgroundDrawable = null;
        }
    }

    @NonNull
    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }
    @NonNull
    @Override
    public Drawable getDrawable() {
        return drawable;
    }
    @NonNull
    public Drawable getShadowDrawable() {
        return shadowDrawable;
    }
    /**
     * Affects only the front layer; setStrokeAlpha and setShadowAlpha control the other two.
     */
    @Override
    public DrawableSticker setAlpha(int alpha) {
        logoAlpha=alpha;
        return this;
    }

    /**
     * realBounds is not recomputed here, so the new drawable is fitted into the rect sized for the
     * previous one.
     */
    @Override
    public DrawableSticker setDrawable(@NonNull Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    /**
     * Angles are in degrees and are applied about the front rect's centre at the next draw.
     */
    public DrawableSticker setRotationX(float rotationX) {
        this.rotateX = rotationX;
        return this;
    }

    public DrawableSticker setRotationY(float rotationY) {
        this.rotateY = rotationY;
        return this;
    }

    public DrawableSticker setRotationZ(float rotationZ){
        this.rotateZ = rotationZ;
        return this;
    }




    /**
     * Defaults to 100 of 255, so the shadow is partly see-through unless changed.
     */
    public DrawableSticker setShadowAlpha(int alpha) {
        shadowAlpha=alpha;
        return this;
    }
    public DrawableSticker setShadowColor(@ColorInt int color) {
        shadowColor=color;
        return this;
    }
    /**
     * Stroke settings are stored in the background fields that draw applies to the middle layer.
     */
    public DrawableSticker setStrokeAlpha(int alpha) {
        backgroundAlpha=alpha;
        return this;
    }
    public DrawableSticker setStrokeColor(@ColorInt int color) {
        strokeColor=color;
        return this;
    }
}
