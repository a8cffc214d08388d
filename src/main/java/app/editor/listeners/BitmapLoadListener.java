package app.editor.listeners;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class BitmapLoadListener implements RequestListener<Bitmap>
{

	public final EditerMaker editor;

	public BitmapLoadListener(EditerMaker editor) {
		this.editor = editor;		
	}

	@Override
	public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
	{
		// A toast shows on every failure. The load is submitted, so this runs on Glide's thread:
		// the toast is posted to the UI thread. Returning false still lets the target handle the
		// failure.
		editor.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(editor, "onLoadFailed", Toast.LENGTH_SHORT).show();
			}
		});
		return false;
	}

	@Override
	public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
	{

		// Copied into a mutable ARGB_8888 bitmap so the editor can draw on it without changing the
		// loaded one.
		editor.sourceBitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
		
		// A wide image fills the width. Square and tall images take the else branch and fill the
		// height.
		if(editor.sourceBitmap.getWidth() > editor.sourceBitmap.getHeight())
		{
			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			param.gravity = Gravity.CENTER;
			// Layout changes are posted to the UI thread.
			editor.runOnUiThread(new LandscapeLayoutRunnable(this, param));
		}
		else
		{
			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			param.gravity = Gravity.CENTER;
			editor.runOnUiThread(new PortraitLayoutRunnable(this, param));
		}
		
		// Glide runs this listener on its own thread, so the bitmap is set on the UI thread too.
		editor.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				editor.mainImage.setImageBitmap(editor.sourceBitmap);
			}
		});

		Log.e("devuser", "onResourceReady" + editor.sourceBitmap.getHeight() + " " + editor.sourceBitmap.getWidth());
		
		return false; //false lets the target handle the loaded image.
	}

}
