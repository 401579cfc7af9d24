/*
 * Describes one menu entry with route, title, image URL and key strings. chils holds further
 * AppMenuBean entries, so the entries form a tree of any depth that ends wherever chils is null or
 * empty.
 */
package com.galnobex.app.bean.me;

import java.util.List;

public class AppMenuBean {
    private List<AppMenuBean> chils;
    private String route;
    private String title;
    private String imgUrl;
    private String key;

    public List<AppMenuBean> getChils() {
        return chils;
    }

    public String getRoute() {
        return route;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKey() {
        return key;
    }
}
