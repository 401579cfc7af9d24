/*
 * Wrapper whose only member is ShowListDTO, with a single read-only integer show field.
 */
package com.galnobex.app.bean.guide;

public class AllDialogBean {
    public static class ShowListDTO {
        private int show;

        public int getShow() {
            return show;
        }
    }
}
