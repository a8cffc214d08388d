/*
 * Carries the editor and an item list so it can be registered as a ColorAdapter color selection
 * listener; it declares no methods of its own.
 */
package app.editor.listeners;

import java.util.ArrayList;

import app.picker.ui.ColorAdapter;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public class EditorListBinding implements ColorAdapter.ColorSelectionListener
{

	public final EditerMaker editor;
	public final ArrayList items;

	public EditorListBinding(EditerMaker editor, ArrayList items) {
		this.editor = editor;
		this.items = items;
	}

}
