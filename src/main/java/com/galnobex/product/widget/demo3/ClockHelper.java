/*
 * A stateless helper with static greeters and instance methods for clock comparison, Date
 * creation, empty counting and exception wrapping. Each method finishes on its own without reading
 * or writing shared data. The clock checks rely only on System.currentTimeMillis, so their output
 * changes with wall-clock adjustments and millisecond boundaries. The wrapping methods turn a
 * checked exception into an unchecked one and always throw.
 */
package com.galnobex.product.widget.demo3;

import java.util.Date;

public class ClockHelper {
    /**
     * Writes "Hello" to standard output and returns; the array parameter has no effect.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints exactly one of three messages, chosen by comparing fresh readings of
     * System.currentTimeMillis against one taken first.
     */
    void checkTime1() {
        long time = System.currentTimeMillis();
        // True only if the wall clock was set back after time was read. An ordinary run normally
        // fails this test and moves on to the equality test with a new reading.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws and catches within the same try, so a call always propagates a RuntimeException whose
     * cause carries the message "Failed".
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    /**
     * Ten iterations of an empty body; nothing is returned or changed.
     */
    void spin1(){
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

    void spin2(){
        for (int i = 0; i < 10; i++){
        }
    }

    /**
     * Constructs a new Date at the moment of the call, so its value differs from one call to the
     * next.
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

    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    void spin3(){
        for (int i = 0; i < 10; i++){
        }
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

    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    /**
     * Example: with time = 5000 and later reads of 5001, the first test fails, the equality test
     * fails, and "Ok, time still moving forward" is printed.
     */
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
     * Same as the other greeters: one "Hello" line, args ignored.
     */
    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }
}
