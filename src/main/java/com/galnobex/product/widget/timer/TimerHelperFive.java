/*
 * Holds stand-alone helpers: static greeting printers, one clock check repeated as four methods,
 * methods returning new Date objects, wrapped-failure throwers and empty loops. No fields are
 * declared, so there is no shared state and call order is free. Each clock check prints one of
 * three lines depending on new clock readings compared with its own start value.
 */
package com.galnobex.product.widget.timer;

import java.util.Date;

public class TimerHelperFive {

	/**
	 * Never reads args. Any argument, including null, prints one Hello line.
	 */
	public static void sayHello1(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello2(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello3(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Three separate clock calls may happen. For example, with start 3000 and readings 3000 then
	 * 3000, the still line prints.
	 */
	void checkClock1() {
		long startMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < startMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * A new Date per call, set to the current time in milliseconds.
	 */
	Date currentDate1() {
		return new Date();
	}

	Date currentDate2() {
		return new Date();
	}

	Date currentDate3() {
		return new Date();
	}

	/**
	 * Always throws a RuntimeException whose cause is the locally caught Exception with message
	 * Failed.
	 */
	void throwFailure1() {
		try {
			throw new Exception("Failed");
		} catch (Exception exception) {
			throw new RuntimeException(exception);
		}
	}

	Date currentDate4() {
		return new Date();
	}

	void throwFailure2() {
		try {
			throw new Exception("Failed");
		} catch (Exception exception) {
			throw new RuntimeException(exception);
		}
	}

	Date currentDate5() {
		return new Date();
	}

	void checkClock2() {
		long startMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < startMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClock3() {
		long startMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < startMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClock4() {
		long startMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < startMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwFailure3() {
		try {
			throw new Exception("Failed");
		} catch (Exception exception) {
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Ten iterations with an empty body and no observable effect.
	 */
	void spin1() {
		for (int i = 0; i < 10; i++){}
	}

	void spin2() {
		for (int i = 0; i < 10; i++){}
	}

	void spin3() {
		for (int i = 0; i < 10; i++){}
	}

	void spin4() {
		for (int i = 0; i < 10; i++){}
	}

	void spin5() {
		// Last of the five identical loops, counting i from 0 to 9.
		for (int i = 0; i < 10; i++){}
	}
}
