/*
 * Keeps ImageListPager's current path and index in step with the page the ViewPager selects, and
 * counts each selection in Home's static clickCount. Scroll events are ignored.
 */
package app.editor.listeners;

import androidx.viewpager.widget.ViewPager;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.Home;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.ImageListPager;

public class PagerPageListener implements ViewPager.OnPageChangeListener {

    public final ImageListPager pager;

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // The count is static on Home, so every pager adds to the same total for the app.
        ++Home.clickCount;
        // position must be a valid index into imagePaths; the path and index are kept in step.
        this.pager.currentPath = this.pager.imagePaths.get(position);
        this.pager.currentIndex = position;
    }

    public PagerPageListener(final ImageListPager pager) {
        super();
        this.pager = pager;
    }

}
