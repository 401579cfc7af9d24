/*
 * Offers the same kinds of stateless helpers, with more empty counting loops and clock-order
 * reporters. There are no fields, so each method is independent of the others, and calling them in
 * any order gives the same kinds of output. The reporters print one of three lines, depending on
 * fresh clock readings compared with a first stored one. The fail methods always throw an
 * unchecked exception, and the date getter returns a new object each time.
 */
package com.galnobex.product.widget.lsnzrz25;

import java.util.Date;

public class LoopClockDemo {
    /**
     * Static, so it needs no instance. The args array is ignored, and the output is always one
     * Hello line.
     */
    public static void printGreetingLine(String[] args) {
        System.out.println("Hello");
    }
public static void printFarewell(String[] args) {
        System.out.println("Hello");
    }
public static void printHeader(String[] args) {
        System.out.println("Hello");
    }
public static void printFooter(String[] args) {
        System.out.println("Hello");
    }
public static void printSummary(String[] args) {
        System.out.println("Hello");
    }
/**
 * Runs i from 0 while i is below 10, ten passes in all, with an empty body and no result.
 */
void spinBatch() {
        for (int i = 0; i < 10; i++) { }
    }
/**
 * Reads the clock once into before, then reads it again for each test. With before 2000 and later
 * readings of 2000 and 2000, the less-than test fails and equality holds, so stood still prints.
 */
void reportClockSpan() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
void reportClockHold() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
void spinQueue() {
        for (int i = 0; i < 10; i++) { }
    }
/**
 * At most three clock readings are taken. If the time-travelling line prints, only two were taken,
 * because the else chain stops at the first true test.
 */
void reportClockBeat() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
void spinLoop() {
        for (int i = 0; i < 10; i++) { }
    }
void reportClockFrame() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
void reportClockTick() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
/**
 * Performs ten empty iterations and touches no state.
 */
void spinPass() {
        for (int i = 0; i < 10; i++) { }
    }
/**
 * Builds a new Date for the instant of the call. Nothing is cached, so each call returns a
 * different object.
 */
Date getArchiveDate() { return new Date(); }
/**
 * The checked exception is wrapped so the method signature stays free of throws. The
 * RuntimeException message is the cause's toString, "java.lang.Exception: Failed".
 */
void failRollback() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void failCommit() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * A backward step of the wall clock between the first and second readings selects the first
 * branch. Otherwise the next two readings decide between the other lines.
 */
void reportClockDrift() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
void reportClockTempo() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
/**
 * Always exits by throwing RuntimeException, so code after a call to it runs only inside a handler
 * that catches it.
 */
void failAbort() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
