/*
 * Contains five public static greeting printers plus package-private instance probes: three
 * getCurrentDate methods returning new Date objects, one clock-order check, four throwWrapped
 * methods that always throw, and seven empty counted loops. Nothing is stored, so calls are
 * independent.
 */
package com.galnobex.product.widget.diagnostics2;

import java.util.Date;

public class TimeProbeG {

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
	
	public static void sayHelloFive(String[] args) {
		System.out.println("Hello");
	}
	
	Date getCurrentDate1() {
		return new Date();
	}
	
	void spinLoop1() {
		for(int i = 0; i< 10; i++) {
			
		}
	}
	
	void checkTimeOrder1() {
		long start = System.currentTimeMillis();
		// The comparison reads the clock afresh instead of reusing start, and the equal test below
		// makes yet another read.
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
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
	
	void throwWrapped1() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	Date getCurrentDate2() {
		return new Date();
	}
	
	Date getCurrentDate3() {
		return new Date();
	}
	
	void spinLoop5() {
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
	
	void throwWrapped3() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void spinLoop6() {
		for(int i = 0; i< 10; i++) {
			
		}
	}
	
	/**
	 * Iterates i from 0 to 9 doing nothing, then returns with no state changed.
	 */
	void spinLoop7() {
		for(int i = 0; i< 10; i++) {
			
		}
	}
	
	void throwWrapped4() {
		try {
			// The unconditional throw is caught at once, so the method always exits with a
			// RuntimeException whose cause has the message "Failed".
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
}
