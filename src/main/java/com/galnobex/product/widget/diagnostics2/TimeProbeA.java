/*
 * Holds small, independent probes of the wall clock, exception wrapping and console output. There
 * are no fields, so no state is shared and the methods can be called in any order. The
 * getCurrentDate methods each build a new Date. The checkTimeOrder methods compare a saved clock
 * reading with later reads and print one of three lines. The throwWrapped methods always end in an
 * unchecked exception, and the spinLoop methods run a fixed count with an empty body.
 */
package com.galnobex.product.widget.diagnostics2;

import java.util.Date;

public class TimeProbeA {

	/**
	 * Prints "Hello" to standard output; args is never read, so null or an empty array gives the
	 * same result.
	 */
	public static void sayHelloOne(String[] args) {
		System.out.println("Hello");
	}
	
	public static void sayHelloTwo(String[] args) {
		System.out.println("Hello");
	}
	
	public static void sayHelloThree(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Each call returns a new Date holding the current time in milliseconds, so callers never
	 * share one object.
	 */
	Date getCurrentDate1() {
		return new Date();
	}
	
	void checkTimeOrder1() {
		long start = System.currentTimeMillis();
		// Each condition reads the clock again instead of reusing one value, so with start at
		// 1000, a first read of 1000 and a second read of 1001, neither test matches and the
		// forward line prints.
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
		
	}
	
	void throwWrapped1() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void checkTimeOrder2() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
		
	}
	
	Date getCurrentDate2() {
		return new Date();
	}
	
	void spinLoop1() {
		for(int i = 0; i< 10; i++) {
			
		}
	}
	
	void checkTimeOrder3() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
		
	}
	
	void throwWrapped2() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void checkTimeOrder4() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
		
	}
	
	void throwWrapped3() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void spinLoop2() {
		for(int i = 0; i< 10; i++) {
			
		}
	}
	
	Date getCurrentDate3() {
		return new Date();
	}
	
	void throwWrapped4() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void throwWrapped5() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	Date getCurrentDate4() {
		return new Date();
	}
	
	/**
	 * Counts i from 0 to 9 with nothing in the body, so no state changes and nothing is returned.
	 */
	void spinLoop3() {
		for(int i = 0; i< 10; i++) {
			
		}
	}
	
	void checkTimeOrder5() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
		
	}
	
}
