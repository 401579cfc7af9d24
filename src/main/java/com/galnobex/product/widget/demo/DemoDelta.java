/*
 * Gathers demo methods with no fields or shared state. Greeting printers write a fixed line, date
 * getters return the present time, failure methods throw, clock checks print how wall-clock
 * readings compare, and empty counting loops run ten iterations.
 */
package com.galnobex.product.widget.demo;

import java.util.Date;

public class DemoDelta {
    /**
     * Static, so it runs without an instance; the args array is not read.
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
    Date getCurrentDate1() {
        return new Date();
    }
    Date getCurrentDate2() {
        return new Date();
    }
    /**
     * Callers must expect a RuntimeException on every call; its cause is the Exception raised
     * inside the try.
     */
    void throwFailure1() {
        try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}
    }
    void throwFailure2() {
        try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}
    }
    /**
     * When both later readings equal currentTime, the output is "Time stood still!". A second
     * reading below currentTime prints "Time travelling, woo hoo!", and then the third reading is
     * never taken.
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
    void throwFailure3() {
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
    /**
     * Runs i through 0 to 9 and exits with no result or side effect.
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
    void spinLoop7() {
        for (int i=0; i<10; i++) {} 
    }
    void spinLoop8() {
        for (int i=0; i<10; i++) {} 
    }
}
