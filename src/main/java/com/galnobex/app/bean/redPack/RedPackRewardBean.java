/*
 * Read-only sign-in state: a list of per-day entries plus today's value and the day count. Only
 * getters exist, so the values come from outside the class.
 */
package com.galnobex.app.bean.redPack;

import java.util.List;

public class RedPackRewardBean {
    private List<SigninListDTO> signin_list;
    private int signin_today;
    private int signin_days;

    public List<SigninListDTO> getSignin_list() {
        return signin_list;
    }

    public int getSignin_today() {
        return signin_today;
    }

    public int getSignin_days() {
        return signin_days;
    }

    /**
     * One day's entry. tips is the only field with a setter, so it can be changed locally after
     * loading while day, coin and signined keep their loaded values.
     */
    public static class SigninListDTO {
        private int day;
        private int coin;
        private int signined;
        private boolean tips;

        public int getDay() {
            return day;
        }

        public int getCoin() {
            return coin;
        }

        public boolean isTips() {
            return tips;
        }

        public int getSignined() {
            return signined;
        }

        public void setTips(boolean tips) {
            this.tips = tips;
        }
    }
}
