/*
 * Feeds synthetic MotionEvents straight into the Create_Label sticker view and checks the effects
 * on sticker matrices, on the current sticker and on listener callbacks. logo() adds a logo
 * sticker and installs a dynamic-proxy listener that appends each callback's method name to heard,
 * so tests can assert the exact callback order. at() reads where a sticker-local point lands on
 * screen by mapping it through the sticker's matrix. touch() builds single- or multi-pointer
 * events from flat x,y pairs.
 */
package com.valvofen.alphabetlogomaker;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import com.valvofen.alphabetlogomaker.CreateLogo.Create_Label;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView.OnStickerOperationListener;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Touch on the sticker view selects, drags, scales and turns stickers. */
public class StickerTest extends EditorTestCase {
    private final List<String> heard = new ArrayList<>();

    @Test
    public void dragMovesTheTouchedStickerUnlessLocked() {
        Sticker s = logo();
        drag(160, 126);
        assertSame(s, current());
        // The drag began at (160,126) and moved by (30,20), so the local point (32,32) that sat
        // under the finger now maps to (190,146).
        assertArrayEquals(new float[]{190, 146}, at(s, 32, 32), .01f);
        assertEquals(List.of("onStickerTouchedDown", "onStickerDragFinished"), heard);
        touch(ACTION_DOWN, 190, 146);
        touch(ACTION_UP, 190, 146);
        // Down then up with no movement counts as a click: heard now holds the drag's touch-down
        // and drag-finished, then this tap's touch-down and the click.
        assertEquals("onStickerClicked", heard.get(3));
        Create_Label.stickerView.setLocked(true);
        drag(190, 146);
        assertArrayEquals(new float[]{190, 146}, at(s, 32, 32), .01f);
        // Once locked, the drag neither moves the sticker nor fires any callback, so heard keeps
        // its four entries.
        assertEquals(4, heard.size());
    }

    @Test
    public void twoFingersScaleAndTurnAboutTheirMidpoint() {
        Sticker s = logo();
        touch(ACTION_DOWN, 150, 126);
        touch(ACTION_POINTER_DOWN, 150, 126, 170, 126);
        // The fingers start 20 apart horizontally around (160,126) and end 40 apart vertically
        // around the same midpoint, which means a 2x scale and a quarter turn.
        touch(ACTION_MOVE, 160, 106, 160, 146);
        touch(ACTION_POINTER_UP, 160, 106, 160, 146);
        touch(ACTION_UP, 160, 106);
        assertArrayEquals(new float[]{160, 126}, at(s, 32, 32), .01f);
        // The local x offset of 32 from the centre becomes a downward offset of 64 on screen,
        // which confirms scale 2 and a clockwise quarter turn.
        assertArrayEquals(new float[]{160, 190}, at(s, 64, 32), .01f);
        assertEquals(List.of("onStickerTouchedDown", "onStickerZoomFinished"), heard);
    }

    @Test
    public void hitTestFollowsTheMatrixAndTopmostWins() {
        GradientDrawable g = new GradientDrawable();
        g.setSize(100, 100);
        // Both stickers share one 100x100 drawable; b is added last, so it lies on top where the
        // two overlap.
        Sticker a = new DrawableSticker(g), b = new DrawableSticker(g);
        Create_Label.stickerView.addSticker(a).addSticker(b);
        a.getMatrix().postTranslate(60, 0);
        assertTrue(a.contains(265, 126));
        assertFalse(a.contains(150, 126));
        touch(ACTION_DOWN, 265, 126);
        assertSame(a, current());
        // Both stickers cover x 190, and b, the one added last, is chosen.
        touch(ACTION_DOWN, 190, 126);
        assertSame(b, current());
        a.getMatrix().postScale(2, 2, 170, 76);
        assertTrue(a.contains(360, 270));
        // A zero scale collapses a's area, so the point that hit it a moment ago no longer does.
        a.getMatrix().setScale(0, 0);
        assertFalse(a.contains(360, 270));
    }

    @Test
    public void textSizeFollowsTextAndStroke() {
        TextSticker t = new TextSticker(activity).setText("ab");
        int w = t.getWidth(), h = t.getHeight();
        assertTrue(t.setText("abcd").getWidth() > w);
        w = t.getWidth();
        t.setStrokeSize(5);
        // A stroke of 5 adds 5 on each side, so width and height both grow by 10.
        assertEquals(w + 10, t.getWidth());
        assertEquals(h + 10, t.getHeight());
    }

    private Sticker logo() {
        addLogo();
        Create_Label.stickerView.setOnStickerOperationListener((OnStickerOperationListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{OnStickerOperationListener.class}, (p, m, a) -> heard.add(m.getName()) ? null : null));
        return current();
    }

    private void drag(float x, float y) {
        touch(ACTION_DOWN, x, y);
        touch(ACTION_MOVE, x + 30, y + 20);
        touch(ACTION_UP, x + 30, y + 20);
    }

    private static float[] at(Sticker s, float x, float y) {
        float[] p = {x, y};
        s.getMatrix().mapPoints(p);
        return p;
    }

    /**
     * Pointer ids are the pair indexes 0..n-1; the event has pointer count n, precision 1, and
     * zero meta state, device, source and flags.
     */
    private static void touch(int action, float... xy) {
        int n = xy.length / 2;
        PointerProperties[] props = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new PointerProperties();
            props[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        Create_Label.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
