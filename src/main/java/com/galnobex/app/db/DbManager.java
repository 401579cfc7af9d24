/*
 * Holds the app's single SQLite database and the two DAOs that share its helper. init must run
 * before either getter is used: it builds the helper and gives it to both DAOs, and the getters
 * return null until then. The helper's onCreate makes the conversation and girl_msg_reward tables
 * the first time the database file is opened. The DAOs read single rows through first, which turns
 * a cursor row into a bean via Gson.
 */
package com.galnobex.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 本地数据库：聊天对象资料（conversation）与女用户回复奖励计时（girl_msg_reward）
 */
public class DbManager {
    private static final DbManager INSTANCE = new DbManager();
    /**
     * Package-visible so first can reuse one Gson instance for every row it converts.
     */
    static final Gson GSON = new Gson();

    private SQLiteOpenHelper helper;
    private ConversationDataDao conversationDataDao;
    private GrilMsgRewardDataDao grilMsgRewardDataDao;

    public static DbManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Version 1 with the default cursor factory. The file is opened lazily, on a DAO's first
        // getReadableDatabase or getWritableDatabase call, which is when onCreate runs for a new
        // file.
        helper = new SQLiteOpenHelper(context, "galnobex.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE conversation (im_account TEXT PRIMARY KEY, user_id INTEGER,"
                        + " nick_name TEXT, avatar TEXT, gender INTEGER)");
                db.execSQL("CREATE TABLE girl_msg_reward (rece_userid TEXT PRIMARY KEY, star_time INTEGER,"
                        + " end_time INTEGER, content TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        conversationDataDao = new ConversationDataDao(helper);
        grilMsgRewardDataDao = new GrilMsgRewardDataDao(helper);
    }

    public ConversationDataDao getConversationDataDao() {
        return conversationDataDao;
    }

    public GrilMsgRewardDataDao getGrilMsgRewardDataDao() {
        return grilMsgRewardDataDao;
    }

    /** the first row of the cursor as a bean (columns are the JSON keys), or null */
    static <T> T first(Cursor cursor, Class<T> type) {
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            JsonObject row = new JsonObject();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // Integer columns become JSON numbers; every other column goes through getString,
                // so a null column becomes JSON null. For example, user_id 7 and nick_name "a"
                // give {"user_id":7,"nick_name":"a"} before Gson maps them onto the bean.
                if (cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER) {
                    row.addProperty(cursor.getColumnName(i), cursor.getLong(i));
                } else {
                    row.addProperty(cursor.getColumnName(i), cursor.getString(i));
                }
            }
            return GSON.fromJson(row, type);
        } finally {
            // Runs on every path, including an empty result or a Gson failure, so each cursor
            // passed in is consumed and closed here.
            cursor.close();
        }
    }
}
