/*
 * Fills each triangle with the paint's colour, setting FILL on every call rather than relying on
 * the style of the paint the caller passes in.
 */
package app.effects.render.drawable.style.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.effects.render.drawable.style.CellStyle;

/**
 * Filled triangles: the cells tile the whole area.
 */
public class PrimaryStyle implements CellStyle {

    @Override
    public void drawCell(Canvas canvas, Path triangle, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(triangle, paint);
    }
}
