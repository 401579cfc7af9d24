/*
 * Holds only a nested PopBean with one read-only text string; the outer class is empty.
 */
package com.galnobex.app.bean.home;

public class UserDetailExtraBean {
    public static class PopBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
