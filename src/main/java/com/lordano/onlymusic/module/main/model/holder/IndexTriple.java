/*
 * Three public, mutable int slots with no logic of their own.
 */
package com.lordano.onlymusic.module.main.model.holder;

public class IndexTriple {
    public int first;
    public int second;
    public int third;
}
