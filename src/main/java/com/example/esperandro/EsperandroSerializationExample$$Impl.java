/*
 * Stores objects in the default SharedPreferences as strings made by the serializer that
 * Esperandro.getSerializer() returns, and turns them back into objects on read. Two Container
 * values use one key each, one written with apply() and one with commit(), which reports success;
 * an ArrayList of strings is stored inside the StringList wrapper. Reads pass null as the default
 * string when a key is absent, so what comes back then depends on the serializer. The other
 * methods manage the shared file and its keys as in the other two classes.
 */
package com.example.esperandro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.preference.PreferenceManager;

import com.example.esperandro.model.Container;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;

import java.util.ArrayList;

/**
 * The implementation of {@link EsperandroSerializationExample}, backed by the default SharedPreferences.
 */
public class EsperandroSerializationExample$$Impl implements EsperandroSerializationExample, SharedPreferenceActions {

	private final SharedPreferences preferences;

    public EsperandroSerializationExample$$Impl(final Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

	@SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
    public void containerValueAsync(Container containerValueAsync)
    {
        // The serializer is fetched on each call rather than held, so writing and reading both use
        // whichever one Esperandro returns at that moment.
        preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(containerValueAsync)).apply();
    }
	
	@Override
    public Container containerValueAsync()
	{
		return Esperandro.getSerializer().deserialize(preferences.getString("containerValueAsync", null), Container.class);
	}


    @SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
    public void stringList(ArrayList<String> stringList)
    {
        // the list is wrapped so the serializer keeps its element type
        final StringList container = new StringList();
        container.value = stringList;
        preferences.edit().putString("stringList", Esperandro.getSerializer().serialize(container)).apply();
    }
	
	@Override
    public ArrayList<String> stringList()
	{
		// Reading must name StringList.class to match the wrapper the setter stored.
		final StringList container = Esperandro.getSerializer().deserialize(preferences.getString("stringList", null), StringList.class);
		ArrayList<String> value = null;
		// If deserialization yields no wrapper, null is returned instead of dereferencing it.
		if(container != null)
		{
			value = container.value;
		}
		return value;
	}
	
	@SuppressLint({"NewApi", "CommitPrefEdits"})
    @Override
	public boolean containerValueSync(Container containerValueSync)
	{
		// commit() blocks until the string is written and returns false on failure, unlike
		// containerValueAsync's apply().
		return preferences.edit().putString("containerValueSync", Esperandro.getSerializer().serialize(containerValueSync)).commit();
	}
	
	@Override
    public Container containerValueSync()
	{
		return Esperandro.getSerializer().deserialize(preferences.getString("containerValueSync", null), Container.class);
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
        // Clears the whole default file, which the inheritance example also uses.
        preferences.edit().clear().apply();
	}
	
	@SuppressLint({"NewApi", "CommitPrefEdits"})
    public void clearDefined()
	{
		final Editor editor = preferences.edit();
		editor.remove("stringList");
		editor.remove("containerValueAsync");
		editor.remove("containerValueSync");
		editor.apply();
	}
	
	public void initDefaults()
	{
		// Each value is read and written back, so it is serialized again with the current
		// serializer; with no stored entry, what gets written depends on what the serializer makes
		// of null.
		stringList(stringList());
		containerValueAsync(containerValueAsync());
		containerValueSync(containerValueSync());
	}

    /**
     * Wrapper whose one public field holds the list; both stringList methods depend on this shape,
     * and the stored string encodes the wrapper, not a bare list.
     */
    public static class StringList {
        public ArrayList<String> value;
    }
}
