/*
 * Groups stateless helpers that print a fixed greeting, compare successive system clock readings,
 * return a new Date for the current instant, throw a wrapped checked exception, or run an empty
 * loop. The class has no fields, so the methods share no state and need no particular call order.
 * The only outside effect they share is standard output. Each failing method always ends by
 * throwing, so a caller continues only if it catches RuntimeException.
 */
package com.galnobex.product.widget.lsnzrz25;

import java.util.Date;

public class TimeDemo {
    /**
     * The args parameter is never read, so any array or null is accepted, and the output is always
     * the single line Hello.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }
public static void printHello(String[] args) {
        System.out.println("Hello");
    }
public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }
/**
 * Only the first clock reading is kept in before, and each branch test reads the clock again. For
 * example, with before at 1000, a second reading of 1000 fails the less-than test and a third
 * reading of 1001 misses equality, so the moving-forward line prints.
 */
void reportClockDirection() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
/**
 * Each call builds a separate Date for the current millisecond, so a caller can change it without
 * affecting any other caller's Date.
 */
Date getCurrentDate() { return new Date(); }
/**
 * The checked Exception is caught at once and becomes the cause of an unchecked RuntimeException,
 * so no throws clause is needed and the method always exits by throwing.
 */
void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
Date getStartDate() {
        return new Date();
    }
void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
Date getDeadline() {
        return new Date();
    }
void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void reportClockOrder() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
Date getExpiryDate() {
        return new Date();
    }
Date getReleaseDate() {
        return new Date();
    }
Date getCreatedDate() {
        return new Date();
    }
void throwInnerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void reportClockStatus() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
/**
 * Counts i from 0 to 9 with an empty body, reading and writing nothing, then returns.
 */
void spinIdle() {
        for (int i = 0; i < 10; i++) { }
    }
void spinWait() {
        for (int i = 0; i < 10; i++) { }
    }
}
