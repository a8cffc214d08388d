package app.editor.listeners;

import android.view.View;
import android.widget.SeekBar;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener
{

	public final EditerMaker editor;

	public OpacitySeekListener(EditerMaker editor) {
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		
		// With no overlay picked in this editor, the bar only hides the hint. Otherwise alpha is
		// progress/255, e.g. 128 gives about 0.5.
		if(editor.currentOverlay != null)
		{
			editor.currentOverlay.setInEdit(true);
			editor.currentOverlay.setAlpha(progress / 255f);
		}
		else
		{

			editor.hintView.setVisibility(View.GONE);		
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
