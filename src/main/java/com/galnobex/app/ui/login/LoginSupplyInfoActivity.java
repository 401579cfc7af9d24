/*
 * Hosts a paging flow for completing a newly logged-in user's profile. initData sets the stored
 * user id and the LoginManager sex to 0, then fills the pager with one LoginSupplyOtherFragment.
 * The activity is registered with the default EventBus from init until onDestroy. While it is
 * registered, a CompleteStepEvent moves the pager forward one page, and every activity result is
 * re-posted as an ActivityResultEvent for any subscriber. Back press and the back icon both simply
 * finish.
 */
package com.galnobex.app.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.event.ActivityResultEvent;
import com.galnobex.app.event.CompleteStepEvent;
import com.galnobex.app.ui.login.adapter.CompleteInfoAdapter;
import com.galnobex.app.ui.login.fragment.LoginSupplyOtherFragment;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.StatusBarUtils;
import com.galnobex.app.view.NoScrollViewPager;

import d.l.b.a_2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 补齐个人信息
 */
public class LoginSupplyInfoActivity extends BaseActivity {


    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CompleteInfoAdapter mAdapter;
    /**
     * Page list shared with the adapter; pages are added in initData before the adapter is built
     * from it.
     */
    private List<Fragment> mList = new ArrayList<>();

    private void onFinish() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_complete_info;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithBlackFont(this);
        // Pairs with the unregister in onDestroy; without it the bus would keep delivering to, and
        // referencing, a destroyed activity.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        super.initData();
        Shareds.getInstance().setUserId(0);
        LoginManager.getInstance().setSex(0);
        mList.add(new LoginSupplyOtherFragment());
        mAdapter = new CompleteInfoAdapter(getSupportFragmentManager(), mList);
        vpContent.setAdapter(mAdapter);
        vpContent.setCurrentItem(0);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nextStepEvent(CompleteStepEvent event) {
        // Events can arrive after the activity starts finishing; returning early avoids touching
        // the pager then.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Advances only while a next page exists: with the single page from initData, 1 > 0 + 1 is
        // false, so the pager stays on page 0.
        if (mList.size() > vpContent.getCurrentItem() + 1)
            vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        a_2.d("  onActivityResult  -->>  ");
        // Posted after super, carrying the raw request code, result code and intent to every
        // subscriber.
        EventBus.getDefault().post(new ActivityResultEvent(requestCode, resultCode, data));
    }

    @Override
    public void onBackPressed() {
        // Back never steps to an earlier page; it closes the whole activity.
        onFinish();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
