/*
 * Contains six identical static greetings plus instance probes that wrap a checked exception,
 * compare clock readings, return a new Date or run an empty loop. Methods share no state and call
 * nothing else here, so they can be used in any order.
 */
package com.galnobex.product.widget.demo3;

import java.util.Date;

public class TimeProbeSix {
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
     * Independent of args; each greeting writes one line to standard output.
     */
    public static void greetFifth(String[] args) {
        System.out.println("Hello");
    }


    public static void greetSixth(String[] args) {
        System.out.println("Hello");
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Reads the clock up to three times; the equality branch compares time1 with the third
     * reading, not with the one already tested.
     */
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



    void raiseWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * Returns a newly allocated Date for the call's millisecond; the caller owns it.
     */
    Date currentDate() {
        return new Date();
    }

    void spinWait() {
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
    Date nowTimestamp() {
        return new Date();
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void waitTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Empty ten-step loop with no effect outside its counter.
     */
    void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void stallBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Control always reaches the catch, so every call ends in a RuntimeException whose cause is
     * the Exception("Failed").
     */
    void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
