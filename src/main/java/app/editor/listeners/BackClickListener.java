/*
 * Handles a click by sending it on to ImageListPager's onBackPressed, so the view acts exactly
 * like the system back key.
 */
package app.editor.listeners;

import android.view.View;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.ImageListPager;

public final class BackClickListener implements View.OnClickListener {

    public final ImageListPager pager;

    @Override
    public void onClick(final View view) {
        this.pager.onBackPressed();
    }

    public BackClickListener(final ImageListPager pager) {
        super();
        this.pager = pager;
    }

}
