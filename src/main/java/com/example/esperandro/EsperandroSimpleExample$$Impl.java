/*
 * Keeps the same seven typed values and keys as the inheritance example, but in a private
 * preferences file named "simple" instead of the default file, so the two sets of values never
 * overwrite each other. Getters return stored values or per-key defaults; setters use apply(),
 * except the second String setter, which uses commit() and returns its result. The other methods
 * check, remove, clear or observe keys in that file, and initDefaults stores every current value
 * or default.
 */
package com.example.esperandro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import de.devland.esperandro.SharedPreferenceActions;

import java.util.Set;

/**
 * The implementation of {@link EsperandroSimpleExample}, backed by the "simple" SharedPreferences file.
 */
public class EsperandroSimpleExample$$Impl implements EsperandroSimpleExample, SharedPreferenceActions {

	private final SharedPreferences preferences;

    public EsperandroSimpleExample$$Impl(final Context context) {

        // MODE_PRIVATE limits the file to this app; every instance built within the app opens the
        // same "simple" file.
        this.preferences = context.getSharedPreferences("simple", Context.MODE_PRIVATE);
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
        preferences.edit().putInt("integerPref", integerPref).apply();
    }
	
	@Override
    public long longPref()
	{
		// The stored type must be long, since getLong on a key stored with another type throws
		// ClassCastException.
		return preferences.getLong("longPref", 42L);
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
		// 4.2f comes back whenever floatPref was never stored or has been removed.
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
		// Null, not an empty set, is returned when nothing is stored.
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
		// commit() blocks until written and its boolean tells the caller whether the write reached
		// disk.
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
        // Removes any key in this file, declared here or not, applied in the background.
        preferences.edit().remove(key).apply();
    }

	public void registerOnChangeListener(final OnSharedPreferenceChangeListener listener)
	{
	    // Listeners fire for changes made through any handle to this file; the platform holds them
	    // only weakly, so the caller must keep a reference.
	    preferences.registerOnSharedPreferenceChangeListener(listener);
	}

	public void unregisterOnChangeListener(final OnSharedPreferenceChangeListener listener)
	{
	    preferences.unregisterOnSharedPreferenceChangeListener(listener);
	}

    @SuppressLint({"NewApi", "CommitPrefEdits"})
    public void clear()
	{
        // Clears only the "simple" file, leaving the default preferences untouched.
        preferences.edit().clear().apply();
	}
	
	@SuppressLint({"NewApi", "CommitPrefEdits"})
    public void clearDefined()
	{
		// One editor carries all seven removals and a single apply, so other keys in the file
		// survive.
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
		// This runs seven separate writes, six applied in the background and one committed;
		// stringSetPref's null default leaves that key absent.
		stringPrefWithBooleanPutter(stringPrefWithBooleanPutter());
		boolPref(boolPref());
		longPref(longPref());
		floatPref(floatPref());
		integerPref(integerPref());
		stringSetPref(stringSetPref());
		stringPref(stringPref());
	}

}
