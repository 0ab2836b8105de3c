/*
 * Stores and reads the word-book app's SQLite data: wordbooks, their words, quiz rounds and the
 * quiz rows of each round. The constructor opens one writable handle through DBHelper, and every
 * method works on that shared handle. Many methods close it before returning, so a caller needs a
 * new DBLoader after any closing call. The methods that leave it open (getWordBook by codes,
 * getWord, getWordComplete, getWordList, getQuizList by round, roundClear) can be chained, as
 * setWordbook and deleteWordBook do. In the quiz path, getQuiz builds up to ten random
 * multiple-choice items, saveQuiz records a round with its score and one TB_QUIZ row per item, and
 * getRound, getResult and both getQuizList methods read them back.
 */
package com.draralin.mywordbook.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.model.QuizAnswerItem;
import com.draralin.mywordbook.model.QuizItem;
import com.draralin.mywordbook.model.QuizListItem;
import com.draralin.mywordbook.model.RoundItem;
import com.draralin.mywordbook.model.WordBookItem;
import com.draralin.mywordbook.model.WordItem;

import java.util.ArrayList;
import java.util.Random;

public class DBLoader {

    /**
     * The one handle all methods share; it is opened writable in the constructor and closed by
     * most public methods, which ends its use for this instance.
     */
    private SQLiteDatabase db;
    /**
     * Used only for Toast messages and string resources.
     */
    private Context context;

    /**
     * Even read-only calls get a writable handle here, and a fresh instance is needed after each
     * method that closes it.
     */
    public DBLoader(Context context){
        this.context = context;
        DBHelper dbHelper = new DBHelper(context);
        db = dbHelper.getWritableDatabase();
    }


    ////////////////////////////////////
    //              단어장
    ////////////////////////////////////

    //단어장 정보 추가
    public void setWordbook(String word, String mean, String wordCode, String meanCode){
        // Uses the code-based lookup because that one leaves the database open, which the insert
        // below still needs. A wordbook counts as a duplicate when both WORD_CODE and MEAN_CODE
        // match, whatever its WORD and MEAN texts are.
        WordBookItem wordBookItem = getWordBook(wordCode, meanCode);
        //기존에 같은 언어로 된 단어장이 있으면 새로 추가하지 않음
        if (wordBookItem != null){
            // On a duplicate nothing is inserted.
            Toast.makeText(context, context.getString(R.string.i_already_have_a_wordbook), Toast.LENGTH_SHORT).show();
            // Closed here too, so both branches end with the handle closed.
            db.close();
        }else{
            ContentValues values = new ContentValues();
            values.put("WORD", word);
            values.put("MEAN", mean);
            values.put("MEAN_CODE", meanCode);
            values.put("WORD_CODE", wordCode);

            db.insert("TB_WORDBOOK", null, values); //TB_WORDBOOK 테이블에 데이터를 삽입.
            db.close();
        }
    }

    //단어장 조회
    public WordBookItem getWordBook(int wordBookId){
        // The ID is an int, so concatenating it cannot break the quoting. If no row matches, the
        // loop never runs and null is returned; if several match, the last one read wins.
        String sql = "select * from TB_WORDBOOK where ID = " + wordBookId;
        Cursor cursor = db.rawQuery(sql, null);

        WordBookItem wordBookItem = null;

        while(cursor.moveToNext()){
            int id = cursor.getInt(cursor.getColumnIndex("ID"));
            String word = cursor.getString(cursor.getColumnIndex("WORD"));
            String mean = cursor.getString(cursor.getColumnIndex("MEAN"));
            String wordCode = cursor.getString(cursor.getColumnIndex("WORD_CODE"));
            String meanCode = cursor.getString(cursor.getColumnIndex("MEAN_CODE"));

            wordBookItem = new WordBookItem(id, word, mean, wordCode, meanCode);
        }

        cursor.close();
        // Closes the shared handle, unlike the code-based overload.
        db.close();

        return wordBookItem;
    }

