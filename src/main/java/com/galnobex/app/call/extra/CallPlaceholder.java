/*
 * Empty class with no fields or methods.
 */
package com.galnobex.app.call.extra;

public class CallPlaceholder {
}
