/*
 * Reads and writes the conversation table, one row per im_account, through the SQLiteOpenHelper
 * that DbManager.init creates and passes to the package-private constructor.
 */
package com.galnobex.app.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galnobex.app.bean.db.ConversationBean;

/**
 * 聊天对象资料，按 im_account 存取
 */
public class ConversationDataDao {
    private final SQLiteOpenHelper helper;

    ConversationDataDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * DbManager.first maps the matching row's columns onto ConversationBean and closes the cursor.
     * It returns null when no row has this im_account.
     */
    public ConversationBean queryOne(String imAccount) {
        return DbManager.first(helper.getReadableDatabase().rawQuery(
                "SELECT * FROM conversation WHERE im_account = ?", new String[]{imAccount}), ConversationBean.class);
    }

    /** inserts or replaces the row of bean.getIm_account() */
    public void update(ConversationBean bean) {
        // im_account is the table's primary key, so a null bean or a bean without an account is
        // skipped and nothing is written.
        if (bean == null || bean.getIm_account() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("im_account", bean.getIm_account());
        values.put("user_id", bean.getUser_id());
        values.put("nick_name", bean.getNick_name());
        values.put("avatar", bean.getAvatar());
        values.put("gender", bean.getGender());
        // With CONFLICT_REPLACE, SQLite removes the existing row with the same im_account before
        // inserting. All five columns then come from this bean, and a second call for one account
        // overwrites the first.
        helper.getWritableDatabase().insertWithOnConflict("conversation", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
