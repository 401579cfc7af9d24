/*
 * Holds stateless probes, led by eight static greeting printers, with Date factories, two
 * clock-direction checks, three always-failing methods and three empty loops. No fields link the
 * methods.
 */
package com.galnobex.product.widget.cgqyuf5;

import java.util.Date;

public class ClockProbe7 {

  /**
   * Each call writes Hello and a line separator to standard output and ignores args.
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

  public static void sayHello6(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello7(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello8(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Builds a new Date at call time, so repeated calls within one millisecond produce equal values.
   */
  Date currentDate1() {
    return new Date();
  }

  /**
   * Any caller sees a RuntimeException, and the checked Exception inside is reachable through
   * getCause().
   */
  void throwFailure1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDate2() {
    return new Date();
  }

  Date currentDate3() {
    return new Date();
  }

  void checkClock1() {
    // The first branch can fire only if the system clock is set back between this read and the
    // next.
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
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

  void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Loops over i from 0 to 9 with an empty body and returns nothing.
   */
  void spin1() {
    for (int i = 0; i < 10; i++);
  }

  void spin2() {
    for (int i = 0; i < 10; i++);
  }

  void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDate4() {
    return new Date();
  }

  void spin3() {
    for (int i = 0; i < 10; i++);
  }

}
