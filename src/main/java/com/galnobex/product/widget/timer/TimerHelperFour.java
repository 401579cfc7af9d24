/*
 * Collects stand-alone helpers: six static greeting printers, methods that always throw a wrapped
 * checked exception, two clock checks, two Date factories and four empty loops. There are no
 * fields, so each method works alone and callers may use them in any order. The clock checks print
 * exactly one fixed line per call, chosen by comparing new readings against a start reading.
 */
package com.galnobex.product.widget.timer;

import java.util.Date;

public class TimerHelperFour {

    /**
     * Prints Hello and a line separator. The array argument is never touched, so null is fine.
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

    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Ends every call by throwing. The local catch turns the checked Exception into an unchecked
     * RuntimeException that carries it as its cause.
     */
    void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Records one start reading, then compares fresh readings to it. Less prints the travel line,
     * equal prints the still line, otherwise the forward line prints.
     */
    void checkClock1() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void checkClock2() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a newly allocated Date for the current moment, never a shared one.
     */
    Date currentDate1() {
        return new Date();
    }

    void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    Date currentDate2() {
        return new Date();
    }

    void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Loops ten times over an empty body. i ranges 0 to 9 and is dropped on return.
     */
    void spin1() {
        for (int i = 0; i < 10; i++){}
    }

    void spin2() {
        for (int i = 0; i < 10; i++){}
    }

    void spin3() {
        for (int i = 0; i < 10; i++){}
    }

    void spin4() {
        for (int i = 0; i < 10; i++){}
    }
}
