package app.effects.render.drawable.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * How one triangle of the pattern is drawn; paint already holds the triangle's colour.
 */
public interface CellStyle {
    void drawCell(Canvas canvas, Path triangle, Paint paint);
}
