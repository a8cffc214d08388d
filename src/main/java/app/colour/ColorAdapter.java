/*
 * Supplies the rows of a colour list. Each row inflates holder_color and shows its item's resId
 * drawable as the background of a ColorHolder image, and ColorHolder handles the tap that applies
 * the colour.
 */
package app.colour;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.font.FontItem;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so each new ColorAdapter replaces the list that every instance reads.
     */
    public static ArrayList<FontItem> colorItems ;

    public ColorAdapter(Context context, ArrayList<FontItem> items) {
        colorItems = items;
    }

    @Override
    public int getItemCount() {
        return colorItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorHolder colorHolder=(ColorHolder)holder;
        colorHolder.image.setBackgroundResource(colorItems.get(position).resId);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_color, parent, false);
        return new ColorHolder(v);

    }
}
