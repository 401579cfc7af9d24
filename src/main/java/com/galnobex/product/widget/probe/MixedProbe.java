/*
 * Combines, in no particular order, all the helper shapes used across this package: static
 * printers that write Hello, methods returning a new Date, methods that always throw a
 * RuntimeException wrapping a checked Exception, three-way clock comparisons and ten-pass empty
 * loops. Nothing is stored in fields, so calls can be made in any sequence and on separate
 * instances alike.
 */
package com.galnobex.product.widget.probe;

import java.util.Date;

public class MixedProbe {

  /**
   * args is not consulted, so null or empty input behaves the same.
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

  void throwWrapped() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      // Rethrowing unchecked avoids a throws clause, and the Failed exception remains attached as
      // the cause.
      throw new RuntimeException(e);
    }
  }

  Date currentDate() {
    return new Date();
  }

  void checkClockDrift() {
    long t0 = System.currentTimeMillis();
    // The first test reads the clock once more, and a value below t0 can occur if the system clock
    // is set back between reads.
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

  void throwWrappedTwo() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void spinLoop() {
    for (int k = 0; k < 10; k++) {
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

  void spinLoopTwo() {
    for (int k = 0; k < 10; k++) {
    }
  }

  Date currentDateThree() {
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

  Date currentDateFour() {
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

  Date currentDateFive() {
    // Each call yields a separate Date for the current instant.
    return new Date();
  }

  void throwWrappedFour() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      // Every call ends here by throwing, so no value is ever returned.
      throw new RuntimeException(e);
    }
  }
}
