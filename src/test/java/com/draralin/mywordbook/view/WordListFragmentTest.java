/*
 * Drives the home page as a user would. It checks the empty message, two wordbooks added through
 * the + dialog, the refusal of a repeated language pair with its toast, and that the quiz page
 * lists the same wordbooks.
 */
package com.draralin.mywordbook.view;

import static com.draralin.mywordbook.Screens.dialog;
import static com.draralin.mywordbook.Screens.startMain;
import static com.draralin.mywordbook.Screens.tab;
import static com.draralin.mywordbook.Screens.tap;
import static com.draralin.mywordbook.Screens.texts;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.view.activity.MainActivity;
import com.draralin.mywordbook.view.fragment.QuizListFragment;
import com.draralin.mywordbook.view.fragment.WordListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WordListFragmentTest {

    /** Adds a wordbook through the + button's dialog; languages index the app's language list. */
    static void addWordbook(View page, int word, int mean) {
        // The + button opens the add dialog; dialog() runs the looper and returns the latest
        // AlertDialog.
        tap(page.findViewById(R.id.btn_add));
        AlertDialog dialog = dialog();
        ((Spinner) dialog.findViewById(R.id.spinner_word)).setSelection(word);
        ((Spinner) dialog.findViewById(R.id.spinner_mean)).setSelection(mean);
        // The positive button saves the pair and reloads the list; tap() then runs the main looper
        // so the broadcast and redraw happen.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void addsWordbooksOncePerLanguagePairAndTheQuizPageListsThem() {
        MainActivity activity = startMain();
        View page = tab(activity, 0, WordListFragment.class).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.text_msg).getVisibility());

        // In the app's language list, indexes 1 and 0 show as "English" and "Korean"; indexes 2
        // and 0 show as "Japanese" and "Korean".
        addWordbook(page, 1, 0);
        addWordbook(page, 2, 0);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // texts() flattens the rows, two texts per wordbook, in list order.
        assertEquals(Arrays.asList("English", "Korean", "Japanese", "Korean"), texts(list));
        assertEquals(View.GONE, page.findViewById(R.id.text_msg).getVisibility());

        addWordbook(page, 1, 0);
        // Still two rows: the repeated pair is refused and only a toast shows.
        assertEquals(2, list.getChildCount());
        assertEquals(activity.getString(R.string.i_already_have_a_wordbook), ShadowToast.getTextOfLatestToast());

        View quiz = tab(activity, 1, QuizListFragment.class).getView();
        // The quiz page sees the same wordbooks, in the same order.
        assertEquals(Arrays.asList("English", "Korean", "Japanese", "Korean"), texts(quiz.findViewById(R.id.recycler_view)));
    }
}
