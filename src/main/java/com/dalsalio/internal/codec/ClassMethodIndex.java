/*
 * Builds a string-keyed lookup table: one decoded key maps to the instance, and other decoded keys
 * map to methods declared on ClassMethodIndex itself, chosen by the first private marker interface
 * that the method's return type can accept. Key strings come from TextDecoder applied to
 * characters formed by XOR of constants with values from key classes. Static keys and the check on
 * threshold, one and expected are set up during class initialization, and collectMethods can
 * rewrite threshold and expected later.
 */
package com.dalsalio.internal.codec;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class ClassMethodIndex {
    public static int threshold = 95;
    public static int modulus = 2;
    public static int expected;
    public static int one = 1;

    // Maps decoded keys to this instance and to the declared methods, chosen by their marker return types.
    public Map<String, Object> collectMethods() {
        Map<String, Object> map = new HashMap<>();
        map.put(TextDecoder.decodePair("", (char)(IvoryKey.value() ^ 0x3fbcdd45), (char)(CopperKey.value() ^ 0x173c7c32)), this);
        // The class literal is used, so the scanned set of methods is the same for every instance.
        for (Method method : ClassMethodIndex.class.getDeclaredMethods()) {
            String name;
            // Because isAssignableFrom tests for a supertype of the marker, a method returning
            // Object matches this first branch; the order of the tests decides the key.
            if (method.getReturnType().isAssignableFrom(MarkerMu.class)) {
                String seed = "";
                char d = (char)(IvoryKey.value() ^ 0x3fbcdd31);
                char d2 = (char)(IvoryKey.value() ^ 0x3fbcdd34);
                name = TextDecoder.decodePair((seed),(d), (d2));
            } else if (method.getReturnType().isAssignableFrom(MarkerNu.class)) {
                String seed = "";
                char d3 = (char)(IvoryKey.value() ^ 0x3fbcdd2b);
                char d = (char)(AmberKey.value() ^ 0x6a08adb3);
                char d2 = (char)(CopperKey.value() ^ 0x173c7c3a);
                name = TextDecoder.decodeTriple((seed),(d3), (d), (d2));
            } else {
                if (method.getReturnType().isAssignableFrom(MarkerXi.class)) {
                    // This branch stores its entry directly and then moves to the next method, so
                    // the shared put at the end of the loop is not reached for it.
                    map.put(TextDecoder.decodePair("", (char)(SilverKey.value() ^ 0x4fb936c3), (char)(CopperKey.value() ^ 0x173c7c32)), method);
                    // With the starting values 95 * 96 = 9120 and 9120 % 2 = 0, equal to
                    // expected's 0, so nothing changes; once set, threshold and expected are both
                    // 11, and 11 * 12 % 2 = 0 differs from 11, so each later such method rewrites
                    // the same values.
                    if (threshold * (one + threshold) % modulus != expected) {
                        threshold = getEleven();
                        expected = getEleven();
                    }
                    continue;
                }
                if (method.getReturnType().isAssignableFrom(MarkerOmicron.class)) {
                    String seed = "";
                    char d3 = (char)(IvoryKey.value() ^ 0x3fbcddfa);
                    char d = (char)(IvoryKey.value() ^ 0x3fbcdd7b);
                    char d2 = (char)(CopperKey.value() ^ 0x173c7c3d);
                    name = TextDecoder.decodeTriple((seed),(d3), (d), (d2));
                } else if (method.getReturnType().isAssignableFrom(MarkerPi.class)) {
                    String seed = "";
                    char d3 = (char)(CopperKey.value() ^ 0x173c7cca);
                    char d = (char)(SilverKey.value() ^ 0x4fb93604);
                    char d2 = (char)(AmberKey.value() ^ 0x6a08ad3a);
                    name = TextDecoder.decodeTriple((seed),(d3), (d), (d2));
                } else if (method.getReturnType().isAssignableFrom(MarkerRho.class)) {
                    String seed = "";
                    char d3 = (char)(CopperKey.value() ^ 0x173c7c95);
                    char d4 = (char)(CopperKey.value() ^ 0x173c7c32);
                    name = TextDecoder.decodePair((seed),(d3), (d4));
                } else {
                    continue;
                }
            }
            map.put(name, method);
        }
        return map;
    }
    /**
     * ready and counter belong to each instance, while initialized and classSimpleName are static;
     * classSimpleName is computed once at class initialization.
     */
    private boolean ready = false;
    private int counter = 0;
    private static final String classSimpleName = ClassNames.nameOf(ClassMethodIndex.class);
    private static boolean initialized = false;

    private interface MarkerRho {
    }

    private interface MarkerPi {
    }

    private interface MarkerOmicron {
    }

    private interface MarkerXi {
    }

    private interface MarkerNu {
    }

    private interface MarkerMu {
    }

    private static final String keyOne = TextDecoder.decodeTriple("", (char)(SilverKey.value() ^ 0x4fb9361f), (char)(AmberKey.value() ^ 0x6a08ade8), (char)(CopperKey.value() ^ 0x173c7c3d));
    private static final String keyTwo = TextDecoder.decodeTriple("", (char)(CopperKey.value() ^ 0x173c7c84), (char)(AmberKey.value() ^ 0x6a08adc6), (char)(CopperKey.value() ^ 0x173c7c39));
    private static final String keyThree = TextDecoder.decodePair("", (char)(IvoryKey.value() ^ 0x3fbcdd25), (char)(SilverKey.value() ^ 0x4fb936f8));
    public static final String keyFour = TextDecoder.decodePair("", (char)(AmberKey.value() ^ 0x6a08adfb), (char)(AmberKey.value() ^ 0x6a08ad37));

    static {
        // Runs after the key fields above; 95 * 96 = 9120 is even, so with the starting values the
        // branch is skipped and expected keeps 0.
        if (threshold * (one + threshold) % getTwo() != 0) {
            threshold = getEleven();
            expected = 41;
        }
    }

    public static int getTwo() {
        return 2;
    }

    public static int getEleven() {
        return 11;
    }
}
