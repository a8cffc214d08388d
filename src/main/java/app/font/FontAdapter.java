/*
 * Lists the available fonts. Each row inflates holder_font and sets its label's typeface from the
 * asset file named in its item, so each row previews its own font. FontHolder applies a font when
 * it is tapped.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    public ArrayList<FontItem> items = new ArrayList<>();

    public FontAdapter(Context context, ArrayList<FontItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_font, parent, false);
        return new FontHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontHolder fontHolder=(FontHolder)holder;

        // A new Typeface is loaded from assets on every bind, including each rebind of a recycled
        // row.
        Typeface tf = Typeface.createFromAsset(this.context.getAssets(), items.get(position).fileName);
        fontHolder.label.setTypeface(tf);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

}
