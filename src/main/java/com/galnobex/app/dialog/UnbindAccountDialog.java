/*
 * Confirms unbinding an account. Cancel closes the dialog, while confirm posts an unbind request
 * through OkGo and closes the dialog when that request finishes. On success it shows a toast and
 * posts a BindEvent on the default EventBus; on error it closes without posting an event. Views
 * are inflated and wired in the constructor, and the window is set up in onCreate.
 */
package com.galnobex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galnobex.app.R;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.account.AccountBindBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.event.BindEvent;
import com.galnobex.app.utils.ClickUtils;
import com.galnobex.app.utils.ToastUtil;

import d.l.b.a_2;

import org.greenrobot.eventbus.EventBus;

/**
 * 解绑账号弹窗
 */
public class UnbindAccountDialog extends Dialog implements View.OnClickListener {

    //取消按钮
    private TextView cancelButton;

    //确定按钮
    private TextView sureButton;

    //上下文对象
    private Context context;

    //对话框视图
    private View rootView;

    public UnbindAccountDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_unbind_acount, null);

        cancelButton = rootView.findViewById(R.id.tv_cancel);
        sureButton = rootView.findViewById(R.id.tv_sure);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }


    private void setupWindow() {

        setContentView(rootView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.75);// 屏幕宽度的75%
        params.gravity = Gravity.CENTER;// 居中显示
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Confirm proceeds only when ClickUtils.isFastClick() returns true. The dialog is
                // not dismissed here but in the request callbacks, so it stays open while the
                // request runs.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                requestUnbind();
                break;
            default:
                break;
        }
    }

    private void requestUnbind() {
        // The request carries this dialog instance as its OkGo tag, which allows it to be
        // cancelled by tag.
        OkGo.<LzyResponse<AccountBindBean>>post(ApiUrls.A1).tag(this)
                .execute(new JsonCallback<LzyResponse<AccountBindBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccountBindBean>> response) {
                        a_2.d(" onSuccess ");
                        ToastUtil.showToast("解绑成功");
                        // Subscribers to BindEvent are told the binding changed; the event is sent
                        // only on success.
                        EventBus.getDefault().post(new BindEvent());
                        dismiss();
                    }

                    @Override
                    public void onError(Response<LzyResponse<AccountBindBean>> response) {
                        // JsonCallback's own error handling runs before the dialog closes.
                        super.onError(response);
                        dismiss();
                        // The message comes from the response's exception, or is an empty string
                        // when the response is null.
                        a_2.d(" onError =  " + (response == null ? "" : response.getException().getMessage()));
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }
}
