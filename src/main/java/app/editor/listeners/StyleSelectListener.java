/*
 * Switches the effect drawable's style from a list of style names. Each selected name is mapped
 * through its StyleType to one of two style classes, and the drawable is then refreshed.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.effects.render.StyleSwitchMap;
import app.effects.render.StyleType;
import app.effects.render.drawable.EffectDrawable;
import app.effects.render.drawable.style.shape.FallbackStyle;
import app.effects.render.drawable.style.shape.PrimaryStyle;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public class StyleSelectListener implements AdapterView.OnItemSelectedListener
{

	public final EditerMaker editor;

	/**
	 * Raw list; each entry must be a String naming a StyleType constant, and its order must match
	 * the adapter's items.
	 */
	public final ArrayList names;

	public StyleSelectListener(EditerMaker editor, ArrayList names) {
		this.editor = editor;
		this.names = names;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		//Style
		editor.trianglifyView.setDrawingCacheEnabled(false);
		EffectDrawable drawable = editor.trianglifyView.getDrawable();
		String name = (String)names.get(position);
		// The name's StyleType ordinal indexes StyleSwitchMap.cases: entry 1 picks PrimaryStyle,
		// any other value picks FallbackStyle. A name that matches no constant makes valueOf throw
		// IllegalArgumentException.
		drawable.style = StyleSwitchMap.cases[StyleType.valueOf(name).ordinal()] != 1
				? new FallbackStyle() : new PrimaryStyle();
		drawable.refresh();
		editor.trianglifyView.setDrawingCacheEnabled(true);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0)
	{
		
	}
}