    //단어장 조회
    public WordBookItem getWordBook(String WORD_CODE, String MEAN_CODE){
        //작은따옴표를 이스케이프하여 쿼리에 넣음
        String sql = "select * from TB_WORDBOOK where WORD_CODE = '" + String.valueOf(WORD_CODE).replace("'", "''")
                + "' and MEAN_CODE = '" +  String.valueOf(MEAN_CODE).replace("'", "''") +"'";
        // String.valueOf turns a null code into the text null, so a null argument searches for the
        // literal code 'null' rather than failing. Doubling each quote keeps a code such as it's
        // inside one SQL string literal.
        Cursor cursor = db.rawQuery(sql, null);

        WordBookItem wordBookItem = null;

        while(cursor.moveToNext()){
            int id = cursor.getInt(cursor.getColumnIndex("ID"));
            String word = cursor.getString(cursor.getColumnIndex("WORD"));
            String mean = cursor.getString(cursor.getColumnIndex("MEAN"));
            String wordCode = cursor.getString(cursor.getColumnIndex("WORD_CODE"));
            String meanCode = cursor.getString(cursor.getColumnIndex("MEAN_CODE"));

            wordBookItem = new WordBookItem(id, word, mean, wordCode, meanCode);
        }

        // Leaves the database open so setWordbook can insert after this lookup.
        cursor.close();

        return wordBookItem;
    }

    //단어장 전체 조회
    public ArrayList<WordBookItem> getWordBookList(){
        // There is no ORDER BY, so the list comes back in whatever order SQLite reads the table.
        String sql = "select * from TB_WORDBOOK";
        Cursor cursor = db.rawQuery(sql, null);

        ArrayList<WordBookItem> wordBookItems = new ArrayList<>();

        while(cursor.moveToNext()){
            int id = cursor.getInt(cursor.getColumnIndex("ID"));
            String word = cursor.getString(cursor.getColumnIndex("WORD"));
            String mean = cursor.getString(cursor.getColumnIndex("MEAN"));
            String wordCode = cursor.getString(cursor.getColumnIndex("WORD_CODE"));
            String meanCode = cursor.getString(cursor.getColumnIndex("MEAN_CODE"));

            wordBookItems.add(new WordBookItem(id, word, mean, wordCode, meanCode));
        }

        cursor.close();
        db.close();

        return wordBookItems;
    }

    //단어장 삭제
    public void deleteWordBook(int wordBookId){

        //해당 단어장의 라운드와 라운드 퀴즈 삭제 호출
        roundClear(wordBookId);

        //해당 단어장의 단어리스트 전체 삭제
        db.delete("TB_WORD", "WORDBOOK_ID=?",
                new String[]{String.valueOf(wordBookId)});

        //해당 단어장 삭제
        db.delete("TB_WORDBOOK", "ID=?",
                new String[]{String.valueOf(wordBookId)});

        // roundClear and both deletes run before this close, so quiz rows and rounds go first and
        // no TB_QUIZ or TB_ROUND row is left pointing at the removed wordbook.
        db.close();
    }

    //단어 추가
    public void setWord(int wordBookId, String word, String mean){
            // New words start with COMPLETE 0, which getWordList treats as still to learn.
            ContentValues values = new ContentValues();
            values.put("WORDBOOK_ID", wordBookId);
            values.put("WORD", word);
            values.put("MEAN", mean);
            values.put("COMPLETE", 0);

            db.insert("TB_WORD", null, values);
            db.close();

        // The toast is shown whatever the insert returned.
        Toast.makeText(context, context.getString(R.string.save_msg), Toast.LENGTH_SHORT).show();
    }

    //단어 조회
    public WordItem getWord(int id){
        // Does not close the database, so other calls on this instance can follow.
        String sql = "select * from TB_WORD where ID = " + id;
        Cursor cursor = db.rawQuery(sql, null);

        WordItem wordItem = null;

        while(cursor.moveToNext()){
            int wordId = cursor.getInt(cursor.getColumnIndex("ID"));
            int wordBookId = cursor.getInt(cursor.getColumnIndex("WORDBOOK_ID"));
            String word = cursor.getString(cursor.getColumnIndex("WORD"));
            String mean = cursor.getString(cursor.getColumnIndex("MEAN"));
            int complete = cursor.getInt(cursor.getColumnIndex("COMPLETE"));

            wordItem = new WordItem(wordId, wordBookId, word, mean, complete);
        }

        cursor.close();

        return wordItem;
    }

