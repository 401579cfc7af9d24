/*
 * Holds standalone helpers with no fields and no required call order: greeting printers that write
 * one fixed line to standard output, Date factories, methods that always throw a wrapped checked
 * exception, clock comparisons and ten-step empty loops.
 */
package com.galnobex.product.widget.probe;

import java.util.Date;

public class GreeterExtra {

  /**
   * The args parameter is ignored, so output is always the single line Hello whatever its length
   * and even when it is null.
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

  void throwWrapped() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      // A caller catching RuntimeException sees a message built from the cause, of the form
      // java.lang.Exception: Failed, and can recover the original through getCause().
      throw new RuntimeException(e);
    }
  }

  void checkClockDrift() {
    long t0 = System.currentTimeMillis();
    // The clock is read again for this test and again for the equality test, so the printed
    // outcome reflects up to three distinct readings rather than one sampled pair.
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

  Date currentDate() {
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

  Date currentDateTwo() {
    return new Date();
  }

  void throwWrappedThree() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDateThree() {
    return new Date();
  }

  void throwWrappedFour() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDateFour() {
    // Returns a distinct Date per call, so two calls within the same millisecond give equal but
    // separate objects.
    return new Date();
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

  void spinLoopTwo() {
    for (int k = 0; k < 10; k++) {
    }
  }

  void spinLoop() {
    for (int k = 0; k < 10; k++) {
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
}
