/*
 * Holds static greeting printers and instance routines for dates, clock checks, exception wrapping
 * and empty loops, with no fields and so no shared state or required order of calls. Each method
 * stands alone and only touches standard output, the system clock or the thrown exception.
 */
package com.galnobex.product.widget.diagnostics2;

import java.util.Date;

public class GreetingProbeThree {
    /**
     * The array parameter is not read, so any value including null is accepted; the call only
     * prints Hello and a newline.
     */
    public static void sayHelloFirst(String[] array) {
        System.out.println("Hello");
    }
    public static void sayHelloSecond(String[] array) {
        System.out.println("Hello");
    }
    public static void sayHelloThird(String[] array) {
        System.out.println("Hello");
    }
    public static void sayHelloFourth(String[] array) {
        System.out.println("Hello");
    }
    public static void sayHelloFifth(String[] array) {
        System.out.println("Hello");
    }
    /**
     * The checked Exception thrown here is caught immediately and wrapped, so the caller always
     * receives a RuntimeException carrying it as the cause.
     */
    void wrapFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    /**
     * A new Date is created per call, set to the millisecond clock time at that moment.
     */
    Date currentDateA() {
        return new Date();
    }
    void wrapFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    Date currentDateB() {
        return new Date();
    }
    /**
     * Iterates i from 0 to 9 with no body and returns, producing no observable effect.
     */
    void spinLoopA() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void wrapFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    void spinLoopB() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void wrapFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    Date currentDateC() {
        return new Date();
    }
    void spinLoopC() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void spinLoopD() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void checkClockA() {
        // Baseline reading; each condition below compares a later, separate reading against it.
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            // Printed only if the clock has gone backwards between the baseline read and the next
            // one.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void checkClockB() {
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void wrapFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    /**
     * Like the other wrap methods, this one cannot return normally; callers see a RuntimeException
     * wrapping the Failed Exception.
     */
    void wrapFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
}
