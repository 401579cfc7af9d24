/*
 * Gathers greetings, clock comparisons, exception wrappers and empty loops, without any Date
 * methods. Five wrapper methods behave the same: each throws a checked Exception, catches it and
 * rethrows it inside a RuntimeException. Nothing is stored, so calls are independent and may come
 * in any order.
 */
package com.galnobex.product.widget.demo3;

public class TimeProbeEight {
    /**
     * Static; prints a single line and never reads args.
     */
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

    /**
     * Takes three readings at most: time1, one for the less-than test and, only when that fails,
     * one for the equality test.
     */
    void checkClockDirection() {
        // 使用System.currentTimeMillis()
        long time1 = System.currentTimeMillis();

        // 使用System.currentTimeMillis()
        if (System.currentTimeMillis() < time1) {
            // Requires the system clock to move backward between reads, since wall-clock time can
            // be adjusted while the program runs.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            // Chosen when the first condition reading is not earlier and the second differs from
            // time1, e.g. time1 = 3000 with reads 3000 then 3001.
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Every call throws; since the wrapped type is RuntimeException, the method needs no throws
     * clause and callers are not forced to catch it.
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * The body is empty; the loop only steps i from 0 to 9.
     */
    void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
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

    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }


    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void waitTicks() {
        for (int i = 0; i < 10; i++) {
        }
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
    void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Same wrap-and-rethrow pattern; the cause's message is "Failed" on every call.
     */
    void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    void reportFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * No work is done in the ten iterations, so the method has no effect beyond returning.
     */
    void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
