/*
 * Provides independent demo methods that share no state, so the order of calls does not matter.
 * Static greetings print "Hello", date getters hand back the current moment, clock checks print
 * whether successive wall-clock readings went back, stayed or advanced, a loop only counts, and
 * failure methods end in a RuntimeException.
 */
package com.galnobex.product.widget.demo;

import java.util.Date;

public class DemoEcho {
    /**
     * Prints the same line for any input; args is never inspected.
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
    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }
    /**
     * The "Ok, time still moving forward" branch runs whenever neither test holds. With
     * currentTime 500, a second reading of 501 fails the first test and a third reading of 502
     * fails the second.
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
     * A new Date on each call means repeated calls can return different times, for example one
     * millisecond apart.
     */
    Date getCurrentDate1() {
        return new Date();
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
    Date getCurrentDate2() {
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
    Date getCurrentDate3() {
        return new Date();
    }
    /**
     * Counts from 0 up to 9 in an empty loop and leaves nothing observable.
     */
    void spinLoop1() {
        for (int i=0; i<10; i++) {} 
    }
    /**
     * Throwing and catching inside one method turns a checked Exception into an unchecked one, and
     * the method still always exits by exception.
     */
    void throwFailure1() {
        try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}
    }
    Date getCurrentDate4() {
        return new Date();
    }
    void throwFailure2() {
        try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}
    }
    Date getCurrentDate5() {
        return new Date();
    }
    void throwFailure3() {
        try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}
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
     * Callers get a RuntimeException whose getCause() returns the Exception with message "Failed".
     */
    void throwFailure4() {
        try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}
    }
}
