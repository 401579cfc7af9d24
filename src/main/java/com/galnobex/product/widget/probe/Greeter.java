/*
 * Groups independent helpers that share no fields and need no call order: static methods that
 * print a fixed greeting to standard output, instance methods that return a new Date, methods that
 * always end by throwing an unchecked exception, methods that compare successive clock readings
 * and print the outcome, and methods that count through ten empty iterations.
 */
package com.galnobex.product.widget.probe;

import java.util.Date;

public class Greeter {

  /**
   * Never reads args, so any array, empty or null, gives the same single line of output.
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

  void throwWrapped() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      // Wrapping in RuntimeException lets the method omit a throws clause, and the original
      // exception stays reachable through getCause().
      throw new RuntimeException(e);
    }
  }

  Date currentDate() {
    // Each call returns a new Date set to the moment of construction, so callers never share one
    // mutable instance.
    return new Date();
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

  void throwWrappedThree() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void checkClockDrift() {
    long t0 = System.currentTimeMillis();
    // Each condition takes its own clock reading: with t0 = 1000, a second read of 1001 skips this
    // branch, and a third read of 1001 then skips the equality branch, printing the forward
    // message.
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

  Date currentDateThree() {
    return new Date();
  }

  Date currentDateFour() {
    return new Date();
  }

  void spinLoop() {
    // k runs from 0 to 9 and the body is empty, so the method returns with no visible effect.
    for (int k = 0; k < 10; k++) {
    }
  }

  void spinLoopTwo() {
    for (int k = 0; k < 10; k++) {
    }
  }

  void spinLoopThree() {
    for (int k = 0; k < 10; k++) {
    }
  }

  void spinLoopFour() {
    for (int k = 0; k < 10; k++) {
    }
  }
}
