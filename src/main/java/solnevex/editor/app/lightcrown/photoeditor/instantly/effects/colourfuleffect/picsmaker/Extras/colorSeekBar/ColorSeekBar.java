/*
 * A horizontal hue bar whose position, 0 to 100, picks a colour. A touch maps its x on the bar to
 * a position, and setColorBarPosition clamps it, redraws and notifies the listener. getColor
 * interpolates COLORS the same way the evenly spread gradient from onSizeChanged paints them, so
 * the thumb's fill matches the bar under it.
 */
package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Extras.colorSeekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/**
 * A horizontal bar of hues; dragging picks a colour. Positions run 0..100. White sits at 50, the
 * start position, so the tint the editor makes from it is neutral there.
 */
public class ColorSeekBar extends View {

    // Gets the picked colour whenever the bar moves (drag or setColorBarPosition).
    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    public static final int MAX_POSITION = 100;
    // Hues around the wheel, with white in the middle.
    public static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.WHITE,
            Color.CYAN, Color.BLUE, Color.MAGENTA};

    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bar = new RectF();
    public final float density;
    public int position;
    public OnColorChangeListener listener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public void setColorBarPosition(int position) {
        // Out-of-range input is clamped, so 130 becomes 100 and -5 becomes 0; the listener hears
        // every call, even when the position is unchanged.
        this.position = Math.max(0, Math.min(MAX_POSITION, position));
        invalidate();
        if (listener != null) {
            // There is no alpha bar: its position is always 0.
            listener.onColorChangeListener(this.position, 0, getColor());
        }
    }

    // The colour under the current position, interpolated between the bar's colours.
    private int getColor() {
        // Maps 0..100 onto the six gaps between the seven colours: position 50 gives t = 3.0,
        // exactly WHITE, and 25 gives t = 1.5, halfway between yellow and green.
        float t = position / (float) MAX_POSITION * (COLORS.length - 1);
        // At 100 t is 6, so capping i at 5 with f = 1 returns magenta instead of indexing past the
        // end.
        int i = Math.min((int) t, COLORS.length - 2);
        float f = t - i;
        return ColorUtils.blendARGB(COLORS[i], COLORS[i + 1], f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (32 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float radius = h / 2f;
        // Insetting the ends by half the height leaves room for the thumb at 0 and 100, and the
        // track is 8 dp tall about the centre.
        bar.set(getPaddingLeft() + radius, h / 2f - 4 * density, w - getPaddingRight() - radius, h / 2f + 4 * density);
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(bar, bar.height() / 2, bar.height() / 2, barPaint);
        float x = bar.left + bar.width() * position / MAX_POSITION;
        float cy = bar.centerY();
        thumbPaint.setColor(Color.DKGRAY);
        // The grey disc is 2 dp wider than the coloured one drawn over it, which leaves a ring.
        canvas.drawCircle(x, cy, getHeight() / 2f - density, thumbPaint);
        thumbPaint.setColor(getColor());
        canvas.drawCircle(x, cy, getHeight() / 2f - 3 * density, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag until up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // falls through: the press itself picks a colour
            case MotionEvent.ACTION_MOVE:
                // Skipped until the bar's width is positive, so the division never uses zero.
                if (bar.width() > 0) {
                    // Halfway along the bar gives 50, and points past either end clamp to 0 or
                    // 100.
                    setColorBarPosition(Math.round((event.getX() - bar.left) / bar.width() * MAX_POSITION));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