    //단어 조회
    public WordItem getWord(int WORDBOOK_ID, String WORD){
        // Matches the exact word text within one wordbook, with quotes doubled so the word stays
        // one SQL string. If the same word exists twice, the last row read is returned.
        String sql = "select * from TB_WORD where WORD = '" + String.valueOf(WORD).replace("'", "''")
                + "' and WORDBOOK_ID = " + WORDBOOK_ID;
        Cursor cursor = db.rawQuery(sql, null);

        WordItem wordItem = null;

        while(cursor.moveToNext()){
            int id = cursor.getInt(cursor.getColumnIndex("ID"));
            int wordBookId = cursor.getInt(cursor.getColumnIndex("WORDBOOK_ID"));
            String word = cursor.getString(cursor.getColumnIndex("WORD"));
            String mean = cursor.getString(cursor.getColumnIndex("MEAN"));
            int complete = cursor.getInt(cursor.getColumnIndex("COMPLETE"));

            wordItem = new WordItem(id, wordBookId, word, mean, complete);
        }

        cursor.close();

        return wordItem;
    }

    //단어 수정 완료 or 미완료
    public void setWordComplete(int id, int complete){
        ContentValues values = new ContentValues();
        values.put("COMPLETE", complete);

        // The value is stored as given; getWordList skips rows holding 1 and getQuiz can filter on
        // it.
        db.update("TB_WORD", values, "ID=?",
                new String[]{String.valueOf(id)});

        db.close();
    }

    //단어 수정
    public void updateWord(final int id, String word, String mean){
        ContentValues values = new ContentValues();
        values.put("WORD", word);
        values.put("MEAN", mean);

        // Only WORD and MEAN change; COMPLETE keeps its value.
        db.update("TB_WORD", values, "ID=?",
                new String[]{String.valueOf(id)});

        db.close();

        Toast.makeText(context, context.getString(R.string.update_msg), Toast.LENGTH_SHORT).show();
    }

    //단어 역학습, 암기 완료 조회
    public int getWordComplete(int id){
        String sql = "select COMPLETE from TB_WORD where ID = " + id;
        Cursor cursor = db.rawQuery(sql, null);

        // Only the first matching row is read.
        if (cursor.moveToFirst()){

            int complete = cursor.getInt(cursor.getColumnIndex("COMPLETE"));
            cursor.close();

            return complete;

        }else{
            // -1 lets callers tell a missing word from a stored 0 or 1.
            cursor.close();

            //가져오지못할경우
            return -1;
        }
    }

    //단어 삭제
    public void wordRemove(int itemId){
        // Removes only the word; quiz rows that copied its text in saveQuiz keep their copies.
        db.delete("TB_WORD", "ID=?",
                new String[]{String.valueOf(itemId)});

        db.close();

        Toast.makeText(context, context.getString(R.string.remove_msg), Toast.LENGTH_SHORT).show();
    }

    //단어 리스트 반환
    //반복 학습을 위해 wordbookid에 해당하는 단어가 완료가 아닌 것들만 불러옴
    public ArrayList<WordItem> getWordList(int wordBookId, boolean isShuffle){

        ArrayList<WordItem> wordItems = new ArrayList<>();
        // COMPLETE != 1 keeps 0 and any other value. A NULL COMPLETE also drops out, because
        // comparing NULL in SQL gives NULL. order by random() gives a new order on each call.
        String sqlRandom="select * from TB_WORD where WORDBOOK_ID = " + wordBookId +" and COMPLETE != 1 order by random()";
        String sqlNoRandom="select * from TB_WORD where WORDBOOK_ID = " + wordBookId + " and COMPLETE != 1";

        String sql = sqlNoRandom;

        if (isShuffle){
            sql = sqlRandom;
        }

        Cursor cursor = db.rawQuery(sql, null);
        while(cursor.moveToNext()){
            int id = cursor.getInt(cursor.getColumnIndex("ID"));
            int wordbookId = cursor.getInt(cursor.getColumnIndex("WORDBOOK_ID"));
            String word = cursor.getString(cursor.getColumnIndex("WORD"));
            String mean = cursor.getString(cursor.getColumnIndex("MEAN"));
            int complete = cursor.getInt(cursor.getColumnIndex("COMPLETE"));

            wordItems.add(new WordItem(id, wordbookId, word, mean, complete));
        }
        // The database stays open here.
        cursor.close();

        return wordItems;
    }

