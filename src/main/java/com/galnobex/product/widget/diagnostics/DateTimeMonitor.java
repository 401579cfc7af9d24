/*
 * Gathers Date factories for start, end, sample, check and report times, with clock-ordering
 * checks, failure throwers, empty loops and static greetings. There are no fields, so each call
 * stands alone and none relies on another having run first.
 */
package com.galnobex.product.widget.diagnostics;

import java.util.Date;

public class DateTimeMonitor {

    /**
     * Static greeting that ignores args and prints Hello.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    void spinTenTimes() {
        // Iterates ten times with no body, so nothing changes.
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinTenTimesTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkClockSkew() {
        long start = System.currentTimeMillis();
        // Start and each comparison read the clock separately, so the printed message reports how
        // later readings relate to start.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a fresh Date for the current time; getStartDate and getStartDateTwo behave
     * identically.
     */
    Date getStartDate() {
        return new Date();
    }

    Date getEndDate() {
        return new Date();
    }

    Date getSampleDate() {
        return new Date();
    }

    Date getCheckDate() {
        return new Date();
    }

    void checkClockSkewTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureOne() {
        // Always ends in a RuntimeException whose cause is the caught Exception with message
        // Failed.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getReportDate() {
        return new Date();
    }

    Date getStartDateTwo() {
        return new Date();
    }

    void spinTenTimesThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date getEndDateTwo() {
        return new Date();
    }

    void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getSampleDateTwo() {
        return new Date();
    }
}
