/*
 * Stand-in for the de.devland.esperandro library, which can't be had here: the actions that the
 * generated preference classes implement.
 */
package de.devland.esperandro;

import android.content.SharedPreferences;

public interface SharedPreferenceActions {

    SharedPreferences get();

    boolean contains(String key);

    void remove(String key);

    void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void clear();

    void clearDefined();

    void initDefaults();
}
