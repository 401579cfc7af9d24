/*
 * Holds independent probes that print a greeting, return new Date objects, compare later clock
 * reads with a saved one, throw a wrapped exception or run an empty count; no fields exist, so
 * nothing links one call to the next.
 */
package com.galnobex.product.widget.diagnostics2;

import java.util.Date;

public class TimeProbeE {

	public static void sayHelloOne(String[] args) {
		System.out.println("Hello");
	}
	
	public static void sayHelloTwo(String[] args) {
		System.out.println("Hello");
	}
	
	public static void sayHelloThree(String[] args) {
		System.out.println("Hello");
	}
	
	public static void sayHelloFour(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Builds a new Date with the current time, so each of the six getCurrentDate methods hands out
	 * its own object.
	 */
	Date getCurrentDate1() {
		return new Date();
	}
	
	Date getCurrentDate2() {
		return new Date();
	}
	
	Date getCurrentDate3() {
		return new Date();
	}
	
	Date getCurrentDate4() {
		return new Date();
	}
	
	Date getCurrentDate5() {
		return new Date();
	}
	
	void checkTimeOrder1() {
		long start = System.currentTimeMillis();
		// The comparisons reread the clock: against start 3000, a first read of 3000 skips this
		// branch, and a second read picks the equal or the forward line.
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
	
	void spinLoop1() {
		for(int i = 0; i< 10; i++) {
			
		}
	}
	
	void spinLoop2() {
		for(int i = 0; i< 10; i++) {
			
		}
	}
	
	void spinLoop3() {
		for(int i = 0; i< 10; i++) {
			
		}
	}
	
	void spinLoop4() {
		for(int i = 0; i< 10; i++) {
			
		}
	}
	
	void throwWrapped2() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	Date getCurrentDate6() {
		return new Date();
	}
	
	/**
	 * Runs ten times, i from 0 to 9, with an empty body and no result.
	 */
	void spinLoop5() {
		for(int i = 0; i< 10; i++) {
			
		}
	}
	
	void throwWrapped3() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
}
