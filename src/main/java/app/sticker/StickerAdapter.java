/*
 * Shows sticker thumbnails from assets and places a chosen sticker on the editor. The constructor
 * lists the file names once. Each bind loads a thumbnail from stickers/type2 through Glide and
 * attaches a StickerClickListener for that position, which calls addSticker.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.IOException;

import app.overlay.OverlayStickerView;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public class StickerAdapter extends RecyclerView.Adapter<StickerHolder> {

    public Context context;
    public String[] stickerNames;
    public String category;

    public StickerAdapter(Context context, String category) {
        this.context =context;
        this.category =category;

        try {
            // On IOException the trace is printed and stickerNames stays null. The folder named by
            // this string resource and the stickers/type2 path used for loading must hold the same
            // files.
            stickerNames = context.getAssets().list(this.context.getString(R.string.asset_sticker_path));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_sticker, parent, false);
        return new StickerHolder(v);
    }

    @Override
    public void onBindViewHolder(StickerHolder stickerHolder, int position) {
        // Errors from the Glide request are printed and do not prevent the click listener below
        // from being set. That listener is replaced on every bind because it captures a fixed
        // position, so a recycled holder always opens its current row's file.
        try {
            RequestManager requestManager = Glide.with(context);
            Uri uri = Uri.parse("file:///android_asset/stickers/type2/" + stickerNames[position]);
            RequestBuilder<Drawable> request = requestManager.asDrawable().load(uri);
            request.into(stickerHolder.image);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Holder click
        stickerHolder.image.setOnClickListener(new StickerClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return stickerNames.length;
    }


    /**
     * Static and shared by all adapters; it holds the sticker most recently added by addSticker.
     */
    public static OverlayStickerView currentSticker;
    public static void addSticker(StickerAdapter adapter, Bitmap bitmap) {
        final OverlayStickerView sticker = new OverlayStickerView(adapter.context);
        sticker.setBitmap(bitmap);
        sticker.setOperationListener(new BitmapStickerListener(adapter,sticker));
        // MATCH_PARENT in both directions makes the sticker view cover the whole overlay layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (adapter.category.equals("Collage")) {

        }
        EditerMaker.overlayLayout.addView(sticker, layoutParams);
        EditerMaker.stickerViews.add(sticker);

        // The previous sticker leaves edit mode before the reference is replaced, so only the
        // newest sticker stays in edit.
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = sticker;
        currentSticker.setInEdit(true);

    }
}
