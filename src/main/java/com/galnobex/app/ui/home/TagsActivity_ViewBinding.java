/*
 * Binds TagsActivity to its layout: the constructor finds the title text view and the tag
 * RecyclerView by id and stores them in the activity's fields. It also routes clicks on the back
 * button to the activity's onClick. unbind reverses all of it and may run only once per binding.
 */
package com.galnobex.app.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnobex.app.R;

public class TagsActivity_ViewBinding implements Unbinder {
    private TagsActivity target;
    private View backView;

    @UiThread
    public TagsActivity_ViewBinding(TagsActivity tagsActivity) {
        // Views are searched from the window's decor view, so the activity's content must be set
        // before this runs.
        this(tagsActivity, tagsActivity.getWindow().getDecorView());
    }

    @UiThread
    public TagsActivity_ViewBinding(final TagsActivity tagsActivity, View view) {
        this.target = tagsActivity;
        tagsActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        tagsActivity.mRvTags = Utils.findRequiredViewAsType(view, R.id.rv_tags, "field 'mRvTags'", RecyclerView.class);
        // The back button has no activity field, so backView is the only handle unbind has for
        // removing its listener.
        View back = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tagsActivity.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TagsActivity tagsActivity = this.target;
        if (tagsActivity != null) {
            this.target = null;
            tagsActivity.mTvTitle = null;
            tagsActivity.mRvTags = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        // A second unbind finds target null and throws here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
