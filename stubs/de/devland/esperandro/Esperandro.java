/*
 * Stand-in for the de.devland.esperandro library, which can't be had here: hands the generated
 * preference classes the serializer that stores objects as text.
 */
package de.devland.esperandro;

public final class Esperandro {

    private static final Serializer SERIALIZER = new Serializer();

    private Esperandro() {
    }

    public static Serializer getSerializer() {
        return SERIALIZER;
    }
}
