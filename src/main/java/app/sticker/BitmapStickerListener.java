package app.sticker;

/**
 * Holds the adapter and sticker that the operation callbacks refer to.
 */
public class BitmapStickerListener implements OperationListener {

    public final BitmapSticker sticker;
    public final StickerAdapter adapter;

    public BitmapStickerListener(StickerAdapter adapter, BitmapSticker sticker){
        this.adapter = adapter;
        this.sticker = sticker;
    }
}