    //단어 리스트 전부 반환
    public ArrayList<WordItem> getWordAllList(int wordBookId, String search){

        ArrayList<WordItem> wordItems = new ArrayList<>();
        // Rows are sorted by meaning in ascending text order.
        String sqlNoSearch="select * from TB_WORD where WORDBOOK_ID = " + wordBookId + " order by MEAN asc";

        String sql = sqlNoSearch;

        // A null, empty or whitespace-only search returns every word of the wordbook.
        if (search != null && !search.trim().equals("")){
            String escaped = search.replace("'", "''");
            // The term matches anywhere in either MEAN or WORD; for example, "ap" finds apple
            // through WORD. SQLite LIKE ignores case for ASCII letters, so "AP" finds it too.
            String sqlSearch = "select * from TB_WORD where WORDBOOK_ID = " + wordBookId +
                    " and (MEAN like '%" + escaped + "%' or WORD like '%" + escaped + "%') order by MEAN asc";
            sql = sqlSearch;
        }

        Cursor cursor = db.rawQuery(sql, null);

        while(cursor.moveToNext()){

            int id = cursor.getInt(cursor.getColumnIndex("ID"));
            int wordbookId = cursor.getInt(cursor.getColumnIndex("WORDBOOK_ID"));
            String word = cursor.getString(cursor.getColumnIndex("WORD"));
            String mean = cursor.getString(cursor.getColumnIndex("MEAN"));
            int complete = cursor.getInt(cursor.getColumnIndex("COMPLETE"));
            wordItems.add(new WordItem(id, wordbookId, word, mean, complete));
        }
        cursor.close();
        db.close();

        return wordItems;
    }

