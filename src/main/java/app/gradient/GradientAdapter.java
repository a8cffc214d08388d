/*
 * Lists gradient swatches. Each row inflates holder_gradient, and Glide loads the item's value
 * into the GradientHolder image.
 */
package app.gradient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import sticker.ui.ColorItem;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public class GradientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and assigned by the constructor, so the last adapter created decides which list
     * GradientHolder indexes when a swatch is tapped.
     */
    public static ArrayList<ColorItem> items;

    public Context context;

    public GradientAdapter(ArrayList<ColorItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_gradient, parent, false);
        return new GradientHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        GradientHolder gradientHolder = (GradientHolder) holder;
        // GradientHolder also decodes value as a drawable resource id, so it must name a bitmap
        // resource.
        Glide.with(context).load(items.get(position).value).into(gradientHolder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
