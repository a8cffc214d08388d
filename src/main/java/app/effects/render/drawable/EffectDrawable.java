package app.effects.render.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Random;

import app.effects.render.FilterSource;
import app.effects.render.drawable.filter.FilterLayer;
import app.effects.render.drawable.style.CellStyle;
import app.effects.render.drawable.style.shape.PrimaryStyle;
import app.palette.Palette;

/**
 * A low-poly pattern: a grid of cells, each split into two triangles, whose corners are moved at
 * random and whose colours come from the filter at each triangle's centre. Changes to the public
 * fields show after refresh(), which renders the pattern once into a bitmap.
 */
public class EffectDrawable extends Drawable {

    // The same seed on every refresh, so the same settings always give the same pattern.
    public static final long SEED = 7L;

    // How far corners move, in percent of a cell: 100 moves them up to half a cell each way.
    public int strength = 50;
    // Cell size, in tens of pixels.
    public int offset = 10;
    public FilterLayer filter = new FilterLayer(new FilterSource(Palette.values()[0]));
    public CellStyle style = new PrimaryStyle();

    public final Paint paint = new Paint();
    public Bitmap pattern;

    // Renders the pattern for the current bounds and settings.
    public void refresh() {
        Rect bounds = getBounds();
        int width = bounds.width(), height = bounds.height();
        if (width <= 0 || height <= 0) {
            pattern = null;
            return;
        }
        float cell = Math.max(2, offset * 10);
        float jitter = cell * strength / 100f;
        // One extra ring of corners outside the bounds, so moved corners never leave a gap.
        int cols = (int) Math.ceil(width / cell) + 2;
        int rows = (int) Math.ceil(height / cell) + 2;
        float[][] xs = new float[cols + 1][rows + 1];
        float[][] ys = new float[cols + 1][rows + 1];
        Random random = new Random(SEED);
        for (int i = 0; i <= cols; i++) {
            for (int j = 0; j <= rows; j++) {
                xs[i][j] = (i - 1) * cell + (random.nextFloat() - 0.5f) * jitter;
                ys[i][j] = (j - 1) * cell + (random.nextFloat() - 0.5f) * jitter;
            }
        }
        pattern = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pattern);
        // No anti-aliasing: it would leave see-through seams between filled neighbours.
        Paint cellPaint = new Paint(0);
        for (int i = 0; i < cols; i++) {
            for (int j = 0; j < rows; j++) {
                // The diagonal alternates so the triangles do not all lean the same way.
                if ((i + j) % 2 == 0) {
                    drawTriangle(canvas, cellPaint, xs, ys, i, j, i + 1, j, i + 1, j + 1, width, height);
                    drawTriangle(canvas, cellPaint, xs, ys, i, j, i + 1, j + 1, i, j + 1, width, height);
                } else {
                    drawTriangle(canvas, cellPaint, xs, ys, i, j, i + 1, j, i, j + 1, width, height);
                    drawTriangle(canvas, cellPaint, xs, ys, i + 1, j, i + 1, j + 1, i, j + 1, width, height);
                }
            }
        }
        invalidateSelf();
    }

    private void drawTriangle(Canvas canvas, Paint cellPaint, float[][] xs, float[][] ys,
                              int col1, int row1, int col2, int row2, int col3, int row3, int width, int height) {
        Path path = new Path();
        path.moveTo(xs[col1][row1], ys[col1][row1]);
        path.lineTo(xs[col2][row2], ys[col2][row2]);
        path.lineTo(xs[col3][row3], ys[col3][row3]);
        path.close();
        float cx = (xs[col1][row1] + xs[col2][row2] + xs[col3][row3]) / 3f;
        float cy = (ys[col1][row1] + ys[col2][row2] + ys[col3][row3]) / 3f;
        cellPaint.setColor(filter.colorAt(cx / width, cy / height));
        style.drawCell(canvas, path, cellPaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        refresh();
    }

    @Override
    public void draw(Canvas canvas) {
        if (pattern != null) {
            Rect bounds = getBounds();
            canvas.drawBitmap(pattern, bounds.left, bounds.top, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