    //퀴즈 불러오기
    public ArrayList<QuizItem> getQuiz(int wordBookId, String complete) {

        // Without a filter, up to ten random words of the wordbook are taken, or fewer if it holds
        // fewer.
        String noCompleteSql="select * from TB_WORD where WORDBOOK_ID = " + wordBookId +" order by random() limit 10";
        String completeSql = "select * from TB_WORD where WORDBOOK_ID = " + wordBookId + " and COMPLETE = " + complete +" order by random() limit 10";

        String sql = completeSql;
        // The text "null", not a null reference, selects the unfiltered query. Any other value,
        // such as "0", is pasted in as the COMPLETE value to match.
        if (complete.equals("null")){
            sql = noCompleteSql;
        }

        Cursor cursor = db.rawQuery(sql, null);
        ArrayList<QuizItem> arrayList = new ArrayList<>();

        while (cursor.moveToNext()){
            int id = cursor.getInt(cursor.getColumnIndex("ID"));

            // getColumnName returns the column names "WORD" and "MEAN", so names holds the two
            // column names, not their values.
            String WORD_NAME = cursor.getColumnName(cursor.getColumnIndex("WORD"));
            String MEAN_NAME = cursor.getColumnName(cursor.getColumnIndex("MEAN"));
            String WORD = cursor.getString(cursor.getColumnIndex("WORD"));
            String MEAN = cursor.getString(cursor.getColumnIndex("MEAN"));

            String[] names = {WORD_NAME, MEAN_NAME};

            Random random = new Random();
            // nextInt(2) yields 0 or 1, so each item asks by the word or by the meaning with equal
            // chance.
            String questionName = names[random.nextInt(2)];

            // Reads the chosen column back for this ID, giving the question text, which equals the
            // WORD or MEAN already read above.
            String sqlQuiz = "select " + questionName +" from TB_WORD where ID = " + id;
            Cursor cursorQuiz = db.rawQuery(sqlQuiz, null);

            String question = null;

            if (cursorQuiz.moveToFirst()){
                question = cursorQuiz.getString(0);
            }

            cursorQuiz.close();

            ArrayList<QuizAnswerItem> arrayListQuiz = new ArrayList<>();

            //보기 문제가 단어일 때
            if (questionName.equals("WORD")){

                // Builds the options: up to two random meanings from other words in the same
                // wordbook, plus this word's own meaning. UNION drops duplicates, so a wordbook
                // with fewer than three words, or with repeated meanings, gives fewer than three
                // options. saveQuiz stores an empty text for each missing one.
                String sqlQuizAnswer = "select MEAN from " +
                        "(select MEAN from (select MEAN from TB_WORD where ID != "+ id +" and WORDBOOK_ID = " + wordBookId +
                        " order by random() limit 2) union select MEAN from TB_WORD where ID = "+ id +") limit 3";

                // Example: if the question is the word apple, the options are two other meanings
                // plus apple's own meaning, and the answer is that meaning, held in MEAN.
                Cursor cursorQuizAnswer = db.rawQuery(sqlQuizAnswer, null);

                while (cursorQuizAnswer.moveToNext()){
                    int index = cursorQuizAnswer.getColumnIndex("MEAN");
                    String mean = cursorQuizAnswer.getString(index);
                    arrayListQuiz.add(new QuizAnswerItem(mean));
                }

                cursorQuizAnswer.close();

            //보기 문제가 뜻일 때
            }else{
                String sqlQuizAnswer = "select WORD from " +
                        "(select WORD from (select WORD from TB_WORD where ID != " +id+ " and WORDBOOK_ID = " + wordBookId +
                        " order by random() limit 2) union select WORD from TB_WORD where ID = "+id+") limit 3";

                Cursor cursorQuizAnswer = db.rawQuery(sqlQuizAnswer, null);

                while (cursorQuizAnswer.moveToNext()){
                    int index = cursorQuizAnswer.getColumnIndex("WORD");
                    String word = cursorQuizAnswer.getString(index);
                    arrayListQuiz.add(new QuizAnswerItem(word));
                }

                cursorQuizAnswer.close();

                // Asking by meaning swaps the roles: the options are words and the answer becomes
                // this word, so MEAN now holds the answer.
                MEAN = WORD;
            }

            // The answer is always among the options, because the union always contains this
            // word's own row and at most three distinct values, so limit 3 never cuts it.
            arrayList.add(new QuizItem(question,questionName, MEAN, arrayListQuiz));
        }

        cursor.close();
        // Closing here means saving the quiz needs another DBLoader.
        db.close();

        return arrayList;
    }

    //테이블 초기화
    public void roundClear(int wordBookId){

        // Quiz rows are found only through their round IDs, so they must be deleted before the
        // rounds below.
        String sqlText = "select ID from TB_ROUND where WORDBOOK_ID = " + wordBookId;
        Cursor cursorRound = db.rawQuery(sqlText, null);
        while(cursorRound.moveToNext()){
            db.delete("TB_QUIZ", "ROUND_ID=?",new String[]{String.valueOf(cursorRound.getInt(0))});
        }
        cursorRound.close();

        // Leaves the database open, since deleteWordBook keeps deleting afterwards.
        db.delete("TB_ROUND", "WORDBOOK_ID=?",new String[]{String.valueOf(wordBookId)});
    }



