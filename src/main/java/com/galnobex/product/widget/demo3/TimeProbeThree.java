/*
 * Collects stateless probes: clock checks that print how successive System.currentTimeMillis
 * values compare, methods that always throw a RuntimeException wrapping a checked Exception,
 * methods returning new Date snapshots, and empty counting loops. Nothing is stored between calls,
 * so methods can run in any order or concurrently. The only shared resource is System.out, where
 * lines from concurrent calls arrive in no fixed order.
 */
package com.galnobex.product.widget.demo3;

import java.util.Date;

public class TimeProbeThree {
    /**
     * Ignores args, so any array or null gives the same single line of output.
     */
    public static void greetFirst(String[] args) {
        System.out.println("Hello"); // 打印问候语
    }

    /**
     * time1 fixes the baseline, and the two conditions read the clock again independently. With
     * time1 = 500 and a later read of 499, the first branch wins, while reads of 500 then 500
     * select the middle one.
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
            // Also the outcome when the clock moves between the two condition reads, e.g. 500 then
            // 501.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Snapshot of the current time at millisecond precision; the returned Date is mutable and
     * belongs to the caller.
     */
    Date currentDate() {
        return new Date();
    }


    /**
     * The try block exists only to throw, so control always goes to the catch, which converts the
     * checked Exception into an unchecked one with it as cause.
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void greetSecond(String[] args) {
        System.out.println("Hello");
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

    void raiseWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loop count is fixed at ten and the body is empty, so the call has no observable effect.
     */
    void spinWait() {
        for (int i = 0; i < 10; i++) {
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

    Date nowTimestamp() {
        return new Date();
    }

    void checkClockOffset() {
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
    /**
     * Like the other Date methods, returns the moment of the call; no offset is applied.
     */
    Date endDate() {
        return new Date();
    }

    Date startDate() {
        return new Date();
    }

    void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void waitTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }


}
