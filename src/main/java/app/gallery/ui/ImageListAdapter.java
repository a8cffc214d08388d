/*
 * Adapter for the gallery grid. Each cell shows one image path through Glide and gets four click
 * listeners bound to its position, which call ImageGalleryFragment.handleAction with types 1 to 4.
 */
package app.gallery.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public class ImageListAdapter extends RecyclerView.Adapter {
    /**
     * LoadFilesTask fills this from imagePaths before it attaches the adapter; the item count and
     * each cell come from this list.
     */
    public final List<String> paths = new ArrayList<>();
    public final Context context;

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Hidden on every bind, so its ActionClickListener gets no clicks unless something shows
        // the view again.
        imageViewHolder.extraLayout.setVisibility(View.GONE);
        Glide.with(this.context).load(this.paths.get(i)).centerCrop().into(imageViewHolder.image);
        // Each listener captures the bind position i, and a cell rebound for another position gets
        // new listeners.
        imageViewHolder.image.setOnClickListener(new ViewClickListener(i));
        imageViewHolder.shareButton.setOnClickListener(new ShareClickListener(i));
        imageViewHolder.extraLayout.setOnClickListener(new ActionClickListener(i));
        imageViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gallery_image, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }


    public ImageListAdapter(Context context) {
        this.context = context;
    }
}
