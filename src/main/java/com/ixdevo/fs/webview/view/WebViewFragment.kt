/*
 * Hosts a web page inside a fragment and acts as the native side of a JavaScript bridge. initView
 * reads the launch arguments, sets up the title bar, creates the loading dialog and the
 * YkBaseWebView, and then registers for events; page lifecycle and file-chooser requests come back
 * in through the JsView callbacks. H5 requests arrive as JSON in invokeNativeByH5 and are
 * dispatched by their type to sharing, saving, scanning, permission or event-bus actions. Most
 * replies go back through invokeH5ByNative, with code 0 for success and 1 for failure. Results of
 * started activities are matched by request codes 6000 to 6004 in onActivityResult, and onDestroy
 * tears down the web view and unregisters from events.
 */
package com.ixdevo.fs.webview.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.tbruyelle.rxpermissions3.RxPermissions
import com.ixdevo.fs.webview.R
import com.ixdevo.fs.webview.base.BaseFragment
import com.ixdevo.fs.webview.bean.ArgsKey
import com.ixdevo.fs.webview.bean.BaseObserver
import com.ixdevo.fs.webview.bean.BaseObserver3
import com.ixdevo.fs.webview.bean.WebEvent
import com.ixdevo.fs.webview.bean.WebParam
import com.ixdevo.fs.webview.bean.YueHuiParams
import com.ixdevo.fs.webview.databinding.FragmentWebViewBinding
import com.ixdevo.fs.webview.enums.BarStyle
import com.ixdevo.fs.webview.enums.LoadType
import com.ixdevo.fs.webview.interfaces.JsView
import com.ixdevo.fs.webview.javascript.JavaScriptApi
import com.ixdevo.fs.webview.javascript.JavaScriptImpl
import com.ixdevo.fs.webview.model.CommonModel
import com.ixdevo.fs.webview.scan.view.ScanActivity
import com.ixdevo.fs.webview.util.BitmapUtil
import com.ixdevo.fs.webview.util.EventEngineUtil
import com.ixdevo.fs.webview.util.FileUtil
import com.ixdevo.fs.webview.util.LeExceptions
import com.ixdevo.fs.webview.util.Util
import com.ixdevo.fs.webview.viewmodel.WebViewViewModel
import com.ixdevo.fs.webview.wxapi.WXPlatformManager
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.ScanBoxUtil

/**
 * When supportFragmentManager is given, onWebFinish removes the fragment registered under
 * FRAGMENT_TAG through it; when it is null, the fragment removes itself through its host activity.
 */
