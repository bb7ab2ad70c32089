/*
 * A FrameLayout that fills itself with a three-column RecyclerView keypad and forwards the
 * adapter's key callbacks to one NumpadClickListener. initView builds twelve keys, which make four
 * rows of three. A click that arrives before setNumClickListener is called is dropped.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.table.TableNumpadBean
import layout.TableNumKeypadAdapter

/**
 * attrs is non-null, so the view can only be built with an AttributeSet, for example from XML.
 */
class TableNumKeypadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: NumpadClickListener? = null


    init {

        initView()
    }

    fun initView() {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val recyclerView = RecyclerView(context)
        addView(recyclerView, params)

        var manager = GridLayoutManager(context, 3)
        var mAdapter = TableNumKeypadAdapter()
        recyclerView.layoutManager = manager
        recyclerView.adapter = mAdapter


        val mList = ArrayList<TableNumpadBean>()
        // until excludes 10, so this adds the keys 1 to 9 as the first three rows.
        for (i in 1 until 10) {
            mList.add(TableNumpadBean("$i", false))
        }
        mList.add(
            TableNumpadBean(context.getString(R.string.clear), false)
        )
        mList.add(TableNumpadBean("0", false))
        // The twelfth cell, bottom right, has an empty label and is the only key with the flag set
        // to true.
        mList.add(TableNumpadBean("", true))

        mAdapter.setList(mList)
        mAdapter.setNumpadClickrListener(object : TableNumKeypadAdapter.RvClickListener {
            override fun onDeleteClick() {
                listener?.onDeleteClick()
            }

            override fun onClearClick() {
                listener?.onClearClick()
            }

            override fun onTextClick(content: String?) {
                // A null key text reaches the listener as an empty string.
                listener?.onTextClick(content ?: "")
            }
        })
    }

    fun setNumClickListener(listener: NumpadClickListener) {
        this.listener = listener
    }

    interface NumpadClickListener {
        fun onDeleteClick()

        fun onClearClick()

        fun onTextClick(content: String)

    }
}
