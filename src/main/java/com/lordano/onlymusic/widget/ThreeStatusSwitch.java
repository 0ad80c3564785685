/*
 * A vertical selector of icon options with a card thumb that moves onto the chosen one by tap or
 * drag. Callers add options with addOption, then call setDefalutMode to create the thumb. That
 * call posts SwitchLayoutRunnable, which records the stop positions that every mode change needs.
 * A tap or drag release calls setCurrentMode, which animates the thumb to its stop. onAnimationEnd
 * then fixes its real position, copies the option's icon into the thumb and notifies the listener.
 * It is called without a null check, so the listener must be set by then.
 */
package com.lordano.onlymusic.widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ThreeStatusSwitch extends FrameLayout implements View.OnClickListener, View.OnTouchListener, Animation.AnimationListener {

    /**
     * These fields are package-visible because SwitchLayoutRunnable fills stopPositions and
     * containerHeight and positions thumbCard.
     */
    LinearLayout optionContainer;
    CardView thumbCard;
    float[] stopPositions;
    float containerHeight;
    int currentMode;
    private ImageView thumbImage;
    private float touchStartY;
    private float dragY;
    private OnSwitchStatusChangeListener statusChangeListener;

    public ThreeStatusSwitch(Context context) {
        super(context);
        initOptions(context, LinearLayout.VERTICAL);
    }

    public ThreeStatusSwitch(Context context, int orientation) {
        super(context);
        initOptions(context, orientation);
    }

    public ThreeStatusSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOptions(context, LinearLayout.VERTICAL);
    }

    public ThreeStatusSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOptions(context, LinearLayout.VERTICAL);
    }

    private void initOptions(Context context, int orientation) {
        optionContainer = new LinearLayout(context);
        optionContainer.setOrientation(orientation);
        // 2 dp in pixels, e.g. 6 px at density 3.
        int padding = (int) (2 * context.getResources().getDisplayMetrics().density);
        optionContainer.setPadding(padding, padding, padding, padding);
        addView(optionContainer);
    }

    public void addOption(ImageView iv) {
        // The tag is the option's index when added, 0 for the first, and onClick passes it to
        // setCurrentMode.
        iv.setTag(optionContainer.getChildCount());
        optionContainer.addView(iv);
        iv.setOnClickListener(this);
    }

    public int getCurrentMode() {
        return currentMode;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The TranslateAnimation moved only the drawing, so it is cleared before the real y is set
        // to the stop, which keeps the fill-after offset from being added on top.
        thumbCard.clearAnimation();
        thumbCard.setY(stopPositions[currentMode]);
        thumbImage.setImageDrawable(((ImageView) optionContainer.getChildAt(currentMode)).getDrawable());
        // Called after every completed move, even when the mode did not change.
        statusChangeListener.onStatusChanged(currentMode);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onClick(View v) {
        setCurrentMode((int) v.getTag());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Touch y is relative to the thumb, so the offset from the down point is added to
                // the thumb's current y.
                dragY = v.getY() + event.getY() - touchStartY;
                if (dragY < 0) {
                    dragY = 0;
                    v.setY(dragY);
                } else {
                    // Keeps the thumb between 0 and containerHeight minus its height, e.g. 0 to
                    // 200 for a 300 px switch and a 100 px thumb.
                    float maxY = containerHeight - v.getHeight();
                    if (dragY > maxY) {
                        dragY = maxY;
                        v.setY(dragY);
                    } else {
                        v.setY(dragY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Snaps to the interval holding the thumb's center: with stops 6, 102, 198, 300
                // and a 100 px thumb at y 120, the center 170 lies between 102 and 198, giving
                // mode 1. A center exactly on a stop or above the first one matches nothing, and
                // the thumb stays where it was dropped.
                int length = stopPositions.length - 1;
                float thumbCenterY = v.getY() + v.getHeight() / 2;
                for (int i = 0; i < length; i++) {
                    if (thumbCenterY > stopPositions[i] && thumbCenterY < stopPositions[i + 1]) {
                        setCurrentMode(i);
                        break;
                    }
                }
                break;

        }
        return true;
    }

    public void setCardBackground(int backgroundColor) {
        thumbCard.setCardBackgroundColor(backgroundColor);
    }

    public void setCurrentMode(int currentMode) {
        this.currentMode = currentMode;
        // Moves by the distance from the thumb's current y to the stop over 200 ms; fillAfter
        // holds the end position until onAnimationEnd sets it for real.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, stopPositions[currentMode] - thumbCard.getY());
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(this);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new LinearInterpolator());
        thumbCard.startAnimation(translateAnimation);
    }

    /**
     * Must follow the addOption calls because it reads the option at mode; each call adds another
     * thumb card.
     */
    public void setDefalutMode(int mode) {
        this.currentMode = mode;
        thumbImage = new ImageView(getContext());
        thumbCard = new CardView(getContext());
        thumbCard.addView(thumbImage);
        thumbCard.setUseCompatPadding(true);
        thumbCard.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(thumbCard);

        thumbImage.setImageDrawable(((ImageView) optionContainer.getChildAt(mode)).getDrawable());
        // Posted so the positions are read after layout has placed the new card and options.
        thumbCard.post(new SwitchLayoutRunnable(this));
        thumbCard.setOnTouchListener(this);
    }

    public void setOnSwitchStatusChangeListener(OnSwitchStatusChangeListener statusChangeListener) {
        this.statusChangeListener = statusChangeListener;
    }

    public void setSwitchOptionColorFilter(int color) {
        int childCount = optionContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ((ImageView) optionContainer.getChildAt(i)).setColorFilter(color);
        }
    }
}
