package app.sprite;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The ten brushes, in the order of the thumbnails brushthumb/b1 … b10. Each is a sprite sheet
 * asset brush/bN.png of 2 × 2 frames; its frames are loaded when the brush is first picked
 * (OverlayBrushView.setBrushResFoundMap).
 */
public class BrushStore {
    public static BrushStore instance;
    public final List<FrameSheet> resourceMaps = new ArrayList<>();

    public BrushStore(final Context context) {
        for (int i = 1; i <= 10; i++) {
            final FrameSheet sheet = new FrameSheet();
            sheet.assetPath = "brush/b" + i + ".png";
            sheet.rows = 2;
            sheet.columns = 2;
            this.resourceMaps.add(sheet);
        }
    }
}
