/*
 * Offers seven identical static greetings plus instance methods for clock comparison, exception
 * wrapping, Date snapshots and empty loops. No fields exist, so nothing carries between calls, and
 * no method depends on another having run first.
 */
package com.galnobex.product.widget.demo3;

import java.util.Date;

public class TimeProbeSeven {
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


    public static void greetFifth(String[] args) {
        System.out.println("Hello");
    }


    public static void greetSixth(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Prints Hello whatever args holds; a null array is never dereferenced.
     */
    public static void greetSeventh(String[] args) {
        System.out.println("Hello");
    }

    /**
     * time1 is the baseline, and each condition takes its own fresh reading. The printed line
     * depends on how those two independent readings compare with it.
     */
    void checkClockDirection() {
        // 使用System.currentTimeMillis()
        long time1 = System.currentTimeMillis();

        // 使用System.currentTimeMillis()
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            // With millisecond resolution this is frequent: reads such as 1200, 1200, 1200 all
            // fall in one tick.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate() {
        return new Date();
    }

    Date nowTimestamp() {
        return new Date();
    }

    /**
     * Never completes normally; callers catch RuntimeException and can reach the original "Failed"
     * Exception through getCause().
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date startDate() {
        return new Date();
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


    Date endDate() {
        return new Date();
    }
    void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Ten empty passes; nothing is computed or kept.
     */
    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }



    /**
     * Current time at the call, in a new Date instance.
     */
    Date lastDate() {
        return new Date();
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
            // Reached whenever both condition reads exceed time1, for example time1 = 1200 with
            // reads 1201 and 1202.
            System.out.println("Ok, time still moving forward");
        }
    }

}
