/*
 * Empty class with no fields or methods.
 */
package com.galnobex.app.bean.wechat;

public class ApplyBean {
}
