/*
 * Carries an int index, an AccountInfoBean and a user name string. All three are set together in
 * the constructor and can be replaced through setters.
 */
package com.galnobex.app.event;

import com.galnobex.app.bean.account.AccountInfoBean;

public class ShowCardEvent {

    private AccountInfoBean bean;

    private int index;

    private String userName;


    /**
     * The arguments come in the order index, bean, userName, which differs from the order of the
     * fields.
     */
    public ShowCardEvent(int index,AccountInfoBean bean,String userName){
        this.bean=bean;
        this.index=index;
        this.userName=userName;
    }

    public AccountInfoBean getBean() {
        return bean;
    }

    public int getIndex() {
        return index;
    }

    public String getUserName() {
        return userName;
    }

    public void setBean(AccountInfoBean bean) {
        this.bean = bean;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
