/*
 * Its most repeated shape is a method that throws a checked Exception with the message Failed,
 * catches it at once and rethrows it wrapped in a RuntimeException, so every such call ends
 * abnormally without declaring a throws clause. The class also carries static greeting printers,
 * Date factories, clock comparisons and empty ten-step loops, all independent of one another and
 * of any field.
 */
package com.galnobex.product.widget.probe;

import java.util.Date;

public class FailureProbe {

  /**
   * Ignores args, so one Hello line goes to standard output on every call.
   */
  public static void printGreeting(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingTwo(String[] args) {
    System.out.println("Hello");
  }

  Date currentDate() {
    // Returns a new Date per call, reflecting the instant of construction.
    return new Date();
  }

  void checkClockDrift() {
    long t0 = System.currentTimeMillis();
    // t0 and this reading come from separate calls, so this branch is taken only if the clock
    // reports a smaller value on the second read.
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

  void throwWrapped() {
    try {
      // Control passes straight to the catch below, and any statement placed after this throw
      // inside the try would not compile because it is unreachable.
      throw new Exception("Failed");
    }
    catch (Exception e) {
      // Callers see an unchecked exception whose getCause() is the Exception carrying Failed, so a
      // handler can unwrap it to inspect the original message.
      throw new RuntimeException(e);
    }
  }

  Date currentDateTwo() {
    return new Date();
  }

  void throwWrappedTwo() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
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

  void checkClockDriftThree() {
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

  void spinLoop() {
    for (int k = 0; k < 10; k++) {
    }
  }

  Date currentDateThree() {
    return new Date();
  }

  Date currentDateFour() {
    return new Date();
  }

  void checkClockDriftFour() {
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

  void throwWrappedThree() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void spinLoopTwo() {
    for (int k = 0; k < 10; k++) {
    }
  }

  void checkClockDriftFive() {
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

  void checkClockDriftSix() {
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

  void throwWrappedFour() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwWrappedFive() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwWrappedSix() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      // As in the other wrapping methods, the caller must expect a RuntimeException on every
      // invocation, since no path returns normally.
      throw new RuntimeException(e);
    }
  }
}
