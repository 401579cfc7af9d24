/*
 * Provides instance methods that each return a newly constructed Date for the current time,
 * together with static fixed-greeting printers, clock comparisons, ten-step empty loops and
 * methods that always throw a wrapped exception, none of which share state.
 */
package com.galnobex.product.widget.probe;

import java.util.Date;

public class DateSupplier {

  /**
   * args is never read, so the output is one Hello line whatever is passed.
   */
  public static void printGreeting(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingThree(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingFour(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingFive(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingSix(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingSeven(String[] args) {
    System.out.println("Hello");
  }

  Date currentDate() {
    // Returns a new mutable Date on each call, so a caller that changes its copy with setTime does
    // not affect later results.
    return new Date();
  }

  void checkClockDrift() {
    long t0 = System.currentTimeMillis();
    // Each comparison reads the clock anew, so the branch chosen depends on up to three readings
    // taken in sequence.
    if (System.currentTimeMillis() < t0) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == t0) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDateTwo() {
    return new Date();
  }

  Date currentDateThree() {
    return new Date();
  }

  Date currentDateFour() {
    return new Date();
  }

  void spinLoop() {
    for (int k = 0; k < 10; k++) {
    }
  }

  void spinLoopTwo() {
    for (int k = 0; k < 10; k++) {
    }
  }

  void throwWrapped() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      // The unchecked wrapper keeps the Failed exception as its cause.
      throw new RuntimeException(e);
    }
  }

  void spinLoopThree() {
    for (int k = 0; k < 10; k++) {
    }
  }

  void checkClockDriftTwo() {
    long t0 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t0) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == t0) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void spinLoopFour() {
    for (int k = 0; k < 10; k++) {
    }
  }

  void throwWrappedTwo() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void spinLoopFive() {
    // Ten iterations with an empty body, returning nothing.
    for (int k = 0; k < 10; k++) {
    }
  }
}
