/*
 * Holds console and clock routines with no fields, so nothing is shared between calls and none
 * depends on another running first. The static greetings print one line; the instance methods
 * return new Date objects, read the millisecond clock several times to report whether it went
 * back, stayed still or moved on, rethrow a checked exception wrapped as unchecked, or run empty
 * loops of ten steps.
 */
package com.galnobex.product.widget.diagnostics2;

import java.util.Date;

public class GreetingProbeFive {
    /**
     * Ignores array, so null or empty input is fine; the only effect is printing Hello on its own
     * line.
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
    /**
     * Builds a fresh Date per call from the current clock, so callers may modify it without
     * affecting other calls.
     */
    Date currentDateA() {
        return new Date();
    }
    Date currentDateB() {
        return new Date();
    }
    void checkClockA() {
        // Baseline millisecond reading; the comparisons below each take a newer reading rather
        // than reusing one.
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            // Chosen only when the second reading is below the baseline, for example a baseline of
            // 5000 followed by a read of 4990 after the clock was set back.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            // Chosen when the second reading was not lower and the third equals the baseline, e.g.
            // baseline 5000 with reads of 5000 and 5000.
            System.out.println("Time stood still!");
        } else {
            // Everything else lands here, e.g. baseline 5000 with reads of 5000 and 5001.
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
     * Always throws: the checked Exception is caught and rethrown inside a RuntimeException,
     * keeping it as the cause.
     */
    void wrapFailureA() {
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
    Date currentDateD() {
        return new Date();
    }
    /**
     * Counts i from 0 to 9 with nothing in the body and returns with no effect.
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
    /**
     * Same empty ten-step count as the other loops; it leaves no output or state.
     */
    void spinLoopE() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
