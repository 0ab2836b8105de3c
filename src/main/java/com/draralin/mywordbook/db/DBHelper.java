/*
 * Opens the SQLite database file named by Constant.DB_NAME through SQLiteOpenHelper and, the first
 * time it has no tables, builds four of them from the names in Constant. Rows link only through
 * plain integer columns: words and rounds carry a WORDBOOK_ID and quizzes carry a ROUND_ID. No
 * foreign key constraints are declared, so the database does not check these links. The schema is
 * at version 1, and upgrading does nothing.
 */
package com.draralin.mywordbook.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    public DBHelper(Context context) {
        // The null argument selects the default cursor factory. The version 1 is compared with the
        // version stored in the file to decide whether onCreate or onUpgrade runs.
        super(context, Constant.DB_NAME, null, 1);
    }

    /**
     * Runs only when the database file is new. Changing these statements does not alter a database
     * already created on a device.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // wordbook table
        db.execSQL("create table " + Constant.TB_WORDBOOK_NAME + "("
                + Constant.COL_WORDBOOK_ID + " integer primary key autoincrement , "
                + Constant.COL_WORDBOOK_WORD + " text not null, "
                + Constant.COL_WORDBOOK_MEAN + " text not null, "
                + Constant.COL_WORDBOOK_WORD_CODE + " text not null, "
                + Constant.COL_WORDBOOK_MEAN_CODE + " text not null)");

        // word table
        db.execSQL("create table " + Constant.TB_WORD_NAME + "("
                + Constant.COL_WORD_ID + " integer primary key autoincrement, "
                + Constant.COL_WORD_WORDBOOK_ID + " integer, "
                + Constant.COL_WORD_WORD + " text not null, "
                + Constant.COL_WORD_MEAN + " text not null, "
                + Constant.COL_WORD_COMPLETE + " integer not null)");

        // round table
        db.execSQL("create table " + Constant.TB_ROUND_NAME + "("
                + Constant.COL_ROUND_ID + " integer primary key autoincrement, "
                + Constant.COL_ROUND_WORDBOOK_ID + " integer, "
                + Constant.COL_ROUND_COUNT + " integer, "
                + Constant.COL_ROUND_TOTAL + " integer)");

        // quiz table
        db.execSQL("create table " + Constant.TB_QUIZ_NAME + "("
                + Constant.COL_QUIZ_ID + " integer primary key autoincrement, "
                + Constant.COL_QUIZ_ROUND_ID + " integer, "
                + Constant.COL_QUIZ_WORD + " text not null, "
                + Constant.COL_QUIZ_QUEST1 + " text not null, "
                + Constant.COL_QUIZ_QUEST2 + " text not null, "
                + Constant.COL_QUIZ_QUEST3 + " text not null, "
                + Constant.COL_QUIZ_ANSWER + " text not null, "
                + Constant.COL_QUIZ_SELECTED + " text)");
    }

    /**
     * Runs only when the version passed to the constructor is higher than the stored one. Since
     * the body is empty, raising the version alone leaves the existing tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
