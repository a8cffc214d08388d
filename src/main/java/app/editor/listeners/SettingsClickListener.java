/*
 * Cancels the dialog and then opens the system app-details settings page for this app, starting it
 * for a result.
 */
package app.editor.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public class SettingsClickListener implements DialogInterface.OnClickListener
{

	public final EditerMaker editor;

	public SettingsClickListener(EditerMaker editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
		// open this app's details page in the system settings
		Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
		// The package-scheme URI carrying this app's package name selects which app's page opens.
		intent.setData(Uri.fromParts("package", editor.getPackageName(), null));
		// When the user comes back, the editor's onActivityResult receives request code 101.
		editor.startActivityForResult(intent, 101);
	}
}
