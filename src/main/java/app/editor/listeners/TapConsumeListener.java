/*
 * Gesture listener that reports a single tap-up as handled, so ShapeTouchListener reacts to taps.
 */
package app.editor.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class TapConsumeListener extends GestureDetector.SimpleOnGestureListener
{

	public TapConsumeListener(ShapeTouchListener holder) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent ev)
	{
		return true;
	}

}
