package app.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap laid over the photo, fitted and centred in the view. In edit mode it shows a frame
 * around the bitmap and a touch on the bitmap drags it; otherwise touches pass to the views below.
 * Alpha is the View's own; the colour filter tints the bitmap.
 */
public class OverlayStickerView extends View {

    // The editor's callbacks for an overlay; it declares none.
    public interface OperationListener {
    }

    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OperationListener operationListener;
    public boolean inEdit;
    public float lastX;
    public float lastY;

    public OverlayStickerView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setColorFilter(ColorFilter filter) {
        bitmapPaint.setColorFilter(filter);
        invalidate();
    }

    // Fits the bitmap in the view, inset by the frame width so the frame shows whole.
    public void fit() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float inset = framePaint.getStrokeWidth();
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(inset, inset, getWidth() - inset, getHeight() - inset), Matrix.ScaleToFit.CENTER);
    }

    // The bitmap's rectangle on the view.
    public RectF getBitmapRect() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (inEdit) {
            canvas.drawRect(getBitmapRect(), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inEdit || bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!getBitmapRect().contains(x, y)) {
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                matrix.postTranslate(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
