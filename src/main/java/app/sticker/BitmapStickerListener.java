/*
 * Holds the adapter and the overlay sticker it belongs to. StickerAdapter.addSticker sets it as
 * that sticker's operation listener.
 */
package app.sticker;

import app.overlay.OverlayStickerView;

public class BitmapStickerListener implements OverlayStickerView.OperationListener {

    public final OverlayStickerView sticker;
    public final StickerAdapter adapter;

    public BitmapStickerListener(StickerAdapter adapter, OverlayStickerView sticker){
        this.adapter = adapter;
        this.sticker = sticker;
    }
}
