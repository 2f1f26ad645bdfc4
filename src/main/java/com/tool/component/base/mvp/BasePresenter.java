package com.tool.component.base.mvp;

/**
 * E is the model type and T the view type, in the order the contracts declare them.
 */
public abstract class BasePresenter<E, T> {
    public E mModel;
    public T mView;

    public void setVM(T view, E model) {
        this.mView = view;
        this.mModel = model;
        onStart();
    }

    public abstract void onStart();
}
