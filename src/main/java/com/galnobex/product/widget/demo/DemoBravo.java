/*
 * Holds unrelated demo methods with no shared fields. Static greetings print a fixed line, clock
 * checks report how successive System.currentTimeMillis readings compare, counting loops leave
 * nothing visible, date getters return the present time, and failure methods always end in a
 * RuntimeException. None of them depends on another having run first.
 */
package com.galnobex.product.widget.demo;

import java.util.Date;

public class DemoBravo {
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same body as sayHello; the args parameter is accepted but never used.
     */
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
    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }
    /**
     * The first branch runs only if the wall clock moved backward, as it can when system time is
     * reset, because currentTimeMillis follows wall time rather than a monotonic clock.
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
    /**
     * Loops ten times with an empty body and leaves no state behind.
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
    /**
     * Every call allocates a new Date at the current millisecond, so changing it affects only that
     * caller's object.
     */
    Date getCurrentDate1() {
        return new Date();
    }
    Date getCurrentDate2() {
        return new Date();
    }
    /**
     * The catch block turns the checked Exception into an unchecked RuntimeException that carries
     * it as cause, so the method ends exceptionally without declaring throws.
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
    void throwFailure4() {
        try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}
    }
}
