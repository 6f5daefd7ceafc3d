/*
 * Checks under Robolectric that the three preference implementations return their declared
 * defaults and write values to the right file. The simple interface writes to the private "simple"
 * file, while the inherited and serialized ones write to the default file. It also checks that
 * objects survive a round trip through stored text. assertActions then drives the shared action
 * set on each implementation, given a callback that writes one declared key and the keys
 * initDefaults must restore.
 */
package com.example.esperandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.preference.PreferenceManager;

import com.example.esperandro.model.Container;

import de.devland.esperandro.SharedPreferenceActions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /**
     * Keys initDefaults must create for the simple and inherited classes; stringSetPref is left
     * out because its default is null and the tests assert it stays absent.
     */
    private static final String[] TYPED_KEYS = {"integerPref", "longPref", "floatPref", "boolPref",
            "stringPref", "stringPrefWithBooleanPutter"};
    /**
     * Serialized keys initDefaults must create, even though containerValueAsync and stringList
     * still read back as null afterwards.
     */
    private static final String[] SERIALIZED_KEYS = {"containerValueAsync", "containerValueSync", "stringList"};

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Same name and mode the simple implementation uses; actionsOfTheSimpleClass asserts this is
     * the very instance its get() returns.
     */
    private SharedPreferences simpleFile() {
        return context.getSharedPreferences("simple", Context.MODE_PRIVATE);
    }

    private SharedPreferences defaultFile() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static Container container(String value) {
        Container container = new Container();
        container.value = value;
        return container;
    }

    /**
     * Expects the declared defaults from an untouched file; the zero delta demands exactly 4.2f,
     * and the string set has no default, so it reads as null.
     */
    private static void assertDefaults(EsperandroSimpleExample prefs) {
        assertEquals(42, prefs.integerPref());
        assertEquals(42L, prefs.longPref());
        assertEquals(4.2f, prefs.floatPref(), 0f);
        assertTrue(prefs.boolPref());
        assertEquals("The truth is out there...", prefs.stringPref());
        assertNull(prefs.stringSetPref());
        assertEquals("check the return value...", prefs.stringPrefWithBooleanPutter());
    }

    @Test
    public void simpleStoresTypedValuesInItsOwnFile() {
        EsperandroSimpleExample prefs = new EsperandroSimpleExample$$Impl(context);
        assertDefaults(prefs);

        Set<String> set = new HashSet<>(Arrays.asList("a", "b"));
        prefs.integerPref(7);
        // 1L << 40 is beyond the int range, so this checks the long is stored without truncation.
        prefs.longPref(1L << 40);
        prefs.floatPref(1.5f);
        prefs.boolPref(false);
        prefs.stringPref("text");
        prefs.stringSetPref(set);

        assertEquals(7, prefs.integerPref());
        assertEquals(1L << 40, prefs.longPref());
        assertEquals(1.5f, prefs.floatPref(), 0f);
        assertFalse(prefs.boolPref());
        assertEquals("text", prefs.stringPref());
        assertEquals(set, prefs.stringSetPref());
        assertEquals(7, simpleFile().getInt("integerPref", 0));
        // Proves the write went to the simple file and not to the default one.
        assertFalse(defaultFile().contains("integerPref"));

        // Writing null removes the key instead of storing an entry, so the getter falls back to
        // its null default.
        prefs.stringSetPref(null);
        assertFalse(simpleFile().contains("stringSetPref"));
        assertNull(prefs.stringSetPref());
    }

    @Test
    public void inheritanceStoresTheSameValuesInTheDefaultFile() {
        EsperandroSimpleExample prefs = new EsperandroInheritanceExample$$Impl(context);
        assertDefaults(prefs);

        prefs.stringPref("shared");
        assertEquals("shared", defaultFile().getString("stringPref", null));
        assertFalse(simpleFile().contains("stringPref"));

        // A write through the simple class lands in its own file and leaves this class reading 42;
        // only a direct write to the default file is seen, so the two classes share key names but
        // not storage.
        new EsperandroSimpleExample$$Impl(context).integerPref(9);
        assertEquals(42, prefs.integerPref());
        defaultFile().edit().putInt("integerPref", 11).commit();
        assertEquals(11, prefs.integerPref());
    }

    @Test
    public void booleanPutterCommitsAndReportsSuccess() {
        for (EsperandroSimpleExample prefs : new EsperandroSimpleExample[] {
                new EsperandroSimpleExample$$Impl(context), new EsperandroInheritanceExample$$Impl(context)}) {
            // For both files the boolean setter returns true, and the value can already be read
            // straight from the SharedPreferences that get() returns.
            assertTrue(prefs.stringPrefWithBooleanPutter("checked"));
            assertEquals("checked", prefs.stringPrefWithBooleanPutter());
            assertEquals("checked", ((SharedPreferenceActions) prefs).get()
                    .getString("stringPrefWithBooleanPutter", null));
        }
    }

    @Test
    public void serializationStoresObjectsAsText() {
        EsperandroSerializationExample prefs = new EsperandroSerializationExample$$Impl(context);
        assertNull(prefs.containerValueAsync());
        assertNull(prefs.containerValueSync());
        assertNull(prefs.stringList());

        prefs.containerValueAsync(container("async"));
        assertTrue(prefs.containerValueSync(container("sync")));
        ArrayList<String> list = new ArrayList<>(Arrays.asList("x", "y"));
        prefs.stringList(list);

        assertEquals("async", prefs.containerValueAsync().value);
        assertEquals("sync", prefs.containerValueSync().value);
        ArrayList<String> read = prefs.stringList();
        assertEquals(list, read);
        // Checks that the elements come back as String instances, not just equal objects, so the
        // element type survives the text round trip.
        assertEquals(String.class, read.get(0).getClass());
        // The object is kept in the default file as a string that contains its field value.
        assertTrue(defaultFile().getString("containerValueSync", "").contains("sync"));
    }

    @Test
    public void actionsOfTheSimpleClass() {
        EsperandroSimpleExample$$Impl prefs = new EsperandroSimpleExample$$Impl(context);
        assertActions(prefs, simpleFile(), () -> prefs.integerPref(1), "integerPref", TYPED_KEYS);
        assertFalse(prefs.contains("stringSetPref"));
    }

    @Test
    public void actionsOfTheInheritanceClass() {
        EsperandroInheritanceExample$$Impl prefs = new EsperandroInheritanceExample$$Impl(context);
        assertActions(prefs, defaultFile(), () -> prefs.integerPref(1), "integerPref", TYPED_KEYS);
        assertFalse(prefs.contains("stringSetPref"));
    }

    @Test
    public void actionsOfTheSerializationClass() {
        EsperandroSerializationExample$$Impl prefs = new EsperandroSerializationExample$$Impl(context);
        assertActions(prefs, defaultFile(), () -> prefs.stringList(new ArrayList<>()), "stringList", SERIALIZED_KEYS);
        assertNull(prefs.containerValueAsync());
        assertNull(prefs.stringList());

        prefs.containerValueSync(container("kept"));
        // initDefaults leaves an existing key alone, so the value written just before it survives.
        prefs.initDefaults();
        assertEquals("kept", prefs.containerValueSync().value);
    }

    /** Runs every action on one class; ends with initDefaults() on an empty file. */
    private static void assertActions(SharedPreferenceActions actions, SharedPreferences file,
            Runnable writeDeclared, String declaredKey, String[] definedKeys) {
        // The action set must expose this exact file, because later steps write to file directly
        // and read back through actions.
        assertSame(file, actions.get());

        writeDeclared.run();
        assertTrue(actions.contains(declaredKey));
        actions.remove(declaredKey);
        assertFalse(actions.contains(declaredKey));

        // The listener hears the declared key exactly once; after unregistering, the remove goes
        // unheard, so the list stays the same.
        List<String> heard = new ArrayList<>();
        OnSharedPreferenceChangeListener listener = (prefs, key) -> heard.add(key);
        actions.registerOnChangeListener(listener);
        writeDeclared.run();
        assertEquals(List.of(declaredKey), heard);
        actions.unregisterOnChangeListener(listener);
        actions.remove(declaredKey);
        assertEquals(List.of(declaredKey), heard);

        writeDeclared.run();
        // An undeclared key written straight to the file tells clear, which empties everything,
        // apart from clearDefined, which keeps it.
        file.edit().putString("undeclared", "u").commit();
        actions.clear();
        assertTrue(file.getAll().isEmpty());

        writeDeclared.run();
        file.edit().putString("undeclared", "u").commit();
        actions.clearDefined();
        assertFalse(actions.contains(declaredKey));
        assertTrue(actions.contains("undeclared"));
        // Removing the undeclared key leaves the file empty, so initDefaults starts from nothing
        // and must write every key in definedKeys.
        actions.remove("undeclared");

        actions.initDefaults();
        for (String key : definedKeys) {
            // The key is passed as the assertion message, so a failure names the missing key.
            assertTrue(key, actions.contains(key));
        }
    }
}
