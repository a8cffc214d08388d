package com.app.core.layer.items;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One item drawn by StickerView. It has its own size; matrix places it on the view.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    public boolean flippedHorizontally;
    public boolean flippedVertically;

    public abstract int getWidth();

    public abstract int getHeight();

    // Draws the content in the sticker's own space, (0, 0) to (width, height).
    public abstract void drawContent(Canvas canvas);

    public abstract void setAlpha(int alpha);

    // Drops what the sticker holds; it draws nothing afterwards.
    public abstract void release();

    // Draws on the view: the matrix, then the flips about the sticker's centre.
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(flippedHorizontally ? -1 : 1, flippedVertically ? -1 : 1, getWidth() / 2f, getHeight() / 2f);
        drawContent(canvas);
        canvas.restore();
    }

    // The four corners on the view as x, y pairs, clockwise from the top left.
    public float[] getMappedCorners() {
        float[] points = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    // Whether the view point (x, y) falls on the sticker.
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
