/*
 * Drives the text shadow from a bar that TextEditorPanel sets to the range 0 to 100, starting at
 * 50. Each progress value is stored in ShadowHolder.shadowDy first. When a text sticker is
 * selected, it becomes cropHandler and its paint gets a shadow layer built from all four
 * ShadowHolder values, and then the view is redrawn and the sticker refreshed. Values below 50 are
 * also written to shadowDx, and at exactly 50 neither branch runs.
 */
package sticker.ui;

import com.app.core.layer.items.TextSticker;
import app.shadow.ShadowHolder;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ShadowOffsetYListener implements DiscreteSeekBar.OnProgressChangeListener {

    public ShadowOffsetYListener(TextEditorPanel owner) {
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        ShadowHolder.shadowDy=value;
        // Above 50 only dy changes; for example, 70 gives shadowDy 70 and leaves shadowDx as it
        // was.
        if(value>50 && EditerMaker.stickerView.getCurrentSticker() instanceof TextSticker) {
        EditerMaker.cropHandler = (TextSticker) EditerMaker.stickerView.getCurrentSticker();
        EditerMaker.cropHandler.textPaint.setShadowLayer(ShadowHolder.shadowRadius, ShadowHolder.shadowDx, ShadowHolder.shadowDy, ShadowHolder.shadowColor);
        EditerMaker.stickerView.invalidate();
        EditerMaker.cropHandler.refresh();
        }
        // Below 50 the same value goes to both offsets; for example, 30 sets shadowDy and shadowDx
        // to 30.
        if(value<50 && EditerMaker.stickerView.getCurrentSticker() instanceof TextSticker) {
            EditerMaker.cropHandler = (TextSticker) EditerMaker.stickerView.getCurrentSticker();
            ShadowHolder.shadowDx=value;
            EditerMaker.cropHandler.textPaint.setShadowLayer(ShadowHolder.shadowRadius, ShadowHolder.shadowDx, ShadowHolder.shadowDy, ShadowHolder.shadowColor);
            EditerMaker.stickerView.invalidate();
            EditerMaker.cropHandler.refresh();
        }
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
