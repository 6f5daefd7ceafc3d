/*
 * Stand-in for the de.devland.esperandro library, which can't be had here: turns objects into
 * stored text and back, with Gson doing the work.
 */
package de.devland.esperandro;

import com.google.gson.Gson;

public class Serializer {

    private final Gson gson = new Gson();

    public String serialize(Object object) {
        return gson.toJson(object);
    }

    public <T> T deserialize(String serializedObject, Class<T> clazz) {
        return gson.fromJson(serializedObject, clazz);
    }
}
