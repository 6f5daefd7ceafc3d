package com.example.esperandro;

/**
 * The values of {@link EsperandroSimpleExample}, inherited and kept in the default preferences file.
 */
public interface EsperandroInheritanceExample extends EsperandroSimpleExample {
}
