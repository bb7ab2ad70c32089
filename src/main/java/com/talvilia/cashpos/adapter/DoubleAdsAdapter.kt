/*
 * Backs a strip of screen-ad images that uses three row layouts: a not-uploaded placeholder (type
 * 0), a half-width uploaded image (type 1) and a full-width uploaded image (type 2). It tracks a
 * current scroll position. After each setData, addData, setList, removeAt or updateCurrentPosition
 * call, it tells the registered ScrollPositionListener whether the previous and next buttons
 * should be enabled. imgMode selects the rules for those flags. The listener must be set before
 * data changes, or those notifications are dropped.
 */
package com.talvilia.cashpos.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.enum_.ImageMode
import com.talvilia.cashpos.data.model.bean.ScreenAdsEditBean
import com.ixdevo.fushi.ext.util.dp2px
import kotlin.math.max

class DoubleAdsAdapter(mode: ImageMode = ImageMode.SingleImg) :
    BaseMultiItemQuickAdapter<ScreenAdsEditBean,BaseViewHolder>() {

    /**
     * Each ScreenAdsEditBean carries its own type value. Type 0 rows get no image binding in
     * convert, only the width.
     */
    init {
        addItemType(0, R.layout.item_screen_ads_not_upload)
        addItemType(1, R.layout.item_screen_ads_upload_double)
        addItemType(2, R.layout.item_screen_ads_upload_single)
    }

    /**
     * Changing the mode does not notify the listener. Button states refresh only on the next data
     * or position change.
     */
    var imgMode : ImageMode = ImageMode.SingleImg
    set(value) {
        field = value
    }

    init {
        imgMode = mode
    }

    /**
     * Starts at 0 for SingleImg and at 1 otherwise. It is computed from the constructor argument,
     * so a later setMode does not reset it.
     */
    private var currentScrollPosition = if (mode == ImageMode.SingleImg) 0 else 1

    override fun convert(holder: BaseViewHolder, item: ScreenAdsEditBean) {
        // The index comes from indexOf on the item, and the view type at that index decides both
        // the binding and the width.
        val index = data.indexOf(item)
        when (getDefItemViewType(index)) {
            1 -> {
                holder.getView<LinearLayout>(R.id.btnDelete).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.btnModifyImg).visibility = View.VISIBLE
                // A local uri takes precedence; otherwise Glide loads the remote url.
                if(item.uri != null){
                    holder.getView<ImageView>(R.id.ivImg).let {
                        it.setImageURI(item.uri)
                    }
                }else{
                    holder.getView<ImageView>(R.id.ivImg).let {
                        Glide.with(context).load(item.url).into(it)
                    }
                }
            }
            2 -> {
                holder.getView<LinearLayout>(R.id.btnDelete).visibility = View.VISIBLE
                if(item.uri != null){
                    holder.getView<ImageView>(R.id.ivImg).let {
                        it.setImageURI(item.uri)
                    }
                }else{
                    holder.getView<ImageView>(R.id.ivImg).let {
                        Glide.with(context).load(item.url).into(it)
                    }
                }
            }
        }

        // Example: on a 1080 px wide screen where 33 dp converts to 66 px, the subtracted term is
        // 131. Type 2 rows then get 949 px, and the other types get 474 px after integer division.
        val width = if(getDefItemViewType(index) == 2){
            context.resources.run {
                displayMetrics.widthPixels - (dp2px(context,33)*2-1)
            }
        }else{
            context.resources.run {
                (displayMetrics.widthPixels - (dp2px(context,33)*2-1))/2
            }
        }
        val params = ViewGroup.LayoutParams(width,ViewGroup.LayoutParams.MATCH_PARENT)
        holder.itemView.layoutParams = params
    }

    /**
     * SingleImg needs at least one item; other modes need at least two.
     */
    private fun addMoreState() : Boolean{
        return if(imgMode == ImageMode.SingleImg){
            data.size > 0
        }else{
            data.size > 1
        }
    }

    private fun getRealUploadCount() : Int{
        return if(data.size == 0) 0 else data.size
    }

    /**
     * Example in SingleImg with 3 images: position 0 disables previous, and position 2 disables
     * next because 3 > 3 is false.
     */
    private fun btnPreEnable() : Boolean {
        return if(imgMode == ImageMode.SingleImg){
            addMoreState() && currentScrollPosition > 0
        }else{
            currentScrollPosition > 1
        }
    }

    /**
     * Example in the other mode with 5 items: at position 2 both buttons are enabled (2 > 1 and 2
     * < 3), and at position 3 next is disabled.
     */
    private fun btnNextEnable() : Boolean {
        return if(imgMode == ImageMode.SingleImg){
            addMoreState() && data.size > currentScrollPosition + 1
        }else{
            currentScrollPosition < data.size - 2
        }
    }

    override fun setData(index: Int, data: ScreenAdsEditBean) {
        super.setData(index, data)
        listener?.onCurrentPositionChange(btnPreEnable(),btnNextEnable())
    }

    override fun addData(data: ScreenAdsEditBean) {
        super.addData(data)
        listener?.onCurrentPositionChange(btnPreEnable(),btnNextEnable())
    }

    override fun setList(list: Collection<ScreenAdsEditBean>?) {
        super.setList(list)
        listener?.onCurrentPositionChange(btnPreEnable(),btnNextEnable())
    }

    override fun removeAt(position: Int) {
        // Removing the first or last item moves the position back by one, never below 0. Removing
        // a middle item keeps the index, which then points at the item that slid into that slot.
        // Example: removing position 4 of 5 sets the position to 3.
        val index = if(position == data.size - 1 || position == 0){
            max(position - 1,0)
        }else position
        super.removeAt(position)
        currentScrollPosition = index
        listener?.onCurrentPositionChange(btnPreEnable(),btnNextEnable())
    }

    private var listener: ScrollPositionListener? = null

    fun setScrollPositionListener(listener : ScrollPositionListener){
        this.listener = listener
    }

    interface ScrollPositionListener{
        fun onCurrentPositionChange(isPreEnable : Boolean, isNextEnable : Boolean)
    }

    fun getCurrentPosition() : Int  = currentScrollPosition

    /**
     * Callers report the scroll position here so the listener gets fresh button states. The value
     * is not range-checked.
     */
    fun updateCurrentPosition(position : Int){
        currentScrollPosition = position
        listener?.onCurrentPositionChange(btnPreEnable(),btnNextEnable())
    }

    fun setMode(mode: ImageMode){
        this.imgMode = mode
    }
}
