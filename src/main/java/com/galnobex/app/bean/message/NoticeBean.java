/*
 * An empty class with no fields or methods; only its type carries meaning.
 */
package com.galnobex.app.bean.message;

public class NoticeBean {
}
