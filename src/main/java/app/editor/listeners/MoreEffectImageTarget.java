/*
 * Glide target for the MoreEffect screen. It shows each loaded bitmap in the screen's image view
 * and attaches a touch listener built from the screen's current callback.
 */
package app.editor.listeners;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.effects.touch.ImageTouchListener;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.MoreEffect;

public class MoreEffectImageTarget extends CustomTarget<Bitmap>
{

	public final MoreEffect effect;

	public MoreEffectImageTarget(MoreEffect effect) {
		this.effect = effect;
	}

	/**
	 * Suppresses the lint warning for a touch listener set on a view without a matching
	 * performClick call.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
	{
		// The bitmap is set before the listener, so touches are only handled once an image is
		// showing.
		effect.imageView.setImageBitmap(resource);

		// Each load replaces the previous touch listener with one built from the current
		// callback.
		effect.imageView.setOnTouchListener(new ImageTouchListener(effect.callback));
	}

	/**
	 * Clearing the load does nothing; the image view keeps its bitmap and listener.
	 */
	@Override
	public void onLoadCleared(Drawable placeholder) {

	}

}
