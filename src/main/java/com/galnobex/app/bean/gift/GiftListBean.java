/*
 * Read-only holder for a list of GiftBean entries and an integer total_coin; each GiftBean has an
 * integer id, a name, an integer price and three image strings. None of the fields has a setter,
 * so they stay null or zero unless filled by other means.
 */
package com.galnobex.app.bean.gift;

import java.util.List;

/**
 * 礼物列表（GIFT_LIST）和余额；GIFT_SEND 回答其中一项 GiftBean
 */
public class GiftListBean {
    private List<GiftBean> list;
    private int total_coin;

    public List<GiftBean> getList() {
        return list;
    }

    public int getTotal_coin() {
        return total_coin;
    }

    public static class GiftBean {
        private int gift_id;
        private String name;
        private int price;
        private String image;
        private String image_host;
        private String show_image;

        public int getGift_id() {
            return gift_id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }

        public String getImage_host() {
            return image_host;
        }

        public String getShow_image() {
            return show_image;
        }
    }
}