    ////////////////////////////////////
    //          결과 탭
    ////////////////////////////////////
    public void saveQuiz(int wordBookId, ArrayList<QuizItem> quizItemArrayList){

        ContentValues valuesRound = new ContentValues();
        valuesRound.put("WORDBOOK_ID", wordBookId);
        // TOTAL is the number of quiz items saved, for example 10 for a full round.
        valuesRound.put("TOTAL", quizItemArrayList.size());

        int correct = 0;

        for (QuizItem item : quizItemArrayList){
            for (QuizAnswerItem answerItem : item.getArrayList()){
                // The chosen text is stored on option items, and each option whose choice equals
                // the item's answer counts once. For example, 10 items with 7 matching choices
                // give TOTAL 10 and COUNT 7.
                if (answerItem.getSelected() != null && answerItem.getSelected().equals(item.getAnswer())){
                    correct++;
                }
            }
        }
        valuesRound.put("COUNT", correct);

        db.insert("TB_ROUND", null, valuesRound);

        // The largest ID for this wordbook is taken as the round just inserted, and each TB_QUIZ
        // row below is linked to it.
        String sqlText = "select max(ID) from TB_ROUND where WORDBOOK_ID = " + wordBookId;
        Cursor cursor = db.rawQuery(sqlText, null);

        if (cursor.moveToFirst()){
            int round_id = cursor.getInt(0);

            for (QuizItem item : quizItemArrayList){

                ContentValues values = new ContentValues();
                // The first option is read without a size check, so each item needs at least one
                // option; getQuiz always supplies the word's own one.
                values.put("WORD_QUEST1", item.getArrayList().get(0).getQuest());
                // A missing second or third option is stored as empty text, which both getQuizList
                // methods drop when reading.
                values.put("WORD_QUEST2", item.getArrayList().size() > 1 ? item.getArrayList().get(1).getQuest() : "");
                values.put("WORD_QUEST3", item.getArrayList().size() > 2 ? item.getArrayList().get(2).getQuest() : "");

                values.put("WORD_ANSWER", item.getAnswer());

                String selected = "";
                // If several options carry a choice, the last one wins; with no choice, empty text
                // is stored.
                for (QuizAnswerItem answerItem : item.getArrayList()){
                    if (answerItem.getSelected() != null){
                        selected = answerItem.getSelected();
                    }
                }

                values.put("WORD_SELECTED", selected);

                values.put("ROUND_ID", round_id);
                values.put("WORD", item.getWord());

                db.insert("TB_QUIZ", null, values);
            }
        }

        cursor.close();
        db.close();
    }

    public ArrayList<QuizListItem> getQuizList(int wordBookId, int roundId){

        String sql = "select * from TB_QUIZ as A inner join TB_ROUND as B on A.ROUND_ID = B.ID where" +
                " A.ROUND_ID = " + roundId +" and B.WORDBOOK_ID = " + wordBookId;
        // The join with TB_ROUND puts the round's COUNT and TOTAL on every quiz row. The
        // WORDBOOK_ID check returns nothing when the round belongs to another wordbook.
        Cursor cursor = db.rawQuery(sql, null);

        ArrayList<QuizListItem> items = new ArrayList<>();

        while (cursor.moveToNext()){

            String word = cursor.getString(cursor.getColumnIndex("WORD"));
            String answer = cursor.getString(cursor.getColumnIndex("WORD_ANSWER"));
            String question_1 = cursor.getString(cursor.getColumnIndex("WORD_QUEST1"));
            String question_2 = cursor.getString(cursor.getColumnIndex("WORD_QUEST2"));
            String question_3 = cursor.getString(cursor.getColumnIndex("WORD_QUEST3"));
            String selected = cursor.getString(cursor.getColumnIndex("WORD_SELECTED"));
            int count = cursor.getInt(cursor.getColumnIndex("COUNT"));
            int total = cursor.getInt(cursor.getColumnIndex("TOTAL"));

            ArrayList<QuizAnswerItem> quizAnswerItemArrayList = new ArrayList<>();
            String[] questions = {question_1, question_2, question_3};
            // i runs from 1 to 3, so questions[i-1] reads indexes 0 to 2.
            for (int i=1; i<4; i++){
                QuizAnswerItem item = new QuizAnswerItem(questions[i-1]);
                // An empty text stands for a missing option.
                if (!questions[i-1].isEmpty()){
                    quizAnswerItemArrayList.add(item);
                }
            }

            // Every list item repeats the round's score, and the second argument is always empty
            // text.
            QuizListItem item = new QuizListItem(word, "", answer,
                    selected, count, total, quizAnswerItemArrayList);

            items.add(item);
        }

        cursor.close();
        db.close();

        return items;
    }

