/*
 * Collects more of the same stateless helpers: six static greeting printers, clock-order
 * reporters, wrapped-exception throwers, current-date getters and empty counting loops. No method
 * reads or writes a field, so calls can come in any order and none affects another. The only
 * lasting effects are lines on standard output and exceptions thrown to the caller.
 */
package com.galnobex.product.widget.lsnzrz25;

import java.util.Date;

public class MixedDemo {
    /**
     * Prints Hello and a line separator. The args array is never read, so it may be null.
     */
    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }
public static void printMessage(String[] args) {
        System.out.println("Hello");
    }
public static void printSignal(String[] args) {
        System.out.println("Hello");
    }
public static void printPrompt(String[] args) {
        System.out.println("Hello");
    }
public static void printNote(String[] args) {
        System.out.println("Hello");
    }
public static void printAlert(String[] args) {
        System.out.println("Hello");
    }
/**
 * The first reading is stored, then up to two more readings are compared with it. For example,
 * before 500 with a next reading of 499 prints time travelling, while 500 then 500 prints stood
 * still.
 */
void reportClockState() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
/**
 * The "Failed" Exception travels as the cause of the thrown RuntimeException, so a handler can
 * inspect it through getCause().
 */
void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Every call allocates a new Date holding the current time in milliseconds, so callers never share
 * the returned object.
 */
Date getInitTime() {
        return new Date();
    }
void reportClockFlow() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
Date getRefreshDate() {
        return new Date();
    }
void reportClockLag() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
/**
 * Only the initial reading is kept. The branch choice depends on readings taken later, one per
 * test.
 */
void reportClockPulse() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
void failProcess() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
Date getOpenDate() {
        return new Date();
    }
/**
 * Always throws. The catch covers only the exception thrown just above it, so no other failure can
 * reach it.
 */
void failStep() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void reportClockChange() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
/**
 * Counts i through 0 to 9 with nothing in the body, so the method has no effect on any state.
 */
void spinCount() {
        for (int i = 0; i < 10; i++) { }
    }
void spinCycle() {
        for (int i = 0; i < 10; i++) { }
    }
/**
 * The loop runs ten times with an empty body and returns nothing.
 */
void spinRound() {
        for (int i = 0; i < 10; i++) { }
    }
}
