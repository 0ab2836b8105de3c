/*
 * Sets up the main screen. The toolbar becomes the action bar, the Mobile Ads SDK is initialized,
 * and a banner is given its frame. init then links a four-tab NavigationTabBar to a ViewPager
 * whose pages are the word list, quiz list, translate and settings fragments. The action bar title
 * follows the current page, through a page-change listener and a direct set for the starting page.
 * The tabs, fragments and titles all rely on the same order of positions 0 to 3.
 */
package com.draralin.mywordbook.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.draralin.mywordbook.R;
import com.draralin.mywordbook.view.ads.Banner;
import com.draralin.mywordbook.view.fragment.QuizListFragment;
import com.draralin.mywordbook.view.fragment.SettingsFragment;
import com.draralin.mywordbook.view.fragment.TranslateFragment;
import com.draralin.mywordbook.view.fragment.WordListFragment;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must come before init, whose getSupportActionBar calls need this toolbar to be the
        // action bar.
        setSupportActionBar(toolbar);

        // AdMob
        MobileAds.initialize(this);

        // Ad Initilaize
        FrameLayout frameBanner = findViewById(R.id.banner);
        // The SDK was initialized just before this; the Banner instance is not stored.
        new Banner(this, frameBanner);

        // Runs last so the action bar exists when init sets titles.
        init();
    }

    private void init(){
        NavigationTabBar navigationTabBar = findViewById(R.id.navigation);
        // Tab order here is the page order: tab i drives ViewPagerAdapter position i, and the
        // title switches use the same indices.
        ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
        // The same drawable serves as the normal and the selected icon, tinted with text_color;
        // only the title and badge text differ between tabs.
        models.add(new NavigationTabBar.Model.Builder(
                getResources().getDrawable(R.drawable.ic_home_black_24dp),
                ContextCompat.getColor(this,R.color.text_color))
                .selectedIcon(getResources().getDrawable(R.drawable.ic_home_black_24dp))
                .title(getString(R.string.home))
                .badgeTitle("NTB")
                .build()
        );

        models.add(new NavigationTabBar.Model.Builder(
                getResources().getDrawable(R.drawable.ic_wb_incandescent_black_24dp),
                ContextCompat.getColor(this,R.color.text_color))
                .selectedIcon(getResources().getDrawable(R.drawable.ic_wb_incandescent_black_24dp))
                .title(getString(R.string.quiz))
                .badgeTitle("with")
                .build()
        );

        models.add(new NavigationTabBar.Model.Builder(
                getResources().getDrawable(R.drawable.ic_translate_black_24dp),
                ContextCompat.getColor(this,R.color.text_color))
                .selectedIcon(getResources().getDrawable(R.drawable.ic_translate_black_24dp))
                .title(getString(R.string.translate))
                .badgeTitle("with")
                .build()
        );

        models.add(new NavigationTabBar.Model.Builder(
                getResources().getDrawable(R.drawable.ic_settings_black_24dp),
                ContextCompat.getColor(this,R.color.text_color))
                .selectedIcon(getResources().getDrawable(R.drawable.ic_settings_black_24dp))
                .title(getString(R.string.action_settings))
                .badgeTitle("state")
                .build()
        );

        // The models are set before setViewPager below links the bar to the pager.
        navigationTabBar.setModels(models);

        // ViewPager
        mViewPager = findViewById(R.id.viewpager);
        // FragmentStatePagerAdapter creates fragments on demand through getItem and can discard
        // off-screen ones, keeping only their saved state.
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        getSupportActionBar().setTitle(getString(R.string.home));
                        break;
                    case 1:
                        getSupportActionBar().setTitle(getString(R.string.quiz));
                        break;
                    case 2:
                        getSupportActionBar().setTitle(getString(R.string.translate));
                        break;
                    case 3:
                        getSupportActionBar().setTitle(getString(R.string.action_settings));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });

        // Links the tab bar and pager, with index 0 as the starting tab.
        navigationTabBar.setViewPager(mViewPager, 0);

        // The page listener only reacts to later changes, so the title for the page showing now is
        // set here.
        int position = mViewPager.getCurrentItem();

        // Cases are numbered from 1, so page 0 matches case 1; for example, position 0 gives 0+1 =
        // 1 and the home title.
        switch (position+1){
            case 1:
                getSupportActionBar().setTitle(getString(R.string.home));
                break;
            case 2:
                getSupportActionBar().setTitle(getString(R.string.quiz));
                break;
            case 3:
                getSupportActionBar().setTitle(getString(R.string.translate));
            case 4:
                getSupportActionBar().setTitle(getString(R.string.action_settings));
                break;
        }
    }

    /**
     * Builds a new fragment for each requested position; the pager calls getItem again when it
     * needs a page it has discarded.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter{

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    return new WordListFragment();
                case 1:
                    return new QuizListFragment();
                case 2:
                    return new TranslateFragment();
                case 3:
                    return new SettingsFragment();
                default:
                    // Any index outside 0 to 3 falls back to the word list, though getCount never
                    // allows one.
                    return new WordListFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position){
                case 0:
                    return getString(R.string.home);
                case 1:
                    return getString(R.string.quiz);
                case 2:
                    return getString(R.string.translate);
                case 3:
                    return getString(R.string.action_settings);
                default:
                    // For other positions the base PagerAdapter title, null, is returned.
                    return super.getPageTitle(position);
            }
        }

        @Override
        public int getCount() {
            // Fixed at four pages, matching the four tab models built in init.
            return 4;
        }
    }
}
