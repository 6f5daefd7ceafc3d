/*
 * Persists seven typed values (int, long, float, boolean, String, a String set and a second
 * String) in the app's default SharedPreferences, one fixed key per value, with each getter
 * supplying its own default when the key is absent. Setters write through a fresh editor; all but
 * one use apply(), while the second String setter uses commit() and returns whether the write
 * succeeded. The other methods act on the same shared instance: checking and removing keys,
 * listeners, wiping the whole file or only the keys declared here, and initDefaults, which reads
 * each value and writes it back so defaults become stored entries.
 */
package com.example.esperandro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.preference.PreferenceManager;

import de.devland.esperandro.SharedPreferenceActions;

import java.util.Set;

/**
 * The implementation of {@link EsperandroInheritanceExample}, backed by the default SharedPreferences.
 */
public class EsperandroInheritanceExample$$Impl implements EsperandroInheritanceExample, SharedPreferenceActions {

	/**
	 * Default preferences of the app, the same file the serialization example uses, so keys from
	 * both classes live side by side.
	 */
	private final SharedPreferences preferences;

    public EsperandroInheritanceExample$$Impl(final Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

	@Override
    public int integerPref()
	{
		return preferences.getInt("integerPref", 42);
	}
	
	@SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
    public void integerPref(int integerPref)
    {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after sees the new value but no write failure is reported.
        preferences.edit().putInt("integerPref", integerPref).apply();
    }
	
	@Override
    public long longPref()
	{
		// The int literal 42 is widened to 42L for getLong.
		return preferences.getLong("longPref", 42);
	}
	
	@SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
    public void longPref(long longPref)
    {
        preferences.edit().putLong("longPref", longPref).apply();
    }
	
	@Override
    public float floatPref()
	{
		return preferences.getFloat("floatPref", 4.2f);
	}
	
	@SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
    public void floatPref(float floatPref)
    {
        preferences.edit().putFloat("floatPref", floatPref).apply();
    }
	
	@Override
    public boolean boolPref()
	{
		return preferences.getBoolean("boolPref", true);
	}
	
	@SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
    public void boolPref(boolean boolPref)
    {
        preferences.edit().putBoolean("boolPref", boolPref).apply();
    }
	
	@Override
    public String stringPref()
	{
		return preferences.getString("stringPref", "The truth is out there...");
	}
	
	@SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
    public void stringPref(String stringPref)
    {
        preferences.edit().putString("stringPref", stringPref).apply();
    }
	
	@Override
    public Set<String> stringSetPref()
	{
		// Returns null, not an empty set, when the key is absent, so callers must check.
		return preferences.getStringSet("stringSetPref", null);
	}
	
	@SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
    public void stringSetPref(Set<String> stringSetPref)
    {
        preferences.edit().putStringSet("stringSetPref", stringSetPref).apply();
    }
	
	@Override
	public String stringPrefWithBooleanPutter() 
	{
		return preferences.getString("stringPrefWithBooleanPutter", "check the return value...");
	}
	
	@SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
	public boolean stringPrefWithBooleanPutter(final String stringPrefWithBooleanPutter)
	{
		// commit() writes synchronously and returns false if the write fails, which is why this
		// setter alone returns boolean.
		return preferences.edit().putString("stringPrefWithBooleanPutter", stringPrefWithBooleanPutter).commit();
	}
	
    public SharedPreferences get()
    {
        return preferences;
    }

    public boolean contains(final String key)
    {
        return preferences.contains(key);
    }

    @SuppressLint({"NewApi", "CommitPrefEdits"})
    public void remove(final String key) 
    {
        preferences.edit().remove(key).apply();
    }

	public void registerOnChangeListener(final OnSharedPreferenceChangeListener listener)
	{
	    preferences.registerOnSharedPreferenceChangeListener(listener);
	}

	public void unregisterOnChangeListener(final OnSharedPreferenceChangeListener listener)
	{
	    preferences.unregisterOnSharedPreferenceChangeListener(listener);
	}

    @SuppressLint({"NewApi", "CommitPrefEdits"})
    public void clear()
	{
        // Wipes every key in the default file, including those stored by the serialization example
        // that shares it.
        preferences.edit().clear().apply();
	}
	
	@SuppressLint({"NewApi", "CommitPrefEdits"})
    public void clearDefined()
	{
		// All seven declared keys are removed in one editor and applied once, so undeclared keys
		// in the shared file stay.
		final Editor editor = preferences.edit();
		editor.remove("stringPrefWithBooleanPutter");
		editor.remove("boolPref");
		editor.remove("longPref");
		editor.remove("floatPref");
		editor.remove("integerPref");
		editor.remove("stringSetPref");
		editor.remove("stringPref");
		editor.apply();
	}
	
	public void initDefaults()
	{
		// Each getter yields the stored value or its default and the setter stores it, so
		// contains() becomes true for these keys; stringSetPref's default is null, and putting
		// null removes the key, so that one stays absent unless already set.
		stringPrefWithBooleanPutter(stringPrefWithBooleanPutter());
		boolPref(boolPref());
		longPref(longPref());
		floatPref(floatPref());
		integerPref(integerPref());
		stringSetPref(stringSetPref());
		stringPref(stringPref());
	}

}
