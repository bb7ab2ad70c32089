/*
 * Shows screen-ad images on a secondary display through a Presentation. onCreate keeps the screen
 * on and builds a single-image adapter and a paired-image adapter. It picks one by
 * Repository.screenAdsMode, registers a forever observer on appViewModel.screenAdsData, then
 * requests the ads. Each emission re-reads the mode and rebuilds the pages and background. Because
 * observeForever is not tied to a lifecycle, cancelShow is the only place the observer is removed.
 */
package com.talvilia.cashpos.ui.views.presentation

import android.app.Presentation
import android.content.Context
import android.os.Bundle
import android.view.Display
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.data.model.bean.ScreenImageList
import com.talvilia.cashpos.data.model.bean.ScreenImageNetBean
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.views.SimpleImgViewPager

class ImagePresentation(outerContext: Context, display: Display) :
    Presentation(outerContext, display) {

    var outerContext: Context
    private var mViewPager: SimpleImgViewPager? = null
    private var mSinglePagerAdapter: SimpleImgViewPager.SingleImgAdapter? = null
    private var mDoublePagerAdapter: SimpleImgViewPager.DoubleImgAdapter? = null
    private var mRoot: LinearLayout? = null
    /**
     * Assigned only in onCreate, so cancelShow throws if it is called before the presentation has
     * been created.
     */
    private lateinit var screenAdsObserver: Observer<ScreenImageList>

    init {
        this.outerContext = outerContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.view_image_presentation)
        mViewPager = findViewById(R.id.svp)
        mRoot = findViewById(R.id.root)
        mSinglePagerAdapter = SimpleImgViewPager.SingleImgAdapter(ArrayList())
        mDoublePagerAdapter = SimpleImgViewPager.DoubleImgAdapter(ArrayList())
        // This initial choice only fixes the adapter until data arrives. The observer re-checks
        // the mode on every emission and swaps the adapter if needed.
        mViewPager?.adapter =
            if (Repository.getInstance().screenAdsMode == 1) mSinglePagerAdapter else mDoublePagerAdapter

        screenAdsObserver = Observer {
            if (Repository.getInstance().screenAdsMode == 1) {
                //当前为单屏广告
                mSinglePagerAdapter?.data = (
                    if (it.cashierScreenImageList.size > 3) {
                        // At most three images are shown in single mode. For example, five images
                        // become the first three in list order.
                        it.cashierScreenImageList.subList(0, 3)
                    } else {
                        it.cashierScreenImageList
                    }
                ).toMutableList()
                mViewPager?.setAdapter(mSinglePagerAdapter)
                mSinglePagerAdapter?.notifyDataSetChanged()
                // With fewer than two pages there is nothing to cycle, so looping stops. Otherwise
                // stopLoop runs before startLoop so the loop restarts on the new data.
                if (mSinglePagerAdapter!!.data?.size!! < 2) {
                    mViewPager?.stopLoop()
                } else {
                    mViewPager?.stopLoop()
                    mViewPager?.startLoop()
                }
                mRoot?.background = AppCompatResources.getDrawable(context, R.drawable.screen_ad_default_honrizantal)
            } else {
                //当前为双屏广告
                //1、生成六张展示图
                var imageList = ArrayList<ScreenImageNetBean>(6)
                // Six slots are pre-filled, with sort 0..5 and type 2. Any sort the data
                // leaves out stays a placeholder with no image set.
                for (index in 0..5) {
                    imageList.add(ScreenImageNetBean(type = 2, sort =  index))
                }
                //2、按sort放入对应位置
                for (item in it.cashierScreenImageList) {
                    // Sort is used as a slot index, so only values 0..5 fit. Values outside that
                    // range are skipped.
                    if (item.sort < 0 || item.sort >= imageList.size) continue
                    // Later items with the same sort overwrite earlier ones, so the last one wins
                    // its slot.
                    imageList[item.sort] = item
                }
                var finalList = ArrayList<SimpleImgViewPager.DoubleScreenPagerBean>(3)
                // Slots are paired in order: slots 0 and 1 form page 0, slots 2 and 3 form page 1,
                // and slots 4 and 5 form page 2. There are always three pages, so this branch
                // always restarts the loop.
                for (index in 0 until imageList.size step 2) {
                    val imgs = arrayListOf("","")
                    val sorts = arrayListOf(0,0)
                    imgs[0] = imageList[index].imageUrl
                    imgs[1] = imageList[index+1].imageUrl
                    sorts[0] = imageList[index].sort
                    sorts[1] = imageList[index+1].sort
                    finalList.add(SimpleImgViewPager.DoubleScreenPagerBean(urls = imgs, sorts = sorts))
                }
                mDoublePagerAdapter?.data = finalList
                mViewPager?.setAdapter(mDoublePagerAdapter)
                mDoublePagerAdapter?.notifyDataSetChanged()
                mViewPager?.stopLoop()
                mViewPager?.startLoop()
                mRoot?.background = AppCompatResources.getDrawable(context, R.color.white)
            }
        }
        // observeForever keeps this presentation referenced by the view model's data until
        // cancelShow removes the observer.
        appViewModel.screenAdsData.observeForever(screenAdsObserver)
        initData()
    }

    private fun initData() {
        // Only a request is made here. Page data reaches the adapters later, through the observer
        // registered in onCreate.
        fetchDataNet()
        var currentItem: Int =
            1073741824 //无限轮播的起始位置
        mViewPager?.setCurrentItem(currentItem, true)
    }

    private fun fetchDataNet() {
        appViewModel.getScreenAds()
    }

    /**
     * Only unregisters the observer. It does not dismiss the presentation, so callers do that
     * separately.
     */
    fun cancelShow() {
        appViewModel.screenAdsData.removeObserver(screenAdsObserver)
    }

}
