/*
 * Holds field-free console and clock routines, so calls are independent and can come in any order.
 * Eight static methods print the same greeting; the instance methods return fresh Date objects,
 * wrap a checked exception as unchecked, report clock direction from repeated millisecond reads,
 * or run empty loops.
 */
package com.galnobex.product.widget.diagnostics2;

import java.util.Date;

public class GreetingProbeSix {
    /**
     * Prints Hello plus a line separator; the array argument is not read, so null or empty input
     * is accepted.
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
    public static void sayHelloSeventh(String[] array) {
        System.out.println("Hello");
    }
    public static void sayHelloEighth(String[] array) {
        System.out.println("Hello");
    }
    /**
     * Never completes normally: the Exception with message Failed is caught and rethrown as the
     * cause of a RuntimeException.
     */
    void wrapFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    /**
     * Returns a new Date set to the current time, a separate object on every call.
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
    Date currentDateB() {
        return new Date();
    }
    void wrapFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    void checkClockA() {
        // Baseline reading; each of the two tests below reads the clock again before comparing.
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            // Printed when the third reading equals the baseline and the second was not lower, as
            // when both reads fall in the same millisecond.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void wrapFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    /**
     * Iterates i from 0 to 9 with an empty body and returns with no observable effect.
     */
    void spinLoopA() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void spinLoopB() {
        for (int i = 0; i < 10; i++) {
        }
    }
    /**
     * Another empty ten-step count, leaving no output or state behind.
     */
    void spinLoopC() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
