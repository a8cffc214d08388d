package app.editor.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.effects.render.FilterSource;
import app.effects.render.drawable.EffectDrawable;
import app.effects.render.drawable.filter.FilterLayer;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

/**
 * Swaps the drawable's filter layer when a spinner entry is chosen. options must line up with the
 * spinner entries.
 */
public class FilterSelectListener implements AdapterView.OnItemSelectedListener
{

	public final EditerMaker editor;

	public final m.o.a.a[] options;

	public FilterSelectListener(EditerMaker editor, m.o.a.a[] options) {
		this.editor = editor;
		this.options = options;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// The cache is dropped before the change and re-enabled after it.
		editor.imageView.setDrawingCacheEnabled(false);

		EffectDrawable drawable = editor.imageView.getDrawable();

		//Filter according to the selected option
		m.o.a.a filter = options[position];
		drawable.filter = new FilterLayer(new FilterSource(filter));
		drawable.refresh();

		editor.imageView.setDrawingCacheEnabled(true);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0)
	{
		
	}
}
