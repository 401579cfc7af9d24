/*
 * Declares no fields or methods, so it can serve only as a type.
 */
package com.galnobex.app.bean.base.httpbean;

public class AppConfigInfoBean {
}
