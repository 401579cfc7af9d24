/*
 * An activity that shows one layout resource, set in onCreate and never replaced. Every method is
 * self-contained and the class holds no fields. The clock checks take a baseline reading and
 * compare fresh readings against it, so the branch that runs depends on wall-clock changes and
 * millisecond timing. The wrapping methods always end in an unchecked exception, the loops count
 * without effect, and the static greeters print one line each.
 */
package com.galnobex.product.widget.demo3;

import android.app.Activity;
import android.os.Bundle;

import com.galnobex.app.R;

import java.util.Date;

public class ThirdWidgetActivity extends Activity {

    /**
     * Prints "Hello" on its own line to standard output; no argument is examined, so even null is
     * accepted.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    void checkTime1() {
        // time is a wall-clock value in milliseconds since the epoch, read once and held only
        // locally.
        long time = System.currentTimeMillis();
        // Fires only if the clock was set back between the two reads, because successive
        // System.currentTimeMillis values are not guaranteed to increase.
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

    /**
     * Converts a checked Exception into an unchecked one, so the method needs no throws clause;
     * callers always receive the RuntimeException, with the original available as its cause.
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
        }
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception exn){
            throw new RuntimeException(exn);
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

    /**
     * The for statement has an empty body; after ten passes the method returns with nothing
     * changed.
     */
    void spin1(){
        for (int i = 0; i < 10; i++){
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

    /**
     * A fresh Date is built per call and reflects the clock at that moment, to millisecond
     * precision.
     */
    Date currentDate1() {
        Date now = new Date();
        return now;
    }

    void spin2(){
        for (int i = 0; i < 10; i++){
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

    void spin3(){
        for (int i = 0; i < 10; i++){
        }
    }

    void checkTime7() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spin4(){
        for (int i = 0; i < 10; i++){
        }
    }

    void checkTime8() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Android requires of every onCreate override.
        super.onCreate(savedInstanceState);
        // Sets the content from this layout resource; nothing in the class looks up views from it
        // afterwards.
        setContentView(R.layout.galnobex_com_galnobex_product_widget_qwgmdy24_activity_vtqhwc2);
    }

    /**
     * Repeats sayHello1: one "Hello" line, with args ignored.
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

    /**
     * Same greeting behaviour; calling several greeters prints one line each, in call order.
     */
    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }
}
