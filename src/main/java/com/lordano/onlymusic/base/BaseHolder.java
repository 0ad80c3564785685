package com.lordano.onlymusic.base;

/**
 * Keeps the target the subclass reports to.
 *
 * @param <T> the target type
 * @param <M> the interface the subclass implements
 */
public class BaseHolder<T, M> {

    public T target;

    public BaseHolder(T target) {
        this.target = target;
    }
}
