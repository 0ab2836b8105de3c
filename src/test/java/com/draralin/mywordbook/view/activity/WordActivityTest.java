/*
 * Drives the word screen end to end under Robolectric in a single test. It seeds one
 * English-Korean wordbook, opens it from the main screen's first tab, then adds, filters,
 * completes, edits and deletes words, switches to the study list, and finally deletes the whole
 * wordbook. Each step checks the visible rows through texts() and the stored data through a fresh
 * DBLoader. The activity and list fields are shared with the add and menu helpers, so they must be
 * assigned before either helper runs.
 */
package com.draralin.mywordbook.view.activity;

import static com.draralin.mywordbook.Screens.dialog;
import static com.draralin.mywordbook.Screens.next;
import static com.draralin.mywordbook.Screens.row;
import static com.draralin.mywordbook.Screens.startMain;
import static com.draralin.mywordbook.Screens.tab;
import static com.draralin.mywordbook.Screens.tap;
import static com.draralin.mywordbook.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.Screens;
import com.draralin.mywordbook.db.DBLoader;
import com.draralin.mywordbook.view.fragment.WordListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WordActivityTest {

    /**
     * Assigned in the test once WordActivity has opened; add() reads its input fields and add
     * button from it.
     */
    private WordActivity activity;
    /**
     * Assigned right after the activity; menu() finds a row in it by word, so the word must be on
     * screen when menu() is called.
     */
    private RecyclerView list;

    private void add(String word, String mean) {
        ((EditText) activity.findViewById(R.id.edit_word)).setText(word);
        ((EditText) activity.findViewById(R.id.edit_mean)).setText(mean);
        // Both fields are filled before the tap, so the add button sees the word and the meaning
        // together.
        tap(activity.findViewById(R.id.btn_add));
    }

    private void menu(String word, int action) {
        tap(row(list, word).findViewById(R.id.btn_more));
        // Takes the popup that the row's more button just opened, so this must follow the tap.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Hands the item with the given id straight to the popup's click listener instead of
        // clicking inside the popup's own view.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(action));
    }

    @Test
    public void managesWordsStudiesThemAndDeletesTheWordbook() {
        // Seeded before MainActivity starts, so the first tab's list holds this book as child 0.
        new DBLoader(RuntimeEnvironment.getApplication()).setWordbook("English", "Korean", "en", "ko");
        MainActivity main = startMain();
        RecyclerView books = tab(main, 0, WordListFragment.class).getView().findViewById(R.id.recycler_view);
        tap(books.getChildAt(0));
        activity = next(main, WordActivity.class);
        // The title joins the two language names passed at seeding with " - ".
        assertEquals("English - Korean", activity.getSupportActionBar().getTitle());
        list = activity.findViewById(R.id.recycler_view);

        add("apple", "사과");
        add("pear", "배");
        add("grape", "포도");
        // A meaning of only a space is not accepted: "plum" never appears in the list.
        add("plum", " ");
        // texts() yields word then meaning for each row, so three rows give six strings; the
        // expected order is not the order the words were added.
        assertEquals(Arrays.asList("pear", "배", "apple", "사과", "grape", "포도"), texts(list));

        ((EditText) activity.findViewById(R.id.edit_search)).setText("포");
        // Rows are checked only after Screens.idle, so the filter's result is not expected right
        // after setText.
        Screens.idle();
        // "포" matches only the meaning 포도, which shows the search also looks at meanings.
        assertEquals(Arrays.asList("grape", "포도"), texts(list));
        ((EditText) activity.findViewById(R.id.edit_search)).setText("");
        // Clearing the search brings back every row, which the row() lookups below rely on.
        Screens.idle();

        tap(row(list, "apple").findViewById(R.id.btn_complate));
        menu("pear", R.id.action_update);
        // dialog() returns the edit dialog that the update action opened; only its meaning field
        // is changed.
        AlertDialog edit = dialog();
        ((EditText) edit.findViewById(R.id.edit_mean)).setText("서양배");
        tap(edit.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Arrays.asList("pear", "서양배", "apple", "사과", "grape", "포도"), texts(list));
        // The seeded wordbook is the only one, so index 0 gives its id for the DB checks.
        int bookId = new DBLoader(activity).getWordBookList().get(0).getId();
        assertEquals(1, new DBLoader(activity).getWord(bookId, "apple").getComplete());
        assertEquals("서양배", new DBLoader(activity).getWord(bookId, "pear").getMean());

        menu("grape", R.id.action_delete);
        // Deletion waits for confirmation, and the positive button gives it.
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Arrays.asList("pear", "서양배", "apple", "사과"), texts(list));

        // Study shows a ListView inside the same activity rather than opening a new screen.
        shadowOf(activity).clickMenuItem(R.id.action_study);
        Screens.idle();
        ListView study = activity.findViewById(R.id.list_view);
        assertEquals(View.VISIBLE, study.getVisibility());
        View pear = row(study, "pear");
        // Until its meaning is tapped, a study row's second text shows the confirm string instead
        // of the meaning.
        assertEquals(activity.getString(R.string.confirm), texts(pear).get(1));
        tap(pear.findViewById(R.id.text_mean));
        assertEquals("서양배", texts(pear).get(1));
        tap(pear.findViewById(R.id.btn_done));
        assertEquals(0, study.getAdapter().getCount());
        assertEquals(1, new DBLoader(activity).getWord(bookId, "pear").getComplete());

        // The activity's own delete action removes the whole wordbook after confirmation and
        // finishes the screen.
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        assertTrue(new DBLoader(activity).getWordBookList().isEmpty());
        // The words are gone too, not just the wordbook row.
        assertTrue(new DBLoader(activity).getWordAllList(bookId, null).isEmpty());
    }
}
