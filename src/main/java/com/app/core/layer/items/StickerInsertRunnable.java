package com.app.core.layer.items;

import com.main.xiaopo.flying.logoSticker.StickerView;

/**
 * Adds a sticker once the view is laid out (posted to the view), so it is placed by its size.
 */
public class StickerInsertRunnable implements Runnable {
    public final StickerView view;
    public final Sticker sticker;
    public final int position;

    public StickerInsertRunnable(StickerView view, Sticker sticker, int position) {
        this.view = view;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public void run() {
        view.addStickerImmediately(sticker, position);
    }
}
