/* Stand-in for DataFixerUpper's Codec: decodes a saved number, refusing one outside the codec's range. */
package com.mojang.serialization;

public interface Codec<A> {
    /** The value read from saved data; throws IllegalArgumentException when the codec refuses it. */
    A decode(Object input);

    static Codec<Integer> intRange(int min, int max) { return input -> checkRange(((Number) input).intValue(), min, max); }
    static Codec<Float> floatRange(float min, float max) { return input -> checkRange(((Number) input).floatValue(), min, max); }

    private static <N extends Comparable<N>> N checkRange(N value, N min, N max) {
        if (value.compareTo(min) < 0 || value.compareTo(max) > 0)
            throw new IllegalArgumentException("Value must be within range [" + min + ";" + max + "]: " + value);
        return value;
    }
}
