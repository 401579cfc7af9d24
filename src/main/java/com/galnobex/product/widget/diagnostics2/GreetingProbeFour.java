/*
 * Holds field-free console and clock routines, so every call is independent and order does not
 * matter. Static methods print a fixed greeting; instance methods return fresh Date values, report
 * clock direction from successive millisecond readings, wrap a checked exception in an unchecked
 * one, or run empty ten-step loops.
 */
package com.galnobex.product.widget.diagnostics2;

import java.util.Date;

public class GreetingProbeFour {
    /**
     * Writes Hello and a line separator to standard output; the array argument is never used, so
     * null is accepted.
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
     * Returns a newly built Date holding the current time in milliseconds, never a shared
     * instance.
     */
    Date currentDateA() {
        return new Date();
    }
    Date currentDateB() {
        return new Date();
    }
    /**
     * Throws Exception with message Failed and converts it to a RuntimeException in the catch, so
     * the method always exits by throwing.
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
    void checkClockA() {
        // Stored baseline in milliseconds since the epoch; the following tests read the clock anew
        // each time.
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            // Printed when the second reading is not below the baseline and the third equals it,
            // as when all three reads fall inside one millisecond.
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
    void wrapFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    /**
     * Loops with i from 0 to 9 and an empty body, so it returns without output or state change.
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
    void spinLoopD() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void spinLoopE() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void spinLoopF() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void spinLoopG() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void spinLoopH() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
