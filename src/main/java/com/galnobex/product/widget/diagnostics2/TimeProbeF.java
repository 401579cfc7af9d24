/*
 * Provides package-private probes alongside three public static greeting printers; with no fields,
 * every method uses only locals and no call depends on another. Seven throwWrapped methods turn a
 * checked Exception into an unchecked one, and four checkTimeOrder methods classify later clock
 * reads against a saved one. One getCurrentDate returns a new Date, and five spinLoop methods run
 * ten passes with nothing in the body.
 */
package com.galnobex.product.widget.diagnostics2;

import java.util.Date;

public class TimeProbeF {

	/**
	 * Prints "Hello" to System.out; args may be null since it is never touched.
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
	
	Date getCurrentDate1() {
		return new Date();
	}
	
	void checkTimeOrder1() {
		// Takes the millisecond wall-clock reading first; the branches below each take their own
		// reading to compare with it.
		long start = System.currentTimeMillis();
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
			// Wrapping keeps the method free of a throws clause; the caller can reach the "Failed"
			// exception through getCause on what it catches.
			throw new RuntimeException(e);
		}
	}
	
	void throwWrapped2() {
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
	
	void throwWrapped3() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void throwWrapped4() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void spinLoop1() {
		for(int i = 0; i< 10; i++) {
			
		}
	}
	
	void throwWrapped5() {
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
	
	void throwWrapped6() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void spinLoop3() {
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
	
	void throwWrapped7() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void spinLoop4() {
		for(int i = 0; i< 10; i++) {
			
		}
	}
	
	/**
	 * Makes ten passes with an empty body; nothing is read or written outside the loop counter.
	 */
	void spinLoop5() {
		for(int i = 0; i< 10; i++) {
			
		}
	}
	
}
