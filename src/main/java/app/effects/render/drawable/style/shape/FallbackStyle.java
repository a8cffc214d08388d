package app.effects.render.drawable.style.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.effects.render.drawable.style.CellStyle;

/**
 * Outlined triangles: only the edges are drawn, the insides stay clear.
 */
public class FallbackStyle implements CellStyle {

    @Override
    public void drawCell(Canvas canvas, Path triangle, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        canvas.drawPath(triangle, paint);
    }
}
