/*
 * Fetches a single moment by id from the detail endpoint and shows it in a RecyclerView added into
 * the content frame, reusing the feed's item adapter.
 */
package com.galnobex.app.ui.dynamic.activity;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.dynamic.DynamicListBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.ui.dynamic.adapter.DynamicItemAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Collections;

/**
 * 动态详情（extra "moment_id"）：用动态列表的行显示这一条，删除后由 DynamicMorePopup 关闭本页
 */
public class DynamicDetailNewActivity extends BaseActivity {

    private DynamicItemAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_content;
    }

    @Override
    protected void init() {
        setToolbar("动态详情");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and only gets a row once the detail request succeeds.
        mAdapter = new DynamicItemAdapter(this);
        recyclerView.setAdapter(mAdapter);
        ((FrameLayout) findViewById(R.id.fl_content)).addView(recyclerView);
    }

    @Override
    protected void initData() {
        // A missing extra sends moment_id 0; tag(this) groups the request under this activity.
        OkGo.<LzyResponse<DynamicListBean.ListBean>>post(ApiUrls.DYNAMIC_DETAIL)
                .params("moment_id", getIntent().getIntExtra("moment_id", 0))
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicListBean.ListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean.ListBean>> response) {
                        // Skips the update once the page is closing; a null payload leaves the
                        // list empty with no error shown.
                        if (isFinishing() || response.body().data == null) return;
                        // Wraps the one item in a list so the feed adapter can render it
                        // unchanged.
                        mAdapter.updateItems(Collections.singletonList(response.body().data));
                    }
                });
    }
}
