/*
 * Gesture callbacks for RecyclerTouchListener's detector. Returning true from onSingleTapUp makes
 * the detector report a tap's up event as handled.
 */
package app.gallery.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onSingleTapUp( MotionEvent motionEvent) {
        return true;
    }

    public TapGestureListener(RecyclerTouchListener recyclerTouchListener) {
    }
}
