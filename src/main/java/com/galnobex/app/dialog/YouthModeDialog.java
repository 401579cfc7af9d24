/*
 * A notice built on BaseDialog, centered, with its width set to the screen width minus 45 dp.
 * Confirm closes it, and the details button opens YouthModeActivity through ActivityUtils and then
 * closes it. Both buttons act only when ClickUtils.isFastClick() returns true.
 */
package com.galnobex.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.ui.youthmode.YouthModeActivity;
import com.galnobex.app.utils.ClickUtils;
import com.galnobex.app.utils.ScreenUtils;

/**
 * 青少年模式弹窗
 */
public class YouthModeDialog extends BaseDialog{

    public YouthModeDialog(@NonNull Context context) {
        // The width is computed from the application instance, not the passed context. For
        // example, on a 1080-pixel screen where 45 dp converts to 135 px, the width is 945.
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 45));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_youth_mode;
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.tv_sure, R.id.tv_setting_detail})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_sure:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                dismiss();
                break;
            case R.id.tv_setting_detail:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // ActivityUtils chooses the launching context itself rather than using this
                // dialog's context.
                ActivityUtils.startActivity(YouthModeActivity.class);
                dismiss();
                break;
        }
    }

}
