/*
 * Holds the ImageView that StickerAdapter fills with a sticker thumbnail through Glide and on
 * which it sets the click listener.
 */
package app.sticker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public class StickerHolder extends RecyclerView.ViewHolder{

    public ImageView image;

    public StickerHolder(View view) {
        super(view);
        this.image = view.findViewById(R.id.image);
    }
}
