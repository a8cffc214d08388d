/*
 * Routes a click on the privacy page's back control to PrivacyPolicy's onBackPressed, so it
 * behaves like the system back key.
 */
package app.editor.listeners;

import android.view.View;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.PrivacyPolicy;

public final class PrivacyBackClickListener implements View.OnClickListener {

    public final PrivacyPolicy activity;

    @Override
    public void onClick(final View view) {
        this.activity.onBackPressed();
    }

    public PrivacyBackClickListener(final PrivacyPolicy activity) {
        super();
        this.activity = activity;
    }

}
