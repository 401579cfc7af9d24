/*
 * Bundles standalone demo methods that keep no fields and never call one another, so they can run
 * alone and in any order. The static greeting writes one fixed line to standard output, the date
 * getters return the current time, the failure methods end in an unchecked exception, the clock
 * checks compare wall-clock readings and print which way time seemed to move, and the loops only
 * count.
 */
package com.galnobex.product.widget.demo;

import java.util.Date;

public class DemoAlpha {
    /**
     * Never reads args, so an empty or null array prints the same line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Builds a fresh Date on each call, set to the wall-clock time in milliseconds, so callers
     * never share one mutable instance.
     */
    Date getCurrentDate1() {
        return new Date();
    }
    /**
     * Always throws. The checked Exception with message "Failed" is wrapped in a RuntimeException,
     * which lets the method skip a throws clause, and callers get the inner exception back through
     * getCause().
     */
    void throwFailure1() {
        try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}
    }
    void throwFailure2() {
        try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}
    }
    void throwFailure3() {
        try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}
    }
    /**
     * currentTime holds the first of up to three clock readings, and each condition takes its own
     * new reading. With currentTime 1000, a second reading of 1000 fails the first test and a
     * third reading of 1001 reaches the else branch.
     */
    void checkClockTick1() {
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date getCurrentDate2() {
        return new Date();
    }
    void throwFailure4() {
        try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}
    }
    void throwFailure5() {
        try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}
    }
    void checkClockTick2() {
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void checkClockTick3() {
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void checkClockTick4() {
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void checkClockTick5() {
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date getCurrentDate3() {
        return new Date();
    }
    /**
     * Has no effect beyond a local counter going from 0 to 10, and returns nothing.
     */
    void spinLoop1() {
        for (int i=0; i<10; i++) {} 
    }
    void spinLoop2() {
        for (int i=0; i<10; i++) {} 
    }
    void spinLoop3() {
        for (int i=0; i<10; i++) {} 
    }
    void spinLoop4() {
        for (int i=0; i<10; i++) {} 
    }
    void spinLoop5() {
        for (int i=0; i<10; i++) {} 
    }
    void spinLoop6() {
        for (int i=0; i<10; i++) {} 
    }
}
