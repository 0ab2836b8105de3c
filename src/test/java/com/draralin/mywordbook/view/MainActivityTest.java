/*
 * Checks the start title and one tab switch. The home title shows at launch, and tapping tab index
 * 1 moves the ViewPager to page 1 and sets the action bar title to the quiz title.
 */
package com.draralin.mywordbook.view;

import static com.draralin.mywordbook.Screens.startMain;
import static com.draralin.mywordbook.Screens.tab;
import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.view.activity.MainActivity;
import com.draralin.mywordbook.view.fragment.QuizListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tappingTheQuizTabShowsTheQuizPageAndTitle() {
        MainActivity activity = startMain();
        assertEquals(activity.getString(R.string.home), activity.getSupportActionBar().getTitle());

        // tab() fails unless a QuizListFragment is among the activity's fragments after the tap.
        tab(activity, 1, QuizListFragment.class);

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(activity.getString(R.string.quiz), activity.getSupportActionBar().getTitle());
    }
}
