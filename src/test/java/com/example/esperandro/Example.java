/*
 * Runs one demo pass over the three preference implementations, printing their defaults, the
 * values after writes, a boolean-returning setter's result, serialized objects, and finally the
 * simple file's contents after clearing and re-seeding its defaults.
 */
package com.example.esperandro;

import com.example.esperandro.model.Container;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's example: run with `mvn -q test -Dtest=Example`. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        // Each implementation is built on the application Context that Robolectric supplies, so
        // the demo runs without a device.
        EsperandroSimpleExample$$Impl simple = new EsperandroSimpleExample$$Impl(RuntimeEnvironment.getApplication());
        EsperandroInheritanceExample$$Impl inherited = new EsperandroInheritanceExample$$Impl(RuntimeEnvironment.getApplication());
        EsperandroSerializationExample$$Impl serialized = new EsperandroSerializationExample$$Impl(RuntimeEnvironment.getApplication());

        System.out.println("defaults: integerPref=" + simple.integerPref() + " stringPref=" + simple.stringPref()
                + " stringSetPref=" + simple.stringSetPref());

        simple.integerPref(7);
        simple.stringPref("hello");
        simple.stringSetPref(new HashSet<>(Arrays.asList("a", "b")));
        System.out.println("simple: integerPref=" + simple.integerPref() + " stringPref=" + simple.stringPref()
                + " stringSetPref=" + simple.stringSetPref());
        // String concatenation evaluates left to right, so the setter runs before the getter and
        // the read shows the value just saved.
        System.out.println("inherited: stringPrefWithBooleanPutter(\"saved\") returned "
                + inherited.stringPrefWithBooleanPutter("saved") + ", reads " + inherited.stringPrefWithBooleanPutter());

        Container container = new Container();
        container.value = "boxed";
        serialized.containerValueAsync(container);
        serialized.stringList(new ArrayList<>(Arrays.asList("x", "y")));
        System.out.println("serialized: containerValueAsync.value=" + serialized.containerValueAsync().value
                + " stringList=" + serialized.stringList());

        // clearDefined drops only the keys this interface declares, and initDefaults then writes
        // the declared defaults, so getAll prints the re-seeded file.
        simple.clearDefined();
        simple.initDefaults();
        System.out.println("simple file after clearDefined() and initDefaults(): " + simple.get().getAll());
    }
}
