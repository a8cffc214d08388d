package app.editor.listeners;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.effects.touch.ImageTouchListener;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.MoreEffect;

/**
 * Shows a loaded image in the MoreEffect preview.
 */
public class MoreEffectImageTarget extends m.i.a.w.k.c
{

	public final MoreEffect effect;

	public MoreEffectImageTarget(MoreEffect effect) {
		this.effect = effect;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void b(Object resource, m.i.a.w.l.c transition)
	{
		// The resource must be a Bitmap, or the cast throws.
		Bitmap bitmap = (Bitmap)resource;
		effect.previewImage.setImageBitmap(bitmap);

		// Each load replaces the previous touch listener with one built from the current
		// shapeStyle.
		effect.previewImage.setOnTouchListener(new ImageTouchListener(effect.shapeStyle));
	}

	@Override
	public void h(Drawable placeholder) {

	}

}
