/*
 * Applies the given layout params to the editor's view layout. BitmapLoadListener posts it for
 * images not wider than tall, squares included, with WRAP_CONTENT width and MATCH_PARENT height.
 */
package app.editor.listeners;

import android.widget.FrameLayout;

public class PortraitLayoutRunnable implements Runnable
{

	public final BitmapLoadListener holder;
	public final FrameLayout.LayoutParams params;

	public PortraitLayoutRunnable(BitmapLoadListener holder, FrameLayout.LayoutParams params) {
		this.holder = holder;
		this.params = params;
	}

	@Override
	public void run()
	{
		holder.editor.viewLayout.setLayoutParams(params);
	}

}
