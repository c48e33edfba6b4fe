/*
 * Single access point for local data: four SQLite tables hold quiz progress, per-day records,
 * withdrawal records and per-question report flags, and the question list comes from a JSON asset.
 * Each get method runs a query, copies the first row, or every row, into beans and closes the
 * cursor, returning null or an empty list when nothing matches. Each save method maps a bean onto
 * ContentValues. Saves of progress, daily records and flags replace on a key conflict and so
 * overwrite, while withdrawal records are appended as new rows. Nothing here switches threads, so
 * queries run on the caller's thread.
 */
package com.android.xstone.chengyuv3.model.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.xstone.chengyuv3.App;
import com.android.xstone.chengyuv3.model.bean.DailyTaskRecordBean;
import com.android.xstone.chengyuv3.model.bean.LuckDrawRecordBean;
import com.android.xstone.chengyuv3.model.bean.QuestionBean;
import com.android.xstone.chengyuv3.model.bean.QuizRecordBean;
import com.android.xstone.chengyuv3.model.bean.StatisticalRecordBean;
import com.android.xstone.chengyuv3.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据：答题进度、每日记录、提现打点、题目统计（SQLite），题目列表（assets）
 */
public class DBManager {

    private static final String TAG = "DBManager";
    private static final String DB_NAME = "cyyxdroid_quiz.db";
    private static final int DB_VERSION = 1;
    private static final String QUESTION_FILE = "question_data.json";

    private static final String TABLE_QUIZ_RECORD = "quiz_record";
    private static final String TABLE_DAILY_RECORD = "daily_task_record";
    private static final String TABLE_LUCK_DRAW = "luck_draw_record";
    private static final String TABLE_STATISTICAL = "statistical_record";

    private static volatile DBManager sInstance;
    private final Context mContext;
    private final SQLiteOpenHelper mHelper;

    private DBManager(Context context) {
        mContext = context;
        // The helper opens the database lazily, on the first getReadableDatabase or
        // getWritableDatabase call, and that call also runs onCreate if the database file does not
        // exist yet.
        mHelper = new QuizDBHelper(context);
    }

    /**
     * 单例，随应用的 Context 创建（应用重新创建后重新打开数据库）
     */
    public static DBManager getInstance() {
        // The cached instance is reused only while its Context is the same object as
        // App.getContext(); otherwise a new instance, with a new helper, replaces it.
        Context context = App.getContext();
        // Double-checked locking on both conditions; the volatile field makes other threads see a
        // fully built instance.
        if (sInstance == null || sInstance.mContext != context) {
            synchronized (DBManager.class) {
                if (sInstance == null || sInstance.mContext != context) {
                    sInstance = new DBManager(context);
                }
            }
        }
        return sInstance;
    }

    /* ======================= 答题进度（只保留最新一条） ======================= */

