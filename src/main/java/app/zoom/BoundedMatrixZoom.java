/*
 * Keeps an ImageView's matrix within bounds. Scale is held between the fit scale and 4.
 * Translation keeps the image centred when it is smaller than the view, or covering the view with
 * no gap at either edge when it is larger.
 */
package app.zoom;

import android.graphics.Matrix;

public class BoundedMatrixZoom extends MatrixZoom {
    @Override
    public float limitAxis(final int n, final float n2) {
        switch (n) {
            case Matrix.MSCALE_X:
            // Both scales are held between the fit scale and 4, and the fit scale
            // wins if it is larger than 4.
            case Matrix.MSCALE_Y: {
                return Math.max(Math.min(n2, 4.0f), this.getMinScale());
            }
            case Matrix.MTRANS_X: {
                return clampTranslation(n2, this.imageView.getWidth(), this.scaledWidth);
            }
            case Matrix.MTRANS_Y: {
                return clampTranslation(n2, this.imageView.getHeight(), this.scaledHeight);
            }
            default: {
                throw new IllegalArgumentException("Vector not supported");
            }
        }
    }

    @Override
    public void clampMatrix() {
        // Content size is refreshed first because both translation limits compare against
        // scaledWidth and scaledHeight. Scale is left unchanged here.
        this.updateContentSize();
        final float[] matrixValues = this.getMatrixValues();
        matrixValues[Matrix.MTRANS_X] = this.limitAxis(Matrix.MTRANS_X, matrixValues[Matrix.MTRANS_X]);
        matrixValues[Matrix.MTRANS_Y] = this.limitAxis(Matrix.MTRANS_Y, matrixValues[Matrix.MTRANS_Y]);
        this.matrix.setValues(matrixValues);
    }

    /**
     * A 1000 px view with 600 px content gives 200, which centres it. With 1500 px content the
     * result is held in [-500, 0], so 100 becomes 0 and -700 becomes -500.
     */
    public static float clampTranslation(final float translation, final float viewSize, final float contentSize) {
        if (contentSize < viewSize) {
            return viewSize / 2.0f - contentSize / 2.0f;
        }
        return Math.max(Math.min(0.0f, translation), -(contentSize - viewSize));
    }
}
