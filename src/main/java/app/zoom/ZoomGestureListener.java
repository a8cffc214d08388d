/*
 * Turns double taps and flings into animated zooms and pans on a ZoomController's matrix. A double
 * tap multiplies the scale around the tap point until the scale passes a ceiling, then returns to
 * the fit scale. A fling in touch state 1 animates the translation with deceleration. Both
 * gestures are skipped while the controller reports an animation running.
 */
package app.zoom;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import app.zoom.anim.TranslateUpdateListener;
import app.zoom.anim.ZoomPivot;

public class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomController controller;

    public ZoomGestureListener(final ZoomController viewport, final ZoomCallback zoomCallback) {
        this.controller = viewport;
    }

    @Override
    public boolean onDoubleTapEvent(final MotionEvent motionEvent) {
        // Past maxZoomRatio times the fit scale, the next double tap resets to the fit scale. With
        // fit 0.5, ratio 3 and doubleTapScale 2, the scales go 0.5, 1, 2, then back to 0.5 because
        // 2 exceeds 1.5. GestureDetector calls this for each event of the second tap, not only
        // once.
        if (this.controller.doubleTapScale > 0.0f && !this.controller.isAnimating()) {
            final float n = this.controller.matrixZoom.getMatrixValues()[Matrix.MSCALE_X];
            final float minScale = this.controller.matrixZoom.getMinScale();
            final float n2 = this.controller.maxZoomRatio * minScale;
            final ZoomPivot zoomPivot = new ZoomPivot(this.controller.matrixZoom, motionEvent.getX(), motionEvent.getY());
            float n3;
            if (n > n2) {
                n3 = minScale;
            } else {
                n3 = this.controller.doubleTapScale * n;
            }
            this.controller.zoomTo(n, n3, this.controller.duration, zoomPivot, null);
            return true;
        }
        // SimpleOnGestureListener's onDoubleTap returns false, so the event stays unhandled unless
        // a subclass overrides it.
        return this.onDoubleTap(motionEvent);
    }

    @Override
    public boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float n, final float n2) {
        if (this.controller.touchState != 1 || this.controller.flingDuration <= 0L || this.controller.isAnimating()) {
            return super.onFling(motionEvent, motionEvent2, n, n2);
        }
        // Fling distance is velocity in px/s, times duration in seconds, times friction, scaled by
        // the current zoom. For example, 2000 px/s over 300 ms with friction 0.1 and scale 2 moves
        // 2000 * 0.03 * 2 = 120 px.
        final float n3 = this.controller.flingDuration / 1000.0f * this.controller.flingFriction;
        final float[] matrixValues = this.controller.matrixZoom.getMatrixValues();
        final float n4 = n2 * n3 * matrixValues[Matrix.MSCALE_Y];
        final PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat("translateX", new float[] { matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_X] + n * n3 * matrixValues[Matrix.MSCALE_X] });
        final PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat("translateY", new float[] { matrixValues[Matrix.MTRANS_Y], matrixValues[Matrix.MTRANS_Y] + n4 });
        // Both translations animate together on one animator with DecelerateInterpolator, so
        // movement is fastest at the start and eases into the target.
        this.controller.flingAnimator = ValueAnimator.ofPropertyValuesHolder(new PropertyValuesHolder[] { ofFloat, ofFloat2 });
        this.controller.flingAnimator.setDuration(this.controller.flingDuration);
        this.controller.flingAnimator.addUpdateListener(new TranslateUpdateListener(this.controller.matrixZoom));
        this.controller.flingAnimator.setInterpolator(new DecelerateInterpolator());
        this.controller.flingAnimator.start();
        return true;
    }
}
