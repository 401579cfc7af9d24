/*
 * A limit notice on BaseDialog, centered and narrower than YouthModeDialog, at the screen width
 * minus 100 dp. Its only action, the confirm view, dismisses it.
 */
package com.galnobex.app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.utils.ScreenUtils;

/**
 * 青少年模式限制提示弹窗
 */
public class YouthModeLimitDialog extends BaseDialog{

    public YouthModeLimitDialog(@NonNull Context context) {
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 100));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_youth_mode_limit;
    }

    @Override
    protected void initViews() {

    }

    @OnClick(R.id.tv_sure)
    public void onClick() {
        dismiss();
    }

}
