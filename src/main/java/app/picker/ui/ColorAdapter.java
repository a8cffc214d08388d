/*
 * Shows 95 colour thumbnails and highlights the one last tapped. The constructor resolves drawable
 * ids clrthumb_0 to clrthumb_94 by name. Each bound cell gets a ShapeClickListener, which records
 * the index, applies the colour and rebinds every cell.
 */
package app.picker.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public class ColorAdapter extends RecyclerView.Adapter {
    public final ArrayList<Integer> colorIds = new ArrayList<>();

    public final Context context;
    public final ColorSelectionListener listener;
    /**
     * -1 means no cell is highlighted.
     */
    public int selectedIndex = -1;

    public ColorAdapter(Context context, ColorSelectionListener listener) {
        this.context = context;
        this.listener = listener;

        // The inclusive bound gives 95 entries. getIdentifier returns 0 for a missing name, and
        // that 0 is still added.
        for (int i = 0; i <= 94; i++) {
            colorIds.add(context.getResources().getIdentifier("clrthumb_" + i, "drawable", context.getPackageName()));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ColorViewHolder colorHolder = (ColorViewHolder) holder;
        Glide.with(this.context).asBitmap().load(colorIds.get(i)).into(colorHolder.image);
        colorHolder.image.setOnClickListener(new ShapeClickListener(this, i));

        if (selectedIndex == i) {
            colorHolder.background.setBackgroundResource(R.drawable.item_selected);
        } else {
            colorHolder.background.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558468, viewGroup, false);
        return new ColorViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.colorIds.size();
    }

    /**
     * Declares no methods. ShapeClickListener casts the instance to EditorListBinding, so callers
     * must pass one.
     */
    public interface ColorSelectionListener {

    }


}
