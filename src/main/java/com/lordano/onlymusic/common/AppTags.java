package com.lordano.onlymusic.common;

/**
 * The channel tag registered with the push service once it is bound.
 */
public class AppTags {
    public static String appVersionTag;
}
