/*
 * Zooms about a fixed pivot: each frame turns the animator's absolute scale into a step relative
 * to the current X scale, post-scales the matrix by it about the pivot, then clamps the matrix and
 * shows it.
 */
package app.zoom.anim;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import app.zoom.MatrixZoom;

/**
 * Scales the image to the animated value about a fixed point (the double-tap position), within
 * the zoom's limits.
 */
public class ZoomPivot implements ValueAnimator.AnimatorUpdateListener {
    public final MatrixZoom zoom;
    public final float pivotX;
    public final float pivotY;

    public ZoomPivot(final MatrixZoom zoom, final float pivotX, final float pivotY) {
        this.zoom = zoom;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        final float current = this.zoom.getMatrixValues()[Matrix.MSCALE_X];
        // The ratio is target over current, so a current scale of 2 and an animated 3 give 1.5,
        // which is passed through getAxisStep.
        final float step = this.zoom.getAxisStep(Matrix.MSCALE_X, (Float) animation.getAnimatedValue() / current);
        this.zoom.matrix.postScale(step, step, this.pivotX, this.pivotY);
        this.zoom.clampMatrix();
        this.zoom.imageView.setImageMatrix(this.zoom.matrix);
    }
}
