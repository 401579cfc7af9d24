/*
 * An activity that, when created, inflates one fixed layout resource as its whole screen. Its
 * other methods are self-contained and share no fields, so they can be called in any order. One
 * group prints to standard output after comparing clock readings, one builds a fresh Date, one
 * always ends by throwing an unchecked exception, one counts to ten, and a static one prints a
 * greeting.
 */
package com.galnobex.product.widget.demo3;

import android.app.Activity;
import android.os.Bundle;

import com.galnobex.app.R;

import java.util.Date;

public class SecondWidgetActivity extends Activity {

    /**
     * Ignores args entirely, so a null or empty array behaves the same as any other, and prints
     * "Hello" followed by the line separator.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    void checkTime1() {
        // The baseline reading; each branch test below takes a new reading, so three clock reads
        // happen in total.
        long time = System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, which can be set backwards, so this
        // branch is reachable when the clock is adjusted between the two reads.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    /**
     * Every call allocates a new mutable Date holding the millisecond time at construction, so
     * callers never share an instance.
     */
    Date currentDate1() {
        Date now = new Date();
        return now;
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as a
     * RuntimeException, whose getCause() is that original exception with message "Failed".
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    Date currentDate2() {
        Date now = new Date();
        return now;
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

    void checkTime5() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate3() {
        Date now = new Date();
        return now;
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    void checkTime6() {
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
     * The loop body is empty, so the only work is i stepping from 0 through 9; nothing is returned
     * or changed.
     */
    void spin1(){
        for (int i = 0; i < 10; i++){
        }
    }

    void spin2(){
        for (int i = 0; i < 10; i++){
        }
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to run before the activity's own setup and fails the
        // launch if it is skipped.
        super.onCreate(savedInstanceState);
        // Replaces the whole content view with this layout; savedInstanceState is only passed to
        // the superclass and is not read here.
        setContentView(R.layout.galnobex_com_galnobex_product_widget_qwgmdy24_activity_oprpgb1);
    }

    /**
     * Same result as currentDate1: a distinct Date for the moment of the call.
     */
    Date currentDate4() {
        Date now = new Date();
        return now;
    }
}
