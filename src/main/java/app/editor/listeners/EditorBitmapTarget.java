/*
 * Glide target that hands each loaded bitmap to the editor's addBitmapOverlay, which decides how
 * the bitmap joins the editing view.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public class EditorBitmapTarget extends CustomTarget<Bitmap>
{

	public final EditerMaker editor;

	public EditorBitmapTarget(EditerMaker editor) {
		this.editor = editor;
	}

	@Override
	public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
	{
		Bitmap bitmap = (Bitmap)resource;
		editor.addBitmapOverlay(bitmap);
	}

	/**
	 * Clearing the load does nothing here.
	 */
	@Override
	public void onLoadCleared(Drawable placeholder) {

	}

}
