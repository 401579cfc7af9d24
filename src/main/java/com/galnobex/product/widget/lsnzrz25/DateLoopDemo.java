/*
 * Supplies static greeting printers, methods that always throw a wrapped checked exception,
 * current-date getters, one clock-order reporter and one empty loop. There are no fields, so the
 * methods neither share state nor need a call order. Each date getter allocates its own Date, and
 * each fail method always throws RuntimeException.
 */
package com.galnobex.product.widget.lsnzrz25;

import java.util.Date;

public class DateLoopDemo {
    /**
     * The args array is never used, and the output is always Hello.
     */
    public static void printFlag(String[] args) {
        System.out.println("Hello");
    }
public static void printHeading(String[] args) {
        System.out.println("Hello");
    }
public static void printFooterLine(String[] args) {
        System.out.println("Hello");
    }
public static void printSeparator(String[] args) {
        System.out.println("Hello");
    }
public static void printTrailer(String[] args) {
        System.out.println("Hello");
    }
/**
 * Always throws RuntimeException whose getCause() is the "Failed" Exception, so callers need no
 * checked handling.
 */
void failPublish() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Returns a new Date for the moment of the call, so callers get an object no other caller holds.
 */
Date getSchedule() {
        return new Date();
    }
/**
 * Each comparison reads the clock again rather than reusing one value, so the three lines depend
 * on up to three separate readings.
 */
void reportClockSkip() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
Date getStartTime() {
        return new Date();
    }
void failPush() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
Date getDueDate() {
        return new Date();
    }
void failPoll() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void failPull() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void failRecover() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void failRelease() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
Date getEndDate() {
        return new Date();
    }
Date getUnlockDate() {
        return new Date();
    }
Date getLockDate() {
        return new Date();
    }
Date getCloseDate() {
        return new Date();
    }
/**
 * Ten empty iterations, with no effect on any state.
 */
void spinBurst() {
        for (int i = 0; i < 10; i++) { }
    }
}
