package com.lordano.onlymusic.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the screens. onCreate puts the layout of getLayoutId into a SwipeBackLayout, binds the
 * views, takes the model from createModel and then calls initView.
 */
public abstract class BaseActivity<M> extends Activity implements View.OnClickListener {

    public M model;

    private SwipeBackLayout slidingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingLayout = new SwipeBackLayout(this);
        slidingLayout.addView(getLayoutInflater().inflate(getLayoutId(), slidingLayout, false));
        setContentView(slidingLayout);
        ButterKnife.bind(this);
        model = createModel();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Subclasses override one of createModel, createPresenter and initPresenter; each default
     * passes on to the next.
     */
    public M createModel() {
        return createPresenter();
    }

    public M createPresenter() {
        return initPresenter();
    }

    public M initPresenter() {
        return null;
    }

    /**
     * Turns the swipe back on or off.
     */
    public void setSwipeBackEnabled(boolean enabled) {
        slidingLayout.setEnabled(enabled);
    }

    /**
     * @param edgeFlags the SwipeBackLayout.EDGE_* flags of the edges a swipe back may start from
     */
    public void setEdgeMode(int edgeFlags) {
        slidingLayout.setEdgeTrackingEnabled(edgeFlags);
    }

    public SwipeBackLayout getSlidingLayout() {
        return slidingLayout;
    }

    public void launchActivityInLeft(Class<?> cls) {
        launchActivityInLeft(cls, null);
    }

    /**
     * @param extras put into the intent when not null
     */
    public void launchActivityInLeft(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        launchIntentInLeft(intent);
    }

    /**
     * The new screen slides in from the left.
     */
    public void launchIntentInLeft(Intent intent) {
        startActivity(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public void launchActivityInRight(Class<?> cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
