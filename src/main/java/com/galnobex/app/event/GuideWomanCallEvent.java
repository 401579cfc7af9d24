/*
 * Wraps a DialogGuideWomanCallBean passed to the constructor. getBean returns it and setBean
 * replaces it.
 */
package com.galnobex.app.event;

import com.galnobex.app.bean.guide.DialogGuideWomanCallBean;

public class GuideWomanCallEvent {

    private DialogGuideWomanCallBean mBean;

    public GuideWomanCallEvent(DialogGuideWomanCallBean bean) {
        mBean = bean;
    }

    public DialogGuideWomanCallBean getBean() {
        return mBean;
    }

    public void setBean(DialogGuideWomanCallBean bean) {
        mBean = bean;
    }
}
