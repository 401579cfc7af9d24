/*
 * Base for list adapters that keep rows in mDatas and report each change with the narrowest
 * RecyclerView notification; subclasses create and bind row views. updateItems replaces all rows,
 * addItems and addTopItems insert batches at the end or start, and addEndItem and removeItem
 * change one row each.
 */
package com.galnobex.app.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：数据在 mDatas，行视图由子类创建
 */
public abstract class BaseRecyclerMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();

    public BaseRecyclerMoreAdapter(Context context) {
        mContext = context;
    }

    public void updateItems(List<T> items) {
        // Copying first keeps replacement working even when items is mDatas itself, which clear
        // would otherwise empty; null becomes an empty list.
        List<T> copy = items == null ? new ArrayList<>() : new ArrayList<>(items);
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        // Null or empty input returns early, so no empty range is notified.
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mDatas.size();
        mDatas.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addTopItems(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Inserting at 0 shifts every existing row down by items.size(), e.g. 3 new items move old
        // row 0 to position 3.
        mDatas.addAll(0, items);
        notifyItemRangeInserted(0, items.size());
    }

    public void addEndItem(T item) {
        mDatas.add(item);
        notifyItemInserted(mDatas.size() - 1);
    }

    public void removeItem(T item) {
        // Only the first element equal by equals is removed; an item not in the list leaves it
        // unchanged.
        int index = mDatas.indexOf(item);
        if (index >= 0) {
            mDatas.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Returns the live list, so changes made through it skip every notification.
     */
    public List<T> getDatas() {
        return mDatas;
    }

    public int getDataSize() {
        return mDatas.size();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
