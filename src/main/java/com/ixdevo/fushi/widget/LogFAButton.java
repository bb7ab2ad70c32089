/*
 * A view that follows the finger within its parent when dragging is enabled, with the position
 * clamped to the parent's measured bounds. When attachment is on and a real drag ends, it animates
 * horizontally to the nearer side edge. After that animation it saves its parent-relative position
 * in the "data" SharedPreferences. The constructor posts a restore of the saved position. Dragging
 * and attachment come from the AttachButton styleable, and both default to true.
 */
package com.ixdevo.fushi.widget;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.ixdevo.fushi.R;

public class LogFAButton extends View {

    private SharedPreferences preferences;//存放数据

    private final String TAG = "AttachButton";

    /*是否吸附在边缘*/
    private boolean customIsAttach;
    /*记录上一次的位置*/
    private float mLastRawX,mLastRawY;
    /*是否允许拖动*/
    private boolean customIsDrag;

    /**
     * The keys are built from a constant tag, so every instance reads and writes the same stored
     * position.
     */
    private final String LOCATION_X = TAG + "_x";
    private final String LOCATION_Y = TAG + "_y";
    /*是否拖动*/
    private boolean isDrug = false;

    /**
     * Captured at each ACTION_DOWN and zero before the first touch. They bound the move handling
     * and choose the snap edge.
     */
    private int mRootMeasuredWidth = 0, mRootMeasuredHeight = 0;
    private int mRootTopY = 0;

    public LogFAButton(Context context) {
        this(context,null);
    }

    public LogFAButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogFAButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences("data", 0);
        initAttrs(context,attrs);
        showAtLocation();
    }

    public void showAtLocation() {
        // Posting defers the restore to the UI thread queue, so it runs after construction
        // finishes.
        post(new Runnable() {
            @Override
            public void run() {
                int x = preferences.getInt(LOCATION_X,0);
                int y = preferences.getInt(LOCATION_Y,0);
                // 0 doubles as "nothing saved", so a stored coordinate of 0 leaves the layout
                // position in place.
                if (x != 0){
                    setX(x);
                }
                if (y != 0){
                    setY(y);
                }
            }
        });
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // An attribute missing from the XML falls back to true. recycle releases the TypedArray
        // after both reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.AttachButton);
        customIsAttach = typedArray.getBoolean(R.styleable.AttachButton_customIsAttach,true);
        customIsDrag = typedArray.getBoolean(R.styleable.AttachButton_customIsDrag,true);
        typedArray.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reporting the event as always consumed keeps the rest of the gesture coming to this
        // view.
        super.dispatchTouchEvent(event);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (customIsDrag){
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            float moveX,moveY; //x轴y轴移动的距离
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // The drag flag is reset for each gesture. The parent's size and window top
                    // are re-read on every press, so layout changes between touches are picked up.
                    isDrug = false;
                    mLastRawX = rawX;
                    mLastRawY = rawY;
                    ViewGroup vg = (ViewGroup) this.getParent();
                    if (vg != null){
                        int[] location = new int[2];
                        vg.getLocationInWindow(location);
                        mRootMeasuredHeight = vg.getMeasuredHeight();
                        mRootMeasuredWidth = vg.getMeasuredWidth();
                        mRootTopY = location[1];
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    //触摸点须在父布局范围内
                    if(rawX >= 0 && rawX <= mRootMeasuredWidth && rawY >= mRootTopY && rawY <= mRootMeasuredHeight + mRootTopY) {
                        //计算偏移量，刷新视图
                        //计算X轴移动距离
                        moveX = rawX - mLastRawX;
                        moveY = rawY - mLastRawY;
                        // A drag starts once a single move step reaches 2 pixels. A step of (1,1)
                        // is about 1.41 and does not count, while (3,4) is 5 and does; once set,
                        // the flag stays until the next press.
                        if (!isDrug)isDrug = !(Math.sqrt((moveY * moveY) + (moveX * moveX)) < 2.0);

                        float tempX = getX() + moveX;
                        float tempy = getY() + moveY;

                        // Clamping keeps the view inside the parent. For example, a parent 1080
                        // wide with a view 120 wide limits x to 0..960.
                        float maxWidth = mRootMeasuredWidth - getWidth();
                        float maxHeight = mRootMeasuredHeight - getHeight();
                        if (tempX < 0) {
                            tempX = 0;
                        } else if (tempX > maxWidth) {
                            tempX = maxWidth;
                        }

                        if (tempy < 0){
                            tempy = 0;
                        } else if (tempy > maxHeight){
                            tempy = maxHeight;
                        }

                        setX(tempX);
                        setY(tempy);

                        // The last point is updated only for in-bounds touches, so a finger that
                        // leaves the parent and comes back produces one large step.
                        mLastRawX = rawX;
                        mLastRawY = rawY;
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    if (customIsAttach && isDrug){
                        // The side is chosen from the last in-bounds raw X against half the parent
                        // width. With width 1080, a release at 500 snaps to x = 0. Only x is
                        // animated.
                        if(mLastRawX <= mRootMeasuredWidth / (float)2) {
                            // The position is saved only in the listener, so a release without a
                            // drag, or with attachment off, stores nothing.
                            animate().setInterpolator(new DecelerateInterpolator())
                                    .setDuration(200)
                                    .x(0)
                                    .setListener(animatorListener)
                                    .start();

                        } else {
                            animate().setInterpolator(new DecelerateInterpolator())
                                    .setDuration(200)
                                    .setListener(animatorListener)
                                    .x(mRootMeasuredWidth - getWidth())
                                    .start();

                        }
                    }
                    break;
            }
        }
        // Non-drag gestures go to View's own handling, so clicks still work. After a drag the
        // release is consumed here and never reaches that handling.
        if (!isDrug){
            return super.onTouchEvent(event);
        }else {
            return isDrug;
        }
    }

    /**
     * Both snap directions share this listener, and only the end callback does any work.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            saveLocation();
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    /**
     * 保存最后的位置
     */
    private void saveLocation() {
        // Parent-relative coordinates are stored, matching setX and setY used when restoring.
        SharedPreferences.Editor editor = preferences.edit();
        // Casting to int drops fractional pixels. commit writes synchronously on the UI thread,
        // and its result is ignored.
        editor.putInt(LOCATION_X,(int) getX());
        editor.putInt(LOCATION_Y,(int) getY());
        editor.commit();
    }
}
