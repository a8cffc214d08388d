/*
 * Moves the image on each animation frame to absolute translateX/translateY values from the
 * animator, keeping the matrix's other entries, then clamps the matrix and shows it.
 */
package app.zoom.anim;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import app.zoom.MatrixZoom;

/**
 * Moves the image to the animated "translateX" / "translateY" values (a fling), kept within the
 * zoom's edges.
 */
public class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MatrixZoom zoom;

    public TranslateUpdateListener(final MatrixZoom zoom) {
        this.zoom = zoom;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        final float[] values = this.zoom.getMatrixValues();
        values[Matrix.MTRANS_X] = (Float) animation.getAnimatedValue("translateX");
        values[Matrix.MTRANS_Y] = (Float) animation.getAnimatedValue("translateY");
        this.zoom.matrix.setValues(values);
        // Clamping after setValues pulls any animated position past an edge back within the same
        // frame.
        this.zoom.clampMatrix();
        this.zoom.imageView.setImageMatrix(this.zoom.matrix);
    }
}
