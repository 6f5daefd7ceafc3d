package com.example.esperandro;

import java.util.Set;

/**
 * Typed preference values, each with a getter and a setter named after its key.
 */
public interface EsperandroSimpleExample {

    int integerPref();

    void integerPref(int integerPref);

    long longPref();

    void longPref(long longPref);

    float floatPref();

    void floatPref(float floatPref);

    boolean boolPref();

    void boolPref(boolean boolPref);

    String stringPref();

    void stringPref(String stringPref);

    /**
     * Has no default: reads null until set, and setting null removes the key.
     */
    Set<String> stringSetPref();

    void stringSetPref(Set<String> stringSetPref);

    String stringPrefWithBooleanPutter();

    /**
     * Returns true once the value is stored.
     */
    boolean stringPrefWithBooleanPutter(String stringPrefWithBooleanPutter);
}
