package co.il.torritix.turkishsport.utils;

import java.util.Random;

/**
 * Picks random whole numbers.
 */
public final class RandomUtil {

	private static final Random random = new Random();

	private RandomUtil() {
	}

	/**
	 * A number from min to max, both included, e.g. (1, 3) gives 1, 2 or 3.
	 */
	public static int randomBetween(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}
}
