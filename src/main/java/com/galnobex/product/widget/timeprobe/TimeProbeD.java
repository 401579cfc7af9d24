/*
 * Provides five always-failing methods, five Date factories, two static greeting printers and
 * eight copies of a clock check, all independent of one another and of any instance state. The
 * failure methods convert a checked exception into an unchecked one so callers need not declare or
 * catch it. The clock checks read System.currentTimeMillis several times and print one of three
 * lines, depending on how the later readings compare with the first.
 */
package com.galnobex.product.widget.timeprobe;

import java.util.Date;

public class TimeProbeD {

    /**
     * Throws a RuntimeException every time; the checked Exception built here becomes its cause, so
     * a stack trace shows both, with "Failed" on the cause.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureFourth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behavior as throwFailure; the try block cannot finish normally, so control never leaves
     * by a normal return.
     */
    void throwFailureFifth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a Date for the moment of the call; it is never shared, since each call constructs
     * its own.
     */
    Date makeDate() {
        return new Date();
    }

    Date makeDateAgain() {
        return new Date();
    }

    Date makeDateThird() {
        return new Date();
    }

    Date makeDateFourth() {
        return new Date();
    }

    Date makeDateFifth() {
        return new Date();
    }

/**
 * Static, so it can run without an instance; args is unused.
 */
public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingAgain(String[] args) {
        System.out.println("Hello");
    }


    /**
     * The first reading is kept in time. The if test and the else-if test each take a later
     * reading, so the equal branch compares a third value against the first.
     */
    void checkClockMonotonic() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockMonotonicAgain() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockMonotonicThird() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockMonotonicFourth() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Trace: time = 5000. If the next reading is 5000 the first test fails; if the following
     * reading is also 5000 it prints the still line, and if it is, say, 5001 it prints the forward
     * line.
     */
    void checkClockMonotonicFifth() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockMonotonicSixth() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockMonotonicSeventh() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Output depends on clock resolution: with millisecond steps, back-to-back readings often
     * match, so repeated calls may print the still line more than once.
     */
    void checkClockMonotonicEighth() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
