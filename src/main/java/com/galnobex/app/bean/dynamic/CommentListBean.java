/*
 * Wrapper whose only member is the empty nested class ListEntity.
 */
package com.galnobex.app.bean.dynamic;

public class CommentListBean {
    public static class ListEntity {
    }
}
