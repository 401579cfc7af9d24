/*
 * Offers six Date factories, three empty loops, six methods that always throw, four clock checks
 * and one static printer. None of them keep state or call each other. The throwing methods wrap a
 * checked exception in RuntimeException, and the clock checks print which way time moved between
 * System.currentTimeMillis readings.
 */
package com.galnobex.product.widget.timeprobe;

import java.util.Date;

public class TimeProbeF {
    /**
     * Stamps the new Date with the milliseconds since the epoch at the moment of the call.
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

    Date makeDateSixth() {
        return new Date();
    }

    /**
     * Iterates i from 0 to 9 with nothing in the body and returns after ten increments.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopAgain() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopThird() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Every call ends in a RuntimeException; the original checked exception, with message
     * "Failed", stays reachable as its cause.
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

    void throwFailureFifth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same failure as throwFailure; a caller that catches Exception will also catch this.
     */
    void throwFailureSixth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The stored reading is compared with up to two newer ones, so the else-if compares a third
     * value, not the one used in the first test.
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

    /**
     * With time = 7000 and later readings of 7001, the first and second tests both fail and the
     * forward line prints.
     */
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
     * Static and independent of every instance method; args is ignored.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

}
