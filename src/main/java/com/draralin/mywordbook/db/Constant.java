/*
 * Holds the database file name and the table and column names that DBHelper joins into its CREATE
 * TABLE statements, so each name is written once and shared by the code that builds or queries the
 * schema. Four tables are named: wordbooks, their words, quiz rounds and the quizzes within a
 * round.
 */
package com.draralin.mywordbook.db;

public class Constant {
    public static final String DB_NAME = "wordbook.db";

    /**
     * TB_WORDBOOK Table
     */
    public static final String TB_WORDBOOK_NAME = "TB_WORDBOOK";
    /**
     * The same "ID" name is the key column in all four tables, so queries joining tables need the
     * table name to tell them apart.
     */
    public static final String COL_WORDBOOK_ID = "ID";
    public static final String COL_WORDBOOK_WORD = "WORD";
    public static final String COL_WORDBOOK_MEAN = "MEAN";
    public static final String COL_WORDBOOK_WORD_CODE = "WORD_CODE";
    public static final String COL_WORDBOOK_MEAN_CODE = "MEAN_CODE";

    /**
     * TB_WORD Table
     */
    public static final String TB_WORD_NAME = "TB_WORD";
    public static final String COL_WORD_ID = "ID";
    /**
     * Points a word at the ID of its wordbook row.
     */
    public static final String COL_WORD_WORDBOOK_ID = "WORDBOOK_ID";
    public static final String COL_WORD_WORD = "WORD";
    public static final String COL_WORD_MEAN = "MEAN";
    public static final String COL_WORD_COMPLETE = "COMPLETE";

    /**
     * TB_ROUND Table
     */
    public static final String TB_ROUND_NAME = "TB_ROUND";
    public static final String COL_ROUND_ID = "ID";
    /**
     * Points a round at the ID of the wordbook it quizzes.
     */
    public static final String COL_ROUND_WORDBOOK_ID = "WORDBOOK_ID";
    public static final String COL_ROUND_COUNT = "COUNT";
    public static final String COL_ROUND_TOTAL = "TOTAL";

    /**
     * TB_QUIZ Table
     */
    public static final String TB_QUIZ_NAME = "TB_QUIZ";
    public static final String COL_QUIZ_ID = "ID";
    /**
     * Points a quiz row at the ID of its round.
     */
    public static final String COL_QUIZ_ROUND_ID = "ROUND_ID";
    public static final String COL_QUIZ_WORD = "WORD";
    public static final String COL_QUIZ_QUEST1 = "WORD_QUEST1";
    public static final String COL_QUIZ_QUEST2 = "WORD_QUEST2";
    public static final String COL_QUIZ_QUEST3 = "WORD_QUEST3";
    public static final String COL_QUIZ_ANSWER = "WORD_ANSWER";
    /**
     * This is the only quiz text column created without "not null", so it can stay empty until a
     * choice is stored.
     */
    public static final String COL_QUIZ_SELECTED = "WORD_SELECTED";

}
