package com.galnobex.app.ui.me.adapter;

import android.content.Context;

/**
 * The users I follow. Their rows look and act like the fans rows (frozen/missing accounts, user
 * detail on tap, follow toggle through USER_FOLLOW).
 */
public class MyAttentionAdapter extends MyFansAdapter {

    public MyAttentionAdapter(Context mContext) {
        super(mContext);
    }
}
