/*
 * Holds console and clock routines with no fields, so nothing carries over between calls and no
 * call order is needed. Six static methods print the same greeting, and the instance methods
 * return new Date objects, classify the wall clock as moving back, standing still or moving
 * forward from repeated millisecond readings, convert a thrown checked exception into an unchecked
 * one, or loop ten times without effect.
 */
package com.galnobex.product.widget.diagnostics2;

import java.util.Date;

public class GreetingProbeTwo {
    /**
     * Prints Hello on its own line to standard output and ignores array, so null or empty input
     * changes nothing.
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
    public static void sayHelloSixth(String[] array) {
        System.out.println("Hello");
    }
    void checkClockA() {
        // The first reading is kept as the baseline; the two later comparisons each take their own
        // fresh reading.
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            // For example, with a baseline of 1000 and next reads of 1000 and 1000, the first test
            // fails (1000 < 1000 is false) and this branch prints; reads of 1000 then 1001 fall
            // through to the forward message.
            System.out.println("Time stood still!");
        } else {
            // Reached when the second reading is not below the baseline and the third differs from
            // it, which on a clock that only advances means it has moved on by at least one
            // millisecond.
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
    /**
     * Returns a new Date stamped with the current time; two calls within the same millisecond
     * still yield distinct objects with equal values.
     */
    Date currentDateA() {
        return new Date();
    }
    void checkClockC() {
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Always ends by throwing RuntimeException whose cause is the Exception with message Failed,
     * so the method body never completes normally.
     */
    void wrapFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    Date currentDateB() {
        return new Date();
    }
    Date currentDateC() {
        return new Date();
    }
    void wrapFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    void checkClockD() {
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void checkClockE() {
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void wrapFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    void checkClockF() {
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Runs ten empty iterations, i from 0 to 9, leaving no output and no state behind.
     */
    void spinLoopA() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void spinLoopB() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
