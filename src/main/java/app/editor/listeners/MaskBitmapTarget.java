package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.MoreEffect;

/**
 * Sets a loaded shape image as the mask of the effect's mask frame. ShapeTouchListener uses it
 * after a tap.
 */
public class MaskBitmapTarget extends m.i.a.w.k.c
{

	public final MoreEffect effect;

	public MaskBitmapTarget(MoreEffect effect) {
		this.effect = effect;
	}

	@Override
	public void b(Object resource, m.i.a.w.l.c transition)
	{
		Bitmap bitmap = (Bitmap)resource;
		effect.maskFrame.setMask(new BitmapDrawable(bitmap));
	}

	@Override
	public void h(Drawable placeholder) {

	}

}
