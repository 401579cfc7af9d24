/*
 * Holds stateless probes: static greeting printers, Date factories, one clock-direction check,
 * several methods that always fail with an unchecked exception, and empty loops. Nothing here
 * keeps state between calls.
 */
package com.galnobex.product.widget.cgqyuf5;

import java.util.Date;

public class ClockProbe3 {

  /**
   * Prints Hello followed by the platform line separator to standard output, and args may be null
   * since it is never touched.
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

  Date currentDate1() {
    return new Date();
  }

  /**
   * currentTimeMillis is wall-clock time and can go backwards if the system clock is set back,
   * which is the case the first branch reports.
   */
  void checkClock1() {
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
   * Never returns normally: every call throws a RuntimeException whose getCause() is an Exception
   * with message Failed.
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

  void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDate3() {
    return new Date();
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

  void throwFailure4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwFailure5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Makes ten empty passes of i from 0 to 9, and no value escapes the method.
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

  void spin5() {
    for (int i = 0; i < 10; i++);
  }

  void spin6() {
    for (int i = 0; i < 10; i++);
  }

}
