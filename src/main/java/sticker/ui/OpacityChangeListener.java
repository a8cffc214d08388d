/*
 * Applies the opacity seek bar to the selected text sticker through setAlpha, redrawing the
 * sticker view after each change. Every progress value is remembered in opacity. When a drag
 * starts, that last value is applied again to whatever text sticker is now selected; if none is
 * selected, a toast asks the user to pick one. TextEditorPanel attaches it after giving the bar a
 * maximum of 255 and a start value of 255.
 */
package sticker.ui;

import android.util.Log;
import android.widget.Toast;

import com.app.core.layer.items.TextSticker;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class OpacityChangeListener implements DiscreteSeekBar.OnProgressChangeListener {
    public final TextEditorPanel owner;
    /**
     * Last progress seen; it is the bar's start value, 255, until the first progress change.
     */
    public int opacity;

    public OpacityChangeListener(TextEditorPanel owner) {
        this.owner = owner;
        opacity=255;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Stored before the sticker check so a later onStartTrackingTouch can reapply it.
        opacity=value;
        // With no text sticker selected the change is only logged.
        if(    EditerMaker.stickerView.getCurrentSticker() instanceof TextSticker){
            EditerMaker.stickerView.getCurrentSticker().setAlpha(value);
            EditerMaker.stickerView.invalidate();
        }else{
            Log.v("Msg:", "No Drawable Sticker Selected");
        }
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        if( EditerMaker.stickerView.getCurrentSticker() instanceof TextSticker){
            // A sticker selected after the last change gets the remembered alpha as soon as the
            // drag begins, before any new progress value arrives.
            EditerMaker.stickerView.getCurrentSticker().setAlpha(opacity);
            EditerMaker.stickerView.invalidate();
        }else{
            Toast.makeText(owner.context, "Please choose a text sticker", Toast.LENGTH_LONG).show();
        }


    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
