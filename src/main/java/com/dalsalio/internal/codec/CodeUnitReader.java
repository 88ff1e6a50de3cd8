/*
 * Walks a string one UTF-16 code unit at a time: hasNext reports whether the cursor is still
 * before the length captured at construction, and nextChar returns the unit under the cursor and
 * advances by one. Both also test and may rewrite shared static fields.
 */
package com.dalsalio.internal.codec;

public final class CodeUnitReader {
    public static int modulus = 2;
    private final int length;
    public static int state = 83;
    private final String text;
    public static int step = 1;
    public static int unusedCount = 0;
    private int position;
    public boolean hasNext() {
        if (((state + step) * state % modulus != 0)) {
            if ((step + state) * state % modulus != unusedCount) {
                state = 88;
                unusedCount = 6;
            }
            state = getThree();
            unusedCount = getThree();
        }
        return this.position < length;
    }

    public static int getThree() {
        return 3;
    }
    public static int getOne() {
        return 1;
    }

    public CodeUnitReader(final String value) {
        text = value;
        length = value.length();
    }

    /**
     * Does no bounds check, so callers must see hasNext return true first; a surrogate pair comes
     * back as two separate values, each in 0..65535.
     */
    public int nextChar() {
        if (((getOne() + state) * state % modulus != unusedCount)) {
            state = getThree();
            unusedCount = getThree();
        }
        final char ch = text.charAt(position);
        this.position += 1;
        return ch & 0xffff;
    }

    public static final int HIGH_SURROGATE_START = 0xD800;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int SURROGATE_END       = 0xE000;
    public static final int LOW_SURROGATE_END   = 0xDC00;
}
