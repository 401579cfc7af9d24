/*
 * Lists the files in a "photo" folder under the OSS bucket directory as checkboxes, built in code.
 * Each file's remote address is made from the saved OSS photo path. Checked addresses go into one
 * list shared by all checkbox listeners. Tapping the bottom text returns that list only when it is
 * non-empty, then closes the page. With nothing checked, the caller gets RESULT_CANCELED.
 */
package com.galnobex.app.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnobex.app.utils.OssUtils;
import com.galnobex.app.utils.SpUtilsTagKey;
import com.galnobex.app.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 从我上传过的照片（相册）里选最多 3 张；结果 "selectItems" 是它们的地址
 */
public class UserAlbumsPickerActivity extends AppCompatActivity {

    private static final int MAX = 3;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UserAlbumsPickerActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ArrayList<String> selected = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable. That case is shown as
        // an empty album below.
        File[] photos = new File(OssUtils.bucket(this), "photo").listFiles();
        if (photos != null) {
            for (File photo : photos) {
                // The stored path is used as a plain prefix with no separator added. Example: file
                // a.jpg gives that path followed by photo/a.jpg.
                String url = SpUtilsTagKey.getOssPhotoPath() + "photo/" + photo.getName();
                CheckBox box = new CheckBox(this);
                box.setText(photo.getName());
                box.setOnCheckedChangeListener((b, checked) -> {
                    if (!checked) {
                        selected.remove(url);
                    } else if (selected.size() >= MAX) {
                        ToastUtil.showToast("最多选择" + MAX + "张");
                        b.setChecked(false);
                    } else {
                        selected.add(url);
                    }
                });
                root.addView(box);
            }
        }
        TextView ok = new TextView(this);
        // With no photos, this text still closes the page without a result.
        ok.setText(photos == null || photos.length == 0 ? "相册里还没有照片" : "确定");
        ok.setTextSize(16);
        ok.setOnClickListener(v -> {
            if (!selected.isEmpty()) setResult(RESULT_OK, new Intent().putStringArrayListExtra("selectItems", selected));
            finish();
        });
        root.addView(ok);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }
}
