/*
 * Holds independent probes of the wall clock and of exception wrapping, with no fields and no
 * calls between methods, so any order of calls works. The clock checks compare successive
 * System.currentTimeMillis readings and print one of three lines. The wrapping methods always
 * throw an unchecked RuntimeException. The Date methods return new snapshots of the current time,
 * and the loops and greetings change no state.
 */
package com.galnobex.product.widget.demo3;

import java.util.Date;

public class TimeProbe {

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown wrapped, so
     * callers get a RuntimeException whose getCause() carries the message "Failed" and need no
     * throws clause.
     */
    void raiseWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each condition makes its own currentTimeMillis call, so the equality test uses a third
     * reading; with time1 = 1000, readings of 1000 then 1001 skip the first two branches and print
     * the forward message.
     */
    void checkClockOffset() {
        // 使用System.currentTimeMillis()
        long time1 = System.currentTimeMillis();

        // 使用System.currentTimeMillis()
        if (System.currentTimeMillis() < time1) {
            // Reached only if the system clock was set back between reads, as currentTimeMillis
            // follows wall time rather than a monotonic counter.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            // Likely on fast hardware, since readings count whole milliseconds and several calls
            // fit in one tick.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockJitter() {
        // 使用System.currentTimeMillis()
        long time1 = System.currentTimeMillis();

        // 使用System.currentTimeMillis()
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Each call allocates a new mutable Date for the millisecond it ran, so callers own it and
     * changing it affects no other caller.
     */
    Date currentDate() {
        return new Date();
    }


    Date pendingDate() {
        return new Date();
    }


    Date startDate() {
        return new Date();
    }

    /**
     * The body is empty, so the ten passes with i from 0 to 9 leave nothing changed.
     */
    void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }
    Date nowTimestamp() {
        return new Date();
    }

    void checkClockDrift() {
        // 使用System.currentTimeMillis()
        long time1 = System.currentTimeMillis();

        // 使用System.currentTimeMillis()
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockStability() {
        // 使用System.currentTimeMillis()
        long time1 = System.currentTimeMillis();

        // 使用System.currentTimeMillis()
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockDirection() {
        // 使用System.currentTimeMillis()
        long time1 = System.currentTimeMillis();

        // 使用System.currentTimeMillis()
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void greetFirst(String[] args) {
        System.out.println("Hello"); // 打印问候语
    }

    public static void greetSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void greetThird(String[] args) {
        System.out.println("Hello");
    }

    public static void greetFourth(String[] args) {
        System.out.println("Hello");
    }

    void checkClockSkew() {
        // 使用System.currentTimeMillis()
        long time1 = System.currentTimeMillis();

        // 使用System.currentTimeMillis()
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

}
