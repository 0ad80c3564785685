package com.lordano.onlymusic.common;

import com.lordano.onlymusic.module.main.model.holder.IndexTriple;

/**
 * Holds the current theme for the process: first the background, second the body text colour,
 * third the title text colour. Null while no theme is set.
 */
public class ModuleHolder {
    public static IndexTriple currentTheme;
}
