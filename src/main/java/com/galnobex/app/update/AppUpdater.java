/*
 * Asks the server whether a newer version exists and, if so, shows a confirm dialog whose button
 * opens the download link through ACTION_VIEW. A missing body, or an update value other than 1,
 * means there is nothing new.
 */
package com.galnobex.app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.main.VersionBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.dialog.ConfirmDialog;
import com.galnobex.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 版本检查：有新版本时提示更新（打开下载地址）
 */
public class AppUpdater {

    /** type 2: the user asked from the settings, so "no update" is shown too */
    public static void updateDiy(Context context, int type) {
        OkGo.<LzyResponse<VersionBean>>post(ApiUrls.VERSION_CHECK)
                .tag(context)
                .execute(new JsonCallback<LzyResponse<VersionBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VersionBean>> response) {
                        VersionBean bean = response.body().data;
                        // Only type 2 shows a toast here; any other type returns silently.
                        if (bean == null || bean.getUpdate() != 1) {
                            if (type == 2) {
                                ToastUtil.showToast("当前已是最新版本");
                            }
                            return;
                        }
                        ConfirmDialog dialog = new ConfirmDialog(context, bean.getTitle());
                        dialog.setShowHint(bean.getVersion() + "\n" + bean.getDesc());
                        dialog.setOkText("立即更新");
                        // force 1 hides the left button and leaves only 立即更新, so the dialog offers
                        // no way to skip.
                        dialog.showLeftButton(bean.getForce() != 1);
                        dialog.setOnSureListener(() -> context.startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getLink()))));
                        dialog.show();
                    }
                });
    }
}
