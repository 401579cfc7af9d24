/*
 * Global mutable call state: a status code, an error code and a connected flag, starting at zero
 * and false.
 */
package com.galnobex.app.call;

public class CallStatus {

    public static int statusCode =0;

    public static int errorCode=0;

    public static boolean connected=false;


}
