package com.main.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.app.core.layer.items.Sticker;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers over its children. The selected sticker gets a border and corner icons
 * while showBorder / showIcons are on; a touch on a sticker selects it (and shows them again)
 * and drags it.
 */
public class StickerView extends FrameLayout {

    // The editor's callbacks for this view; it declares none.
    public interface OperationListener {
    }

    // Static: one sticker list for the editor, cleared when it saves or exits.
    public static List<Sticker> stickers = new ArrayList<>();
    // The selected sticker, under the name the editor's clearing code releases.
    public static Sticker activeSticker;
    // The selected sticker, which gestures act on. Set together with activeSticker.
    public static Sticker handlingSticker;

    public boolean showBorder = true;
    public boolean showIcons = true;
    public OperationListener operationListener;

    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float iconRadius;
    public float lastX;
    public float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        borderPaint.setColor(0xFF2196F3);
        borderPaint.setStrokeWidth(2 * dp);
        iconRadius = 8 * dp;
    }

    // Adds the sticker centred on the view (position 1, the one callers pass), shrunk to fit.
    public void addStickerImmediately(Sticker sticker, int position) {
        float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        sticker.matrix.reset();
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        select(sticker);
    }

    // The selected sticker while it is still in the list, else null.
    public Sticker getCurrentSticker() {
        return stickers.contains(handlingSticker) ? handlingSticker : null;
    }

    public void select(Sticker sticker) {
        handlingSticker = sticker;
        activeSticker = sticker;
        showBorder = true;
        showIcons = true;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        Sticker current = getCurrentSticker();
        if (current == null) {
            return;
        }
        float[] corners = current.getMappedCorners();
        for (int i = 0; i < 8; i += 2) {
            if (showBorder) {
                canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], borderPaint);
            }
            if (showIcons) {
                canvas.drawCircle(corners[i], corners[i + 1], iconRadius, borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The topmost sticker under the finger; a touch on none goes to the views below.
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        select(stickers.get(i));
                        lastX = x;
                        lastY = y;
                        return true;
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                Sticker current = getCurrentSticker();
                if (current != null) {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }
}
