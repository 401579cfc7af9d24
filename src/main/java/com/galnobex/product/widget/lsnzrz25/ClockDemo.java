/*
 * Groups static greeting printers with instance methods that throw a wrapped checked exception,
 * report clock order, return a fresh Date or run an empty ten-pass loop. With no fields, every
 * method is independent of the others and of call order. Clock reporters print exactly one line
 * per call, and fail methods never return normally.
 */
package com.galnobex.product.widget.lsnzrz25;

import java.util.Date;

public class ClockDemo {
    /**
     * Prints Hello with no dependence on args, which can be null.
     */
    public static void printTicket(String[] args) {
        System.out.println("Hello");
    }
public static void printLabelLine(String[] args) {
        System.out.println("Hello");
    }
public static void printRibbon(String[] args) {
        System.out.println("Hello");
    }
public static void printBorder(String[] args) {
        System.out.println("Hello");
    }
/**
 * Wraps the checked "Failed" exception in RuntimeException and throws it, so callers see only an
 * unchecked failure whose cause is the original.
 */
void failConnect() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void failHandshake() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Counts from 0 to 9 with an empty body and returns.
 */
void spinHold() {
        for (int i = 0; i < 10; i++) { }
    }
/**
 * A new Date for the current millisecond, never shared between calls.
 */
Date getCreatedTime() { return new Date(); }
void failAuthenticate() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * The stored first reading is compared with a new reading for each test. Before 4000 with a next
 * reading of 3999 prints time travelling, which can happen when the wall clock is set back.
 */
void reportClockRun() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
Date getExpiresAt() { return new Date(); }
void spinWaitCycle() {
        for (int i = 0; i < 10; i++) { }
    }
Date getRenewDate() { return new Date(); }
void failRetrySend() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void reportClockEpoch() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
void spinNudge() {
        for (int i = 0; i < 10; i++) { }
    }
Date getReissueDate() { return new Date(); }
void spinQuiet() {
        for (int i = 0; i < 10; i++) { }
    }
Date getRevokeDate() { return new Date(); }
/**
 * Prints one of three lines. The equality test is reached only if the second reading is not below
 * before, and it then takes a third reading.
 */
void reportClockSlot() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
}
