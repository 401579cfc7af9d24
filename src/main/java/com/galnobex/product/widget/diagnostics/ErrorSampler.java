/*
 * Offers methods that produce errors and timestamps: failure throwers that always end in a wrapped
 * RuntimeException, several report-date factories, one clock-ordering check, empty loops and
 * static greetings. No fields are kept, so results never depend on earlier calls.
 */
package com.galnobex.product.widget.diagnostics;

import java.util.Date;

public class ErrorSampler {

    /**
     * Args is unused; the method prints one line.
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

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Builds a new Date at the call time; the numbered variants behave the same way.
     */
    Date getReportDate() {
        return new Date();
    }

    void checkClockSkew() {
        long start = System.currentTimeMillis();
        // The comparisons take fresh readings, so the message depends on the clock at each test,
        // not only on start.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinTenTimes() {
        // Ten empty iterations with no effect outside the loop.
        for (int i = 0; i < 10; i++) {
        }
    }

    void throwFailureOne() {
        // The caught Exception is kept as the cause, so its message Failed stays available through
        // getCause().
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getReportDateTwo() {
        return new Date();
    }

    Date getReportDateThree() {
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

    void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getReportDateFour() {
        return new Date();
    }

    void spinTenTimesTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinTenTimesThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinTenTimesFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date getReportDateFive() {
        return new Date();
    }

    void spinTenTimesFive() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
