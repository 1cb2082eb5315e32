package common;

import java.util.Random;

public final class Randoms {
    public static final Random RANDOM = new Random();

    /** A value from min to max, both included. */
    public static long randomBetween(int min, int max) {
        // max must not be below min, or nextInt throws; randomBetween(3, 5) draws nextInt(3),
        // giving 3 to 5.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
