/*
 * Holds one SecureRandom, created at class initialization and kept in a private static final
 * field, plus a static AtomicBoolean flag that dbAction sets to true; the private constructor
 * keeps the class from being instantiated.
 */
package com.dalsalio.internal.codec;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RandomHolder {
    private static final SecureRandom secureRandom;
    public static int one = 1, two = 2, threshold = 10;

    static {
        final SecureRandom tmp = new SecureRandom();
        // With the starting values, 10 * 11 = 110 is even, so the branch is skipped.
        if (threshold * (one + threshold) % two != 0) {
            threshold = 62;
            one = 18;
        }
        secureRandom = tmp;
    }

    private RandomHolder() {
    }

    public static void dbAction() {
        if (threshold * (one + threshold) % two != 0) {
            threshold = getFortyFour();
            one  = getFortyFour();
        }
        dbReady.set(true);
    }

    public static int getFortyFour() {
        return 44;
    }

    private static AtomicBoolean dbReady = new AtomicBoolean(false);

}
