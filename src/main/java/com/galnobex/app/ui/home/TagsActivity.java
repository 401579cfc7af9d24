/*
 * Shows a list of tag strings that arrive in the launching intent, one text row per tag.
 * toActivity packs the list into the "tags" extra, init reads it back and hands it to a vertical
 * TagAdapter, and the back button closes the screen. TagAdapter is package-visible so
 * UserDetailNewActivity can reuse it for its horizontal tag strip.
 */
package com.galnobex.app.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.adapter.BaseRecyclerMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页：列出用户的标签（extra "tags"），视图由 TagsActivity_ViewBinding 绑定
 */
public class TagsActivity extends BaseActivity {

    TextView mTvTitle;
    RecyclerView mRvTags;

    public static void toActivity(Context context, List<String> tags) {
        Intent intent = new Intent(context, TagsActivity.class);
        // A null list becomes an empty ArrayList, so a launch through this method always carries
        // the extra; the list is copied because putStringArrayListExtra accepts only an ArrayList.
        intent.putStringArrayListExtra("tags", tags == null ? new ArrayList<>() : new ArrayList<>(tags));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tags;
    }

    @Override
    protected void init() {
        mTvTitle.setText("我的标签");
        TagAdapter adapter = new TagAdapter(this);
        mRvTags.setLayoutManager(new LinearLayoutManager(this));
        mRvTags.setAdapter(adapter);
        // Reads the list back under the same "tags" key that toActivity wrote.
        adapter.updateItems(getIntent().getStringArrayListExtra("tags"));
    }

    public void onClick(View view) {
        // Only the back button is handled; clicks from any other view id are ignored.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 一行一个标签
     */
    static class TagAdapter extends BaseRecyclerMoreAdapter<String> {

        TagAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflated root must itself be a TextView, because onBindViewHolder casts itemView
            // directly; the empty anonymous subclass is needed because RecyclerView.ViewHolder is
            // abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tag, parent, false)) {
            };
        }

        /**
         * Puts the tag at this position, taken from the base adapter's mDatas, into the row's
         * text.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mDatas.get(position));
        }
    }
}
