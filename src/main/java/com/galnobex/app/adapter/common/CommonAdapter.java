/*
 * Base for BaseQuickAdapter lists with a single row layout whose rows are CommonViewHolder
 * instances; subclasses pass the layout resource id.
 */
package com.galnobex.app.adapter.common;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 通用列表适配器：一种行布局，行视图为 CommonViewHolder
 */
public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, CommonViewHolder> {

    public CommonAdapter(int layoutResId) {
        super(layoutResId);
    }
}
