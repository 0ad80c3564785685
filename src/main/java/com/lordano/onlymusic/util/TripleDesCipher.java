package com.lordano.onlymusic.util;

/**
 * STAND-IN. The app's hidden strings (the encrypted* fields) and its 3DES decrypt/encrypt are not
 * part of the recovered source and are not restored: the fields are declared without a value, and
 * decrypt and encrypt return their argument unchanged. Screens that show hidden text show what this
 * gives.
 */
public class TripleDesCipher {
    public static String encryptedM;
    public static String encryptedText;
    public static String encryptedFirstText;
    public static String encryptedSecondText;
    public static String encryptedCopyrightUrl;
    public static String encryptedInstructionsUrl;
    public static String encryptedHomeUrl;
    public static String encryptedRewardListUrl;
    public static String encryptedBrowserUrl;

    public static String decrypt(String text) throws Exception {
        return text;
    }

    public static String encrypt(String text) throws Exception {
        return text;
    }
}
