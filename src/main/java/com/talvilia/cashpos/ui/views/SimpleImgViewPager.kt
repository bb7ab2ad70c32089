/*
 * A ViewPager that moves forward one page every 3000 ms on the main thread for as long as it is
 * attached to a window. It comes with two adapters that report Integer.MAX_VALUE pages and map
 * each position onto their data list by modulo, so the pager can keep stepping forward without
 * reaching an end. The loop starts in onAttachedToWindow and is removed in onDetachedFromWindow.
 * SingleImgAdapter shows one image per page, and DoubleImgAdapter shows two images side by side
 * from a DoubleScreenPagerBean.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.ScreenImageNetBean

/**
 * 实现ViewPager循环播放轮播图
 */
class SimpleImgViewPager : ViewPager {

    /**
     * Bound to the main looper, so the loop task changes currentItem on the UI thread.
     */
    private var mHandler: Handler? = Handler(Looper.getMainLooper());

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    /**
     * Each call posts one more copy of the task, and stopLoop removes every pending post of it.
     */
    fun startLoop() {
        mHandler?.postDelayed(mImgLoopTask, 3000)
    }

    /**
     * The task reposts itself after each step, so a single post keeps the pager advancing every
     * 3000 ms until the task is removed.
     */
    private val mImgLoopTask: Runnable = object : Runnable {
        override fun run() {
            var curItem = currentItem
            currentItem = curItem + 1
            mHandler?.postDelayed(this, 3000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoop()
    }


    fun stopLoop() {
        mHandler?.removeCallbacks(mImgLoopTask)
    }

    class SingleImgAdapter(var data: MutableList<ScreenImageNetBean>? = ArrayList()) : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val v =
                LayoutInflater.from(container.context).inflate(R.layout.item_simple_single_img, container, false)
            val ivImg = v.findViewById<ImageView>(R.id.ivImg)
            data?.let {
                if (it.size > 0) {
                    // Wraps the virtual position onto the list; with 3 images, position 7 gives 7
                    // % 3 = 1, the second image.
                    var index = position % it.size
                    Glide.with(container)
                        .load(it[index].imageUrl)
                        .placeholder(R.drawable.screen_ad_default_honrizantal)
                        .error(R.drawable.screen_ad_default_honrizantal).into(ivImg)
                    // Only the ImageView is moved into the pager, not the inflated root. Returning
                    // the same ImageView lets isViewFromObject match it and lets destroyItem
                    // remove it.
                    val parent: ViewGroup? = ivImg.parent as? ViewGroup
                    parent?.removeView(ivImg)
                    container.addView(ivImg)
                }
            }
            return ivImg
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            // A huge page count lets the pager advance practically forever, while the modulo above
            // repeats the data.
            return Integer.MAX_VALUE
        }
    }

    class DoubleImgAdapter(
        var data: MutableList<DoubleScreenPagerBean>? =
            ArrayList()
    ) : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val v =
                LayoutInflater.from(container.context).inflate(R.layout.item_simple_double_img, container, false)
            val ivImgLeft = v.findViewById<ImageView>(R.id.ivImgLeft)
            val ivImgRight = v.findViewById<ImageView>(R.id.ivImgRight)
            data?.let {
                if (it.size > 0) {
                    // Each bean must hold at least two URLs, because indexes 0 and 1 are both
                    // read.
                    var index = position % it.size
                    Glide.with(container)
                        .load(it[index].urls[0])
                        .placeholder(R.drawable.screen_ad_default_vertical)
                        .error(R.drawable.screen_ad_default_vertical).into(ivImgLeft)
                    Glide.with(container)
                        .load(it[index].urls[1])
                        .placeholder(R.drawable.screen_ad_default_vertical)
                        .error(R.drawable.screen_ad_default_vertical).into(ivImgRight)
                    // Unlike the single adapter, this one adds the whole inflated layout, so the
                    // two images stay together in one page.
                    val parent: ViewGroup? = v.parent as? ViewGroup
                    parent?.removeView(v)
                    container.addView(v)
                }
            }
            return v
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return Integer.MAX_VALUE
        }
    }

    data class DoubleScreenPagerBean(var urls: ArrayList<String>, var sorts: ArrayList<Int>)
}
