/*
 * Holds stateless probes: five static greeting printers, three Date factories, seven
 * clock-direction checks, one always-failing method and four empty loops. Each clock check takes a
 * start reading, then takes fresh readings for each comparison and prints one of three lines. The
 * Date methods and the checks share no state, so they can be called in any order.
 */
package com.galnobex.product.widget.cgqyuf5;

import java.util.Date;

public class ClockProbe4 {

  /**
   * Being static, it runs without an instance, and the args array is never read.
   */
  public static void sayHello1(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello2(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello3(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello4(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello5(String[] args) {
    System.out.println("Hello");
  }

  /**
   * The returned Date holds milliseconds since the epoch, read when the constructor runs.
   */
  Date currentDate1() {
    return new Date();
  }

  void checkClock1() {
    // Worked case: with start = 1000 and a next reading of 1000, the < test fails. If the reading
    // after that is also 1000, it prints Time stood still!, while a reading of 1001 there goes to
    // the last branch.
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      // This is common where the clock ticks coarser than one millisecond, since all readings may
      // then return the same value.
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkClock2() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The thrown RuntimeException carries the original Exception as its cause, so a stack trace
   * shows both.
   */
  void throwFailure1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void checkClock3() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkClock4() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkClock5() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkClock6() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDate2() {
    return new Date();
  }

  void checkClock7() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDate3() {
    return new Date();
  }

  /**
   * The loop body is empty, so it only spends ten increments of a local counter.
   */
  void spin1() {
    for (int i = 0; i < 10; i++);
  }

  void spin2() {
    for (int i = 0; i < 10; i++);
  }

  void spin3() {
    for (int i = 0; i < 10; i++);
  }

  void spin4() {
    for (int i = 0; i < 10; i++);
  }

}
