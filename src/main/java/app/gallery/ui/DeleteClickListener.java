/*
 * Click listener for a cell's delete button. It calls handleAction with type 4, which deletes
 * selectedPath, so the position is only logged.
 */
package app.gallery.ui;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final int position;

    @Override
    public final void onClick( View view) {
        ImageGalleryFragment.handleAction(position+"", 4);
    }

    public DeleteClickListener(int position) {
        this.position = position;
    }
}
