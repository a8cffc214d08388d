/*
 * Adds the tapped sticker to the editor. It decodes the asset file at the captured position and
 * passes the bitmap to StickerAdapter.addSticker. It then hides the text sticker view's border and
 * icons and swaps the colour panel for the frame list.
 */
package app.sticker;

import android.graphics.BitmapFactory;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public class StickerClickListener implements View.OnClickListener{

    public final int position;
    public final StickerAdapter adapter;

    public StickerClickListener(StickerAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            InputStream in = adapter.context.getAssets().open("stickers/type2/" + adapter.stickerNames[position]);
            StickerAdapter.addSticker(adapter, BitmapFactory.decodeStream(in));
            in.close();

            EditerMaker.stickerView.showBorder = false;
            EditerMaker.stickerView.showIcons = false;
            EditerMaker.stickerView.invalidate();

            EditerMaker.colorPanel.setVisibility(View.GONE);
            EditerMaker.frameRecycler.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
