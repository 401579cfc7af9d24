/*
 * Holds no state; its instance methods hand out new Date objects and report clock ordering, and
 * its static methods print a greeting. Because nothing is cached, each currentDate call reflects
 * the clock when it runs. The other methods run independently: empty counting loops, and wrappers
 * that always throw an unchecked exception around a checked one.
 */
package com.galnobex.product.widget.demo3;

import java.util.Date;

public class DateProvider {
    /**
     * The parameter is unused; the method prints one "Hello" line.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock once as a baseline, then again for each branch test, and prints the message
     * for the first test that holds.
     */
    void checkTime1() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a newly allocated Date each time, so callers may modify it without affecting others.
     */
    Date currentDate1() {
        Date now = new Date();
        return now;
    }

    void checkTime2() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate2() {
        Date now = new Date();
        return now;
    }

    void checkTime3() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never completes normally; the thrown RuntimeException wraps the caught Exception("Failed")
     * as its cause.
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    Date currentDate3() {
        Date now = new Date();
        return now;
    }

    Date currentDate4() {
        Date now = new Date();
        return now;
    }

    void checkTime4() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like the other date methods, builds a fresh Date from the current clock.
     */
    Date currentDate5() {
        Date now = new Date();
        return now;
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    /**
     * Loops i from 0 to 9 with nothing in the body and returns.
     */
    void spin1(){
        for (int i = 0; i < 10; i++){
        }
    }

    void spin2(){
        for (int i = 0; i < 10; i++){
        }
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

    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints "Hello" once per call, whatever args holds.
     */
    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }
}