    //돌아가기 위한 퀴즈
    public ArrayList<QuizItem> getQuizList(int roundId){

        ArrayList<QuizItem> quizItems = new ArrayList<>();

        // Rebuilds a saved round as QuizItems with the choice restored, and leaves the database
        // open.
        String sql = "select * from TB_QUIZ where ROUND_ID = " + roundId;
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()){

            String word = cursor.getString(cursor.getColumnIndex("WORD"));
            String quest1 = cursor.getString(cursor.getColumnIndex("WORD_QUEST1"));
            String quest2 = cursor.getString(cursor.getColumnIndex("WORD_QUEST2"));
            String quest3 = cursor.getString(cursor.getColumnIndex("WORD_QUEST3"));
            String answer = cursor.getString(cursor.getColumnIndex("WORD_ANSWER"));
            String selected = cursor.getString(cursor.getColumnIndex("WORD_SELECTED"));

            ArrayList<QuizAnswerItem> quizAnswerItems = new ArrayList<>();

            QuizAnswerItem quizAnswerItem0 = new QuizAnswerItem(quest1);
            QuizAnswerItem quizAnswerItem1 = new QuizAnswerItem(quest2);
            QuizAnswerItem quizAnswerItem2 = new QuizAnswerItem(quest3);

            // The stored choice is marked on the first option whose text equals it. When no choice
            // was stored, the empty text may match an empty option, but such options are left out
            // below.
            if (quest1.equals(selected)){
                quizAnswerItem0.setSelected(selected);
            }else if (quest2.equals(selected)){
                quizAnswerItem1.setSelected(selected);
            }else if (quest3.equals(selected)){
                quizAnswerItem2.setSelected(selected);
            }

            // An empty text stands for a missing option, which is left out.
            quizAnswerItems.add(quizAnswerItem0);
            if (!quest2.isEmpty()){
                quizAnswerItems.add(quizAnswerItem1);
            }
            if (!quest3.isEmpty()){
                quizAnswerItems.add(quizAnswerItem2);
            }

            // The asked column name is not saved, so it comes back as null, and the stored word
            // fills the first slot, where getQuiz put the question text.
            QuizItem quizItem = new QuizItem(word, null, answer, quizAnswerItems);
            quizItems.add(quizItem);

        }
        cursor.close();

        return quizItems;
    }

    public ArrayList<RoundItem> getRound(int wordBookId){

        // There is no ORDER BY, so SQLite decides the order of the rounds.
        String sql = "select * from TB_ROUND where WORDBOOK_ID = "+wordBookId;
        Cursor cursor = db.rawQuery(sql, null);

        ArrayList<RoundItem> items = new ArrayList<>();

        while (cursor.moveToNext()){
            int id = cursor.getInt(cursor.getColumnIndex("ID"));
            int count = cursor.getInt(cursor.getColumnIndex("COUNT"));
            int total = cursor.getInt(cursor.getColumnIndex("TOTAL"));

            items.add(new RoundItem(id, count, total));
        }

        cursor.close();
        db.close();

        return items;
    }

    public ArrayList<WordBookItem> getResult(){

        ArrayList<WordBookItem> items = new ArrayList<>();

        // With distinct, the join lists each wordbook once however many rounds it has, and
        // wordbooks without rounds are left out. For example, wordbook 3 with five rounds appears
        // once.
        String sql = "select distinct w.ID, w.WORD, w.MEAN from TB_WORDBOOK as w inner join TB_ROUND as r on w.ID = r.WORDBOOK_ID";
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()){
            int id = cursor.getInt(0);
            String word = cursor.getString(1);
            String mean = cursor.getString(2);
            // The codes are not selected, so they are null in these items.
            items.add(new WordBookItem(id, word, mean, null, null));
        }

        cursor.close();
        db.close();

        return items;
    }

}
