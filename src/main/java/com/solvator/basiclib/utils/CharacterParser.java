package com.solvator.basiclib.utils;

import java.util.Locale;

/**
 * Spells names for sorting them under index letters.
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * The text in lower case; characters that have no Latin spelling are kept as they are, so
     * such a name sorts under no letter.
     */
    public String getSelling(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }
}
