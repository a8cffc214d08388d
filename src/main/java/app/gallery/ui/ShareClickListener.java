/*
 * Click listener for a cell's share button. It calls handleAction with type 2, which shares
 * selectedPath, so the position is only logged.
 */
package app.gallery.ui;

import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final int position;

    @Override
    public final void onClick( View view) {
        ImageGalleryFragment.handleAction(position+"", 2);
    }

    public ShareClickListener(int position) {
        this.position = position;
    }
}
