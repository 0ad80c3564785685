/*
 * Draws a wheel of 19 colored segments on a SurfaceView, lets the user spin it by dragging or
 * flinging, and lets them pick a color by tapping. The shared rotation field, in degrees, is
 * changed by onTouchEvent drags and by FlingRunnable, and each change is followed by drawWheel,
 * which rotates the canvas by it before painting. A short tap is turned back into a segment index
 * by subtracting rotation from the tap angle. That segment's fill and stroke strings go to
 * OnColorWheelClickListener. Redraws also come from surfaceCreated and from the handler after a
 * background color change.
 */
package com.lordano.onlymusic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ColorWheelView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String[] wheelColors = {"#1194F6", "#00A7F7", "#00BCD6", "#009788", "#48B04B", "#89C541", "#CDDE20", "#FFED18", "#FFC200", "#FF9900", "#7A5547", "#5F7D8C", "#9E9E9E", "#FF5607", "#F7412D", "#EC1261", "#9D1CB2", "#6734BA", "#3F4EB8"};
    private static final String[] wheelStrokeColors = {"#FFFFFF", "#384242", "#384242", "#FFFFFF", "#384242", "#384242", "#424242", "#424242", "#384242", "#42423e", "#FFFFFF", "#FFFFFF", "#384242", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF"};

    /**
     * Degrees per segment, 360 / 19, about 18.95; cosStep and sinStep rotate a point by that angle
     * to place each segment's far edge.
     */
    private static final float sweepAngle = 360f / wheelColors.length;
    private static final float cosStep = (float) Math.cos(sweepAngle * Math.PI / 180);
    private static final float sinStep = (float) Math.sin(sweepAngle * Math.PI / 180);
    /**
     * holder, rotation and flinging are package-visible because FlingRunnable and
     * WheelRedrawCallback read or write them.
     */
    SurfaceHolder holder;
    double rotation = 0;
    boolean flinging;
    private Point center;
    private Paint paint;
    private int innerRadius;
    private int outerRadius;
    private int middleRadius;
    private int backgroundColor;
    private FlingRunnable flingTask;
    /**
     * Minimum release speed, in degrees per second, that starts a fling.
     */
    private int flingMinVelocity = 300;
    private long touchDownTime;
    private float startX;
    private float startY;
    private float lastX;
    private float lastY;
    private OnColorWheelClickListener clickListener;
    /**
     * Signed degrees dragged since the last ACTION_DOWN, used to work out fling speed.
     */
    private float scrollDelta;
    /**
     * Wheel size in pixels asked for when the parent does not fix the size.
     */
    private int wheelSize = 700;

    private void init() {
        holder = getHolder();
        holder.addCallback(this);
        backgroundColor = Color.parseColor("#FAFAFA");
        center = new Point();
        initPaint();
    }

    /**
     * Uses the parent's size only in EXACTLY mode; otherwise it asks for wheelSize plus padding,
     * e.g. 700 + 10 + 10 = 720 wide.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;

        //Measure Width
        switch (widthMode) {
            //Must be this size
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            //Can't be bigger than...
            case MeasureSpec.AT_MOST:
                width = wheelSize + getPaddingLeft() + getPaddingRight();
                break;
            //Be whatever you want
            case MeasureSpec.UNSPECIFIED:
                width = wheelSize + getPaddingLeft() + getPaddingRight();
                break;
            default:
                width = 0;
        }
        //Measure Height

        switch (heightMode) {
            //Must be this size
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            //Can't be bigger than...
            case MeasureSpec.AT_MOST:
                height = wheelSize + getPaddingTop() + getPaddingBottom();
                break;
            //Be whatever you want
            case MeasureSpec.UNSPECIFIED:
                height = wheelSize + getPaddingTop() + getPaddingBottom();
                break;
            default:
                height = 0;
        }

        //MUST CALL THIS
        setMeasuredDimension(width, height);
    }

    /**
     * Measures from the wheel's center, as quadrantOf does. asin gives -90 to 90, so the left and
     * right halves share angles, and onTouchEvent corrects the sign by quadrant. A point at the
     * center gives 0 / 0, which is NaN.
     */
    private float angleOf(float pointX, float pointY) {
        double x = pointX - center.x;
        double y = pointY - center.y;
        double z = Math.hypot(x, y);
        return (float) Math.toDegrees(Math.asin(y / z));
    }

    public int getColorWheelBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Redraws through the handler rather than directly, so the repaint runs on the thread whose
     * Looper the handler uses.
     */
    public void setColorWheelBackgroundColor(int colorWheelBackgroundColor) {
        this.backgroundColor = colorWheelBackgroundColor;
        handler.sendEmptyMessage(0);
    }

    public void setOnColorWheelClickListener(OnColorWheelClickListener colorWheelClickListener) {
        this.clickListener = colorWheelClickListener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // First paint once the surface exists; drawWheel skips painting whenever lockCanvas
        // returns null.
        drawWheel(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    public ColorWheelView(Context context) {
        super(context);
        init();
    }

    public ColorWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private Handler handler = new Handler(new WheelRedrawCallback(this));

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops ancestors from intercepting later events of the gesture, so drags rotate the wheel
        // instead of scrolling a parent.
        getParent().requestDisallowInterceptTouchEvent(true);
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                startX = x;
                lastY = y;
                startY = y;
                touchDownTime = System.currentTimeMillis();
                // A new touch cancels any running fling and starts a fresh drag measurement.
                scrollDelta = 0;
                if (flinging) {
                    removeCallbacks(flingTask);
                    flinging = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:

                float degreeFrom = angleOf(lastX, lastY);
                float degreeTo = angleOf(x, y);
                // asin grows as the finger moves down on either side, which is clockwise on the
                // right half but anticlockwise on the left. The delta is therefore negated in
                // quadrants 2 and 3, keeping positive rotation clockwise as Canvas.rotate draws
                // it.
                if (quadrantOf(x, y) == 1 || quadrantOf(x, y) == 4) {
                    rotation += degreeTo - degreeFrom;
                    scrollDelta += degreeTo - degreeFrom;
                } else {
                    rotation += degreeFrom - degreeTo;
                    scrollDelta += degreeFrom - degreeTo;
                }

                drawWheel(holder);

                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Compares the down point with the last move position, so a drag that comes back
                // near its start still counts as a tap.
                dispatchClick(startX, startY, lastX, lastY);
                float timeElapsed = System.currentTimeMillis() - touchDownTime;
                // Degrees per second: 60 degrees dragged in 100 ms gives 600, above
                // flingMinVelocity of 300, so a fling starts.
                float speed = scrollDelta * 1000 / timeElapsed;
                if (Math.abs(speed) > flingMinVelocity && !flinging) {
                    flingTask = new FlingRunnable(this, speed);
                    post(flingTask);
                }
                break;
        }

        return true;
    }

    /**
     * Quadrants run anticlockwise on screen from the upper right: 1 upper right, 2 upper left, 3
     * lower left, 4 lower right; points on the center lines count as right or lower.
     */
    private int quadrantOf(float x, float y) {
        int xRel = (int) (x - center.x);
        int yRel = (int) (y - center.y);
        if (xRel >= 0)
            if (yRel >= 0)
                return 4;
            else
                return 1;
        else {
            if (yRel >= 0)
                return 3;
            else
                return 2;
        }

    }

    private void dispatchClick(float xd, float yd, float xu, float yu) {
        if (clickListener == null)
            return;

        // A move of more than 20 px on either axis is a drag, not a tap.
        if (Math.abs(xd - xu) > 20)
            return;

        if (Math.abs(yd - yu) > 20)
            return;

        // With screen y pointing down, atan2 measures clockwise from the right-hand horizontal,
        // the direction drawWheel lays segments out. Subtracting rotation and normalizing to
        // 0..360 undoes the spin. Example: rotation 0 and a tap straight below the center gives
        // 90, and 90 / 18.95 is segment 4; with rotation 30 the same tap gives 60, segment 3.
        double degree = Math.toDegrees(Math.atan2((yu - center.y), xu - center.x));
        degree = (degree + 360) % 360 - rotation % 360;
        degree = ((degree + 360) % 360);
        int index = (int) (degree / sweepAngle);

        clickListener.onColorClick(this, wheelColors[index], wheelStrokeColors[index]);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    protected void drawWheel(SurfaceHolder holder) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Radius comes from the smaller side minus that side's padding: 720 by 800 with 10 px
        // padding gives outerRadius 350, middleRadius 140 and innerRadius 175.
        outerRadius = width < height ? (width - getPaddingLeft() - getPaddingRight()) / 2 : (height - getPaddingTop() - getPaddingBottom()) / 2;
        middleRadius = outerRadius * 4 / 10;
        innerRadius = outerRadius * 5 / 10;
        center.set(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(backgroundColor);
            // The spin is applied to the whole canvas, so every segment path is built at the same
            // fixed angles.
            canvas.rotate((float) rotation, center.x, center.y);

            for (int i = 0; i < wheelColors.length; i++) {
                paint.setColor(Color.parseColor(wheelColors[i]));
                Path shapePath = new Path();
                // A straight-edged four-sided shape between middleRadius and outerRadius, spanning
                // 0 to sweepAngle in the canvas as currently turned.
                shapePath.moveTo(center.x + middleRadius, center.y);
                shapePath.lineTo(center.x + cosStep * middleRadius, center.y + sinStep * middleRadius);
                shapePath.lineTo(center.x + cosStep * outerRadius, center.y + sinStep * outerRadius);
                shapePath.lineTo(center.x + outerRadius, center.y);
                shapePath.close();
                canvas.drawPath(shapePath, paint);

                // A band from middleRadius to innerRadius in one fixed color, painted over the
                // inner edge of each segment.
                shapePath = new Path();
                shapePath.moveTo(center.x + middleRadius, center.y);
                shapePath.lineTo(center.x + cosStep * middleRadius, center.y + sinStep * middleRadius);
                shapePath.lineTo(center.x + cosStep * innerRadius, center.y + sinStep * innerRadius);
                shapePath.lineTo(center.x + innerRadius, center.y);
                paint.setColor(Color.parseColor("#4C333333"));
                canvas.drawPath(shapePath, paint);

                // Turns the canvas one segment further, so the next pass draws at the next angle.
                canvas.rotate(sweepAngle, center.x, center.y);
            }

            canvas.rotate(-sweepAngle, center.x, center.y);

            holder.unlockCanvasAndPost(canvas);
        }
    }
}
