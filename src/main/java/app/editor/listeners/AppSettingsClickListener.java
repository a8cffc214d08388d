/*
 * Sends the user to this app's page in the system settings, from a dialog button. Home is the
 * Activity that launches the page, so the result comes back to Home under request code 101.
 */
package app.editor.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.Home;

public class AppSettingsClickListener implements DialogInterface.OnClickListener {

    public final Home home;

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // The dialog is cancelled first, so it is already gone when the settings screen opens.
        dialogInterface.cancel();
        // open this app's system settings page
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package" scheme URI names this app's package, taken from Home at click time.
        intent.setData(Uri.fromParts("package", this.home.getPackageName(), null));
        this.home.startActivityForResult(intent, 101);
    }

    public AppSettingsClickListener(final Home home) {
        super();
        this.home = home;
    }
}
