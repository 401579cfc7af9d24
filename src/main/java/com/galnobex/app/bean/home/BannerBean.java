/*
 * Read-only list of banner entries, each an image string and a link string; neither level has
 * setters.
 */
package com.galnobex.app.bean.home;

import java.util.List;

public class BannerBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
