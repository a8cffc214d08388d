/*
 * Applies a colour to the selected text when a swatch is tapped. If the current sticker in
 * EditerMaker's stickerView is a TextSticker, it is stored in EditerMaker.cropHandler, its text
 * paint takes the colour at this row's position in the colorPicker array, and the view is redrawn.
 * Any other sticker gets a toast. The colour comes from the array and not from the swatch
 * drawable, so both lists must keep the same order.
 */
package app.colour;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

import com.app.core.layer.items.TextSticker;

public class ColorHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{

    public RoundedImageView image;

    public ColorHolder(View itemView) {
        super(itemView);
        image = (RoundedImageView) itemView.findViewById(R.id.colorimage);
        image.invalidate();
        image.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        Context c=view.getContext();
            // A row whose layout is pending has no position and no colour.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (EditerMaker.stickerView.getCurrentSticker() instanceof TextSticker) {
                EditerMaker.cropHandler = (TextSticker) EditerMaker.stickerView.getCurrentSticker();
                TypedArray typedArray = c.getResources().obtainTypedArray(R.array.colorPicker);
                // 0 is the fallback when the entry is not a colour. The value is read before
                // recycle because recycle returns the array to the pool and makes it unusable.
                int dynamicColor = typedArray.getColor(getAdapterPosition(), 0);
                typedArray.recycle();


                EditerMaker.cropHandler.textPaint.setColor(dynamicColor);



                EditerMaker.stickerView.invalidate();


            } else {

                Toast.makeText(view.getContext(), "Can't Apply color on Drawable", Toast.LENGTH_LONG).show();

            }

    }
}
