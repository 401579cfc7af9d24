/*
 * Edit-profile screen that shows the stored avatar and nickname. Tapping the avatar row opens
 * ImagePicker for a single image. The result comes back through onActivityResult, which shows the
 * chosen picture at once and posts the path list as a CompressHeadEvent for a subscriber elsewhere
 * to process.
 */
package com.galnobex.app.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.bean.login.LoginBean;
import com.galnobex.app.event.CompressHeadEvent;
import com.galnobex.app.utils.GlideLoader;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.Shareds;
import com.lcw.library.imagepicker.ImagePicker;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 编辑资料：头像（选图后交给“我的”页压缩上传）、昵称
 */
public class UserEditInfoActivity extends BaseActivity {

    /**
     * The same code is used to start the picker and to match its result in onActivityResult.
     */
    private static final int REQUEST_CODE_HEAD = 51;

    private ImageView ivHead;

    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UserEditInfoActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_edit_info;
    }

    @Override
    protected void init() {
        setToolbar("编辑资料");
        ivHead = findViewById(R.id.iv_head);
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        // Without stored info, the avatar and name views keep their layout defaults.
        if (myInfo != null) {
            ImageLoadeUtils.loadImageDefault(this, myInfo.getAvatar(), ivHead);
            ((TextView) findViewById(R.id.tv_name)).setText(myInfo.getNick_name());
        }
        // Configures the picker for images only, with no camera and no original-size option, and
        // caps the selection at one.
        findViewById(R.id.ll_head).setOnClickListener(v -> ImagePicker.getInstance()
                .setTitle("头像")
                .showCamera(false)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setShowOriginal(false)
                .setMaxCount(1)
                .setImageLoader(new GlideLoader())
                .start(this, REQUEST_CODE_HEAD));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results that carry no intent.
        if (requestCode != REQUEST_CODE_HEAD || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> images = data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES);
        if (images == null || images.isEmpty()) {
            return;
        }
        // Only the first path is previewed, but the whole list is posted in the event.
        ImageLoadeUtils.loadImage(this, images.get(0), ivHead);
        EventBus.getDefault().post(new CompressHeadEvent(images));
    }
}
