/*
 * Holds a result code and a coin amount, both readable through getters only.
 */
package com.galnobex.app.bean.redPack;

public class RedPackSignBean {
    private int result;
    private int coin;

    public int getCoin() {
        return coin;
    }

    public int getResult() {
        return result;
    }
}
