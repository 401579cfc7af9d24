/*
 * Two process-wide mutable integers, both starting at 0.
 */
package com.galnobex.app.ui.home.profile;

public class HomeState {
    public static int loadState = 0;
    public static int pageState = 0;
}
