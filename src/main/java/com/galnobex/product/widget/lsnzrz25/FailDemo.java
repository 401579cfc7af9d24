/*
 * Holds the same kinds of stateless helpers: greeting printers, wrapped-exception throwers,
 * clock-order reporters and current-date getters. There are no fields, so each method works only
 * with its own locals and the system clock, and none depends on another having run first. Every
 * fail method always throws RuntimeException, and every date getter returns a fresh object. The
 * clock reporters write exactly one of three lines to standard output on each call.
 */
package com.galnobex.product.widget.lsnzrz25;

import java.util.Date;

public class FailDemo {
    /**
     * Ignores args entirely, so passing null or an empty array still prints Hello.
     */
    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }
public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }
/**
 * Raises a checked Exception with message Failed and wraps it at once. The
 * RuntimeException(Throwable) constructor takes cause.toString() as its message, giving
 * "java.lang.Exception: Failed", and getCause() returns the original.
 */
void failTask() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * System.currentTimeMillis reports wall-clock time, which can step backward when the system clock
 * is adjusted, so the first branch can be reached. The later tests each take a new reading rather
 * than reusing one.
 */
void reportClockJitter() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
void reportClockDelta() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
void failAttempt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void reportClockTrend() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
/**
 * Returns a new Date at the moment of the call. Two calls within the same millisecond produce
 * equal but distinct objects.
 */
Date getLastUsed() {
        return new Date();
    }
/**
 * Control never leaves the try normally: the throw always lands in the catch, which rethrows
 * wrapped, so callers must catch RuntimeException to continue.
 */
void failRetry() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
Date getModifiedDate() {
        return new Date();
    }
/**
 * Each of the three comparisons calls the clock separately. A tick between the less-than test and
 * the equality test sends control to the final else even if the second reading matched before.
 */
void reportClockSkew() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
void reportClockPhase() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
Date getAccessDate() {
        return new Date();
    }
void reportClockShift() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
void failOperation() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void failTransaction() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
Date getLoadedDate() {
        return new Date();
    }
/**
 * Prints exactly one line per call. If the clock steps back between the first two readings, the
 * time-travelling branch is taken and no later reading happens.
 */
void reportClockRate() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
Date getSyncDate() {
        return new Date();
    }
/**
 * If the clock resolution is coarser than a millisecond, the readings often match before, so the
 * stood-still line is common.
 */
void reportClockOffset() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
}
