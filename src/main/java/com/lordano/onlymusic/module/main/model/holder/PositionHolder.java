/*
 * Mutable box for one int position; the no-argument constructor leaves it at 0.
 */
package com.lordano.onlymusic.module.main.model.holder;

public class PositionHolder {
    public int position;

    public PositionHolder() {
    }

    public PositionHolder(int p) {
        this.position = p;
    }
}
