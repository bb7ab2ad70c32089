/*
 * Extension helpers that set up common widgets with the app theme colour and route list-loading
 * results to LoadSir page states. The two loadListData overloads are the main path: a UI-state
 * object decides whether the adapter is replaced or appended to, and whether an empty or success
 * page is shown. Errors appear as short toasts through setErrorText, not as an error page.
 */
package com.talvilia.cashpos.app.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.network.stateCallback.ListDataUiState
import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.app.util.SettingUtil
import com.talvilia.cashpos.callback.loadCallBack.EmptyCallback
import com.talvilia.cashpos.callback.loadCallBack.LoadingCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.ixdevo.fushi.base.appContext

/**
 * Returns the same RecyclerView so calls can be chained. setHasFixedSize tells it that adapter
 * content changes do not alter the view's own size.
 */
fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    layoutManager = layoutManger
    setHasFixedSize(true)
    adapter = bindAdapter
    isNestedScrollingEnabled = isScroll
    return this
}

fun RecyclerView.initFloatBtn(floatbtn: FloatingActionButton) {
    //监听RecyclerView的滚动状态
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // canScrollVertically(-1) is false once the list is at its top, and the button is
            // hidden then.
            val canScroll = canScrollVertically(-1)
            if (!canScroll) {
                floatbtn.visibility = View.INVISIBLE
            }
        }
    })
    floatbtn.backgroundTintList = SettingUtil.getOneColorStateList(appContext)
    floatbtn.setOnClickListener(View.OnClickListener {
        // Lists scrolled far down jump straight to the top instead of animating. For example, a
        // last visible position of 55 jumps, while 12 smooth-scrolls. The cast requires a
        // LinearLayoutManager.
        if ((layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition() >= 40) {
            scrollToPosition(0)
        } else {
            smoothScrollToPosition(0)
        }
    })
}


fun SwipeRefreshLayout.init(onRefreshListener: () -> Unit) {
    setOnRefreshListener {
        onRefreshListener()
    }
    // Themes the refresh spinner with the app colour.
    setColorSchemeColors(SettingUtil.getColor(appContext))
}

fun Toolbar.init(titleStr: String = ""): Toolbar {
    setBackgroundColor(SettingUtil.getColor(appContext))
    title = titleStr
    return this
}

/**
 * Mode 0 turns animation off, and mode n picks AnimationType value n-1, so mode 1 gives the first
 * value. The mode must stay within 0 to the count of AnimationType values.
 */
fun BaseQuickAdapter<*, *>.setAdapterAnimation(mode: Int) {
    if (mode == 0) {
        this.animationEnable = false
    } else {
        this.animationEnable = true
        this.setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[mode - 1])
    }
}


fun ViewPager2.init(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    // Pages are served straight from the given list by position instead of being created here. The
    // host fragment's child fragment manager and lifecycle hold them.
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
    return this
}

fun hideSoftKeyboard(activity: Activity?) {
    // Returns early when the activity is null or no view has focus, since there is then no window
    // token to hide the keyboard from.
    val token = activity?.currentFocus ?: return
    val inputMethodManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(
        token.windowToken,
        InputMethodManager.HIDE_NOT_ALWAYS
    )
}


fun loadServiceInit(view: View, callback: () -> Unit): LoadService<Any> {
    //点击重试回调
    val loadsir = LoadSir.getDefault().register(view) {
        callback()
    }

    // Starts in the success state, so the real content stays visible until another state is shown.
    loadsir.showSuccess()

    return loadsir
}

/**
 * Shows the message as a short toast and leaves the current page state unchanged, so showError
 * never switches to an error layout.
 */
fun LoadService<*>.setErrorText(message: String) {
    //以 Toast 提示错误信息
    return ToastUtils.showShort(message)
}

/**
 * 错误提示
 */
fun LoadService<*>.showError(message: String = "") {
    setErrorText(message)
}

/**
 * 空页面
 * 注意：loadsir 空页面 不宜过多
 */
fun LoadService<*>.showEmpty() {
    this.showCallback(EmptyCallback::class.java)

}

/**
 * 空页面
 * 注意：loadsir 空页面 不宜过多
 */
fun LoadService<*>.showEmpty(emptyLayoutId: Int) {
    this.showCallback(EmptyCallback(emptyLayoutId)::class.java)

}

/**
 * loading页面
 */
fun LoadService<*>.showLoading() {
    this.showCallback(LoadingCallback::class.java)

}


/**
 * Paged list loader. It first stops the refresh spinner and reports load-more completion. On
 * success, a first empty response shows the empty page, a refresh replaces the data, and a later
 * page is appended. On failure, a refresh shows a toast, while a load-more failure goes to the
 * list footer with code 0.
 */
fun <T : Any> loadListData(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    recyclerView: SwipeRecyclerView,
    swipeRefreshLayout: SwipeRefreshLayout
) {
    swipeRefreshLayout.isRefreshing = false
    recyclerView.loadMoreFinish(data.isEmpty, data.hasMore)

    if (data.isSuccess) {
        when {
            //首次进入页面如果服务器返回空数据显示空布局
            data.isFirstEmpty -> loadService.showEmpty()

            data.isRefresh -> {
                LogUtils.e("isRefresh${data.listData}")
                baseQuickAdapter.setList(data.listData)
                loadService.showSuccess()

            }
            else -> {
                baseQuickAdapter.addData(data.listData)
                loadService.showSuccess()
            }
        }

    } else {
        if (data.isRefresh) {
            loadService.showError(data.errMessage)
        } else {
            recyclerView.loadMoreError(0, data.errMessage)
        }
    }
}

//只刷新
fun <T> loadListData(
    data: UpdateUiState<ArrayList<T>>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    emptyLayoutId: Int = R.layout.layout_empty
) {
    // Refresh-only variant. A non-null empty list shows the empty layout; any other successful
    // result, including a null list, goes to setList and shows success. A failure shows errorMsg
    // as a toast.
    if (data.isSuccess) {
        //首次进入页面如果服务器返回空数据显示空布局
        if (data.data != null && data.data.isNullOrEmpty()) {
            loadService.showEmpty(emptyLayoutId)
        } else {
            baseQuickAdapter.setList(data.data)
            loadService.showSuccess()
        }
    } else {
        loadService.showError(data.errorMsg)
    }
}
