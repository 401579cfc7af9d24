/*
 * Groups static greeters with instance helpers that read the clock, build Dates, count in empty
 * loops, or throw. No state is shared between methods, and none depends on another being called
 * first. Date values come straight from the system clock at the moment of each call.
 */
package com.galnobex.product.widget.demo3;

import java.util.Date;

public class DateHelper {
    /**
     * Prints "Hello" and a line separator; args may be null or empty, since it is never read.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date for the current time, distinct from any Date returned earlier.
     */
    Date currentDate1() {
        Date now = new Date();
        return now;
    }

    /**
     * Compares later clock readings with a baseline and prints whether time went back, stayed in
     * the same millisecond, or advanced.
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
     * Every path ends in a RuntimeException that wraps the checked Exception("Failed"), so no
     * caller ever sees a normal return.
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    /**
     * Counts from 0 to 9 doing nothing; there is no return value.
     */
    void spin1(){
        for (int i = 0; i < 10; i++){
        }
    }

    void spin2(){
        for (int i = 0; i < 10; i++){
        }
    }

    Date currentDate2() {
        Date now = new Date();
        return now;
    }

    void spin3(){
        for (int i = 0; i < 10; i++){
        }
    }

    void throwWrapped2() {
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

    void spin4(){
        for (int i = 0; i < 10; i++){
        }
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

    void spin5(){
        for (int i = 0; i < 10; i++){
        }
    }

    Date currentDate4() {
        Date now = new Date();
        return now;
    }

    /**
     * Identical to the earlier greeters: one "Hello" line per call.
     */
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
     * Final greeter; prints "Hello" once and ignores args.
     */
    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }
}
