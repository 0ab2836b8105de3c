/*
 * Checks the translate tab (index 2): the answer is looked up in the saved wordbook for the chosen
 * language pair. translate() sets both spinners and the word, taps translate and returns the
 * result text.
 */
package com.draralin.mywordbook.view.fragment;

import static com.draralin.mywordbook.Screens.startMain;
import static com.draralin.mywordbook.Screens.tab;
import static com.draralin.mywordbook.Screens.tap;
import static com.draralin.mywordbook.view.activity.QuizActivityTest.wordbook;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.draralin.mywordbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranslateFragmentTest {

    /**
     * Assigned in the test before translate() is called.
     */
    private View page;

    /** Languages index the app's list: 0 Korean, 1 English. */
    private String translate(int from, int to, String word) {
        ((Spinner) page.findViewById(R.id.spinner_word)).setSelection(from);
        ((Spinner) page.findViewById(R.id.spinner_mean)).setSelection(to);
        ((EditText) page.findViewById(R.id.edit_word)).setText(word);
        tap(page.findViewById(R.id.btn_translate));
        return ((TextView) page.findViewById(R.id.text_result)).getText().toString();
    }

    @Test
    public void translatesThroughTheWordbookOfTheLanguagePair() {
        wordbook("en", "ko", "apple", "사과");
        page = tab(startMain(), 2, TranslateFragment.class).getView();
        String notFound = page.getContext().getString(R.string.not_found);

        // English to Korean finds the seeded pair.
        assertEquals("사과", translate(1, 0, "apple"));
        // An empty word still gives 사과, the book's only meaning, so empty input is not rejected.
        assertEquals("사과", translate(1, 0, ""));
        assertEquals(notFound, translate(1, 0, "pear"));
        // Korean to English finds nothing, since the only book goes English to Korean.
        assertEquals(notFound, translate(0, 1, "사과"));
    }
}
