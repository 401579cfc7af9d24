/*
 * Holds stateless probes of the clock and the console. Static methods print a fixed greeting, and
 * others return a fresh timestamp. Some sample System.currentTimeMillis and print whether time
 * went back, stood still or moved on, some throw a wrapped failure, and some run an empty loop.
 * There are no fields, so no call order matters.
 */
package com.galnobex.product.widget.cgqyuf5;

import java.util.Date;

public class ClockProbe1 {

  /**
   * The args parameter is never read, and since the name is not main the JVM will not start here.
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

  /**
   * Each call allocates a new Date set to the current millisecond, so a caller may mutate it
   * without touching other results.
   */
  Date currentDate1() {
    return new Date();
  }
  Date currentDate2() {
    return new Date();
  }

  void checkClock1() {
    long start = System.currentTimeMillis();
    // Each branch reads the clock again, so this test and the == test each compare a separate
    // reading against start.
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void throwFailure1() {
    try {
      // The try always throws, so the catch always runs, and the checked Exception becomes the
      // cause of an unchecked one.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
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

  Date currentDate3() {
    return new Date();
  }
  Date currentDate4() {
    return new Date();
  }

  Date currentDate5() {
    return new Date();
  }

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
