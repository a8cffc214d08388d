/*
 * Sets the text shadow radius from a bar that TextEditorPanel limits to 0 to 25, starting at 5.
 * Each value goes into ShadowHolder.shadowRadius first, so it is kept even when no text sticker is
 * selected. When a text sticker is selected, it becomes cropHandler and its paint gets a shadow
 * layer from all four shared ShadowHolder values, and then the view is redrawn.
 */
package sticker.ui;

import android.util.Log;

import com.app.core.layer.items.TextSticker;
import app.shadow.ShadowHolder;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ShadowRadiusListener implements DiscreteSeekBar.OnProgressChangeListener {

    public ShadowRadiusListener(TextEditorPanel owner) {
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        ShadowHolder.shadowRadius=value;
        if( EditerMaker.stickerView.getCurrentSticker() instanceof TextSticker){
            // Only invalidate follows here, with no refresh call on the sticker, unlike the offset
            // listener.
            EditerMaker.cropHandler = (TextSticker) EditerMaker.stickerView.getCurrentSticker();
            EditerMaker.cropHandler.textPaint.setShadowLayer(ShadowHolder.shadowRadius,  ShadowHolder.shadowDx,  ShadowHolder.shadowDy,  ShadowHolder.shadowColor);
            EditerMaker.stickerView.invalidate();
        }else{
            Log.v("Error:", "opration failed");
        }
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
