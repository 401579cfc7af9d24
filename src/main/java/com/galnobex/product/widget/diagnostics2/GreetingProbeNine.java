/*
 * Holds field-free console and clock routines, so calls share nothing and may run in any order.
 * Static methods print a greeting; instance methods return fresh Date objects, report clock
 * direction from repeated millisecond reads, wrap a checked exception as unchecked, or run empty
 * loops.
 */
package com.galnobex.product.widget.diagnostics2;

import java.util.Date;

public class GreetingProbeNine {
    /**
     * Prints Hello and a line separator; array is ignored, so null is accepted.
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
    /**
     * Returns a new Date set to the current time, a distinct object on every call.
     */
    Date currentDateA() {
        return new Date();
    }
    void checkClockA() {
        // Baseline reading; each test below reads the clock again rather than reusing a single
        // second value.
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            // Printed only when the clock reads lower than the baseline, as after the system clock
            // is set back.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date currentDateB() {
        return new Date();
    }
    /**
     * Never returns normally: the checked Exception is wrapped and rethrown as a RuntimeException
     * with it as the cause.
     */
    void wrapFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    void wrapFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    Date currentDateC() {
        return new Date();
    }
    Date currentDateD() {
        return new Date();
    }
    Date currentDateE() {
        return new Date();
    }
    void wrapFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    void wrapFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    Date currentDateF() {
        return new Date();
    }
    void wrapFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    Date currentDateG() {
        return new Date();
    }
    /**
     * Counts i from 0 to 9 with an empty body and returns without any effect.
     */
    void spinLoopA() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void spinLoopB() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void spinLoopC() {
        for (int i = 0; i < 10; i++) {
        }
    }
    /**
     * Last of the empty ten-step loops, leaving no output or state change.
     */
    void spinLoopD() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
