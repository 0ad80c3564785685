/*
 * Mutable box for one int value, which is zero when built without arguments.
 */
package com.lordano.onlymusic.module.main.model.holder;

public class ValueHolder {
    public int value;

    public ValueHolder() {
    }

    public ValueHolder(int v) {
        value = v;
    }
}
