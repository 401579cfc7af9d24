/*
 * Bundles standalone demo methods with no instance state, any of which may be called alone and in
 * any order. Static greetings write "Hello" to standard output. Clock checks take a wall-clock
 * reading, then compare later readings with it to print whether time went back, stood still or
 * advanced. Failure methods always raise a RuntimeException around a checked Exception, date
 * getters return the current instant, and two counting loops run ten empty iterations.
 */
package com.galnobex.product.widget.demo;

import java.util.Date;

public class DemoGolf {
    /**
     * The args parameter is unused, so its length and contents have no effect on the single
     * printed line.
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
    /**
     * currentTime is read once, and the first test compares a second reading with it. Only if that
     * reading is not smaller does a third reading decide between "stood still" and "moving
     * forward".
     */
    void checkClockTick1() {
        long currentTime = System.currentTimeMillis();

        // True only after a backward wall-clock adjustment, since currentTimeMillis tracks system
        // time.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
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
    /**
     * Ends by throwing a RuntimeException whose message "java.lang.Exception: Failed" comes from
     * the wrapped cause. Nothing after the call runs in the caller unless the exception is caught.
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
     * Creates a new Date on each call; no instance is kept between calls.
     */
    Date getCurrentDate1() {
        return new Date();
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
    /**
     * The same empty ten-step loop as the other spin methods, written without spaces; i is local
     * and is discarded on return.
     */
    void spinLoop1() {
        for(int i=0;i<10;i++) {}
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
    void throwFailure4() {
        try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}
    }
    Date getCurrentDate2() {
        return new Date();
    }
    void spinLoop2() {
        for(int i=0;i<10;i++) {}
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
    void checkClockTick6() {
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void checkClockTick7() {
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
     * As in the other clock checks, with currentTime 3000 a second reading of 2999 prints "Time
     * travelling, woo hoo!", readings of 3000 then 3000 print "Time stood still!", and 3000 then
     * 3001 prints the forward message.
     */
    void checkClockTick8() {
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
