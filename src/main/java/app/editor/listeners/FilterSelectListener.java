/*
 * Applies the palette chosen in an adapter view as the effect drawable's filter. The selected
 * position indexes the options array, the palette is wrapped in a FilterSource and a FilterLayer,
 * and the drawable is refreshed.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.effects.render.FilterSource;
import app.effects.render.drawable.EffectDrawable;
import app.effects.render.drawable.filter.FilterLayer;
import app.palette.Palette;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public class FilterSelectListener implements AdapterView.OnItemSelectedListener
{

	public final EditerMaker editor;

	/**
	 * Must follow the same order as the adapter's items, since position is used directly as an
	 * index; a longer adapter would overrun the array.
	 */
	public final Palette[] options;

	public FilterSelectListener(EditerMaker editor, Palette[] options) {
		this.editor = editor;
		this.options = options;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// The drawing cache is off while the drawable changes and back on after the refresh, the
		// same pattern the strength, offset and style listeners use.
		editor.trianglifyView.setDrawingCacheEnabled(false);

		EffectDrawable drawable = editor.trianglifyView.getDrawable();

		//Filter according to the selected option
		Palette filter = options[position];
		drawable.filter = new FilterLayer(new FilterSource(filter));
		drawable.refresh();

		editor.trianglifyView.setDrawingCacheEnabled(true);
	}

	/**
	 * With nothing selected, the current filter stays in place.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0)
	{
		
	}
}
