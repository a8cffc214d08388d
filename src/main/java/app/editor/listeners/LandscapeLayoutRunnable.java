/*
 * Applies the given layout params to the editor's view layout. BitmapLoadListener posts it for
 * images wider than tall, with MATCH_PARENT width and WRAP_CONTENT height.
 */
package app.editor.listeners;

import android.widget.FrameLayout;

public class LandscapeLayoutRunnable implements Runnable
{

	public final BitmapLoadListener holder;
	public final FrameLayout.LayoutParams params;

	public LandscapeLayoutRunnable(BitmapLoadListener holder, FrameLayout.LayoutParams params) {
		this.holder = holder;
		this.params = params;
	}

	@Override
	public void run()
	{
		holder.editor.viewLayout.setLayoutParams(params);
	}

}
