/*
 * Opens this app's store listing from the privacy page through a market link. It shows a toast
 * when the device has no app that can handle the link.
 */
package app.editor.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.PrivacyPolicy;

public final class RateAppClickListener implements View.OnClickListener {

    public final PrivacyPolicy activity;

    @Override
    public void onClick(final View view) {
        final StringBuilder sb = new StringBuilder();
        sb.append("market://details?id=");
        // The id is a fixed literal, not getPackageName, so the link always names this listing,
        // whatever package is running.
        sb.append("solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker");
        final String string = sb.toString();
        // A device with no app store has nothing to open the link with.
        try {
            // The VIEW action lets any installed store that handles market links open it.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "App not installed", Toast.LENGTH_SHORT).show();
        }
    }

    public RateAppClickListener(final PrivacyPolicy activity) {
        super();
        this.activity = activity;
    }

}
