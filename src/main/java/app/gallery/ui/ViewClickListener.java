/*
 * Click listener for a cell's image. It calls handleAction with type 1 and its position as a
 * decimal string, which opens the pager at that item.
 */
package app.gallery.ui;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int position;

    @Override
    public final void onClick( View view) {
        ImageGalleryFragment.handleAction(position+"", 1);
    }

    public ViewClickListener(int position) {
        this.position = position;
    }
}