    /**
     * 最新的答题进度，没有时返回 null
     */
    public QuizRecordBean getQuizRecord() {
        // Ordering by id descending with a limit of 1 returns the newest row; because
        // saveQuizRecord always writes id 1, the table holds at most one row anyway.
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE_QUIZ_RECORD, null, null, null,
                null, null, "id DESC", "1")) {
            if (cursor.moveToFirst()) {
                QuizRecordBean bean = new QuizRecordBean();
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
                // so these names must match the CREATE TABLE text in QuizDBHelper.
                bean.setSaveTime(cursor.getString(cursor.getColumnIndexOrThrow("save_time")));
                bean.setAnswerProgress(cursor.getInt(cursor.getColumnIndexOrThrow("answer_progress")));
                bean.setTotalTrueAnswer(cursor.getInt(cursor.getColumnIndexOrThrow("total_true_answer")));
                bean.setNextRewardPos(cursor.getInt(cursor.getColumnIndexOrThrow("next_reward_pos")));
                bean.setCurrentRewardProgress(cursor.getInt(cursor.getColumnIndexOrThrow("current_reward_progress")));
                return bean;
            }
        }
        return null;
    }

    /**
     * 保存答题进度，替换上一条
     */
    public void saveQuizRecord(QuizRecordBean bean) {
        ContentValues values = new ContentValues();
        // A fixed id of 1 together with CONFLICT_REPLACE turns every save into an overwrite of the
        // single progress row.
        values.put("id", 1);
        values.put("save_time", bean.getSaveTime());
        values.put("answer_progress", bean.getAnswerProgress());
        values.put("total_true_answer", bean.getTotalTrueAnswer());
        values.put("next_reward_pos", bean.getNextRewardPos());
        values.put("current_reward_progress", bean.getCurrentRewardProgress());
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE_QUIZ_RECORD, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /* ======================= 每日记录 ======================= */

    /**
     * 某天（yyyy-MM-dd）的记录，没有时返回 null
     */
    public DailyTaskRecordBean getDailyTaskRecord(String date) {
        // Matches the primary-key text exactly, so the date must be formatted the same way as when
        // it was saved, with zero-padded month and day included.
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE_DAILY_RECORD, null,
                "record_time = ?", new String[]{date}, null, null, null)) {
            if (cursor.moveToFirst()) {
                DailyTaskRecordBean bean = new DailyTaskRecordBean();
                bean.setRecordTime(cursor.getString(cursor.getColumnIndexOrThrow("record_time")));
                bean.setTodayAnswerNum(cursor.getInt(cursor.getColumnIndexOrThrow("today_answer_num")));
                // A stored NULL comes back from getString as null, and the setter turns it into an
                // empty string.
                bean.setReceivedTasks(cursor.getString(cursor.getColumnIndexOrThrow("received_tasks")));
                return bean;
            }
        }
        return null;
    }

    /**
     * 保存某天的记录，同一天的覆盖
     */
    public void saveDailyTaskRecord(DailyTaskRecordBean bean) {
        ContentValues values = new ContentValues();
        values.put("record_time", bean.getRecordTime());
        values.put("today_answer_num", bean.getTodayAnswerNum());
        values.put("received_tasks", bean.getReceivedTasks());
        // record_time is the primary key, so a second save for the same day replaces the whole
        // row, received_tasks included.
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE_DAILY_RECORD, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /* ======================= 提现打点记录 ======================= */

    /**
     * 全部提现打点记录，按保存顺序
     */
    public List<LuckDrawRecordBean> getLuckDrawRecord() {
        List<LuckDrawRecordBean> list = new ArrayList<>();
        // Ascending autoincrement id gives the rows in insertion order.
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE_LUCK_DRAW, null, null, null,
                null, null, "id ASC")) {
            // moveToNext on a fresh cursor moves to the first row, so the loop reads every row,
            // and an empty table yields an empty list.
            while (cursor.moveToNext()) {
                LuckDrawRecordBean bean = new LuckDrawRecordBean();
                bean.setRecordTime(cursor.getLong(cursor.getColumnIndexOrThrow("record_time")));
                bean.setRecordType(cursor.getInt(cursor.getColumnIndexOrThrow("record_type")));
                bean.setRewardPos(cursor.getInt(cursor.getColumnIndexOrThrow("reward_pos")));
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 新增一条提现打点记录
     */
    public void saveLuckDrwaRecord(LuckDrawRecordBean bean) {
        ContentValues values = new ContentValues();
        values.put("record_time", bean.getRecordTime());
        values.put("record_type", bean.getRecordType());
        values.put("reward_pos", bean.getRewardPos());
        // No conflict strategy is needed here: the id column is autoincrement and left out of the
        // values, so each call adds a new row.
        mHelper.getWritableDatabase().insert(TABLE_LUCK_DRAW, null, values);
    }

    /* ======================= 题目统计 ======================= */

    /**
     * 某个题目位置的统计记录，没有时返回 null
     */
    public StatisticalRecordBean getStatisticalRecord(int subjectPos) {
        // The int is bound as text, and SQLite's INTEGER affinity on subject_pos converts it back
        // to a number for the comparison.
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE_STATISTICAL, null,
                "subject_pos = ?", new String[]{String.valueOf(subjectPos)}, null, null, null)) {
            if (cursor.moveToFirst()) {
                StatisticalRecordBean bean = new StatisticalRecordBean()
                        .setRecordSubjectPos(cursor.getInt(cursor.getColumnIndexOrThrow("subject_pos")))
                        .setShow(cursor.getInt(cursor.getColumnIndexOrThrow("is_show")) == 1);
                // Flags are stored as 0 or 1, and any stored value other than 1 reads as false.
                bean.setIsTrue(cursor.getInt(cursor.getColumnIndexOrThrow("is_true")) == 1);
                bean.setIsFalse(cursor.getInt(cursor.getColumnIndexOrThrow("is_false")) == 1);
                bean.setIsSeeVideo(cursor.getInt(cursor.getColumnIndexOrThrow("is_see_video")) == 1);
                bean.setIsDoubleVideo(cursor.getInt(cursor.getColumnIndexOrThrow("is_double_video")) == 1);
                return bean;
            }
        }
        return null;
    }

    /**
     * 保存题目位置的统计记录，同一位置的覆盖
     */
    public void saveStatisticalRecord(StatisticalRecordBean bean) {
        ContentValues values = new ContentValues();
        values.put("subject_pos", bean.getRecordSubjectPos());
        // Booleans are written as 1 or 0, the same form the reader compares against.
        values.put("is_show", bean.isShow() ? 1 : 0);
        values.put("is_true", bean.getIsTrue() ? 1 : 0);
        values.put("is_false", bean.getIsFalse() ? 1 : 0);
        values.put("is_see_video", bean.getIsSeeVideo() ? 1 : 0);
        values.put("is_double_video", bean.getIsDoubleVideo() ? 1 : 0);
        // subject_pos is the primary key, so this call replaces all five flags at that position;
        // setting one flag means passing the other four as they are already stored.
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE_STATISTICAL, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /* ======================= 题目列表 ======================= */

    /**
     * 读取 assets 中的题目，按出题顺序；读取失败时返回空列表
     */
    public List<QuestionBean> getQuestionList() {
        // Both the stream and the reader are closed when the block ends, even if Gson throws.
        try (InputStream in = mContext.getAssets().open(QUESTION_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // QuestionBean objects rather than maps.
            List<QuestionBean> list = new Gson().fromJson(reader, new TypeToken<List<QuestionBean>>() {
            }.getType());
            // Gson returns null for an empty document, so an empty file also falls through to the
            // empty list.
            if (list != null) {
                return list;
            }
        } catch (IOException e) {
            // Only I/O errors are caught here; a malformed file makes Gson throw
            // JsonSyntaxException, an unchecked exception, out of this method.
            LogUtil.e(TAG, "题目读取失败：" + e);
        }
        return new ArrayList<>();
    }

    /**
     * Creates all four tables on first open; the column names below are the ones every query and
     * ContentValues call above depends on.
     */
    private static class QuizDBHelper extends SQLiteOpenHelper {

        QuizDBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_QUIZ_RECORD + " ("
                    + "id INTEGER PRIMARY KEY, "
                    + "save_time TEXT, "
                    + "answer_progress INTEGER, "
                    + "total_true_answer INTEGER, "
                    + "next_reward_pos INTEGER, "
                    + "current_reward_progress INTEGER)");
            // The date text is the key, which gives one row per day.
            db.execSQL("CREATE TABLE " + TABLE_DAILY_RECORD + " ("
                    + "record_time TEXT PRIMARY KEY, "
                    + "today_answer_num INTEGER, "
                    + "received_tasks TEXT)");
            // AUTOINCREMENT keeps ids rising and never reuses one, so id order is insertion order.
            db.execSQL("CREATE TABLE " + TABLE_LUCK_DRAW + " ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "record_time INTEGER, "
                    + "record_type INTEGER, "
                    + "reward_pos INTEGER)");
            db.execSQL("CREATE TABLE " + TABLE_STATISTICAL + " ("
                    + "subject_pos INTEGER PRIMARY KEY, "
                    + "is_show INTEGER, "
                    + "is_true INTEGER, "
                    + "is_false INTEGER, "
                    + "is_see_video INTEGER, "
                    + "is_double_video INTEGER)");
        }

        /**
         * Does nothing, so an existing database keeps its tables and rows unchanged when
         * DB_VERSION is raised.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
