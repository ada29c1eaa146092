/*
 * Base drawable that draws through the subclass's drawContent with a white, filled, anti-aliased
 * paint, and runs ValueAnimators that the subclass builds. The animators are built once, on the
 * first start, and then reused. start re-attaches update listeners stored in the listeners map and
 * starts each animator. stop strips update listeners from started animators and ends them. Bounds
 * and alpha are kept in fields that drawContent implementations can read.
 */
package app.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AnimatorDrawable extends Drawable implements Animatable {
    public ArrayList<ValueAnimator> animators;
    public boolean started;
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> listeners = new HashMap<>();
    public Paint paint;
    public int alpha = 255;
    /**
     * Starts as the shared empty Rect; onBoundsChange assigns a fresh copy rather than changing
     * this one, so the shared instance stays empty.
     */
    public Rect bounds = EMPTY_BOUNDS;

    public static final Rect EMPTY_BOUNDS = new Rect();

    public abstract ArrayList<ValueAnimator> createAnimators();

    public abstract void drawContent(Canvas canvas, Paint paint);

    public AnimatorDrawable() {
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        drawContent(canvas, this.paint);
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    // Only the first animator decides whether the drawable counts as running.
    @Override
    public boolean isRunning() {
        if (this.animators == null) {
            return false;
        }
        for (ValueAnimator a : this.animators) {
            return a.isRunning();
        }
        return false;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void start() {
        // Animators are created lazily on the first start.
        if (!started) {
            // started stays true after stop, so later starts reuse these same animators; if this
            // returns null, every start returns at the check below.
            this.animators = createAnimators();
            this.started = true;
        }
        if (this.animators == null) {
            return;
        }
        for (ValueAnimator animator : this.animators) {
            // Only the first animator is checked: if it is already started, the whole call
            // returns, so a repeated start does not restart the set. An empty list skips this
            // check, and the drawable is then only invalidated.
            if (animator.isStarted()) return;
            break;
        }
        for (int i = 0; i < this.animators.size(); i++) {
            ValueAnimator item = this.animators.get(i);
            // Listeners are re-added from the map on each start because stop removes every update
            // listener from the animators it ends.
            ValueAnimator.AnimatorUpdateListener listener = this.listeners.get(item);
            if (listener != null) {
                item.addUpdateListener(listener);
            }
            item.start();
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (this.animators == null) {
            return;
        }
        for (ValueAnimator animator : this.animators) {
            if (animator != null && animator.isStarted()) {
                animator.removeAllUpdateListeners();
                animator.end();
            }
        }
    }
}
