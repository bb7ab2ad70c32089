/*
 * Title bar with back, close, centre-title and right-action controls that forwards taps to an
 * optional listener. Construction inflates the layout and reads the title and action texts.
 * onFinishInflate then binds the child views and applies those texts. Setters called before
 * binding only store values, because the views are still null. The right action is clickable only
 * while it has non-empty text.
 */
package com.ixdevo.fs.webview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixdevo.fs.webview.R

class WebTitleView : LinearLayout, View.OnClickListener {
    private var onWebTitleClickListener: OnWebTitleClickListener? = null
    private var mIvLeftTxtBack: ImageView?= null
    private var mTvLeftTxtClose: ImageView? = null
    private var mTvCenterTitle: TextView?= null
    private var mTvRightAction: TextView ?= null
    private var linaTopBarRoot: LinearLayout?= null

    private var centerTitle: String? = null
    private var rightAction: String? = null

    /**
     * No inflater calls onFinishInflate for a view built in code, so this constructor calls it
     * itself to bind the children and apply the empty texts.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
        onFinishInflate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * Inflates the bar into this layout. With XML attributes the texts come from the WebTitleView
     * styleable, which may give null; without attributes both texts are empty.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.web_title_view, this, true)
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.WebTitleView)
            centerTitle = attributes.getString(R.styleable.WebTitleView_titleCenterText)
            rightAction = attributes.getString(R.styleable.WebTitleView_titleRightActionText)
            attributes.recycle()
        }else{
            centerTitle = ""
            rightAction = ""
        }
    }

    /**
     * Applies the texts that init read. Only back and close get the click listener here; the right
     * action's listener is decided by setRightAction.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        linaTopBarRoot = findViewById(R.id.LinaTopBarRoot)
        mIvLeftTxtBack = findViewById(R.id.IvLeftTxtBack)
        mTvLeftTxtClose = findViewById(R.id.TvLeftTxtClose)
        mTvCenterTitle = findViewById(R.id.TvCenterTitle)
        mTvRightAction = findViewById(R.id.TvRightAction)
        setCenterTitle(centerTitle)
        setRightAction(rightAction)

        mIvLeftTxtBack?.setOnClickListener(this)
        mTvLeftTxtClose?.setOnClickListener(this)
    }

    interface OnWebTitleClickListener {
        fun clickBack()
        fun clickClose()
        fun clickRightAction()
        fun clickLongCenterTitle()
    }

    fun setOnWebTitleClickListener(onWebTitleClickListener: OnWebTitleClickListener?) {
        this.onWebTitleClickListener = onWebTitleClickListener
    }

    fun setCenterTitle(centerTitle: String?) {
        this.centerTitle = centerTitle
        mTvCenterTitle?.text = centerTitle
    }

    /**
     * Null or empty text makes the view INVISIBLE, so it keeps its space, and removes its click
     * listener so taps no longer reach clickRightAction.
     */
    fun setRightAction(rightAction: String?) {
        this.rightAction = rightAction
        if (!rightAction.isNullOrEmpty()) {
            setTvRightActionVisible(true)
            mTvRightAction?.text = rightAction
            mTvRightAction?.setOnClickListener(this)
        } else {
            setTvRightActionVisible(false)
            mTvRightAction?.text = ""
            mTvRightAction?.setOnClickListener(null)
        }
    }

    fun setLinaTopBarRootVisible(value : Boolean){
        // Uses GONE so the whole bar stops taking space, unlike the single-control setters below,
        // which use INVISIBLE.
        linaTopBarRoot?.visibility = if (value) View.VISIBLE else View.GONE
    }


    fun setIvLeftTxtBackVisible(value: Boolean) {
        mIvLeftTxtBack?.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }


    fun setTvLeftTxtCloseVisible(value: Boolean) {
        mTvLeftTxtClose?.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }


    fun setTvCenterTitleVisible(value: Boolean) {
        mTvCenterTitle?.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }


    fun setTvRightActionVisible(value: Boolean) {
        mTvRightAction?.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Dispatches by view id. The id cases cover only the three views that this class gives a click
     * listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.IvLeftTxtBack -> onWebTitleClickListener?.clickBack()
            R.id.TvLeftTxtClose -> onWebTitleClickListener?.clickClose()
            R.id.TvRightAction -> onWebTitleClickListener?.clickRightAction()
        }
    }
}
