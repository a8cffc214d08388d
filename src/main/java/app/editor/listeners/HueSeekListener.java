package app.editor.listeners;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import app.color.ColorAdjust;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public class HueSeekListener implements SeekBar.OnSeekBarChangeListener
{

	public final EditerMaker editor;

	public HueSeekListener(EditerMaker editor) {
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// With no overlay picked in this editor, the bar only hides the hint (the static
		// stickerViews list also holds frame stickers).
		if(editor.currentOverlay != null)
		{
			editor.currentOverlay.setInEdit(true);

			// seek bar is centred at 100, which means no hue shift
			if(progress == 100)
			{
				progress = 0;
			}
			else
			{
				// For example, 150 gives 50 and 40 gives -60. The 100 branch gives the same 0.
				progress = progress - 100;
			}

             Log.v(editor.tag, "Hue Adjust Seekbar size"+progress);
			editor.currentOverlay.setColorFilter(ColorAdjust.hueFilter(progress));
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
