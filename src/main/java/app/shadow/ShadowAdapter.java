/*
 * Lists shadow colour swatches using the same holder_color layout as the colour list. ShadowHolder
 * applies the chosen colour as a text shadow.
 */
package app.shadow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.font.FontItem;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public class ShadowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<FontItem> items = new ArrayList<>();
    /**
     * Only mode 1 gives rows a swatch background; in any other mode a row shows the layout as
     * inflated.
     */
    public int mode;

    public ShadowAdapter(ArrayList<FontItem> i, Context context, int currentMode) {
        this.items = i;
        mode = currentMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_color, parent, false);
        return new ShadowHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShadowHolder shadowHolder = (ShadowHolder) holder;

        if (mode == 1) {
            // The swatch comes from the item's resId, while ShadowHolder reads the colour from the
            // colorPicker array by position, so both must share one order.
            shadowHolder.image.setBackgroundResource(items.get(position).resId);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
