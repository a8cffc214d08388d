/*
 * Takes each colour picked on a ColorSeekBar and tints EditerMaker's mainImage with it, replacing
 * any colour filter the view had before.
 */
package app.editor.listeners;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.Log;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Extras.colorSeekBar.ColorSeekBar;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public final class ColorMatrixListener implements ColorSeekBar.OnColorChangeListener {
    public final EditerMaker maker;

    @Override
    public void onColorChangeListener(final int colorBarPosition, final int alphaBarPosition, final int color) {
        this.refresh(colorBarPosition, alphaBarPosition, color);
    }

    // Tints the edited image with the picked colour through a scaling colour matrix.
    private void refresh(final int colorBarPosition, final int alphaBarPosition, final int color) {
        Log.e(this.maker.tag, "colorBarPosition--" + colorBarPosition);
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        final ColorMatrix matrix = new ColorMatrix();
        // Each of red, green and blue is multiplied by its channel of the picked colour divided by
        // 255, with no offsets. For example, picking (255, 128, 64) keeps red at 1.0, scales green
        // to about 0.502 and blue to about 0.251. The fourth row keeps only 1.0 on alpha, so the
        // image's own transparency passes through unchanged.
        matrix.set(new float[]{red / 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, green / 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, blue / 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        // The filter is set on the ImageView, so it changes how the image is drawn and not the
        // bitmap itself.
        this.maker.mainImage.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public ColorMatrixListener(final EditerMaker maker) {
        super();
        this.maker = maker;
    }
}
