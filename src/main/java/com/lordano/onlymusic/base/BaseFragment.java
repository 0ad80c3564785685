/*
 * Gives fragments one fixed order of view setup and a helper to start other activities from the
 * host.
 */
package com.lordano.onlymusic.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the fragments. onCreateView inflates getLayoutId, binds the views, sets activity and
 * model and then calls initView.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public Activity activity;

    public Object model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself; attaching it
        // here as well would add it twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Set before createModel and initView so both can use it; it stays null until onCreateView
        // runs.
        activity = getActivity();
        model = createModel();
        initView(view);
        return view;
    }

    public abstract int getLayoutId();

    public abstract Object createModel();

    public abstract void initView(View view);

    public void launchActivity(Class<?> cls) {
        // Call this only after onCreateView, since it relies on the activity field set there.
        startActivity(new Intent(activity, cls));
    }
}
