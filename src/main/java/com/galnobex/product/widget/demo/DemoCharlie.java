/*
 * Offers standalone demo routines that touch no fields, so callers may invoke them in any order.
 * They are fixed "Hello" printers, getters that return a new current Date, clock checks that print
 * which way successive millisecond readings moved, a counting loop, and methods that always throw
 * an unchecked exception wrapping a checked one.
 */
package com.galnobex.product.widget.demo;

import java.util.Date;

public class DemoCharlie {
    /**
     * Writes one "Hello" line to standard output whatever args holds, including null.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Up to three clock reads happen: one is stored, one feeds the "less than" test and one feeds
     * the equality test. So "Time stood still!" means the third read fell in the same millisecond
     * as the first.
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
    /**
     * Returns the instant of the call, not of object creation, since a new Date is built on each
     * call.
     */
    Date getCurrentDate1() {
        return new Date();
    }
    Date getCurrentDate2() {
        return new Date();
    }
    Date getCurrentDate3() {
        return new Date();
    }
    Date getCurrentDate4() {
        return new Date();
    }
    Date getCurrentDate5() {
        return new Date();
    }
    /**
     * Never returns normally. The thrown RuntimeException takes its message "java.lang.Exception:
     * Failed" from its cause.
     */
    void throwFailure1() {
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
    Date getCurrentDate6() {
        return new Date();
    }
    /**
     * The counter stays local, and nothing outside it is read or written.
     */
    void spinLoop1() {
        for (int i=0; i<10; i++) {} 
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
    Date getCurrentDate7() {
        return new Date();
    }
    void throwFailure2() {
        try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}
    }
    void throwFailure3() {
        try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}
    }
}
