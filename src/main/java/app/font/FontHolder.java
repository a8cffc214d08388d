/*
 * Applies a font when a font row's label is tapped. The selected TextSticker becomes
 * EditerMaker.cropHandler, its text paint gets the typeface, and the sticker view is redrawn. A
 * sticker that is not text gets a toast instead.
 */
package app.font;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

import com.app.core.layer.items.TextSticker;

public class FontHolder extends RecyclerView.ViewHolder  implements  View.OnClickListener{

    public TextView label;

    public FontHolder(View itemView) {
        super(itemView);
        label = (TextView) itemView.findViewById(R.id.fontname);
        CardView cardView = (CardView) itemView.findViewById(R.id.font_holder_container);
        label.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // A row whose layout is pending has no position and no font file.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (EditerMaker.stickerView.getCurrentSticker() instanceof TextSticker) {
            EditerMaker.cropHandler = (TextSticker) EditerMaker.stickerView.getCurrentSticker();
            // The asset is chosen by position alone: row 3, for example, loads f3.ttf. The asset
            // numbering must therefore follow the order of the list given to FontAdapter.
            Typeface tf = Typeface.createFromAsset(view.getContext().getAssets(), "f" + getAdapterPosition() + ".ttf");
            EditerMaker.cropHandler.textPaint.setTypeface(tf);
            // Called after the typeface change and before the redraw, so the resize works with the
            // new font.
            EditerMaker.cropHandler.resizeText();
            EditerMaker.stickerView.invalidate();
        } else {
            Toast.makeText(view.getContext(), "Can't Apply font on Drawable", Toast.LENGTH_LONG).show();
        }
    }
}
