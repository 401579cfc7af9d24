/*
 * Shows the other party's video-call invitation on dialog_confirm. It stores a marker under
 * "guide_author_video_call" and fills the title, hint and two buttons. Declining only closes the
 * dialog; accepting closes it and starts a video chat through the host activity when that activity
 * is a ChatView.
 */
package com.galnobex.app.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.galnobex.app.R;
import com.galnobex.app.bean.guide.DialogGuideWomanCallBean;
import com.galnobex.app.module.chat.view.ChatView;

/**
 * 对方（主播）邀请视频通话；显示过就记入 "guide_author_video_call"
 */
public class AuchorInviteCallDialog extends BaseDialog {

    private final Activity activity;
    private final DialogGuideWomanCallBean bean;

    public AuchorInviteCallDialog(Activity activity, DialogGuideWomanCallBean bean) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initViews() {
        // Written when the views are built, not when the user answers, so the marker exists
        // whether the invitation is accepted or declined. The stored value is a JSON object
        // holding the inviting user's id.
        SPUtils.getInstance().put("guide_author_video_call", "{\"toUserId\":" + bean.getUser_id() + "}");
        ((TextView) findViewById(R.id.tv_title)).setText("视频邀请");
        ((TextView) findViewById(R.id.tv_hint)).setText(bean.getTip() == null ? "对方邀请你视频通话" : bean.getTip());
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setText("下次吧");
        cancel.setOnClickListener(v -> dismiss());
        TextView ok = findViewById(R.id.tv_ok);
        ok.setText("接受邀请");
        // Only a ChatView host can start the call; from any other Activity, accepting just closes
        // the dialog.
        ok.setOnClickListener(v -> {
            dismiss();
            if (activity instanceof ChatView) ((ChatView) activity).startVideoChat(false);
        });
    }
}
