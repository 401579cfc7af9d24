/*
 * Holds console and clock routines without fields, so each call is independent and order does not
 * matter. Static methods print a fixed greeting; instance methods return fresh Date objects, wrap
 * a checked exception as unchecked, classify clock movement from repeated millisecond reads, or
 * run empty loops of ten steps.
 */
package com.galnobex.product.widget.diagnostics2;

import java.util.Date;

public class GreetingProbeEight {
    /**
     * Prints Hello on its own line; array is not read, so null or empty arrays are accepted.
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
     * Each call creates a separate Date holding the current time to the millisecond, so callers
     * never share an instance.
     */
    Date currentDateA() {
        return new Date();
    }
    Date currentDateB() {
        return new Date();
    }
    /**
     * Always exits by throwing a RuntimeException that carries the checked Exception with message
     * Failed as its cause.
     */
    void wrapFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }
    void checkClockA() {
        // First clock reading, kept as the baseline; the branches below compare it against new
        // readings taken in each condition.
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            // Printed only if the second reading is below the baseline, such as baseline 3000
            // followed by a read of 2995 after the clock was set back.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            // Printed when the second read was not lower and the third equals the baseline, e.g.
            // 3000, 3000, 3000.
            System.out.println("Time stood still!");
        } else {
            // Printed for any other combination, e.g. baseline 3000 with later reads of 3000 and
            // 3001.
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
    Date currentDateC() {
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
    /**
     * Runs i from 0 to 9 with an empty body and returns with no effect.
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
    /**
     * Final empty ten-step loop; like the others it changes nothing and prints nothing.
     */
    void spinLoopG() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
