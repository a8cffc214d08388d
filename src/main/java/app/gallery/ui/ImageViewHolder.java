package app.gallery.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final LinearLayout extraLayout;
    public final LinearLayout deleteButton;
    public final LinearLayout shareButton;
    /**
     * Child views are looked up by raw resource id, so each id must exist in the inflated item
     * layout or the field is null.
     */
    public ImageViewHolder( View view) {
        super(view);
        image = view.findViewById(2131362048);
        LinearLayout layout = view.findViewById(2131362124);
        shareButton = view.findViewById(2131362137);
        extraLayout = view.findViewById(2131362109);
        deleteButton = view.findViewById(2131362108);
    }
}
