/*
 * Holds stateless probes that never use Date: seven static greeting printers, five clock-direction
 * checks, three always-failing methods and five empty loops. Each check reads
 * System.currentTimeMillis once as a baseline and again for each comparison, then prints one of
 * three messages. Nothing is shared, so any call order gives the same kinds of output.
 */
package com.galnobex.product.widget.cgqyuf5;

public class ClockProbe8 {

  /**
   * Static, it ignores args, and its only effect is one line of output.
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

  void checkClock1() {
    // Worked case: with start = 2000, a second reading of 2001 and a third of 2001, the < test
    // fails, the == test fails, and the last branch prints.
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

  /**
   * Wrapping turns the checked Exception into an unchecked one, so this void method needs no
   * throws clause.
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

  /**
   * The semicolon ends the for statement, so the loop has no body while i runs 0 to 9.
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

  void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void spin5() {
    for (int i = 0; i < 10; i++);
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

  /**
   * Every call ends by throwing, with the inner Exception, message Failed, as the cause.
   */
  void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

}
