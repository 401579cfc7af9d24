/*
 * Holds static greeting printers plus instance methods that either throw a wrapped checked
 * exception, run an empty ten-pass loop, or return a new Date. With no fields, no method depends
 * on another or on call order. Failures reach callers only as RuntimeException.
 */
package com.galnobex.product.widget.lsnzrz25;

import java.util.Date;

public class FailLoopDemo {
    /**
     * Never reads args, so null is fine, and always prints Hello.
     */
    public static void printIntro(String[] args) {
        System.out.println("Hello");
    }
public static void printCaption(String[] args) {
        System.out.println("Hello");
    }
public static void printTitle(String[] args) {
        System.out.println("Hello");
    }
public static void printLine(String[] args) {
        System.out.println("Hello");
    }
public static void printLabel(String[] args) {
        System.out.println("Hello");
    }
public static void printTag(String[] args) {
        System.out.println("Hello");
    }
/**
 * The checked Exception is caught right away and rethrown as the cause of a RuntimeException. The
 * method therefore always throws, and getCause() gives the original "Failed" exception.
 */
void failLoad() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Ten passes with an empty body, with no state read or changed.
 */
void spinBuffer() {
        for (int i = 0; i < 10; i++) { }
    }
void failSave() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void spinBatchPass() {
        for (int i = 0; i < 10; i++) { }
    }
void failSync() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void spinSlice() {
        for (int i = 0; i < 10; i++) { }
    }
void spinPacket() {
        for (int i = 0; i < 10; i++) { }
    }
void spinBlock() {
        for (int i = 0; i < 10; i++) { }
    }
/**
 * Returns a new Date for the current millisecond, distinct on every call.
 */
Date getPublishDate() { return new Date(); }
void failFetch() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
void spinChunk() {
        for (int i = 0; i < 10; i++) { }
    }
Date getRevisionDate() { return new Date(); }
void spinStage() {
        for (int i = 0; i < 10; i++) { }
    }
/**
 * Always throws, so callers must catch RuntimeException to go on.
 */
void failMerge() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
