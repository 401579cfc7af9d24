/*
 * Bundles stateless clock comparisons, Date getters, an exception wrapper and empty loops. Every
 * Date method returns a separate new instance for the time of its call, so values from different
 * methods differ only by when each was called. Clock checks print one line each to standard
 * output.
 */
package com.galnobex.product.widget.demo3;

import java.util.Date;

public class TimeProbeFive {
    /**
     * args is unused and may be null; the output is always the single line Hello.
     */
    public static void greetFirst(String[] args) {
        System.out.println("Hello"); // 打印问候语
    }


    Date currentDate() {
        return new Date();
    }

    /**
     * The less-than and equality tests each call currentTimeMillis anew; with time1 = 700 and
     * reads of 700 then 700, the middle message prints.
     */
    void checkClockDirection() {
        // 使用System.currentTimeMillis()
        long time1 = System.currentTimeMillis();

        // 使用System.currentTimeMillis()
        if (System.currentTimeMillis() < time1) {
            // Needs a backward step of the system clock, such as a manual adjustment, between the
            // reads.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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
    /**
     * Allocates on each call, so repeated calls never return the same object, even within one
     * millisecond.
     */
    Date startDate() {
        return new Date();
    }

    Date endDate() {
        return new Date();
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
    /**
     * Always throws; the RuntimeException carries the original Exception as its cause, so its
     * message "Failed" is still reachable through getCause().
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    Date pendingDate() {
        return new Date();
    }


    Date deadlineDate() {
        return new Date();
    }


    void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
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


    /**
     * Returns the current time, like nextDate; the name does not shift the value.
     */
    Date previousDate() {
        return new Date();
    }

    Date nextDate() {
        return new Date();
    }
    /**
     * Ten empty iterations that change nothing outside the method.
     */
    void waitTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
