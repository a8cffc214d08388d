/*
 * Watches touches on the shape list without taking them over. On a single tap over a child, it
 * records that view and its adapter position in MoreEffect. It then builds an asset URI from
 * shapeNames and asks Glide to load it into a MaskBitmapTarget, which sets it as the mask.
 * TapConsumeListener makes the gesture detector report true only for a tap-up.
 */
package app.editor.listeners;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.MoreEffect;

public class ShapeTouchListener implements RecyclerView.OnItemTouchListener
{
	/**
	 * Fed each event seen in onInterceptTouchEvent; it returns true when the tap-up handler does.
	 */
	public final GestureDetector gestureDetector;
	public final MoreEffect effect;

	public ShapeTouchListener(MoreEffect effect)
	{
		this.effect = effect;
		gestureDetector = new GestureDetector(effect, new TapConsumeListener(this));
	}

	/**
	 * Finds the touched shape and, on a tap, loads it as the mask.
	 *
	 * @param rv recycler view receiving the touch
	 * @param e touch event
	 * @return always {@code false} so the event is not intercepted
	 */
	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
	{
		// Overwritten on every event, and set to null when the touch misses all children.
		effect.selectedView = rv.findChildViewUnder(e.getX(), e.getY());
		if (effect.selectedView != null)
		{
			if (gestureDetector.onTouchEvent(e))
			{
				effect.selectedPosition = rv.getChildAdapterPosition(effect.selectedView);
				// NO_POSITION means the view has no current adapter position, for example while an
				// update is pending, so nothing is loaded.
				if (effect.selectedPosition == RecyclerView.NO_POSITION)
				{
					return false;
				}

				Log.e("More", "rvimPositionshape-------->" + effect.selectedPosition);

				Log.e("More", "rvimPositionshape -------->" + effect.shapeNames.get(effect.selectedPosition));
				effect.selectedShape = "file:///android_asset/shape/" + effect.shapeNames.get(effect.selectedPosition);
				Log.e("More", "singleimgpathshape-------->" + effect.selectedShape);

				try
				{
					// The load runs asynchronously; only exceptions thrown while starting the
					// request are caught and printed.
					Glide.with(effect).asBitmap().load(effect.selectedShape).into(new MaskBitmapTarget(effect));
				}
				catch (Exception exception)
				{
					exception.printStackTrace();
				}
			}
		}

		return false;
	}

	/**
	 * Never called, since onInterceptTouchEvent never returns true.
	 */
	@Override
	public void onTouchEvent(RecyclerView rv, MotionEvent e)
	{
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
	{
	}
}
