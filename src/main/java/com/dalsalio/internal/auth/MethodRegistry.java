/*
 * Builds a string-keyed lookup table for one instance: a decoded key maps to the instance itself,
 * and further decoded keys map to methods declared on the runtime class. Each method's key is
 * picked by the first private empty marker interface that its return type can accept. Every key
 * string comes from StringDecoder, fed with characters formed by XOR of a constant with a value
 * from one of several key classes. The static key strings and the check on sentinel, base, divisor
 * and expected run once during class initialization, in textual order; collectMethods may later
 * write sentinel.
 */
package com.dalsalio.internal.auth;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class MethodRegistry {
    /**
     * Public static mutable fields, shared by every instance and open to writes from any class;
     * the static initializer reads all four.
     */
    public static int sentinel = 0x2a;
    public static int divisor = 2;
    public static int base = 1;
    public static int expected;

    // Maps decoded keys to this instance and to the declared methods, chosen by their marker return types.
    public Map<String, Object> collectMethods() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The instance is stored first, so the map holds at least this entry even when no method
        // matches, unless a later method entry uses the same key and replaces it.
        map.put(StringDecoder.decodePair("", (char)(BlueKey.value() ^ 0x9dd48de8), (char)(RedKey.value() ^ 0x6c75b55a)), this);
        // getClass() reflects the runtime class, so on a subclass only that subclass's own
        // declared methods, private ones included, are scanned and inherited ones are not.
        for (Method method : getClass().getDeclaredMethods()) {
            String name;
            // isAssignableFrom asks whether the return type is a supertype of the marker, so
            // branch order matters: a method returning Object matches this first test and gets
            // this key, while void and primitive return types match no branch and get no entry.
            if (method.getReturnType().isAssignableFrom(MarkerAlpha.class)) {
                name = StringDecoder.decodePair("", (char)(GreenKey.value() ^ 0x8674219c), (char)(GreenKey.value() ^ 0x867421d7));
            } else if (method.getReturnType().isAssignableFrom(MarkerBeta.class)) {
                name = StringDecoder.decodeTriple("", (char)(GoldKey.value() ^ 0x336cc945), (char)(RedKey.value() ^ 0x6c75b54f), (char)(BlueKey.value() ^ 0x9dd48d82));
            } else if (method.getReturnType().isAssignableFrom(MarkerGamma.class)) {
                name = StringDecoder.decodeTriple("", (char)(RedKey.value() ^ 0x6c75b54b), (char)(BlueKey.value() ^ 0x9dd48d76), (char)(BlueKey.value() ^ 0x9dd48d86));
            } else if (method.getReturnType().isAssignableFrom(MarkerDelta.class)) {
                name = StringDecoder.decodeTriple("", (char)(GoldKey.value() ^ 0x336cc92e), (char)(RedKey.value() ^ 0x6c75b5e8), (char)(GoldKey.value() ^ 0x336cc9fb));
            } else if (method.getReturnType().isAssignableFrom(MarkerEpsilon.class)) {
                name = StringDecoder.decodeTriple("", (char)(RedKey.value() ^ 0x6c75b5ac), (char)(GoldKey.value() ^ 0x336cc9c0), (char)(RedKey.value() ^ 0x6c75b55e));
            } else if (method.getReturnType().isAssignableFrom(MarkerZeta.class)) {
                name = StringDecoder.decodeTriple("", (char)(GreenKey.value() ^ 0x86742197), (char)(RedKey.value() ^ 0x6c75b5c4), (char)(BlueKey.value() ^ 0x9dd48d80));
            } else if (method.getReturnType().isAssignableFrom(MarkerEta.class)) {
                name = StringDecoder.decodePair("", (char)(RedKey.value() ^ 0x6c75b517), (char)(BlueKey.value() ^ 0x9dd48d87));
            } else if (method.getReturnType().isAssignableFrom(MarkerTheta.class)) {
                name = StringDecoder.decodePair("", (char)(RedKey.value() ^ 0x6c75b5e4), (char)(RedKey.value() ^ 0x6c75b55c));
            } else if (method.getReturnType().isAssignableFrom(MarkerIota.class)) {
                name = StringDecoder.decodePair("", (char)(GoldKey.value() ^ 0x336cc92b), (char)(RedKey.value() ^ 0x6c75b559));
            } else if (method.getReturnType().isAssignableFrom(MarkerKappa.class)) {
                name = StringDecoder.decodePair("", (char)(RedKey.value() ^ 0x6c75b545), (char)(GreenKey.value() ^ 0x867421d4));
            } else if (method.getReturnType().isAssignableFrom(MarkerLambda.class)) {
                // Always throws a NullPointerException; the handler updates the sentinel.
                try {
                    throw null;
                } catch (Exception e) {
                    sentinel = 91;
                }
                name = StringDecoder.decodeTriple("", (char)(GreenKey.value() ^ 0x867421b3), (char)(GreenKey.value() ^ 0x86742151), (char)(GreenKey.value() ^ 0x867421d2));
            } else {
                continue;
            }
            // HashMap.put replaces on a repeated key and getDeclaredMethods returns methods in no
            // fixed order, so if two methods map to the same key, which one survives is not
            // defined.
            map.put(name, method);
        }
        return map;
    }
    /**
     * These keys are decoded once at class initialization, in textual order, before the static
     * block and keyNine.
     */
    public static final String keyOne = StringDecoder.decodePair("", (char)(RedKey.value() ^ 0x6c75b5a3), (char)(GreenKey.value() ^ 0x867421da));
    public static final String keyTwo = StringDecoder.decodeTriple("", (char)(BlueKey.value() ^ 0x9dd48d33), (char)(GoldKey.value() ^ 0x336cc953), (char)(BlueKey.value() ^ 0x9dd48d87));
    public static final String keyThree = StringDecoder.decodePair("", (char)(GreenKey.value() ^ 0x8674211b), (char)(GoldKey.value() ^ 0x336cc9fd));
    public static final String keyFour = StringDecoder.decodePair("", (char)(GoldKey.value() ^ 0x336cc910), (char)(RedKey.value() ^ 0x6c75b55f));
    private static final String keyFive = StringDecoder.decodePair("", (char)(GoldKey.value() ^ 0x336cc986), (char)(GoldKey.value() ^ 0x336cc9ff));
    private static final String keySix = StringDecoder.decodePair("", (char)(BlueKey.value() ^ 0x9dd48d64), (char)(GoldKey.value() ^ 0x336cc9f5));
    private static final String keySeven = StringDecoder.decodePair("", (char)(RedKey.value() ^ 0x6c75b544), (char)(RedKey.value() ^ 0x6c75b552));
    private static final String keyEight;
    static {
        String d = "";
        char d2 = (char)(GoldKey.value() ^ 0x336cc986);
        char d3 = (char)(RedKey.value() ^ 0x6c75b559);
        keyEight = StringDecoder.decodePair(d, d2, d3);
        // With the declared starting values, (42 + 1) * 42 = 1806 and 1806 % 2 = 0, which equals
        // expected's default 0, so the branch is skipped during initialization.
        if (((sentinel +base) * sentinel % divisor != expected)) {
            sentinel = 10;
            expected = 45;
        }
    }
    public static final String keyNine = StringDecoder.decodeTriple("", (char)(RedKey.value() ^ 0x6c75b5e4), (char)(GoldKey.value() ^ 0x336cc973), (char)(GoldKey.value() ^ 0x336cc9fa));

    /**
     * Empty private interfaces used only as return-type tags, which collectMethods tests in a
     * fixed order.
     */
    private interface MarkerLambda {
    }

    private interface MarkerKappa {
    }

    private interface MarkerTheta {
    }

    private interface MarkerIota {
    }

    private interface MarkerEta {
    }

    private interface MarkerZeta {
    }

    private interface MarkerEpsilon {
    }

    private interface MarkerDelta {
    }

    private interface MarkerGamma {
    }

    private interface MarkerBeta {
    }

    private interface MarkerAlpha {
    }
}
