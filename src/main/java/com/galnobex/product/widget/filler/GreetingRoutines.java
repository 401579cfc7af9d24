/*
 * A plain class whose helpers stand apart, with no fields and no calls among them; five static
 * ones print "Hello", and instance ones throw, return the current Date, compare clock reads or
 * loop ten times with no effect. The static helpers need no instance, while the others need one
 * but read nothing from it.
 */
package com.galnobex.product.widget.filler;

import java.util.Date;

public class GreetingRoutines {
    /**
     * Each call prints exactly one "Hello" line whatever args holds, including null.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    void throwFailureOne() {
        // The Exception is built and thrown right here, so the catch below is the only path out.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateOne() {
        // Always a new object; the time it holds is the moment of this call, to the millisecond.
        return new Date();
    }

    void reportClockOne() {
        long currentTime = System.currentTimeMillis();
        // Up to three clock reads happen here: one saved, one for the less-than test and, if that
        // fails, one for the equality test.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateTwo() {
        return new Date();
    }

    void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportClockTwo() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportClockThree() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleLoopThree() {
        // The loop variable goes from 0 to 9 and the loop exits when it reaches 10.
        for (int i = 0; i < 10; i++) {
        }
    }

    Date currentDateThree() {
        return new Date();
    }

    void idleLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateFour() {
        return new Date();
    }

    void idleLoopOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
