/*
 * Stores one reply-reward timing row per receiving user in girl_msg_reward, using the helper
 * DbManager.init supplies. Rows are written with insert, read with queryOne and removed with
 * deleteById, all keyed on rece_userid.
 */
package com.galnobex.app.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galnobex.app.bean.db.GirlMsgRewardBean;

/**
 * 回复奖励计时，按接收用户 id 存取
 */
public class GrilMsgRewardDataDao {
    private final SQLiteOpenHelper helper;

    GrilMsgRewardDataDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void insert(GirlMsgRewardBean bean) {
        ContentValues values = new ContentValues();
        values.put("rece_userid", bean.getRece_userid());
        values.put("star_time", bean.getStar_time());
        values.put("end_time", bean.getEnd_time());
        values.put("content", bean.getContent());
        // rece_userid is the primary key, so CONFLICT_REPLACE swaps out any earlier row for the
        // same user rather than failing on the duplicate.
        helper.getWritableDatabase().insertWithOnConflict("girl_msg_reward", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The int is bound as its decimal string, e.g. 42 becomes "42" and matches a row whose
     * rece_userid is "42". Returns null when nothing matches.
     */
    public GirlMsgRewardBean queryOne(int userId) {
        return DbManager.first(helper.getReadableDatabase().rawQuery(
                "SELECT * FROM girl_msg_reward WHERE rece_userid = ?", new String[]{String.valueOf(userId)}),
                GirlMsgRewardBean.class);
    }

    /**
     * Takes the id as a String, unlike queryOne. Deleting an id with no row changes nothing.
     */
    public void deleteById(String receUserId) {
        helper.getWritableDatabase().delete("girl_msg_reward", "rece_userid = ?", new String[]{receUserId});
    }
}
