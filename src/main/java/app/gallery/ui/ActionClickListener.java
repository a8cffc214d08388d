/*
 * Click listener that sends its grid position to handleAction as type 3; no branch there matches
 * 3, so only the log lines run.
 */
package app.gallery.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int position;

    @Override
    public final void onClick( View view) {
        ImageGalleryFragment.handleAction(position+"", 3);
    }

    public ActionClickListener(int position) {
        this.position = position;
    }
}
