/*
 * Carries an AccostAutoBean and an auto flag. Both are set in the constructor and can be replaced
 * later through the setters.
 */
package com.galnobex.app.event;

import com.galnobex.app.bean.me.AccostAutoBean;

public class AccostAutoEvent {
    private AccostAutoBean mBean;

    public AccostAutoBean getBean() {
        return mBean;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    private boolean isAuto;

    public AccostAutoEvent(AccostAutoBean bean, boolean isAuto) {
        mBean = bean;
        this.isAuto = isAuto;
    }

    public void setBean(AccostAutoBean bean) {
        mBean = bean;
    }
}
