/*
 * Wraps one CommentListBean.ListEntity passed at construction. setBean can replace it.
 */
package com.galnobex.app.event;

import com.galnobex.app.bean.dynamic.CommentListBean;

public class CommentEvent {
    private CommentListBean.ListEntity bean;

    public CommentEvent(CommentListBean.ListEntity bean) {
        this.bean = bean;
    }

    public CommentListBean.ListEntity getBean() {
        return bean;
    }

    public void setBean(CommentListBean.ListEntity bean) {
        this.bean = bean;
    }
}
