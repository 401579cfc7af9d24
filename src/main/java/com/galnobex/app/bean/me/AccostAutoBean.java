/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package com.galnobex.app.bean.me;

public class AccostAutoBean {
}
