/*
 * An activity whose only lifecycle work is setting its content from a single layout resource in
 * onCreate. The class keeps no state. Its helpers are independent of each other: static greeters
 * that print one line, clock comparisons that print which ordering they saw, Date factories, empty
 * counting loops, and methods that always throw. None of them touches the activity's views, so
 * calling them neither needs nor changes the UI.
 */
package com.galnobex.product.widget.demo3;

import android.app.Activity;
import android.os.Bundle;

import com.galnobex.app.R;

import java.util.Date;

public class FirstWidgetActivity extends Activity {

    /**
     * args is never read; the method writes one "Hello" line to standard output and returns.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints exactly one of three messages. A later reading below time means the wall clock moved
     * back, and a later reading equal to time means both calls fell in the same millisecond.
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

    /**
     * The throw and catch happen in the same block, so every call ends with a RuntimeException
     * wrapping an Exception whose message is "Failed".
     */
    void throwWrapped1() {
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

    /**
     * Returns a newly constructed Date for the current instant; changing it affects no other
     * caller.
     */
    Date currentDate1() {
        Date now = new Date();
        return now;
    }

    /**
     * Runs ten empty iterations (i = 0..9) and has no observable effect.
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

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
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

    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    Date currentDate3() {
        Date now = new Date();
        return now;
    }

    Date currentDate4() {
        Date now = new Date();
        return now;
    }

    void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must stay the first statement so the framework's own creation steps finish before the
        // layout is set.
        super.onCreate(savedInstanceState);
        // Inflates the layout and attaches it as the activity's whole view hierarchy.
        setContentView(R.layout.galnobex_com_galnobex_product_widget_qwgmdy24_activity_qkhxwa0);
    }

    /**
     * Like sayHello1: args is ignored and "Hello" is printed once per call.
     */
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

    /**
     * Last of the identical greeters; each call prints one "Hello" line.
     */
    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }
}
