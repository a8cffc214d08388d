package app.picker.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public class ColorViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final RelativeLayout background;

    /**
     * Ids come from the app's R, so the layout must contain views with ids image and select.
     */
    public ColorViewHolder( View view) {
        super(view);
        this.image = view.findViewById(R.id.image);
        this.background = view.findViewById(R.id.select);
    }
}
