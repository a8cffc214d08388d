package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Extras;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.util.MaskLayoutListener;

/**
 * A FrameLayout whose children show only where its mask drawable is opaque. The mask is
 * stretched over the whole frame and rebuilt on every layout (MaskLayoutListener).
 */
public class MaskableFrameLayout extends FrameLayout {

    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Drawable mask;
    public Bitmap maskBitmap;

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        getViewTreeObserver().addOnGlobalLayoutListener(new MaskLayoutListener(this));
    }

    public void setMask(Drawable mask) {
        this.mask = mask;
        maskByImageLevel(getWidth(), getHeight());
    }

    // Renders the mask drawable at width x height; with no mask or no size, nothing is cut.
    public void maskByImageLevel(int width, int height) {
        if (mask == null || width <= 0 || height <= 0) {
            maskBitmap = null;
        } else {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mask.setBounds(0, 0, width, height);
            mask.draw(new Canvas(maskBitmap));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (maskBitmap == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // The children are drawn into a layer, then kept only where the mask is opaque.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        canvas.restoreToCount(layer);
    }
}
