/*
 * Runnable that installs a chosen brush resource map on the editor's brush view and then clears
 * the static brush-loading flag, reaching the editor through the TaskHolder that wraps the
 * thumbnail loader.
 */
package app.editor.listeners;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Extras.BrushsEffect.OverlayBrushView;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

/**
 * Installs the picked brush's resource map. index must be within editor.brushStore.resourceMaps.
 */
public class BrushApplyTask implements Runnable
{

	public final TaskHolder holder;
	public final int index;

	public BrushApplyTask(TaskHolder holder, int index) {
		this.holder = holder;
		this.index = index;
	}

	@Override
	public void run()
	{
		EditerMaker editor = holder.task.editor;
		editor.brushView.setBrushResFoundMap(editor.brushStore.resourceMaps.get(index));
		// Cleared only after the map is set, so the flag stays true until the new brush is in
		// place.
		OverlayBrushView.isBrushLoading = false;
	}

}
