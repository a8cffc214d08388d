/*
 * Holds the editor so it can be registered as a StickerView operation listener; no callbacks are
 * declared here.
 */
package app.editor.listeners;

import com.main.xiaopo.flying.logoSticker.StickerView;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public class StickerListener implements StickerView.OperationListener
{

	public final EditerMaker editor;

	public StickerListener(EditerMaker editor) {
		this.editor = editor;
	}

}
