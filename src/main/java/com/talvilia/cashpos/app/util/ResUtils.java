/*
 * Static helpers that load strings, fonts, colors and drawables from resources, tint drawables,
 * attach sized compound drawables to a TextView, and read per-state colors or drawables out of
 * state lists. Each overload without a Context resolves against App.instance, so those forms need
 * that instance set before they run. Tinting goes through one private helper that wraps the
 * drawable. The scrollbar and state-list helpers reach hidden framework members by reflection and
 * catch any Exception, only printing its stack trace.
 */
package com.talvilia.cashpos.app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.talvilia.cashpos.app.App;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ResUtils {
    private static final String TAG = "ResUtils";

    /**
     * Decodes the resource at half its width and height, so with a quarter of the pixels: with
     * inSampleSize 2 an 800x600 image comes back as 400x300. When decoding runs out of memory it
     * logs the error and returns null, so a caller must handle null.
     */
    private static Bitmap getBitmapWithSample(Context context, int resId) {
        Resources res = context.getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        try {
            return BitmapFactory.decodeResource(res, resId, options);
        } catch (OutOfMemoryError e) {
            Log.w(TAG, e);
            return null;
        }
    }

    public static String getString(int resId) {
        return getString(App.instance, resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getString(App.instance, resId, formatArgs);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * Formats with String.format in the default locale: for a resource "%1$d dishes" and argument
     * 3 the result is "3 dishes". If the pattern needs more arguments than are given,
     * String.format throws.
     */
    public static String getString(Context context, int resId, Object... formatArgs) {
        String string = getString(context, resId);
        return String.format(string, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return getStringArray(App.instance, resId);
    }

    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    public static Typeface getFont(int id) {
        return ResourcesCompat.getFont(App.instance, id);
    }

    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }


    public static Drawable getDrawable(int id) {
        return getDrawable(App.instance, id);
    }

    //设置view中tint的背景,colorResId是单色
    public static Drawable tintDrawable(Drawable background, int colorResId) {
        // ColorStateList.valueOf gives one color for every state, so this tint does not change
        // when the view is pressed, selected or disabled.
        return tintDrawable(background, ColorStateList.valueOf(getColor(colorResId)));
    }

    //设置view中tint的背景,colorResId可以是多色
    public static Drawable tintListDrawable(Drawable background, int colorResId) {
        // Loads a color state list resource, so the tint follows the view's state, for example a
        // different color when pressed.
        return tintDrawable(background, getColorStateList(colorResId));
    }

    //设置view中tint的背景
    private static Drawable tintDrawable(Drawable background, ColorStateList colorStateList) {
        // Callers must use the returned drawable, since DrawableCompat.wrap may return a wrapper
        // rather than the object passed in; the tint is set on that result.
        Drawable wrappedDrawable = DrawableCompat.wrap(background);
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }

    /**
     * 代码设置View的滚动条颜色
     */
    public static void tintScrollbarColor(View view, int colorResId) {
        // Only the vertical thumb is recolored; the track and the horizontal bar keep their look.
        try {
            //获取 View 的 scrollcache 属性类
            Method getScrollCache = View.class.getDeclaredMethod("getScrollCache");
            getScrollCache.setAccessible(true);
            Object scrollCache = getScrollCache.invoke(view);
            //获取 ScrollabilityCache 的 scrollBar 属性
            Field scrollBar = scrollCache.getClass().getField("scrollBar");
            Object scrollBarObject = scrollBar.get(scrollCache);
            //获取 ScrollBarDrawable 的 mVerticalThumb 属性
            Field mVerticalThumb = scrollBarObject.getClass().getDeclaredField("mVerticalThumb");
            mVerticalThumb.setAccessible(true);
            //使用改色的滚动drawable替换原有的
            Drawable drawable = (Drawable) mVerticalThumb.get(scrollBarObject);
            // The tinted result is written back into the field because the wrapped drawable may be
            // a different object from the one that was read.
            mVerticalThumb.set(scrollBarObject,tintDrawable(drawable, colorResId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static int getColor(int colorResId) {
        return getColor(App.instance, colorResId);
    }

    public static ColorStateList getColorStateList(Context context, int colorResId) {
        return ContextCompat.getColorStateList(context, colorResId);
    }

    public static ColorStateList getColorStateList(int colorResId) {
        return ContextCompat.getColorStateList(App.instance, colorResId);
    }

    /**
     * setCompoundDrawables draws each drawable within the bounds it already has, unlike
     * setCompoundDrawablesWithIntrinsicBounds, so the drawable is given a width by height box at
     * 0,0 before it is returned. Width and height are in pixels.
     */
    public static Drawable getDrawable(Context context, int resId, int width, int height) {
        Drawable drawable = getDrawable(context, resId);
        // A null drawable is returned as it is, and passing it to setCompoundDrawables clears that
        // slot.
        if (drawable != null) {
            // setBounds才会有效
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }

    /**
     * getCompoundDrawables returns left, top, right and bottom at indexes 0 to 3, and the other
     * three are passed back so that only the left slot changes. If the resource yields no
     * drawable, the left slot is cleared.
     */
    public static void setCompoundDrawableLeft(Context context, TextView textView, int resId, int with, int height) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(getDrawable(context, resId, with, height), drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Unlike the resource overload, a null asset leaves the TextView untouched, and the asset's
     * existing bounds are replaced with width by height.
     */
    public static void setCompoundDrawableLeft(Context context, TextView textView, Drawable asset, int with, int height) {
        if (asset != null) {
            Drawable[] drawables = textView.getCompoundDrawables();
            asset.setBounds(0, 0, with, height);
            textView.setCompoundDrawables(asset, drawables[1], drawables[2], drawables[3]);
        }
    }

    /**
     * Replaces only index 2, the right slot. The top and bottom variants below replace indexes 1
     * and 3 in the same way.
     */
    public static void setCompoundDrawableRight(Context context, TextView textView, int resId, int with, int height) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawables[0], drawables[1], getDrawable(context, resId, with, height), drawables[3]);
    }

    public static void setCompoundDrawableTop(Context context, TextView textView, int resId, int with, int height) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawables[0], getDrawable(context, resId, with, height), drawables[2], drawables[3]);
    }

    public static void setCompoundDrawableBottom(Context context, TextView textView, int resId, int with, int height) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], getDrawable(context, resId, with, height));
    }

    /**
     * Looks up the color for the selected state, then pressed, then checked, and goes on only
     * while the result still equals the default color. For a list [pressed: red, no states: gray],
     * the selected lookup falls to the gray catch-all, so the pressed lookup runs and red is
     * returned. A list whose selected color really equals the default also falls through to
     * pressed and checked. A null list returns 0.
     */
    public static int getSelectedColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            int textColorNormal = colorStateList.getDefaultColor();
            int textColorSelected = colorStateList.getColorForState(new int[]{android.R.attr.state_selected}, textColorNormal);
            if (textColorSelected == textColorNormal) {
                textColorSelected = colorStateList.getColorForState(new int[]{android.R.attr.state_pressed}, textColorSelected);
            }
            if (textColorSelected == textColorNormal) {
                textColorSelected = colorStateList.getColorForState(new int[]{android.R.attr.state_checked}, textColorSelected);
            }
            return textColorSelected;
        }
        return 0;
    }

    /**
     * 获取StateListDrawable 根据状态获取各种drawable
     * @param cycleDrawable
     * @return drawableStates, 0 - not enabled, 1 - enabled, 2 - selected/pressed/checked
     */
    public static Drawable[] getListDrawable(StateListDrawable cycleDrawable) {
        // A slot stays null when no entry matches its state. The catch-all entry never fills slot
        // 2.
        Drawable[] drawableStates = new Drawable[3];
        try {
            // 获取StateListDrawable的隐藏方法 getStateCount, getStateSet, getStateDrawable 方法
            Method mGetStateCount = StateListDrawable.class.getDeclaredMethod("getStateCount");
            Method mGetStateSet = StateListDrawable.class.getDeclaredMethod("getStateSet", int.class);
            Method mGetStateDrawable = StateListDrawable.class.getDeclaredMethod("getStateDrawable", int.class);

            //通过反射获取StateListDrawable中属性
            int count = (Integer) mGetStateCount.invoke(cycleDrawable);
            // Entries are read in order, and a later entry for the same slot replaces an earlier
            // one. For items [pressed: A, not enabled: B, no states: C] the result is {B, C, A}.
            for (int i = 0; i < count; i++) {
                //获取stateset和state对应的drawable
                int[] stateSet = (int[]) mGetStateSet.invoke(cycleDrawable, i);
                // An empty state set is the catch-all entry, which fills the enabled slot and any
                // slot still empty without replacing a drawable set for a specific state.
                if(stateSet == null || stateSet.length == 0) {
                    Drawable defaultDrawable = (Drawable) mGetStateDrawable.invoke(cycleDrawable, i);
                    if (drawableStates[0] == null) {
                        drawableStates[0] = defaultDrawable;
                    }
                    if (drawableStates[1] == null) {
                        drawableStates[1] = defaultDrawable;
                    }
                }else{
                    // A set that names several states, such as enabled plus pressed, puts the same
                    // drawable in each matching slot.
                    for(int j=0; j< stateSet.length; j++){
                        // A negated attribute id marks a state that must be off, so -state_enabled
                        // means disabled.
                        if(stateSet[j] == -android.R.attr.state_enabled){
                            drawableStates[0]= (Drawable) mGetStateDrawable.invoke(cycleDrawable, i);
                        }else if(stateSet[j] == android.R.attr.state_enabled){
                            drawableStates[1]= (Drawable) mGetStateDrawable.invoke(cycleDrawable, i);
                        }else if(stateSet[j] == android.R.attr.state_selected
                                || stateSet[j] == android.R.attr.state_pressed
                                || stateSet[j] == android.R.attr.state_checked){
                            drawableStates[2]= (Drawable) mGetStateDrawable.invoke(cycleDrawable, i);
                        }
                    }
                }

            }

        } catch (Exception e) {
            // On any reflection failure the array is returned as filled up to that point, which
            // may be all null.
            e.printStackTrace();
        }
        return drawableStates;

    }



}
