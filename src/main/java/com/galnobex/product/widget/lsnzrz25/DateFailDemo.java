/*
 * Provides stateless helpers: static greeting printers, methods that always throw a wrapped
 * exception, clock-order reporters, current-date getters and empty loops. No fields are declared,
 * so every method acts alone and call order does not matter. Output goes only to standard output,
 * and failures surface as RuntimeException.
 */
package com.galnobex.product.widget.lsnzrz25;

import java.util.Date;

public class DateFailDemo {
    /**
     * Prints a single Hello line regardless of args, which may be null.
     */
    public static void printCredit(String[] args) {
        System.out.println("Hello");
    }
public static void printBadge(String[] args) {
        System.out.println("Hello");
    }
public static void printStamp(String[] args) {
        System.out.println("Hello");
    }
/**
 * Wraps the freshly thrown checked exception. The resulting RuntimeException message is
 * "java.lang.Exception: Failed", taken from the cause's toString.
 */
void failRead() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void failWrite() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void failFlush() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void failClose() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Compares later clock readings with the first one. For example, before 3000 and a second reading
 * of 3002 fail both earlier tests, so the final else prints the moving-forward line.
 */
void reportClockGap() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
/**
 * Returns a new Date each call. Two calls in one millisecond give equal values but separate
 * objects.
 */
Date getPurgeDate() { return new Date(); }
void reportClockWindow() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
Date getExpireDate() { return new Date(); }
void reportClockPeriod() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
Date getMigrateDate() { return new Date(); }
Date getBackupDate() { return new Date(); }
/**
 * The catch receives only the exception thrown just above, so the method always ends by throwing
 * unchecked.
 */
void failReset() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
Date getRestoreDate() { return new Date(); }
void spinTrack() {
        for (int i = 0; i < 10; i++) { }
    }
void spinRing() {
        for (int i = 0; i < 10; i++) { }
    }
void spinNode() {
        for (int i = 0; i < 10; i++) { }
    }
/**
 * Loops ten times with nothing in the body and returns.
 */
void spinFrame() {
        for (int i = 0; i < 10; i++) { }
    }
}
