/*
 * Mostly made of methods that run a for loop ten times with an empty body, plus fixed-greeting
 * printers, clock comparisons, Date factories and wrapped-exception throwers. No fields exist, so
 * no method depends on another having run first.
 */
package com.galnobex.product.widget.probe;

import java.util.Date;

public class LoopProbe {

  /**
   * args is never read, so every call prints exactly one Hello line.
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

  void checkClockDrift() {
    long t0 = System.currentTimeMillis();
    // With t0 = 2000, a second reading of 2000 is not less, and a third reading of 2000 then
    // selects the equality message, while a third reading of 2002 would print the forward message
    // instead.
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

  void spinLoop() {
    // The loop variable k goes from 0 through 9 and is then discarded, so the method returns
    // nothing and changes no state.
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

  void spinLoopFive() {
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

  void throwWrapped() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      // Always thrown, since the try block has no path that completes without throwing.
      throw new RuntimeException(e);
    }
  }

  Date currentDate() {
    // Builds a new Date on each call, independent of any instance returned earlier.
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

  void spinLoopSix() {
    for (int k = 0; k < 10; k++) {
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

  void spinLoopSeven() {
    for (int k = 0; k < 10; k++) {
    }
  }

  Date currentDateTwo() {
    return new Date();
  }

  void spinLoopEight() {
    // Same ten empty passes as the other loop methods, ending when k reaches 10.
    for (int k = 0; k < 10; k++) {
    }
  }
}
