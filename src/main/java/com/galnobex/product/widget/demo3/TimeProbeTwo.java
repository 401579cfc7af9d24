/*
 * Holds the same kind of standalone clock, exception and timestamp probes, with no shared state,
 * so each method can run alone or in any order. Output goes only to standard output, and the five
 * empty loops differ only in name.
 */
package com.galnobex.product.widget.demo3;

import java.util.Date;

public class TimeProbeTwo {
    /**
     * Static, takes main's parameter list but ignores args entirely, even null; the name is not
     * main, so the JVM cannot launch the class through it.
     */
    public static void greetFirst(String[] args) {
        System.out.println("Hello"); // 打印问候语
    }


    public static void greetSecond(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always ends in a RuntimeException wrapping a fresh Exception("Failed"), keeping the checked
     * type out of the signature; code after a call to it is never reached.
     */
    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public static void greetThird(String[] args) {
        System.out.println("Hello");
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Makes three separate clock reads: time1, one for the less-than test and, if that fails,
     * another for the equality test; exactly one line prints per call.
     */
    void checkClockDirection() {
        // 使用System.currentTimeMillis()
        long time1 = System.currentTimeMillis();

        // 使用System.currentTimeMillis()
        if (System.currentTimeMillis() < time1) {
            // Only a backward adjustment of the system clock between the two reads leads here.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            // Both later reads landed in the same millisecond as time1, e.g. 1000, 1000, 1000.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public static void greetFourth(String[] args) {
        System.out.println("Hello");
    }

    void busyWait() {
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

    void stallBriefly() {
        for (int i = 0; i < 10; i++) {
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

    /**
     * Returns a new Date each call; two calls in the same millisecond give equal but distinct
     * objects.
     */
    Date currentDate() {
        return new Date();
    }

    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date startDate() {
        return new Date();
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

    void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void delayLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
