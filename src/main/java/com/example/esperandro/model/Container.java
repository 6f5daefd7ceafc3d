package com.example.esperandro.model;

/**
 * A value that is stored as serialized text.
 */
public class Container {
    /**
     * Stored as text, so the saved string contains this field's value.
     */
    public String value;
}
