/*
 * One-button explainer for the intimacy tree shared with the current chat partner. It names the
 * partner when setToUserInfo has supplied a nick name.
 */
package com.galnobex.app.dialog.tree;

import android.app.Activity;
import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.dialog.BaseDialog;

/**
 * 亲密树：和聊天对象的互动说明
 */
public class TreeActionDialog extends BaseDialog {

    private String nickName;

    public TreeActionDialog(Activity activity) {
        super(activity);
    }

    public void setToUserInfo(String imAccount, int chatUserId, String nickName) {
        // The nick name has to be set before initViews builds the text, or it will not appear.
        this.nickName = nickName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_hint;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("亲密树");
        ((TextView) findViewById(R.id.tv_hint)).setText("和" + (nickName == null ? "Ta" : nickName) + "聊天、通话、送礼物，亲密树就会长大");
        TextView ok = findViewById(R.id.tv_ok);
        ok.setText("我知道了");
        ok.setOnClickListener(v -> dismiss());
    }
}
