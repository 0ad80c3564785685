package com.lordano.onlymusic.base;

/**
 * Keeps the source the subclass reports to and the model the subclass makes in createModel,
 * which the constructor calls.
 *
 * @param <S> the source type
 * @param <M> the model type
 */
public abstract class BaseModelHolder<S, M> {

    public S source;

    public M model;

    public BaseModelHolder(S source) {
        this.source = source;
        this.model = createModel();
    }

    public abstract M createModel();
}
