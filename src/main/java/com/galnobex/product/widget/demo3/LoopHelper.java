/*
 * A plain class with no fields, so each method's result depends only on the clock or on fixed
 * code. The methods run on their own and need no call order. The loop methods count from 0 to 9
 * with empty bodies. The clock methods print which ordering they saw between successive clock
 * readings, the date methods return new Date objects, and the wrapping methods always throw.
 */
package com.galnobex.product.widget.demo3;

import java.util.Date;

public class LoopHelper {
    /**
     * Always throws. The checked Exception("Failed") is caught right away and wrapped, so the
     * RuntimeException that escapes has it as getCause().
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    /**
     * Allocates and returns a new Date each call; two calls give separate objects even within the
     * same millisecond.
     */
    Date currentDate1() {
        Date now = new Date();
        return now;
    }

    /**
     * Three clock reads: the baseline, one for the less-than test and one for the equality test.
     * The message printed reflects whichever pair was compared last.
     */
    void checkTime1() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    void checkTime2() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTime3() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTime4() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    /**
     * Iterates with i = 0 through 9 and an empty body, producing no result and no side effect.
     */
    void spin1(){
        for (int i = 0; i < 10; i++){
        }
    }

    void spin2(){
        for (int i = 0; i < 10; i++){
        }
    }

    Date currentDate2() {
        Date now = new Date();
        return now;
    }

    void spin3(){
        for (int i = 0; i < 10; i++){
        }
    }

    void spin4(){
        for (int i = 0; i < 10; i++){
        }
    }

    void spin5(){
        for (int i = 0; i < 10; i++){
        }
    }

    void spin6(){
        for (int i = 0; i < 10; i++){
        }
    }

    void spin7(){
        for (int i = 0; i < 10; i++){
        }
    }

    void spin8(){
        for (int i = 0; i < 10; i++){
        }
    }

    void spin9(){
        for (int i = 0; i < 10; i++){
        }
    }

    void spin10(){
        for (int i = 0; i < 10; i++){
        }
    }

    /**
     * Last of the eleven identical loops; like the others it only counts to ten and returns.
     */
    void spin11(){
        for (int i = 0; i < 10; i++){
        }
    }
}
