/*
 * Samples the current time through several Date factories and reports clock ordering through five
 * identical checks, alongside greeting, failure and empty-loop methods. No fields exist, so every
 * call is independent; calling several skew checks in a row just takes more readings. The only
 * side effects are lines printed to standard output and thrown exceptions.
 */
package com.galnobex.product.widget.diagnostics;

import java.util.Date;

public class DateSampler {

    /**
     * Prints Hello whatever args holds, including null.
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

    void checkClockSkew() {
        // Start is taken once; the later comparisons each read the clock anew, so with start 500,
        // readings of 500 then 501 select the forward message rather than the still one.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way check as checkClockSkew, with its own start value.
     */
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

    void checkClockSkewThree() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockSkewFour() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each sampler returns a fresh Date for the current moment; the six variants differ only in
     * name, so samples taken in sequence are ordered by call time.
     */
    Date getSampleDate() {
        return new Date();
    }

    Date getSampleDateTwo() {
        return new Date();
    }

    void checkClockSkewFive() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getSampleDateThree() {
        return new Date();
    }

    void throwFailureOne() {
        // Always throws, so code after a call to this method is never reached normally; the cause
        // of the RuntimeException holds the message Failed.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getSampleDateFour() {
        return new Date();
    }

    void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getSampleDateFive() {
        return new Date();
    }

    void spinTenTimesThree() {
        // Runs ten empty iterations and returns nothing.
        for (int i = 0; i < 10; i++) {
        }
    }

    Date getSampleDateSix() {
        return new Date();
    }

    void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinTenTimesTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
