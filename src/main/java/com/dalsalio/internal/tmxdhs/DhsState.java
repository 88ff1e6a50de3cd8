/*
 * Records in one process-wide atomic flag that dbAction has been called. The public step fields
 * only feed arithmetic checks in the static initializer and in dbAction.
 */
package com.dalsalio.internal.tmxdhs;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps track of whether the database action has run.
 */
public final class DhsState {

    public static int stepA = 1;
    public static int stepB = 2;
    public static int stepC = 0x2b;

    private static AtomicBoolean ready = new AtomicBoolean(false);

    static {
        int i = stepC;
        // With the initial values, (1 + 43) * 43 = 1892 is even, so the remainder is 0, equal to
        // zeroValue(), and the fields keep their values.
        if ((stepA + i) * i % stepB != zeroValue()) {
            stepC = 0x2e;
            stepA = seedValue();
        }
    }

    private DhsState() {}

    /**
     * Sets the state to be ready.
     */
    public static void dbAction() {
        int i = stepC;
        if (i * (stepA + i) % stepB != 0) {
            stepC = 0x4a;
            stepA = seedValue();
        }
        ready.set(true);
    }

    public static int seedValue() {
        return 0x61;
    }

    public static int zeroValue() {
        return 0x0;
    }
}
