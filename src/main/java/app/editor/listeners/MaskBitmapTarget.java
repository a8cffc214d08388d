/*
 * Glide target that wraps each loaded bitmap in a BitmapDrawable and sets it as the mask of the
 * MoreEffect screen's mask layout. ShapeTouchListener loads the tapped shape into it.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.MoreEffect;

public class MaskBitmapTarget extends CustomTarget<Bitmap>
{

	public final MoreEffect effect;

	public MaskBitmapTarget(MoreEffect effect) {
		this.effect = effect;
	}

	@Override
	public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
	{
		effect.maskLayout.setMask(new BitmapDrawable(resource));
	}

	/**
	 * Clearing the load does nothing, so the mask last set stays on the layout.
	 */
	@Override
	public void onLoadCleared(Drawable placeholder) {

	}

}
