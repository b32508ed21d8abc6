package com.talvetra.imjson.client.util;

import java.util.Random;

/**
 * Ids are a random prefix fixed once per class load plus an increasing counter.
 */
public abstract class IdGenerator {
	private static Random random = new Random();
	private static char[] ID_CHARS = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
			.toCharArray();
	private static String idPrefix = randomString(7) + "-";
	private static long idCounter = 0L;

	/**
	 * This method provides a unique ID
	 * 
	 * @return String representing a unique ID.
	 */
	public synchronized static String nextId() {
		// The counter increments under the class lock, so ids returned within one process never
		// repeat.
		return idPrefix + Long.toString(idCounter++);
	}

	/**
	 * This method provides a random string of the length indicated.
	 * 
	 * @return String random, or null if the length is less than 1.
	 */
	public static String randomString(int len) {
		if (len < 1) {
			return null;
		}
		char[] rid = new char[len];
		for (int i = 0; i < rid.length; i++) {
			// Digits appear twice in ID_CHARS, so they are drawn more often than letters.
			rid[i] = ID_CHARS[random.nextInt(ID_CHARS.length)];
		}
		return new String(rid);
	}
}
