package com.galnobex.app.bean.redPack;

public class RedPackSignBean {
    private int result;

    public int getResult() {
        return result;
    }
}
