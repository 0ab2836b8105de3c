/*
 * Tests the quiz flow end to end. The first test refuses a wordbook with fewer than three words
 * and quizzes a four-word English–Korean wordbook with one wrong pick. It then follows the saved
 * round through the database, the score dialog, the round list and the result page's colours. The
 * second test saves a one-choice round straight through DBLoader and reads it back. The wordbook()
 * helper seeds the database before any screen starts.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.db.DBLoader;
import com.draralin.mywordbook.model.QuizAnswerItem;
import com.draralin.mywordbook.model.QuizItem;
import com.draralin.mywordbook.model.RoundItem;
import com.draralin.mywordbook.model.WordBookItem;
import com.draralin.mywordbook.view.fragment.QuizListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /** Adds a wordbook with the word and meaning pairs and returns its id. */
    public static int wordbook(String wordCode, String meanCode, String... words) {
        // The codes are passed as the names too, so the wordbook rows read "en" and "ko".
        new DBLoader(RuntimeEnvironment.getApplication()).setWordbook(wordCode, meanCode, wordCode, meanCode);
        List<WordBookItem> books = new DBLoader(RuntimeEnvironment.getApplication()).getWordBookList();
        // The id is taken from the last wordbook in the list, which in these tests is the one just
        // added.
        int id = books.get(books.size() - 1).getId();
        // The words alternate word, meaning; an odd count throws on the missing meaning.
        for (int i = 0; i < words.length; i += 2) {
            new DBLoader(RuntimeEnvironment.getApplication()).setWord(id, words[i], words[i + 1]);
        }
        return id;
    }

    @Test
    public void quizSavesARoundWhoseResultsShowThePicks() {
        // Only two words: the quiz page refuses this wordbook below.
        wordbook("de", "fr", "Hund", "chien", "Katze", "chat");
        String[] words = {"one", "하나", "two", "둘", "three", "셋", "four", "넷"};
        int id = wordbook("en", "ko", words);
        // The map works both ways, so the answer is found whichever side a question shows.
        Map<String, String> partner = new HashMap<>();
        for (int i = 0; i < words.length; i += 2) {
            partner.put(words[i], words[i + 1]);
            partner.put(words[i + 1], words[i]);
        }
        MainActivity main = startMain();
        View page = tab(main, 1, QuizListFragment.class).getView();
        RecyclerView books = page.findViewById(R.id.recycler_view);
        // The score button stays hidden while no round is saved.
        assertEquals(View.GONE, page.findViewById(R.id.btn_requst).getVisibility());

        tap(row(books, "de"));
        assertEquals(main.getString(R.string.word_three_msg), ShadowToast.getTextOfLatestToast());
        // The refusal toast shows and no quiz activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(row(books, "en"));
        QuizActivity quiz = next(main, QuizActivity.class);
        TextView question = quiz.findViewById(R.id.text_word);
        RecyclerView choices = quiz.findViewById(R.id.recycler_view);
        String wrong = null;
        for (int i = 0; i < 4; i++) {
            // Each of the four questions offers three choices.
            assertEquals(3, choices.getChildCount());
            String answer = partner.get(question.getText().toString());
            // Only the fourth question is answered wrong, by tapping the first choice that is not
            // the answer.
            if (i == 3) {
                List<String> others = new ArrayList<>(texts(choices));
                others.remove(answer);
                wrong = question.getText().toString();
                tap(row(choices, others.get(0)));
            } else {
                tap(row(choices, answer));
            }
            // Next for the first three questions; finish on the fourth saves the round and closes
            // the quiz.
            tap(quiz.findViewById(i < 3 ? R.id.btn_next : R.id.btn_finish));
        }
        assertTrue(quiz.isFinishing());
        ArrayList<RoundItem> rounds = new DBLoader(main).getRound(id);
        assertEquals(1, rounds.size());
        // Three right out of four questions.
        assertEquals(3, rounds.get(0).getCount());
        assertEquals(4, rounds.get(0).getTotal());

        // The broadcast from finish makes the quiz page show the score button.
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_requst).getVisibility());
        tap(page.findViewById(R.id.btn_requst));
        RecyclerView scores = dialog().findViewById(R.id.recycler_view);
        // The score dialog lists the wordbook with a saved round by its codes.
        assertEquals(Arrays.asList("en", "ko"), texts(scores));
        tap(scores.getChildAt(0));
        RoundActivity round = next(main, RoundActivity.class);
        RecyclerView roundList = round.findViewById(R.id.recycler_view);
        // The points are 3 of 4 as a percentage: 3 × 100 / 4 = 75.
        assertEquals(Arrays.asList("1 round", "75 points", "3 / 4"), texts(roundList));

        tap(roundList.getChildAt(0));
        ResultActivity result = next(round, ResultActivity.class);
        assertEquals("3 / 4", ((TextView) result.findViewById(R.id.text_score)).getText().toString());
        // Pages forward until the wrong question, wherever it falls in the round.
        while (!((TextView) result.findViewById(R.id.text_word)).getText().toString().equals(wrong)) {
            tap(result.findViewById(R.id.btn_next));
        }
        RecyclerView picks = result.findViewById(R.id.recycler_view);
        View answerRow = row(picks, partner.get(wrong));
        // The correct choice that was not picked is marked red, text and check alike.
        assertEquals(Color.RED, ((TextView) answerRow.findViewById(R.id.text_quest)).getCurrentTextColor());
        assertEquals(Color.RED, ((ImageView) answerRow.findViewById(R.id.image_check)).getImageTintList().getDefaultColor());
        // A green check marks the user's pick, with grey text; exactly one choice per question
        // carries it.
        int green = main.getColor(R.color.green);
        int picked = 0;
        for (int i = 0; i < picks.getChildCount(); i++) {
            View choice = picks.getChildAt(i);
            if (((ImageView) choice.findViewById(R.id.image_check)).getImageTintList().getDefaultColor() == green) {
                picked++;
                assertEquals(Color.GRAY, ((TextView) choice.findViewById(R.id.text_quest)).getCurrentTextColor());
            }
        }
        assertEquals(1, picked);
    }

    @Test
    public void roundWithFewerThanThreeChoicesIsSavedWithTheChoicesItHad() {
        // Repeated meanings leave a question with one distinct choice.
        int id = wordbook("en", "fr", "big", "grand", "large", "grand", "great", "grand");
        // The choice's pick equals its own text, so it counts as a right answer.
        QuizAnswerItem choice = new QuizAnswerItem("grand");
        choice.setSelected("grand");
        ArrayList<QuizItem> quiz = new ArrayList<>(Arrays.asList(
                new QuizItem("big", "WORD", "grand", new ArrayList<>(Arrays.asList(choice)))));
        new DBLoader(RuntimeEnvironment.getApplication()).saveQuiz(id, quiz);

        RoundItem round = new DBLoader(RuntimeEnvironment.getApplication()).getRound(id).get(0);
        // One question with one right pick gives count 1.
        assertEquals(1, round.getCount());
        QuizItem saved = new DBLoader(RuntimeEnvironment.getApplication()).getQuizList(round.getId()).get(0);
        // The round keeps the single choice it had, not three.
        assertEquals(1, saved.getArrayList().size());
        assertEquals("grand", saved.getArrayList().get(0).getSelected());
        // The two-id overload of getQuizList also returns the choice text, "grand".
        assertEquals("grand", new DBLoader(RuntimeEnvironment.getApplication())
                .getQuizList(id, round.getId()).get(0).getArrayList().get(0).getQuest());
    }
}
