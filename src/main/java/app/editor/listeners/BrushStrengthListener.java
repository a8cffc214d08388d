/*
 * Applies a brush strength to the effect drawable only when the user lets go of the seek bar;
 * progress changes are just remembered, so the drawable is rebuilt once per drag instead of once
 * per step.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import app.effects.render.drawable.EffectDrawable;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public class BrushStrengthListener implements SeekBar.OnSeekBarChangeListener
{

	public final EditerMaker editor;
	public int progress;

	public BrushStrengthListener(EditerMaker editor) {
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		this.progress = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// Zero is skipped and the previous strength is kept; otherwise, for example, progress 7
		// sets strength 70.
		if(progress > 0)
		{
			editor.trianglifyView.setDrawingCacheEnabled(false);
			EffectDrawable drawable = editor.trianglifyView.getDrawable();
			drawable.strength = (progress * 10);
			drawable.refresh();
			editor.trianglifyView.setDrawingCacheEnabled(true);
		}
	}

}
