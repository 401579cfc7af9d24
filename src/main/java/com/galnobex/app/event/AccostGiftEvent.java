/*
 * Carries a gift URL, an int type and an optional int array location, all replaceable through
 * setters.
 */
package com.galnobex.app.event;

public class AccostGiftEvent {
    private String giftUrl;//礼物地址
    private int type;
    private int[] location;//礼物位置
    /**
     * The short constructor leaves location null, so code that calls getLocation must handle null.
     */
    public AccostGiftEvent(String url,int index){
        giftUrl=url;
        type=index;
    }

    public AccostGiftEvent(String url,int index,int[] size){
        giftUrl=url;
        type=index;
        location=size;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int[] getLocation() {
        return location;
    }

    public int getType() {
        return type;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setLocation(int[] location) {
        this.location = location;
    }

    public void setType(int type) {
        this.type = type;
    }
}
