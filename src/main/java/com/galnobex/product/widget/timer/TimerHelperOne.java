/*
 * Holds stand-alone helpers that print a greeting, read the system clock, build Date objects,
 * throw a wrapped failure, or run an empty counting loop. The class has no fields, so the instance
 * methods share no state and can be called in any order on any instance. The one static method
 * needs no instance. Each clock check reads System.currentTimeMillis up to three times and prints
 * exactly one of three fixed lines to standard output.
 */
package com.galnobex.product.widget.timer;

import java.util.Date;

public class TimerHelperOne {

    /**
     * Never reads args, so passing null or an empty array still prints Hello followed by the
     * platform line separator.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always ends abruptly. The checked Exception is raised and caught locally, then rethrown as
     * an unchecked RuntimeException whose getCause() returns it, which is why the method needs no
     * throws clause.
     */
    void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Each call allocates a new Date holding the current time in milliseconds, so a caller can
     * change the returned object without affecting any other caller.
     */
    Date currentDate1() {
        return new Date();
    }

    void checkClock1() {
        // Taken once as the reference. Each comparison below reads the clock again instead of
        // reusing one later value.
        long startMillis = System.currentTimeMillis();
        // The first fresh reading decides this branch. If it is not smaller, a second, separate
        // reading is tested for equality. For example, with start 1000, a first reading of 1000
        // and a second of 1001, neither test matches and the forward message prints.
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock2() {
        // Same three-way check as checkClock1, with its own start reading. Nothing carries over
        // between calls.
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate2() {
        return new Date();
    }

    void checkClock3() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate3() {
        return new Date();
    }

    void checkClock4() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock5() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock6() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock7() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Behaves like throwFailure1. The text Failed sits on the cause. The wrapper built from a
     * cause takes cause.toString() as its own message.
     */
    void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void checkClock8() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock9() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new instance, so two calls never return the same object, although their times can
     * be equal.
     */
    Date currentDate4() {
        return new Date();
    }

    void spin1() {
        // Runs ten iterations with an empty body, as i goes 0 through 9, and leaves no field,
        // return value or output behind.
        for (int i = 0; i < 10; i++){}
    }

    void spin2() {
        for (int i = 0; i < 10; i++){}
    }

    void spin3() {
        // Identical to spin1 and spin2. The loop counter is local and is discarded on return.
        for (int i = 0; i < 10; i++){}
    }
}
