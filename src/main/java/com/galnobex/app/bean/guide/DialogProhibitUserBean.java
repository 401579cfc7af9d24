/*
 * Wrapper whose only member is the empty nested class ProhibitDTO.
 */
package com.galnobex.app.bean.guide;

public class DialogProhibitUserBean {
    public static class ProhibitDTO {
    }
}
