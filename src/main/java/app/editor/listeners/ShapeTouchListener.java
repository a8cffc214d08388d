package app.editor.listeners;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.MoreEffect;

/**
 * Loads the tapped shape as the mask. It never intercepts, so scrolling still works.
 */
public class ShapeTouchListener implements RecyclerView.s_2
{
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
	public boolean a(RecyclerView rv, MotionEvent e)
	{
		// Null when the touch falls outside every child.
		effect.anchorView = rv.findChildViewUnder(e.getX(), e.getY());
		if (effect.anchorView != null)
		{
			// Every event goes to the detector; it returns true only for a completed single tap.
			if (gestureDetector.onTouchEvent(e))
			{
				// This position indexes shapeNames. RecyclerView gives NO_POSITION (-1) while
				// layout is pending.
				effect.shapeCount = rv.getChildAdapterPosition(effect.anchorView);

				Log.e("More", "rvimPositionshape-------->" + effect.shapeCount);

				Log.e("More", "rvimPositionshape -------->" + (String) effect.shapeNames.get(effect.shapeCount));
				effect.savedPath = "file:///android_asset/shape/" + effect.shapeNames.get(effect.shapeCount);
				Log.e("More", "singleimgpathshape-------->" + effect.savedPath);

				// A failed load start is logged, and the touch still passes through.
				try
				{
					String filePath = effect.savedPath;
					m.i.a.n_2 s =
							m.i.a.b.e(effect)
							.d();
					s.G = filePath;
					s.J = true;
					s.w(new MaskBitmapTarget(effect));
				}
				catch (Exception mE)
				{
					mE.printStackTrace();
				}
			}
		}

		return false;
	}

	@Override
	public void b(RecyclerView rv, MotionEvent e)
	{
	}

	@Override
	public void c(boolean disallowIntercept)
	{
	}
}
