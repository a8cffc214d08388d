package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

/**
 * Hands each loaded image to the editor as an overlay. The resource must be a Bitmap; the
 * placeholder callback does nothing.
 */
public class EditorBitmapTarget extends m.i.a.w.k.c
{

	public final EditerMaker editor;

	public EditorBitmapTarget(EditerMaker editor) {
		this.editor = editor;
	}

	@Override
	public void b(Object resource, m.i.a.w.l.c transition)
	{
		Bitmap bitmap = (Bitmap)resource;
		editor.addBitmapOverlay(bitmap);
	}

	@Override
	public void h(Drawable placeholder) {

	}

}
