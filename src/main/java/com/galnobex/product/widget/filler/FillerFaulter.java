/*
 * Mainly methods that always fail with an unchecked exception, and probes that print how two clock
 * readings compare, plus one empty loop and two Date factories. There are no fields or shared
 * data, so each method's effect is limited to its own output or throw, and calls may come in any
 * order.
 */
package com.galnobex.product.widget.filler;

import java.util.Date;

public class FillerFaulter {
    /**
     * Prints exactly one line per call. The else-if reads the clock only when the first test
     * fails, so a call makes two or three reads.
     */
    void probeClockOrderOne() {
        long started = System.currentTimeMillis();
        // Equal readings fall through: with started = 5000 and a reread of 5000, the < test fails.
        if (System.currentTimeMillis() < started) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == started) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Wrapping lets a checked Exception leave the method without being declared. The catch is the
     * only handler and it rethrows, so the method never returns normally.
     */
    void throwFailureOne() {
        try {
            // The message Failed stays on the cause and is reachable as getCause().getMessage().
            throw new Exception("Failed");
        } catch (Exception cause) {
            // Passing cause keeps its stack trace chained, so printing the wrapper's stack trace
            // shows a Caused by section for the original.
            throw new RuntimeException(cause);
        }
    }

    void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    void probeClockOrderTwo() {
        long started = System.currentTimeMillis();
        if (System.currentTimeMillis() < started) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == started) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void probeClockOrderThree() {
        long started = System.currentTimeMillis();
        if (System.currentTimeMillis() < started) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == started) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void probeClockOrderFour() {
        long started = System.currentTimeMillis();
        if (System.currentTimeMillis() < started) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == started) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void probeClockOrderFive() {
        long started = System.currentTimeMillis();
        if (System.currentTimeMillis() < started) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == started) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    void probeClockOrderSix() {
        long started = System.currentTimeMillis();
        if (System.currentTimeMillis() < started) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == started) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Returns a new Date on each call; callers own it and may modify it.
     */
    Date createDateOne() {
        return new Date();
    }

    void probeClockOrderSeven() {
        long started = System.currentTimeMillis();
        if (System.currentTimeMillis() < started) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == started) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Behaves like the other throwFailure methods: every call ends in a RuntimeException wrapping
     * an Exception with the message Failed.
     */
    void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    void probeClockOrderEight() {
        long started = System.currentTimeMillis();
        if (System.currentTimeMillis() < started) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == started) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void throwFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Ten empty iterations, with i from 0 to 9; nothing is returned or stored.
     */
    void spinLoopOne() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    /**
     * Built the same way as createDateOne, giving the instant of this call.
     */
    Date createDateTwo() {
        return new Date();
    }

}
