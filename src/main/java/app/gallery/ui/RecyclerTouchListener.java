/*
 * Records which grid item a tap lands on, in ImageGalleryFragment's selectedView, selectedPosition
 * and selectedPath, without consuming any touch.
 */
package app.gallery.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Built with the fragment's static context, so that context must be set before construction.
     */
    public final GestureDetector gestureDetector = new GestureDetector(ImageGalleryFragment.context, new TapGestureListener(this));

    @Override
    public void onTouchEvent( RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent( RecyclerView recyclerView, MotionEvent motionEvent) {
        // Rewritten on every touch event, so it is null after any event over empty space.
        ImageGalleryFragment.selectedView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        // Remember the tapped item so the click handlers know which file to act on
        if (ImageGalleryFragment.selectedView != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            // Reached on a tap's up event in the intercept step, before the item's own click
            // handling of that event, so handleAction sees this item's path.
            ImageGalleryFragment.selectedPosition = recyclerView.getChildAdapterPosition(ImageGalleryFragment.selectedView);
            // No position while the grid's layout is pending: the last selection stays.
            if (ImageGalleryFragment.selectedPosition == RecyclerView.NO_POSITION) {
                return false;
            }
            ImageGalleryFragment.selectedPath = ImageGalleryFragment.imagePaths.get(ImageGalleryFragment.selectedPosition);
        }
        // Returning false leaves every event to the children, so item clicks still fire.
        return false;
    }

}
