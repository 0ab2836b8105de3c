/*
 * Tests the settings tab (index 3 of the main screen): backup with its storage permission flow,
 * restore from a list of backups, the support mail, and the quiz preference that limits which
 * words a quiz draws. Backups are seen as files in myword/backup under external storage, read by
 * backups(). In the first test the first click only requests permission, and the write happens
 * only when the simulated grant is delivered. Wordbooks are seeded with QuizActivityTest.wordbook,
 * whose return value is used as the book id.
 */
package com.draralin.mywordbook.view.fragment;

import static com.draralin.mywordbook.Screens.dialog;
import static com.draralin.mywordbook.Screens.next;
import static com.draralin.mywordbook.Screens.startMain;
import static com.draralin.mywordbook.Screens.tab;
import static com.draralin.mywordbook.Screens.tap;
import static com.draralin.mywordbook.Screens.texts;
import static com.draralin.mywordbook.view.activity.QuizActivityTest.wordbook;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.db.DBLoader;
import com.draralin.mywordbook.model.WordBookItem;
import com.draralin.mywordbook.view.activity.MainActivity;
import com.draralin.mywordbook.view.activity.QuizActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * The only permission that backup is expected to request.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * File.list() gives null when the folder does not exist, so before any backup this returns an
     * empty array rather than null.
     */
    private static String[] backups() {
        String[] names = new File(Environment.getExternalStorageDirectory(), "myword/backup").list();
        return names != null ? names : new String[0];
    }

    @Test
    public void backupAsksForThePermissionAndRestoreBringsTheBackupBack() {
        wordbook("en", "ko", "apple", "사과");
        MainActivity main = startMain();
        SettingsFragment settings = tab(main, 3, SettingsFragment.class);

        settings.findPreference("backup").performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(request.requestedPermissions));
        assertEquals(0, backups().length);

        // The permission is granted to the app, then the activity gets the same request code and
        // permissions with a granted result, as after a user agrees.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(main.getString(R.string.backup_msg), ShadowToast.getTextOfLatestToast());
        // Exactly one file exists after the grant.
        assertEquals(1, backups().length);
        // The backup name must end in .db and contain no colon.
        assertTrue(backups()[0].endsWith(".db"));
        assertFalse(backups()[0].contains(":"));

        // A second book is added after the backup, so 2 books exist before the restore.
        wordbook("ja", "ko", "ringo", "사과");
        assertEquals(2, new DBLoader(main).getWordBookList().size());
        settings.findPreference("restore").performClick();
        RecyclerView list = dialog().findViewById(R.id.recycler_view);
        // The restore dialog lists the backup file names, here the single one just written.
        assertEquals(Arrays.asList(backups()[0]), texts(list));
        tap(list.getChildAt(0));
        assertEquals(main.getString(R.string.restore_msg), ShadowToast.getTextOfLatestToast());
        // A successful restore also closes the dialog.
        assertFalse(dialog().isShowing());

        ArrayList<WordBookItem> books = new DBLoader(main).getWordBookList();
        // The restored data is the backup taken with only the "en" book, so the "ja" book added
        // later is gone.
        assertEquals(1, books.size());
        assertEquals("en", books.get(0).getWordCode());
    }

    @Test
    public void backupAfterADenialAsksAgain() {
        MainActivity main = startMain();
        // With the rationale flag set, a click shows storage_msg as a toast and still requests the
        // permission.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        tab(main, 3, SettingsFragment.class).findPreference("backup").performClick();
        assertEquals(main.getString(R.string.storage_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        assertEquals(0, backups().length);
    }

    @Test
    public void backupWithThePermissionWritesAFileAndAVanishedOneFailsToRestore() {
        // With the permission granted before start, the click writes the file at once, with no
        // request round.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity main = startMain();
        SettingsFragment settings = tab(main, 3, SettingsFragment.class);
        settings.findPreference("backup").performClick();
        assertEquals(1, backups().length);

        settings.findPreference("restore").performClick();
        RecyclerView list = dialog().findViewById(R.id.recycler_view);
        // The file is deleted after the dialog has listed it but before the tap, so the restore
        // reads a missing file.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "myword/backup/" + backups()[0]).delete());
        tap(list.getChildAt(0));
        assertEquals(main.getString(R.string.restore_fail_msg), ShadowToast.getTextOfLatestToast());
        // On failure the fail toast shows and the dialog stays open.
        assertTrue(dialog().isShowing());
    }

    @Test
    public void supportStartsAMail() {
        MainActivity main = startMain();
        tab(main, 3, SettingsFragment.class).findPreference("support").performClick();
        // Support starts an ACTION_SEND intent whose subject is the contact_us string.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(main.getString(R.string.contact_us), intent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void quizDrawsOnlyFromTheWordsTheQuizSettingChooses() {
        int id = wordbook("en", "ko", "one", "하나", "two", "둘", "three", "셋", "four", "넷");
        MainActivity main = startMain();
        // Marking "four" complete leaves three incomplete words out of four.
        new DBLoader(main).setWordComplete(new DBLoader(main).getWord(id, "four").getId(), 1);
        ((ListPreference) tab(main, 3, SettingsFragment.class).findPreference("quiz")).setValue("0");

        // Set to "0", the quiz preference is expected to leave completed words out of the quiz
        // drawn from this book.
        RecyclerView books = tab(main, 1, QuizListFragment.class).getView().findViewById(R.id.recycler_view);
        tap(books.getChildAt(0));
        QuizActivity quiz = next(main, QuizActivity.class);
        List<String> questions = new ArrayList<>();
        // Three questions: next is tapped twice, finish on the third, after which the quiz must be
        // finishing.
        for (int i = 0; i < 3; i++) {
            questions.add(((TextView) quiz.findViewById(R.id.text_word)).getText().toString());
            tap(quiz.findViewById(i < 2 ? R.id.btn_next : R.id.btn_finish));
        }
        assertTrue(quiz.isFinishing());
        // A question may show the word or the meaning, so both "four" and "넷" are checked.
        assertFalse(questions.contains("four") || questions.contains("넷"));
        // Three distinct questions mean all three incomplete words were asked, with no repeats.
        assertEquals(3, new HashSet<>(questions).size());
    }
}
