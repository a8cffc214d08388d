package com.app.core.layer.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * A text sticker: text laid out (StaticLayout) in a fixed box of 240 x 120 dp, centred
 * vertically. Colour, shader, shadow and alpha on textPaint show at the next draw; text,
 * typeface or size changes need refresh() or resizeText().
 */
public class TextSticker extends Sticker {
    public String text = "";
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    // Null until the first refresh, and after release.
    public StaticLayout layout;
    public final int width;
    public final int height;
    public final float maxTextSize;
    public final float minTextSize;

    public TextSticker(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, metrics));
        height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, metrics));
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 48, metrics);
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, metrics);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, metrics));
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    // Lays the text out again at the current text size, wrapped to the box width.
    public void refresh() {
        String value = text == null ? "" : text;
        layout = StaticLayout.Builder.obtain(value, 0, value.length(), textPaint, width)
                .setAlignment(alignment)
                .setIncludePad(false)
                .build();
    }

    // Takes the largest text size, from max down to min, whose layout fits the box height.
    public void resizeText() {
        float size = maxTextSize;
        textPaint.setTextSize(size);
        refresh();
        while (layout.getHeight() > height && size > minTextSize) {
            size = Math.max(minTextSize, size - 2);
            textPaint.setTextSize(size);
            refresh();
        }
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (layout == null) {
            return;
        }
        canvas.save();
        canvas.translate(0, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    @Override
    public void release() {
        layout = null;
    }
}
