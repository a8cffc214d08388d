/*
 * Sets the effect drawable's offset from a seek bar, applying it only when the user releases the
 * bar; drag steps just record the progress.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import app.effects.render.drawable.EffectDrawable;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener
{

	public final EditerMaker editor;
	public int progress;

	public OffsetSeekListener(EditerMaker editor) {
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
		// Unlike the strength bar, this applies on every release, including progress 0.
		editor.trianglifyView.setDrawingCacheEnabled(false);
		EffectDrawable drawable = editor.trianglifyView.getDrawable();
		// Adding 2 keeps the offset at 2 or more; for example, progress 5 gives offset 7.
		drawable.offset = (progress + 2);
		drawable.refresh();

		editor.trianglifyView.setDrawingCacheEnabled(true);
	}
}
