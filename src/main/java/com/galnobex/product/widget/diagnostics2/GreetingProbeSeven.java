/*
 * Holds field-free console routines that print a greeting, wrap a checked exception in an
 * unchecked one, report clock direction from successive millisecond readings, or run empty loops.
 * No state is shared, so no call order matters, and no method returns a value.
 */
package com.galnobex.product.widget.diagnostics2;

public class GreetingProbeSeven {
    /**
     * Prints Hello and a newline to standard output; array is never read, so any value including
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
    public static void sayHelloSixth(String[] array) {
        System.out.println("Hello");
    }
    /**
     * The checked Exception is thrown and caught within the same method, so only the wrapping
     * RuntimeException reaches the caller and no throws clause is needed.
     */
    void wrapFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            // Passing the caught exception as the cause keeps its message Failed and stack trace
            // available through getCause.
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
    void wrapFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    void checkClockA() {
        // Baseline in milliseconds; the comparisons below each read the clock again, so they test
        // two different later moments.
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            // Reached when the second read was not below the baseline and the third read equals
            // it, e.g. baseline 2000 with reads 2000 and 2000.
            System.out.println("Time stood still!");
        } else {
            // Reached when neither earlier test held, e.g. baseline 2000 with reads 2000 and 2002.
            System.out.println("Ok, time still moving forward");
        }
    }
    void wrapFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    void wrapFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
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
     * Counts i from 0 to 9 with an empty body, producing no output or state change.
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
    /**
     * Same empty ten-step loop as the others, returning with no effect.
     */
    void spinLoopF() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
