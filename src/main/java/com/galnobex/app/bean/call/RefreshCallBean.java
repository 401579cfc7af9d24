/*
 * Declares no fields or methods, so it can serve only as a type.
 */
package com.galnobex.app.bean.call;

public class RefreshCallBean {
}
