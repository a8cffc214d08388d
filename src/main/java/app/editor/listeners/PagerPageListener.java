package app.editor.listeners;

import androidx.viewpager.widget.ViewPager;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.Home;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.ImageListPager;

public class PagerPageListener implements ViewPager.OnPageChangeListener {

    public final ImageListPager pager;

    @Override
    public void onPageScrollStateChanged(final int n) {
    }

    @Override
    public void onPageScrolled(final int n, final float n2, final int n3) {
    }

    @Override
    public void onPageSelected(final int n) {
        // Counts every page change.
        ++Home.clickCount;
        // n must be a valid index into imagePaths; the path and index are kept in step.
        this.pager.currentPath = this.pager.imagePaths.get(n);
        this.pager.currentIndex = n;
    }

    public PagerPageListener(final ImageListPager pager) {
        super();
        this.pager = pager;
    }

}
