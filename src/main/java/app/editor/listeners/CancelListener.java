/*
 * Dialog button handler that cancels the dialog whichever button was pressed.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public class CancelListener implements DialogInterface.OnClickListener
{

	public CancelListener(EditerMaker editor) {
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();		
	}

}
