/*
 * Holds the views of one gallery cell from item_gallery_image. They are looked up once per created
 * holder, so each bind reuses them.
 */
package app.gallery.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final LinearLayout extraLayout;
    public final LinearLayout deleteButton;
    public final LinearLayout shareButton;
    public ImageViewHolder( View view) {
        super(view);
        // findViewById returns null for an id the layout lacks, and onBindViewHolder would then
        // fail with NullPointerException.
        image = view.findViewById(R.id.image);
        LinearLayout layout = view.findViewById(R.id.item_layout);
        shareButton = view.findViewById(R.id.ActShareButton);
        extraLayout = view.findViewById(R.id.extra_layout);
        deleteButton = view.findViewById(R.id.btnDeleteImage);
    }
}
