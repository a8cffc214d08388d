package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.editor.listeners.BackClickListener2;
import app.editor.listeners.TaggedBase;
import app.gallery.ui.ImageGalleryFragment;
import app.util.AppUtils;

public class MyWorkAlbum extends TaggedBase implements ViewPager.OnPageChangeListener
{

    public static String logTag;

    static {
        // Created on class load and not kept.
        new ArrayList<>();
    }


    public TabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myalbum);
        AppUtils.isNetworkAvailable(this);
        setupViews();
    }

    public void setupViews() 
    {
    	// logTag is static, so it holds the class name of whichever instance ran setupViews last.
    	// Until then it is null, and onPageSelected logs under that tag.
    	logTag = getClass().getName();

        final ViewPager pager = (ViewPager) findViewById(R.id.pager);

        // The adapter starts empty. Pages are added before setAdapter so that the pager reads a
        // count of one when it is attached.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        ImageGalleryFragment myPhotos = new ImageGalleryFragment();
        // fragments and titles must grow together in the same order, because getPageTitle looks up a
        // title by page index.
        pagerAdapter.fragments.add(myPhotos);
        pagerAdapter.titles.add("My Album");


        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(this);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // This must follow setAdapter, because the tabs are built from the pager's adapter.
        tabLayout.setupWithViewPager(pager);

        ((TextView) findViewById(R.id.textViewAppTitle1)).setText("My Alubum");

        LinearLayout backButton = (LinearLayout) findViewById(R.id.layoutBack);
        final View settingLayout = findViewById(R.id.layoutBack2);
        // INVISIBLE hides the second header slot but keeps its space, so the title does not shift.
        settingLayout.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(new BackClickListener2(this));
    }


    @Override
    public void onBackPressed() {

        // Back closes only this screen.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static class TabPagerAdapter extends FragmentPagerAdapter {


        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();


        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Number of pages.
        @Override
        public int getCount() {
            // The page count comes from fragments alone.
            return fragments.size();
        }

        // Title shown on the tab of the given page.
        @Override
        public CharSequence getPageTitle(int position) {
            // This throws IndexOutOfBoundsException if titles has fewer entries than fragments.
            return titles.get(position);
        }

        // The fragment of the given page.
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // Called while a page is scrolled.
    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    // Called with the position of the selected tab.
    @Override
    public void onPageSelected(int position) {
        Log.e(logTag, "TAB Position Is ----" + position);
        // Each tab selection adds one to the counter shared through Home.
        Home.clickCount++;
    }


}
