/*
 * Base for zoom logic that reads and bounds an ImageView's image Matrix. Subclasses set the limits
 * in limitAxis and apply them in clampMatrix. imageView and matrix must be set before any method
 * runs. scaledWidth and scaledHeight are only as current as the last updateContentSize call.
 */
package app.zoom;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class MatrixZoom {
    public float scaledHeight;
    public ImageView imageView;
    public Matrix matrix;
    public float scaledWidth;
    /**
     * Every getMatrixValues call reuses this array, so a returned array is overwritten by the next
     * call.
     */
    public final float[] matrixValues = new float[9];

    public MatrixZoom() {
        this.matrix = null;
    }

    /**
     * For MSCALE_X it returns the factor that reaches the limited scale. For example, current 2
     * and change 3 aim at 6, the bounded subclass limits that to 4, and the result is 2. For the
     * translation indices it returns the limited additive delta.
     */
    public float getAxisStep(final int index, final float change) {
        final float current = this.getMatrixValues()[index];
        switch (index) {
            case Matrix.MSCALE_X:
                return this.limitAxis(index, current * change) / current;
            case Matrix.MTRANS_X:
            case Matrix.MTRANS_Y:
            case Matrix.MSCALE_Y:
                return this.limitAxis(index, current + change) - current;
            default:
                throw new IllegalArgumentException("Vector not supported");
        }
    }

    public float[] getMatrixValues() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues;
    }

    public abstract float limitAxis(final int p0, final float p1);

    /**
     * Returns the scale at which the whole drawable fits inside the view. A 2000x1000 drawable in
     * a 1000x1000 view gives ratios 2 and 1, so the result is 0.5. Needs a drawable and a laid-out
     * view of nonzero size.
     */
    public float getMinScale() {
        final Drawable drawable = this.imageView.getDrawable();
        final float n = drawable.getIntrinsicWidth() / (float) this.imageView.getWidth();
        final float n2 = drawable.getIntrinsicHeight() / (float) this.imageView.getHeight();
        float min;
        if (n > n2) {
            min = 1.0f / n;
        } else {
            min = 1.0f / n2;
        }
        return min;
    }

    public void updateContentSize() {
        final float[] matrixValues = this.getMatrixValues();
        final Drawable drawable = this.imageView.getDrawable();
        if (drawable != null) {
            this.scaledWidth = matrixValues[Matrix.MSCALE_X] * drawable.getIntrinsicWidth();
            this.scaledHeight = matrixValues[Matrix.MSCALE_Y] * drawable.getIntrinsicHeight();
            return;
        }
        this.scaledWidth = 0.0f;
        this.scaledHeight = 0.0f;
    }

    public abstract void clampMatrix();
}
