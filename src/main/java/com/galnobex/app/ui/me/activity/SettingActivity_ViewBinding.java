/*
 * Connects SettingActivity's annotated fields to the views under a given root. The constructor
 * looks up each id and attaches listeners for the two ids handled by SettingActivity.onClick, and
 * unbind reverses all of it. The one-argument constructor uses the window's decor view as root, so
 * it must run after the content view is set. Clicks go through DebouncingOnClickListener, whose
 * doClick forwards to the activity.
 */
package com.galnobex.app.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnobex.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings were already released.
     */
    private SettingActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View helpCenterView;

    private View youthModeView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the activity window's decor view as the root to search for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing from the layout and names the quoted
        // field in its message. The AsType form also casts the view to the field's declared type.
        target.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
        target.tv_cache_title = Utils.findRequiredViewAsType(source, R.id.tv_cache_title, "field 'tv_cache_title'", TextView.class);
        target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
        target.tv_versions = Utils.findRequiredViewAsType(source, R.id.tv_versions, "field 'tv_versions'", TextView.class);
        // tv_sys_setting and telVideoSet are declared as plain View, so no type cast is needed.
        target.tv_sys_setting = Utils.findRequiredView(source, R.id.tv_sys_setting, "field 'tv_sys_setting'");
        target.tv_black = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tv_black'", TextView.class);
        target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
        target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
        target.telVideoSet = Utils.findRequiredView(source, R.id.tel_video_set, "field 'telVideoSet'");
        target.tv_zhuxiao = Utils.findRequiredViewAsType(source, R.id.tv_zhuxiao, "field 'tv_zhuxiao'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_versions_title = Utils.findRequiredViewAsType(source, R.id.tv_versions_title, "field 'tv_versions_title'", TextView.class);
        target.llInvitation = Utils.findRequiredViewAsType(source, R.id.ll_invitation, "field 'llInvitation'", LinearLayout.class);
        target.tvInvitationInfo = Utils.findRequiredViewAsType(source, R.id.tv_invitation_id, "field 'tvInvitationInfo'", TextView.class);
        target.rlBindAccount = Utils.findRequiredViewAsType(source, R.id.rl_bind_account, "field 'rlBindAccount'", RelativeLayout.class);
        target.rvBind = Utils.findRequiredViewAsType(source, R.id.rv_bind_account, "field 'rvBind'", RecyclerView.class);
        target.tvICP = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvICP'", TextView.class);
        target.llICP = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llICP'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.help_center, "method 'onClick'");
        helpCenterView = view;
        // Both ids forward to the same target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.youth_mode, "method 'onClick'");
        youthModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_logout = null;
        target.tv_cache_title = null;
        target.tv_cache = null;
        target.tv_versions = null;
        target.tv_sys_setting = null;
        target.tv_black = null;
        target.tv_yinsi = null;
        target.tv_xieyi = null;
        target.telVideoSet = null;
        target.tv_zhuxiao = null;
        target.iv_back = null;
        target.tv_versions_title = null;
        target.llInvitation = null;
        target.tvInvitationInfo = null;
        target.rlBindAccount = null;
        target.rvBind = null;
        target.tvICP = null;
        target.llICP = null;

        // Removes the two click listeners, which capture target, then drops the view references.
        helpCenterView.setOnClickListener(null);
        helpCenterView = null;
        youthModeView.setOnClickListener(null);
        youthModeView = null;
    }
}
