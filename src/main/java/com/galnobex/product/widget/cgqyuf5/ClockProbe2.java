/*
 * Holds stateless probes of the same kind: a fixed console greeting, fresh Date values,
 * clock-direction checks and empty counting loops, with no throwing methods and no shared state.
 */
package com.galnobex.product.widget.cgqyuf5;

import java.util.Date;

public class ClockProbe2 {

  public static void sayHello1(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello2(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello3(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Returns a new Date per call, so two calls in the same millisecond give equal but distinct
   * objects.
   */
  Date currentDate1() {
    return new Date();
  }

  void checkClock1() {
    // start is the fixed baseline, and each comparison below takes its own later reading.
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      // Reached when the second reading was not below start and the third differed from it.
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDate2() {
    return new Date();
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

  Date currentDate6() {
    return new Date();
  }

  Date currentDate7() {
    return new Date();
  }

  /**
   * The loop body is empty: i counts 0 to 9, ten passes, and nothing outlives the call.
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

  void spin7() {
    for (int i = 0; i < 10; i++);
  }

  void spin8() {
    for (int i = 0; i < 10; i++);
  }

}
