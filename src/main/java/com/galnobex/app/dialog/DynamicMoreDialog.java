/*
 * Lists fixed report reasons as tappable rows on dialog_dynamic_more. Tapping a reason sends one
 * REPORT request with the user id, the moment id and that reason. A success shows a toast and
 * closes the dialog; the cancel view closes it without sending.
 */
package com.galnobex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnobex.app.R;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.utils.DensityUtils;
import com.galnobex.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 举报：选一个原因后提交（REPORT）。isUser 为 true 时举报用户，否则举报这条动态
 */
public class DynamicMoreDialog extends BaseDialog {

    /**
     * Row order on screen follows this array. Each tap sends its text verbatim as the reason
     * parameter.
     */
    private static final String[] REASONS = {"色情低俗", "广告骚扰", "欺诈骗钱", "政治敏感", "其他"};

    private final boolean isUser;
    private final int userId;
    private final int momentId;

    public DynamicMoreDialog(@NonNull Context context, boolean isUser, int userId, int momentId) {
        super(context);
        this.isUser = isUser;
        this.userId = userId;
        this.momentId = momentId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dynamic_more;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(isUser ? "举报用户" : "举报动态");
        LinearLayout reasons = findViewById(R.id.ll_reasons);
        for (String reason : REASONS) {
            TextView item = new TextView(getContext());
            item.setText(reason);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(getContext().getResources().getColor(R.color.colorT3));
            item.setOnClickListener(v -> report(reason));
            // Rows are created in code, each matching the parent width and 44 dp tall, converted
            // through DensityUtils for the device's density.
            reasons.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 44)));
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void report(String reason) {
        // moment_id is 0 whenever isUser is true, regardless of the momentId passed in. Repeated
        // taps send repeated requests, since nothing disables the rows.
        OkGo.<LzyResponse>post(ApiUrls.REPORT)
                .params("report_user_id", userId)
                .params("moment_id", isUser ? 0 : momentId)
                .params("reason", reason)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    // Only success is handled here, so after a failed request the dialog stays
                    // open and another reason can be tapped.
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        ToastUtil.showToast("举报成功，我们会尽快处理");
                        dismiss();
                    }
                });
    }
}
