/*
 * Shows shape images from the app's shape asset folder. Callers fill paths with file names, and
 * the adapter loads each through Glide; it sets no click handling.
 */
package app.picker.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public class ShapeAdapter extends RecyclerView.Adapter {
    public final List<String> paths;
    public final Context context;

   public ShapeAdapter(Context context) {
        // Starts empty and stays the same list; callers add names to it and then notify the
        // adapter.
        this.paths = new ArrayList<>();
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ShapeViewHolder shapeHolder = (ShapeViewHolder) holder;

        Glide.with(this.context)
                .load(Uri.parse("file:///android_asset/shape/") + this.paths.get(i))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_placeholder)
                .into(shapeHolder.image);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ShapeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558465, viewGroup, false));
    }


    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    /**
     * Inner holder that caches the single ImageView each row binds.
     */
    public class ShapeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ShapeViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(2131362048);
        }
    }

}
