/*
 * Exercises the wall clock, Date creation, exception wrapping and standard output through many
 * copies of the same few method bodies. Four public static methods print a greeting, and
 * checkTimeOrder1 through 8 each sample the clock and print which way it appears to have moved.
 * getCurrentDate1 and 2 hand out new Date objects, throwWrapped1 and 2 always throw, and spinLoop1
 * through 4 only count. Nothing is stored between calls, so each result depends only on the clock
 * at the moment of that call.
 */
package com.galnobex.product.widget.diagnostics2;

import java.util.Date;

public class TimeProbeC {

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
	 * Gives the same output as the other greeting methods; the String[] parameter is accepted but
	 * never read.
	 */
	public static void sayHelloFour(String[] args) {
		System.out.println("Hello");
	}
	
	void checkTimeOrder1() {
		// The saved start is compared with fresh reads: with start 2000 and the next read also
		// 2000, the first test fails, and a further read decides between the equal line and the
		// forward line.
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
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
	
	void throwWrapped1() {
		try {
			// A checked exception cannot leave a method without a throws clause, so it is wrapped,
			// and the RuntimeException always carries it as its cause.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Returns a new Date on every call; Date is mutable, so a caller may change its object without
	 * affecting later results.
	 */
	Date getCurrentDate1() {
		return new Date();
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
	
	Date getCurrentDate2() {
		return new Date();
	}
	
	void checkTimeOrder6() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
		
	}
	
	void checkTimeOrder7() {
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
	
	void checkTimeOrder8() {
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
	
	/**
	 * Runs ten empty iterations, i from 0 to 9; the loop variable is local and no result leaves
	 * the method.
	 */
	void spinLoop4() {
		for(int i = 0; i< 10; i++) {
			
		}
	}
	
}