class WebViewFragment(private val supportFragmentManager: FragmentManager? = null) : BaseFragment<WebViewViewModel, FragmentWebViewBinding>(), JsView,
    WebTitleView.OnWebTitleClickListener {

    /**
     * Created in initWeb and set to null in onDestroy, so every use goes through a safe call.
     */
    private var mWebView: YkBaseWebView? = null
    /**
     * The URL to load; for the URL load type it already carries the appended default query
     * parameters.
     */
    private var mUrl: String? = null
    private var mHtml: String? = null
    private var mJavaScriptApi: JavaScriptApi? = null
    /**
     * The output location handed to the camera in openCamera; onCameraResultHandle reads it back
     * for request code 6003, so the photo result comes from this URI rather than from the returned
     * Intent.
     */
    private var mCaptureFromCameraUri: Uri? = null
    /**
     * Key codes of key-up events, gathered until Enter arrives; the list is cleared after each
     * decoded scan.
     */
    private val mScanCodeList = ArrayList<Int>()
    /**
     * initArgs overwrites this field, mBarStyle and mCacheMode with getInt, which yields 0 for a
     * key absent from the Bundle, so these initial values only hold when no arguments are set at
     * all.
     */
    private var mLoadType: Int = LoadType.URL.loadType
    private var mBarStyle: Int = BarStyle.NORMAL.barStyle
    private var mTitleTxt: String = ""
    private var mRightTxt: String = ""
    /**
     * Null until initProgressDialog runs in initView; show and dismiss requests made before then
     * do nothing.
     */
    private var progressDialog: SimpleLoadingDialog? = null
    /**
     * Receives page titles only when the title bar is hidden; see onSetTopTitle.
     */
    private var mOnWebTitleChangeListener: OnWebTitleChangeListener? = null
    private var mCacheMode: Int = android.webkit.WebSettings.LOAD_DEFAULT

    /**
     * 创建 SimpleLoadingDialog
     */
    private fun initProgressDialog() {
        // Created with an empty message; showLoadingDialog fills in the text each time the dialog
        // is shown.
        val dialog = SimpleLoadingDialog(requireContext(), "")
        dialog.setCanBack(false)
        progressDialog = dialog
    }

    /**
     * 获取参数
     */
    private fun initArgs() {
        arguments?.run {
            // The load type decides where LOAD_DATA goes: URL gets default parameters appended,
            // URL_NO_PARAM is kept as given, and HTML goes to mHtml for loadWebByHtml.
            mLoadType = getInt(ArgsKey.LOAD_TYPE)
            if (mLoadType == LoadType.URL.loadType) {
                mUrl = getString(ArgsKey.LOAD_DATA, "")
                // IS_OWN_WEB defaults to true, so a URL launched without that flag still gets the
                // app_type and version parameters.
                mUrl = urlAppendDefaultParam(mUrl!!, getBoolean(ArgsKey.IS_OWN_WEB, true))
            } else if (mLoadType == LoadType.HTML.loadType) {
                mHtml = getString(ArgsKey.LOAD_DATA)
            } else if (mLoadType == LoadType.URL_NO_PARAM.loadType) {
                mUrl = getString(ArgsKey.LOAD_DATA)
            }
            mBarStyle = getInt(ArgsKey.BAR_STYLE)
            mTitleTxt = getString(ArgsKey.TITLE_TXT, "")
            mRightTxt = getString(ArgsKey.RIGHT_TXT, "")
            mCacheMode = getInt(ArgsKey.CACHE_MODE)
        }
    }

    /**
     * 设置标题
     */
    private fun initBar() {
        // GONE hides the whole title view and skips the listener setup, so clickBack, clickClose
        // and the other title callbacks never fire in that mode.
        if (mBarStyle == BarStyle.GONE.barStyle) {
            mDatabind.webTitleView.visibility = View.GONE
        } else {
            mDatabind.webTitleView.setOnWebTitleClickListener(this)
            mDatabind.webTitleView.setLinaTopBarRootVisible(mBarStyle != BarStyle.GONE.barStyle)
            // The bar style is a bit set: each element is shown only when all bits of its flag are
            // present in mBarStyle, so one value can enable back, close, title and right action
            // together.
            mDatabind.webTitleView.setIvLeftTxtBackVisible((mBarStyle and BarStyle.VISIBLE_BACK.barStyle) == BarStyle.VISIBLE_BACK.barStyle)
            mDatabind.webTitleView.setTvLeftTxtCloseVisible((mBarStyle and BarStyle.VISIBLE_CLOSE.barStyle) == BarStyle.VISIBLE_CLOSE.barStyle)
            mDatabind.webTitleView.setTvCenterTitleVisible((mBarStyle and BarStyle.VISIBLE_TITLE.barStyle) == BarStyle.VISIBLE_TITLE.barStyle)
            mDatabind.webTitleView.setTvRightActionVisible((mBarStyle and BarStyle.VISIBLE_RIGHT.barStyle) == BarStyle.VISIBLE_RIGHT.barStyle)
            // A non-empty title from the arguments also blocks later page titles in onSetTopTitle.
            mDatabind.webTitleView.setCenterTitle(mTitleTxt)
            mDatabind.webTitleView.setRightAction(mRightTxt)
        }
    }

    /**
     * 加载H5界面
     */
    private fun initWeb() {
        // The web view is built in code and added to the container at full size, so onDestroy
        // detaches it from webViewContainer itself.
        mWebView = YkBaseWebView(requireContext())
        mDatabind.webViewContainer.addView(mWebView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        mWebView?.initWebSetting()
        // Set after initWebSetting, so the value from the arguments is the one left in place even
        // if that call also sets a cache mode.
        mWebView?.settings?.cacheMode = mCacheMode
        mWebView?.setJsListener(this)
        // The JavaScript API object is created once and reused if initWeb runs again on the same
        // instance.
        if (mJavaScriptApi == null) {
            mJavaScriptApi = JavaScriptImpl(this)
        }
        // Both URL types load mUrl; any other load type, HTML included, loads mHtml.
        if (mLoadType == LoadType.URL.loadType || mLoadType == LoadType.URL_NO_PARAM.loadType) {
            mWebView?.loadWebByUrl(mUrl, mJavaScriptApi)
        } else {
            mWebView?.loadWebByHtml(mHtml, mJavaScriptApi)
        }
    }

    /**
     * Example: url "/p" with appType "a" and appVersion "3" gives
     * "/p?app_type=a&app_version=3&version=3", and url "/p?x=1&" gets no extra separator and
     * becomes "/p?x=1&app_type=a&app_version=3&version=3". An empty url returns "", and a page not
     * marked as own returns the url unchanged.
     */
    private fun urlAppendDefaultParam(url: String, isOwnWeb: Boolean): String {
        //参数要做如下拼接
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        if (!isOwnWeb) {
            return url
        }
        try {
            val builder = StringBuilder(url)
            val appType = WebViewLib.INSTANCE.appType
            val appVersion = WebViewLib.INSTANCE.appVersion
            // A separator is added only when at least one parameter will follow: "?" starts a new
            // query, "&" joins an existing one, and nothing is added when the URL already ends
            // with either character.
            if ((appType.isNotEmpty() || appVersion.isNotEmpty())) {
                if (url.contains("?")) {
                    builder.append(if (url.endsWith("?") || url.endsWith("&")) "" else "&")
                } else {
                    builder.append(if (url.endsWith("?") || url.endsWith("&")) "" else "?")
                }
            }
            if (appType.isNotEmpty()) {
                builder.append("app_type=").append(appType)
            }
            if (appVersion.isNotEmpty()) {
                builder.append("&app_version=").append(appVersion)
                builder.append("&version=").append(appVersion)
            }
            return builder.toString()
        } catch (e: Exception) {
            LeExceptions.onException(e)
        }
        return url
    }

    /**
     * The progress bar is shown when a page starts and hidden when it finishes; progress updates
     * apply only while it is visible.
     */
    override fun onPageStarted() {
        if (mDatabind.fragmentWebPb.isShown) {
            return
        }
        mDatabind.fragmentWebPb.visibility = View.VISIBLE
    }

    override fun onProgressChanged(newProgress: Int) {
        if (mDatabind.fragmentWebPb.isShown) {
            mDatabind.fragmentWebPb.progress = newProgress
        }
    }

    override fun onPageFinished() {
        if (mDatabind.fragmentWebPb.isShown) {
            mDatabind.fragmentWebPb.visibility = View.GONE
        }
    }

    override fun onPageLoadFail(webView: WebView) {
        // On a load failure the page is replaced with the bundled error page from the app assets.
        webView.loadUrl("file:///android_asset/html/error.html")
    }

    /**
     * 退出H5界面的方法（H5调用）
     */
    override fun onFinishWeb() {
        onWebFinish()
    }

    override fun onSetTopTitle(title: String?) {
        // Title priority: with the bar hidden, the title goes to the registered listener, with an
        // empty string for null; otherwise a fixed title from the arguments is kept and page
        // titles are ignored.
        if (mBarStyle == BarStyle.GONE.barStyle) {
            mOnWebTitleChangeListener?.onWebTitleChange(title ?: "")
            return
        }
        if (!TextUtils.isEmpty(mTitleTxt)) {
            return
        }
        // Posted through ThreadUtils so the view update runs on the UI thread whatever thread the
        // callback came on.
        ThreadUtils.runOnUiThread {
            mDatabind.webTitleView.setCenterTitle(title)
        }
    }

    override fun setTopRightButton(buttonTxt: String?) {
        ThreadUtils.runOnUiThread {
            mDatabind.webTitleView.setRightAction(buttonTxt)
        }
    }

    /**
     * 展示hint值
     */
    override fun showToast(text: CharSequence?) {
        ToastUtils.showShort(text)
    }

    /**
     * 展示加载框
     */
    override fun showLoadingDialog(message: String?) {
        // Does nothing when the dialog has not been created yet; a null message is shown as empty
        // text.
        progressDialog?.let { dialog ->
            ThreadUtils.runOnUiThread {
                val m = message ?: ""
                dialog.show()
                dialog.setDialogContent(m)
            }
        }
    }

    /**
     * 隐藏加载框
     */
    override fun dismissLoadingDialog() {
        progressDialog?.let { dialog ->
            ThreadUtils.runOnUiThread {
                dialog.run {
                    // Checks isShowing so that a dismiss request with no visible dialog does
                    // nothing.
                    if (isShowing) {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onChooseFile(mediaStore: String?, fileExtension: String?, requestCode: Int, accept: String?): Boolean {
        when (accept) {
            null -> {
            }

            "video/*" -> {
                // 6002: 录像
                showSelectVideoFileDialog(requireContext(), MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", 6002)
            }

            "image/*" -> {
                val finalMediaStore = mediaStore ?: return true
                val finalFileExtension = fileExtension ?: return true
                showSelectPhotoFileDialog(requireContext(), finalMediaStore, finalFileExtension, requestCode)
            }

            else -> chooseFile("application/*")
        }
        return true
    }

    /**
     * H5 通过这个方法调用App
     */
    override fun invokeNativeByH5(jsonStr: String?) {
        // Null input is ignored. The JSON is parsed into YueHuiParams and dispatched on its type;
        // a missing type ends the call, and unknown types fall through to the empty else branch.
        jsonStr ?: return
        LogUtils.d("invokeNativeByH5 = $jsonStr")
        val yueHuiParams = GsonUtils.fromJson<YueHuiParams>(jsonStr, YueHuiParams::class.java)
        val type = yueHuiParams.type ?: return

        when (type) {
            // 分享文本到微信
            "wxShareText" -> {
                val param = yueHuiParams.param
                if (param != null) {
                    val text = param.text
                    // scene arrives as a string and is parsed to an Int; a null scene stays null,
                    // and wxShareText then returns without sharing.
                    val scene =
                        if (param.scene == null) {
                            null
                        } else {
                            Integer.parseInt(param.scene!!)
                        }
                    wxShareText(text, scene)
                }
            }
            // 分享图片到微信
            "wxSharePicture" -> {
                val param = yueHuiParams.param
                if (param != null) {
                    // The Base64 picture is decoded into a Bitmap before sharing.
                    val pictureBase64 = BitmapUtil.strToBitmap(param.pictureBase64)
                    val scene =
                        if (param.scene == null) {
                            null
                        } else {
                            Integer.parseInt(param.scene!!)
                        }
                    wxSharePicture(pictureBase64, scene)
                }
            }
            // 分享小程序到微信
            "wxShareProgram" -> {
                val param = yueHuiParams.param
                if (param != null) {
                    wxShareProgram(
                        param.userName,
                        param.path,
                        param.title,
                        param.desc,
                        BitmapUtil.strToBitmap(param.pictureBase64)
                    )
                }
            }
            // 保存图片
            "savePic" -> {
                ThreadUtils.runOnUiThread {
                    val param = yueHuiParams.param
                    if (param != null) {
                        savePic(param.pictureBase64)
                    }
                }
            }
            // 预览文件
            "previewFile" -> {
                val param = yueHuiParams.param
                if (param != null) {
                    val finalParam = param
                    ThreadUtils.runOnUiThread {
                        // Storage permissions are requested on the UI thread. The PDF is previewed
                        // only when both are granted; otherwise a rejection toast is shown and H5
                        // gets no reply.
                        RxPermissions(this)
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(object : BaseObserver3<Boolean>() {
                                override fun onNext(t: Boolean) {
                                    if (t) {
                                        previewPdfFile(finalParam.url)
                                    } else {
                                        ToastUtils.showShort(resources.getString(R.string.permission_be_reject))
                                    }
                                }
                            })
                    }
                }
            }
            // 扫码支付，不做处理
            "scanPay" -> {
            }
            // 扫码充值
            "scanCodeForPay" -> {
                val param = yueHuiParams.param
                if (param != null) {
                    // 通过事件通知充值金额
                    val event = WebEvent<Any>("scanCodeForPay")
                    // The amount is sent as its string form in the event data.
                    event.setData(param.amount.toString())
                    EventEngineUtil.post(event)
                }

            }
            "scanCode" -> {
                // 扫码, 跳转到二维码扫码
                ThreadUtils.runOnUiThread {
                    openScan()
                }
            }
            "updateAppInfo" -> {
                val param = yueHuiParams.param
                if (param != null) {
                    val params = param.properties

                    // The token from the properties is posted to event subscribers, and then the
                    // same request object is echoed back to H5 with code 0 as its callback.
                    EventEngineUtil.post(WebEvent<Any>("updateAppInfo", params?.token))
                    ThreadUtils.runOnUiThread {
                        yueHuiParams.code = 0 // 执行回调
                        this.invokeH5ByNative(yueHuiParams)
                    }
                }
            }
            // 跳转到首页
            "goAppIndex" -> {
                EventEngineUtil.post(WebEvent<Any>("goAppIndex"))
                // goAppIndex, doLogout and closeWeb each post their event first and then finish
                // the host activity.
                requireActivity().finish()
            }
            "goFullMeal" -> {
                val param = yueHuiParams.param
                if (param != null) {
                    val event = WebEvent<Any>("goFullMeal")
                    event.setData(param.bookShopCarId)
                    EventEngineUtil.post(event)
                }
            }
            "doLogout" -> {
                EventEngineUtil.post(WebEvent<Any>("doLogout"))
                requireActivity().finish()
            }
            "toOrderDetail" -> {
                val param = yueHuiParams.param
                if (param != null) {
                    // 数据格式: orderId,queryStateType
                    val event = WebEvent<Any>("toOrderDetail")
                    // Null parts become empty strings, so an orderId "A1" with a null
                    // queryStateType gives the data "A1,".
                    event.setData((param.orderId ?: "") + "," + (param.queryStateType ?: ""))
                    EventEngineUtil.post(event)
                }
            }
            "requestLocationPermission" -> {
                // 申请定位权限
                ThreadUtils.runOnUiThread {
                    RxPermissions(this)
                        .request(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ).subscribe(object : BaseObserver3<Boolean>() {
                            override fun onNext(t: Boolean) {
                                // The reply carries code 0 when the location permissions are
                                // granted and 1 otherwise.
                                val callBackParams = YueHuiParams(
                                    "requestLocationPermission",
                                    null, if (!t) {
                                        1
                                    } else {
                                        0
                                    }
                                )
                                this@WebViewFragment.invokeH5ByNative(callBackParams)
                            }
                        })
                }
            }
            "toOrderDetailByType" -> {
                val param = yueHuiParams.param
                if (param != null) {
                    // 传递两个参数: orderId, toOrderDetailByType
                    val event = WebEvent<Any>("toOrderDetailByType")
                    // Unlike toOrderDetail, the two values travel as a two-element list rather
                    // than as one joined string.
                    event.data = arrayListOf(param.orderId ?: "", param.toOrderDetailByType.toString())
                    EventEngineUtil.post(event)
                }
            }
            "toOrderSet" -> {
                val event = WebEvent<Any>("toOrderSet")
                EventEngineUtil.post(event)
            }
            "callNumber" -> {
                // 传递两个参数: digits, callNumberRegion
                val param = yueHuiParams.param
                if (param != null) {
                    val event = WebEvent<Any>("callNumber")
                    event.data = arrayListOf(param.digits ?: "", param.callNumberRegion.toString())
                    EventEngineUtil.post(event)
                }
            }
            "addBookOrder" -> {
                val param = yueHuiParams.param
                if (param != null) {
                    val event = WebEvent<Any>("addBookOrder")
                    event.data = param.showAddTitle
                    EventEngineUtil.post(event)
                }
            }
            //跳转到微信小程序
            "goWXProgram" -> if (WebViewLib.INSTANCE.appToMiniProgram) {
                goWxMiniProgram(yueHuiParams)
            } else {
                showGoWxMiniProgram(yueHuiParams)
            }
            "closeWeb" -> {
                EventEngineUtil.post(WebEvent<Any>("closeWeb"))
                requireActivity().finish()
            }
            else -> {
            }
        }
    }

    /**
     * 关闭当前Web页面：
     * 有传入的FragmentManager时按tag移除，否则通过所在Activity移除自身
     */
    private fun onWebFinish() {
        // Errors from the fragment transaction are reported to LeExceptions instead of
        // propagating.
        try {
            if (supportFragmentManager != null) {
                // Looks up the fragment by FRAGMENT_TAG, so it removes the fragment added by
                // newInstance with a manager; if nothing is registered under that tag, nothing is
                // committed.
                val webViewFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
                val transaction = supportFragmentManager.beginTransaction()
                if (webViewFragment != null) {
                    transaction.remove(webViewFragment)
                    transaction.commit()
                }
            } else {
                activity?.supportFragmentManager?.beginTransaction()?.run {
                    remove(this@WebViewFragment)
                    commit()
                }
            }
        } catch (e: Exception) {
            LeExceptions.onException(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.e("onDestroyView")
    }

    /**
     * Fragment销毁时
     * 移除所有监听和广播，避免内存泄漏
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.e("onDestroy")
        if (mWebView != null) {
            // The web view is detached from its container before stopLoading and destroy, and the
            // field is then cleared so later safe calls do nothing.
            mDatabind.webViewContainer.removeAllViews()
            mWebView?.stopLoading()
            mWebView?.removeAllViews()
            mWebView?.destroy()
            mWebView = null
        }
        // Pairs with the register call at the end of initView.
        EventEngineUtil.unregister(this)
    }

    /**
     * 若左侧按钮有返回键，则调用onWebBackPress方法进行导航网页历史回退操作；
     * 若导航历史不支持回退，则点击返回键等同于点击关闭键
     */
    override fun clickBack() {
        // Back first walks the web history; only when no earlier page is left does it close the
        // fragment, as the close button does.
        if (!onWebBackPress()) {
            onWebFinish()
        }
    }

    override fun clickClose() {
        onWebFinish()
    }

    /**
     * 右侧按钮点击回调
     */
    override fun clickRightAction() {
        // GsonUtils.toJson(Any()) serializes to "{}", so the page's onTopRightButtonClick function
        // receives the string '{}'.
        val topRightButtonClick = "javascript:onTopRightButtonClick('" + GsonUtils.toJson(Any()) + "')"
        mWebView?.loadUrl(topRightButtonClick)
    }

    override fun clickLongCenterTitle() {
        // Long-pressing the title copies the current page URL; the toast appears only when the
        // copy reports success.
        if (Util.copyToClipBoard(requireContext(), mWebView?.url)) {
            showToast("复制成功")
        }
    }

    /**
     * 导航至原网页的历史页面
     * 若canGoBack()为true，则进行回退操作并返回true，表示回退操作执行成功
     * 否则返回false，表示不支持回退操作
     *
     */
    fun onWebBackPress(): Boolean {
        // Public so a host can route the system back key here. Returns true only when a history
        // step was taken, and false on any exception.
        return try {
            if (canGoBack()) {
                mWebView?.goBack()
                true
            } else {
                false
            }
        } catch (e: Exception) {
            LeExceptions.onException(e)
            false
        }
    }

    /**
     * 是否存在可进行回退操作的导航历史
     *
     */
    private fun canGoBack(): Boolean {
        return mWebView?.canGoBack() ?: false
    }

    /**
     * 显示选择上传视频
     */
    private fun showSelectVideoFileDialog(context: Context, mediaStore: String, fileExtension: String, requestCode: Int) {
        val items = ArrayList<String>()
        items.add("拍摄视频")
        items.add("从相册选择")
        // Item 0 records video through the camera after a permission check, and item 1 opens the
        // system picker for video files. Cancelling calls valueCallbackReset, as the other
        // abandoned paths in this class do.
        BottomChooseDialog(context, items).run {
            setOnItemClickListener(object : BottomChooseDialog.OnItemClickListener {

                override fun onItemClick(position: Int) {
                    when (position) {
                        0 -> {//拍摄视频
                            openCameraByPermission(mediaStore, fileExtension, requestCode)
                        }
                        1 -> {//从相册选取
                            choosePic("video/*")
                        }
                    }
                }

                override fun clickCancel() {
                    valueCallbackReset()
                }

            })
            show()
        }
    }

    private fun valueCallbackReset() {
        mWebView?.valueCallbackReset()
    }

    /**
     * 打开相机需要相机权限
     */
    private fun openCameraByPermission(mediaStore: String, fileExtension: String, requestCode: Int) {
        // The camera opens only when CAMERA is granted; a denial shows a toast and calls
        // valueCallbackReset.
        RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    openCamera(mediaStore, fileExtension, requestCode)
                } else {
                    showToast(resources.getString(R.string.permission_be_reject))
                    valueCallbackReset()
                }
            }
    }

    /**
     * 选择图片
     */
    private fun choosePic(type: String) {
        // Uses request code 6001 for both image and video picks, so both results go through
        // onPictureResultHandle.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = type
        val packageManager = requireContext().packageManager
        val chooser = Intent.createChooser(intent, "请选择")
        // The chooser starts only if some activity can handle it; otherwise nothing happens and no
        // result arrives.
        if (chooser.resolveActivity(packageManager) != null) {
            // 6001: 选择图片
            this.startActivityForResult(chooser, 6001)
        }
    }

    /**
     * 打开相机拍照/录像
     */
    private fun openCamera(mediaStore: String, fileExtension: String, requestCode: Int) {
        // 创建File对象，用于存储拍照后的图片
        val file = File(requireContext().externalCacheDir.toString() + "/images/", System.currentTimeMillis().toString() + fileExtension)
        // The file is named after the current time in milliseconds plus fileExtension, under
        // externalCacheDir/images/; mkdir creates only that last directory level.
        if (!file.exists()) {
            file.parentFile?.mkdir()
        }
        val intent = Intent(mediaStore)
        if (Build.VERSION.SDK_INT > 23) {
            mCaptureFromCameraUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".fileprovider",
                file
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureFromCameraUri)
            //授予读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            mCaptureFromCameraUri = Uri.fromFile(file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureFromCameraUri)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
        }

        // The camera activity starts only if one resolves; the chosen requestCode comes back in
        // onActivityResult.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            this.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * 显示打开相机、相册
     */
    private fun showSelectPhotoFileDialog(context: Context, mediaStore: String, fileExtension: String, requestCode: Int) {
        val items = ArrayList<String>()
        items.add("拍照")
        items.add("从相册中选择")

        BottomChooseDialog(context, items).run {
            setOnItemClickListener(object : BottomChooseDialog.OnItemClickListener {

                override fun onItemClick(position: Int) {
                    when (position) {
                        0 -> {//拍照
                            openCameraByPermission(mediaStore, fileExtension, requestCode)
                        }
                        1 -> {//从相册中选择
                            choosePic("image/*")
                        }
                    }
                }

                override fun clickCancel() {
                    valueCallbackReset()
                }

            })
            show()
        }
    }

    /**
     * 选择文件
     */
    private fun chooseFile(type: String) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = type
        val packageManager = requireContext().packageManager
        val chooser = Intent.createChooser(intent, "请选择")
        if (chooser.resolveActivity(packageManager) != null) {
            // 6000: 选择文件
            this.startActivityForResult(chooser, 6000)
        }
    }

    /**
     * Activity执行onActivityResult()后回传的数据接口
     * 主要处理的是WebChromeClient中文件上传的相关操作
     *
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, including the user backing out, resets the web file callback and
        // stops here, so the handlers below run only with RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            valueCallbackReset()
            return
        }

        when (requestCode) {
            // 选择文件、图片
            6000, 6001 -> {
                onPictureResultHandle(resultCode, data)
            }
            // 录像、拍照
            6002, 6003 -> {
                onCameraResultHandle(requestCode, resultCode, data)
            }
            // 扫码
            6004 -> {
                // The scan reply starts as code 1; when data is present it becomes code 0, with
                // the "codedContent" extra as codeValue.
                val bean = YueHuiParams.ParamBean()
                val microPayJsonBean = YueHuiParams("scanCode", bean, 1)
                if (data != null) {
                    microPayJsonBean.code = 0
                    bean.codeValue = data.getStringExtra("codedContent") // 获取extra
                    microPayJsonBean.param = bean
                } else {
                    microPayJsonBean.code = 1
                }
                invokeH5ByNative(microPayJsonBean)
            }
            else -> {
            }
        }
    }

    /**
     * 处理拍照或摄像组件回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private fun onCameraResultHandle(requestCode: Int, resultCode: Int, data: Intent?) {
        // When both callbacks are null, no file request is waiting, so the request is reset and
        // dropped.
        if (mWebView?.valueCallback4 == null && mWebView?.valueCallback5 == null) {
            valueCallbackReset()
            return
        }

        // 6002: 录像
        var uri: Uri? = if (requestCode == 6002) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) null else data.data
            } else {
                null
            }
        } else {
            null
        }

        // 6003: 拍照
        if (requestCode == 6003) {
            uri = if (resultCode == Activity.RESULT_OK) {
                this.mCaptureFromCameraUri
            } else {
                null
            }
        }

        // The array callback is preferred when both exist and receives a one-element array or
        // null. Each callback is cleared after one delivery, so it is never answered twice.
        if (mWebView?.valueCallback5 != null) {
            mWebView?.valueCallback5?.onReceiveValue(if (uri == null) null else arrayOf(uri))
            mWebView?.valueCallback5 = null
        } else if (mWebView?.valueCallback4 != null) {
            // The single-value callback receives the result Intent's data directly.
            uri = if (data != null && resultCode == Activity.RESULT_OK) data.data else null
            mWebView?.valueCallback4?.onReceiveValue(uri)
            mWebView?.valueCallback4 = null
        }
    }

    /**
     * 处理图片组件回调
     * @param resultCode
     * @param data
     */
    private fun onPictureResultHandle(resultCode: Int, data: Intent?) {
        if (mWebView?.valueCallback4 == null && mWebView?.valueCallback5 == null) {
            valueCallbackReset()
            return
        }

        if (mWebView?.valueCallback5 != null) {
            var results: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val dataString = data.dataString
                    val clipData = data.clipData
                    // Example: picking three files gives clipData with itemCount 3 and an array of
                    // three URIs; when dataString is also set, the single URI parsed from it
                    // replaces that array.
                    if (clipData != null) {
                        results = Array(clipData.itemCount) { index ->
                            clipData.getItemAt(index).uri
                        }
                    }
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                }
            }
            // A null results value is passed on when nothing usable was returned.
            mWebView?.valueCallback5?.onReceiveValue(results)
            mWebView?.valueCallback5 = null
        } else if (mWebView?.valueCallback4 != null) {
            val uri = if (data != null && resultCode == Activity.RESULT_OK) data.data else null
            mWebView?.valueCallback4?.onReceiveValue(uri)
            mWebView?.valueCallback4 = null
        }
    }


    /**
     * App 通过这个方法调用H5
     *
     * @param yueHuiParams
     */
    fun invokeH5ByNative(yueHuiParams: YueHuiParams) {
        // 1.generateJsonParam
        callJsFunction("invokeH5ByNative", GsonUtils.toJson(yueHuiParams))
    }

    /**
     * arg is JSON-encoded a second time, so it becomes a quoted, escaped JavaScript string
     * literal. A payload {"a":1} turns into invokeH5ByNative("{\"a\":1}"), and the page receives a
     * string it must parse itself. evaluateJavascript is used from KitKat on, and a javascript:
     * URL before that.
     */
    private fun callJsFunction(function: String, arg: String) {
        val script = function + "(" + GsonUtils.toJson(arg) + ")"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView?.evaluateJavascript(script, null)
        } else {
            mWebView?.loadUrl("javascript:$script")
        }
    }

    /**
     * The file is downloaded through CommonModel, saved under the fixed name web_preview.pdf, and
     * then opened with an external viewer.
     */
    private fun previewPdfFile(mUrl: String?) {
        if (mUrl == null) {
            return
        }
        CommonModel().downloadAgreementAttach(mUrl)
            .map { body -> FileUtil.saveDownloadFile(body, "web_preview.pdf") }
            .subscribe(object : BaseObserver<File?>() {
                override fun onNext(t: File) {
                    if (t != null && t.exists()) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // From API 24 the file is shared through the FileProvider with read
                        // permission. Assigning flags replaces any earlier flags before
                        // FLAG_ACTIVITY_CLEAR_TOP is added.
                        if (Build.VERSION.SDK_INT >= 24) {
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            intent.setDataAndType(
                                FileProvider.getUriForFile(
                                    requireContext(),
                                    requireContext().packageName + ".fileprovider",
                                    t
                                ), "application/pdf"
                            )
                        } else {
                            intent.setDataAndType(Uri.fromFile(t), "application/pdf")
                        }
                        // A failed launch, such as having no app that can view PDFs, shows a toast
                        // instead of crashing.
                        try {
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            requireContext().startActivity(intent)
                        } catch (e: Exception) {
                            ToastUtils.showShort("打开失败")
                        }
                    }
                }
            })
    }

    private fun openScan() {
        // Camera permission is required before ScanActivity starts. Its result comes back as
        // request code 6004 and is answered to H5 in onActivityResult.
        RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .subscribe { granted: Boolean ->
                if (granted) {
                    // 6004: 扫码
                    ScanActivity.start(this, 6004)
                } else {
                    showToast(resources.getString(R.string.permission_be_reject))
                    valueCallbackReset()
                }
            }
    }

    //跳转到微信小程序
    private fun goWxMiniProgram(yueHuiParams: YueHuiParams) {
        // A missing param ends the call without opening anything.
        val param = yueHuiParams.param ?: return
        WXPlatformManager.goWxMiniProgram(param.userName, param.path, param.getMiniprogramType())
    }

    private fun showGoWxMiniProgram(yueHuiParams: YueHuiParams) {
        val listener: CommonChooseDialog.DialogClickListener = object : CommonChooseDialog.DialogClickListener {
            override fun clickOk() {
                // Agreement is stored on the shared WebViewLib instance so later goWXProgram
                // requests skip this dialog; rejecting does nothing.
                WebViewLib.INSTANCE.appToMiniProgram = true
                goWxMiniProgram(yueHuiParams)
            }

            override fun clickCancel() {
            }
        }
        CommonChooseDialog(
            requireContext(),
            "为了给您提供购买服务，需跳转外部小程序",
            "",
            "同意",
            "拒绝",
            listener
        ).show()
    }

    /**
     * 分享文字
     * @param text      要分享的文本
     * @param scene     分享场景
     */
    private fun wxShareText(text: String?, scene: Int?) {
        // Null text or scene returns silently with no reply to H5, and a missing WeChat install
        // only shows a toast; otherwise H5 is told code 0 or 1 on the UI thread.
        if (text == null) {
            return
        }
        if (scene == null) {
            return
        }
        if (!WXPlatformManager.isWeChatInstalled()) {
            showToast(getString(R.string.tips_plz_install_wechat))
            return
        }
        val isShareSuccess = WXPlatformManager.wxShareText(text, scene)
        ThreadUtils.runOnUiThread {
            if (!isShareSuccess) {
                showToast("分享失败")
            }
            invokeH5ByNative(YueHuiParams("wxShareText", null, if (!isShareSuccess) 1 else 0))
        }
    }

    /**
     * 分享图片
     * @param bitmap    要分享的图片
     * @param scene     分享场景
     */
    private fun wxSharePicture(bitmap: Bitmap?, scene: Int?) {
        // Same contract as wxShareText: a null bitmap or scene, or a missing WeChat install, ends
        // the call without a reply to H5.
        if (bitmap == null) {
            return
        }
        if (scene == null) {
            return
        }
        if (!WXPlatformManager.isWeChatInstalled()) {
            showToast(getString(R.string.tips_plz_install_wechat))
            return
        }
        val isShareSuccess = WXPlatformManager.wxSharePicture(bitmap, scene)
        ThreadUtils.runOnUiThread {
            if (!isShareSuccess) {
                showToast("分享失败")
            }
            invokeH5ByNative(YueHuiParams("wxSharePicture", null, if (!isShareSuccess) 1 else 0))
        }
    }

    /**
     * 分享小程序
     * @param userName  小程序原始ID
     * @param path      小程序页面路径
     * @param title     小程序页面标题
     * @param desc      小程序页面描述
     * @param bitmap    小程序的预览图
     */
    private fun wxShareProgram(userName: String?, path: String?, title: String?, desc: String?, bitmap: Bitmap?) {
        // Arguments are passed to WXPlatformManager as they are; only a missing WeChat install
        // ends early, with a toast and no reply to H5.
        val isShareSuccess: Boolean = if (WXPlatformManager.isWeChatInstalled()) {
            WXPlatformManager.wxShareProgram(userName, path, title, desc, bitmap)
        } else {
            showToast(getString(R.string.tips_plz_install_wechat))
            return
        }
        ThreadUtils.runOnUiThread {
            if (!isShareSuccess) {
                showToast("分享失败")
            }
            invokeH5ByNative(YueHuiParams("wxShareProgram", null, if (!isShareSuccess) 1 else 0))
        }
    }


    private fun savePic(pictureBase64: String?) {
        if (pictureBase64 == null) {
            return
        }
        // The reply starts at code 1 and becomes 0 only when permission is granted and the decoded
        // image is inserted into DCIM; each permission result produces exactly one reply to H5.
        RxPermissions(this)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                val yueHuiParams = YueHuiParams("savePic", null, 1)
                if (granted) {
                    val saveResult = BitmapUtil.insertBmpToDCIM(requireContext(), BitmapUtil.strToBitmap(pictureBase64))
                    if (saveResult) {
                        showToast("保存成功")
                        yueHuiParams.code = 0
                    } else {
                        showToast("保存失败")
                        yueHuiParams.code = 1
                    }
                } else {
                    showToast(resources.getString(R.string.permission_be_reject))
                    yueHuiParams.code = 1
                }
                invokeH5ByNative(yueHuiParams) //向webpage反馈参数
            }
    }

    /**
     * 处理事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun receiveEvent(event: WebEvent<Any>) {
        // Runs on the main thread in posting order; any goWXProgram event posted through the event
        // bus sends this page a goWXProgram reply with code 0.
        if (event.funcName == "goWXProgram") {
            invokeH5ByNative(YueHuiParams("goWXProgram", null, 0))
        }
    }

    companion object {
        /**
         * Used both to avoid adding a second instance and to find the instance to remove in
         * onWebFinish.
         */
        const val FRAGMENT_TAG = "web_view_fm"

        /**
         * 初始化WebViewFragment并添加到指定容器
         *
         * @param supportFragmentManager
         * @param layoutId
         * @param webParam
         */
        fun newInstance(
            supportFragmentManager: FragmentManager,
            layoutId: Int,
            webParam: WebParam
        ) {

            // Null or empty loadData, title and rightTxt are stored as "", so initArgs never reads
            // null for them; neither factory writes CACHE_MODE.
            val bundle = Bundle()
            bundle.putInt(ArgsKey.LOAD_TYPE, webParam.loadType.loadType)
            bundle.putInt(ArgsKey.BAR_STYLE, webParam.barStyle.barStyle)
            bundle.putBoolean(ArgsKey.IS_OWN_WEB, webParam.isOwnWeb)
            bundle.putString(ArgsKey.LOAD_DATA, if (TextUtils.isEmpty(webParam.loadData)) "" else webParam.loadData)
            bundle.putString(ArgsKey.TITLE_TXT, if (TextUtils.isEmpty(webParam.title)) "" else webParam.title)
            bundle.putString(ArgsKey.RIGHT_TXT, if (!TextUtils.isEmpty(webParam.rightTxt)) webParam.rightTxt else "")
            // If a fragment is already registered under FRAGMENT_TAG, the call does nothing.
            // commitAllowingStateLoss lets the add go through even after the host state has been
            // saved.
            if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as WebViewFragment? == null) {
                val webViewFragment = WebViewFragment(supportFragmentManager)
                webViewFragment.arguments = bundle
                supportFragmentManager.beginTransaction().add(
                    layoutId,
                    webViewFragment, FRAGMENT_TAG
                ).commitAllowingStateLoss()
            }
        }

        /**
         * 初始化WebViewFragment
         *
         * @param webParam
         */
        fun newInstance(webParam: WebParam): WebViewFragment {
            val bundle = Bundle()
            bundle.putInt(ArgsKey.LOAD_TYPE, webParam.loadType.loadType)
            bundle.putInt(ArgsKey.BAR_STYLE, webParam.barStyle.barStyle)
            bundle.putBoolean(ArgsKey.IS_OWN_WEB, webParam.isOwnWeb)
            bundle.putString(ArgsKey.LOAD_DATA, if (TextUtils.isEmpty(webParam.loadData)) "" else webParam.loadData)
            bundle.putString(ArgsKey.TITLE_TXT, if (TextUtils.isEmpty(webParam.title)) "" else webParam.title)
            bundle.putString(ArgsKey.RIGHT_TXT, if (!TextUtils.isEmpty(webParam.rightTxt)) webParam.rightTxt else "")
            // This instance has no FragmentManager, so onWebFinish removes it through its host
            // activity.
            val webViewFragment = WebViewFragment(null)
            webViewFragment.arguments = bundle
            return webViewFragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_web_view
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Order matters: initArgs fills mBarStyle and the load data that initBar and initWeb use,
        // and the dialog exists before the page can ask for it.
        initArgs()
        initBar()
        initProgressDialog()
        initWeb()
        EventEngineUtil.register(this)
        // Every key event on the root view goes to initViewOnKey, which consumes all of them.
        view?.setOnKeyListener { view, i, keyEvent -> initViewOnKey(view, i, keyEvent) }
    }

    private fun initViewOnKey(view: View, i: Int, keyEvent: KeyEvent?): Boolean {
        // 收集扫码枪输入的按键
        keyEvent?.deviceId
        // action 1 is ACTION_UP and 66 is KEYCODE_ENTER, so each non-Enter key is collected once,
        // on release.
        if (keyEvent?.action == 1 && keyEvent.keyCode != 66) { // 收集所有code,
            mScanCodeList.add(keyEvent.keyCode)
        }
        // 当收集到回车事件的时候, 调用js
        if (keyEvent?.keyCode == 66 && mScanCodeList.size > 0) {
            // Enter triggers on its down event: the collected codes are decoded, sent to the
            // page's scanPaymentCode function, and the list is cleared, so the following Enter up
            // event finds the list empty and does nothing. Example: releasing two digit keys and
            // then pressing Enter passes a two-element list to ScanBoxUtil.handleKeyCodes.
            val barCodeResult = ScanBoxUtil.handleKeyCodes(mScanCodeList)
            LogUtils.d("扫描结果：$barCodeResult")
            mScanCodeList.clear()
            callJsFunction("scanPaymentCode", barCodeResult.toString())
        }
        return true
    }

    /**
     * 添加监听，用于监听Web标题的变化
     */
    fun addOnWebTitleChangeListener(listener: OnWebTitleChangeListener) {
        // Only one listener is kept; a new call replaces the previous one.
        mOnWebTitleChangeListener = listener
    }

    /**
     * Null before initView creates the web view and after onDestroy releases it.
     */
    fun getWebView(): YkBaseWebView? {
        return mWebView
    }

    /**
     * Web标题变化的监听器
     */
    interface OnWebTitleChangeListener {
        /**
         * Called only while the title bar style is GONE, with an empty string when the page title
         * is null.
         */
        fun onWebTitleChange(title: String)
    }

}
