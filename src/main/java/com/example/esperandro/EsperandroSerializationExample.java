/*
 * Declares getter and setter pairs for two Container values and a string list, which the tests
 * read back as text from the default preferences file.
 */
package com.example.esperandro;

import com.example.esperandro.model.Container;

import java.util.ArrayList;

/**
 * Objects stored as serialized text.
 */
public interface EsperandroSerializationExample {

    Container containerValueAsync();

    void containerValueAsync(Container containerValueAsync);

    Container containerValueSync();

    boolean containerValueSync(Container containerValueSync);

    ArrayList<String> stringList();

    void stringList(ArrayList<String> stringList);
}
