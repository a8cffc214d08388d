/*
 * Applies a coloured shadow to the selected text sticker when a swatch is tapped. The colour at
 * this row's position in the colorPicker array is stored in shadowColor and passed, with
 * shadowRadius, shadowDx and shadowDy, to the paint's shadow layer. The sticker view is then
 * redrawn. A sticker that is not text gets a toast.
 */
package app.shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

import com.app.core.layer.items.TextSticker;

public class ShadowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public RoundedImageView image;
    /**
     * These fields are static and shared by all holders, so every tap uses their current values.
     * They start at 0, and only shadowColor is assigned in this class.
     */
    public static int shadowRadius;
    public static int shadowDx;
    public static int shadowDy;
    public static int shadowColor;

    public ShadowHolder(View itemView) {
        super(itemView);
        image = (RoundedImageView) itemView.findViewById(R.id.colorimage);
        image.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener is registered only on image, so view == image holds for every click.
        // A row whose layout is pending has no position and no colour.
        if(view ==image && getAdapterPosition() != RecyclerView.NO_POSITION){

        if (EditerMaker.stickerView.getCurrentSticker() instanceof TextSticker) {
            EditerMaker.cropHandler = (TextSticker) EditerMaker.stickerView.getCurrentSticker();

            Context c = view.getContext();
            TypedArray colorArray = c.getResources().obtainTypedArray(R.array.colorPicker);
            // 0 is the fallback if the entry is not a colour. shadowColor keeps the last applied
            // colour after the array is recycled.
            shadowColor = colorArray.getColor(getAdapterPosition(), 0);
            colorArray.recycle();
            EditerMaker.cropHandler.textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            EditerMaker.stickerView.invalidate();
        } else {
            Toast.makeText(view.getContext(), "Can't Apply shadow on Drawable", Toast.LENGTH_LONG).show();
        }
    }
    }
}
