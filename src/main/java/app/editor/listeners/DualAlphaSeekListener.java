/*
 * Sets one opacity on both the gradient layer and the effect view from a single seek bar.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public class DualAlphaSeekListener implements SeekBar.OnSeekBarChangeListener
{

	public final EditerMaker editor;

	public DualAlphaSeekListener(EditerMaker editor) {
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Values of 175 and above are ignored, so both layers keep the last lower alpha, which is
		// at most 174/255, about 0.68.
		if(progress < 175)
		{
			// For example, progress 102 gives 0.4 on both layers.
			float alpha = progress / 255f;
			editor.gradientLayer.setAlpha(alpha);
			editor.trianglifyView.setAlpha(alpha);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		
	}

}
