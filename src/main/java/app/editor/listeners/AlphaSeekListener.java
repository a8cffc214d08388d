/*
 * Maps a seek bar's progress onto the editor's foreground image opacity, updating on every change,
 * whether it comes from the user or from code.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener
{

	public final EditerMaker editor;

	public AlphaSeekListener(EditerMaker editor) {
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Progress is scaled by 1/255, so 255 gives full opacity and 128 gives about 0.5.
		editor.foregroundImage.setAlpha(progress / 255f);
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
