/*
 * Hosts a web page in an activity and bridges it to native features. The companion start packs a
 * WebParam into a bundle. initView reads it back through initArgs, sets up the title bar and
 * loading dialog, builds the web view with a JavaScriptImpl bridge, loads either a URL or inline
 * HTML, and registers for events. The page calls invokeNativeByH5 with a JSON command whose type
 * selects scanning, file preview, permissions, picture saving, WeChat actions or closing; results
 * return through invokeH5ByNative as YueHuiParams JSON with code 0 for success and 1 for failure.
 * File and camera requests start activities whose request codes onActivityResult routes back to
 * the web view's pending value callbacks.
 */
package com.ixdevo.fs.webview.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.tbruyelle.rxpermissions3.RxPermissions
import com.ixdevo.fs.webview.R
import com.ixdevo.fs.webview.base.BaseActivity
import com.ixdevo.fs.webview.bean.ArgsKey.BAR_STYLE
import com.ixdevo.fs.webview.bean.ArgsKey.IS_OWN_WEB
import com.ixdevo.fs.webview.bean.ArgsKey.LOAD_DATA
import com.ixdevo.fs.webview.bean.ArgsKey.LOAD_TYPE
import com.ixdevo.fs.webview.bean.ArgsKey.RIGHT_TXT
import com.ixdevo.fs.webview.bean.ArgsKey.TITLE_TXT
import com.ixdevo.fs.webview.bean.BaseObserver
import com.ixdevo.fs.webview.bean.BaseObserver3
import com.ixdevo.fs.webview.bean.WebEvent
import com.ixdevo.fs.webview.bean.WebParam
import com.ixdevo.fs.webview.bean.YueHuiParams
import com.ixdevo.fs.webview.databinding.ActivityWebviewBinding
import com.ixdevo.fs.webview.enums.BarStyle
import com.ixdevo.fs.webview.enums.LoadType
import com.ixdevo.fs.webview.interfaces.JsView
import com.ixdevo.fs.webview.javascript.JavaScriptApi
import com.ixdevo.fs.webview.javascript.JavaScriptImpl
import com.ixdevo.fs.webview.model.CommonModel
import com.ixdevo.fs.webview.scan.view.ScanActivity
import com.ixdevo.fs.webview.util.BitmapUtil.insertBmpToDCIM
import com.ixdevo.fs.webview.util.BitmapUtil.strToBitmap
import com.ixdevo.fs.webview.util.EventEngineUtil
import com.ixdevo.fs.webview.util.FileUtil
import com.ixdevo.fs.webview.util.LeExceptions
import com.ixdevo.fs.webview.util.Util
import com.ixdevo.fs.webview.viewmodel.WebViewViewModel
import com.ixdevo.fs.webview.wxapi.WXPlatformManager

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the JsView that the web view reports page events to and as the title bar's click
 * listener. The fields that initArgs fills must be set before initTitleView and initWeb read them.
 */
@SuppressLint("SetJavaScriptEnabled")
class WebViewActivity : BaseActivity<WebViewViewModel, ActivityWebviewBinding>(), JsView,
        WebTitleView.OnWebTitleClickListener {

    /**
     * Target URL after the default parameters are appended. It is set only when the load type is
     * URL.
     */
    private var mUrl: String? = null
    /**
     * Inline HTML, read only when the load type is HTML.
     */
    private var mHtml: String? = null
    /**
     * Fixed title from the caller. When it is non-empty, onSetTopTitle ignores titles sent by the
     * page.
     */
    private var mTitleTxt = ""
    private var mRightTxt = ""
    /**
     * Load type and bar style keep these defaults until initArgs reads the bundle.
     */
    private var mLoadType = LoadType.URL.loadType
    private var mBarStyle = BarStyle.NORMAL.barStyle

    private var mWebView: YkBaseWebView? = null
    private var mJavaScriptApi: JavaScriptApi? = null
    private var progressDialog: SimpleLoadingDialog? = null

    /**
     * Output URI given to the camera in openCamera. For request code 6003 the result handler reads
     * the capture from here, not from the result intent.
     */
    private var mCaptureFromCameraUri: Uri? = null

    private fun initArgs() {
        //获取传递过来的参数等信息
        val bundleArgs = intent.getBundleExtra(BUNDLE_ARGS_KEY)
        // Without the bundle every field keeps its default.
        if (bundleArgs != null) {
            mLoadType = bundleArgs.getInt(LOAD_TYPE)
            if (mLoadType == LoadType.URL.loadType) {
                // getString with a default yields "" when the key is absent or maps to null, so
                // the non-null assertion below holds.
                mUrl = bundleArgs.getString(LOAD_DATA, "")
                // Pages default to being the app's own, which means app type and version get
                // appended to the URL.
                val isOwnWeb = bundleArgs.getBoolean(IS_OWN_WEB, true)
                mUrl = urlAppendDefaultParam(mUrl!!, isOwnWeb)
            } else if (mLoadType == LoadType.HTML.loadType) {
                mHtml = bundleArgs.getString(LOAD_DATA)
            }

            // The bar style is a bit set that initTitleView tests flag by flag.
            mBarStyle = bundleArgs.getInt(BAR_STYLE)
            mTitleTxt = bundleArgs.getString(TITLE_TXT, "")
            mRightTxt = bundleArgs.getString(RIGHT_TXT, "")
        }
    }

    private fun initTitleView() {
        mDatabind.webTitleView.setOnWebTitleClickListener(this)
        // GONE hides the whole bar. Any other value shows it, and each control is then switched by
        // its own bit.
        mDatabind.webTitleView.setLinaTopBarRootVisible(mBarStyle != BarStyle.GONE.barStyle)
        // Each line masks out one flag. A style that combines VISIBLE_BACK and VISIBLE_TITLE shows
        // the back control and the centered title, while close and the right action stay hidden.
        mDatabind.webTitleView.setIvLeftTxtBackVisible(mBarStyle and BarStyle.VISIBLE_BACK.barStyle == BarStyle.VISIBLE_BACK.barStyle)
        mDatabind.webTitleView.setTvLeftTxtCloseVisible(mBarStyle and BarStyle.VISIBLE_CLOSE.barStyle == BarStyle.VISIBLE_CLOSE.barStyle)
        mDatabind.webTitleView.setTvCenterTitleVisible(mBarStyle and BarStyle.VISIBLE_TITLE.barStyle == BarStyle.VISIBLE_TITLE.barStyle)
        mDatabind.webTitleView.setTvRightActionVisible(mBarStyle and BarStyle.VISIBLE_RIGHT.barStyle == BarStyle.VISIBLE_RIGHT.barStyle)

        // The texts are applied whatever the visibility flags say.
        mDatabind.webTitleView.setCenterTitle(mTitleTxt)
        mDatabind.webTitleView.setRightAction(mRightTxt)
    }

    private fun initProgressDialog() {
        // Created once with empty text; showLoadingDialog supplies the message each time. Both
        // dialog callbacks below go through progressDialog?.run, so they do nothing until this has
        // run.
        progressDialog = SimpleLoadingDialog(this, "")
        progressDialog!!.setCanBack(false)
    }

    @SuppressLint("JavascriptInterface")
    private fun initWeb() {
        // The web view is created in code and sized to fill the container. onDestroy removes it
        // from this same container before destroying it.
        mWebView = YkBaseWebView(this)
        mDatabind.webViewContainer.addView(mWebView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Settings and the JsView listener are applied before any load, so page callbacks from the
        // first load reach this activity.
        mWebView?.initWebSetting()
        mWebView?.setJsListener(this)

        // An existing bridge is reused. The same object is passed to whichever load path runs.
        if (mJavaScriptApi == null) {
            mJavaScriptApi = JavaScriptImpl(this)
        }
        // Any load type other than URL falls through to HTML loading.
        if (mLoadType == LoadType.URL.loadType) {
            mWebView?.loadWebByUrl(mUrl, mJavaScriptApi)
        } else {
            mWebView?.loadWebByHtml(mHtml, mJavaScriptApi)
        }
    }

    private fun urlAppendDefaultParam(url: String, ownWeb: Boolean): String {
        if (TextUtils.isEmpty(url)) return ""
        var resultUrl = url
        if (ownWeb) {
            try {
                val sb = StringBuilder(url)
                val mTempAppType = WebViewLib.INSTANCE.appType
                val mTempVersion = WebViewLib.INSTANCE.appVersion
                val appTypeLen = mTempAppType.length
                val version = mTempVersion.length
                // A separator is added only when at least one value follows it. A URL already
                // ending in ? or & gets no separator.
                if (appTypeLen > 0 || version > 0) {
                    if (url.contains("?")) {
                        sb.append(if (url.endsWith("?") || url.endsWith("&")) "" else "&")
                    } else {
                        sb.append(if (url.endsWith("?") || url.endsWith("&")) "" else "?")
                    }
                }
                if (appTypeLen > 0) {
                    sb.append("app_type=").append(mTempAppType)
                }
                if (version > 0) {
                    sb.append("&app_version=").append(mTempVersion)
                }
                if (version > 0) {
                    sb.append("&version=").append(mTempVersion)
                }
                resultUrl = sb.toString()
            } catch (e: Exception) {
                // When an exception occurs it is reported, and resultUrl still holds the
                // unmodified url.
                LeExceptions.onException(e)
            }
        }
        return resultUrl
    }

    /***************************** - WebView回调开始 -  *******************************/
    override fun onPageStarted() {
        // Returns early when the bar is already shown, so repeated start callbacks do not reset
        // it.
        if (mDatabind.webUrlProgressbar.isShown) return
        mDatabind.webUrlProgressbar.visibility = View.VISIBLE
    }

    override fun onProgressChanged(newProgress: Int) {
        // Progress is pushed only while the bar is shown, so updates that arrive after
        // onPageFinished hid it are ignored.
        if (mDatabind.webUrlProgressbar.isShown) {
            mDatabind.webUrlProgressbar.progress = newProgress
        }
    }

    override fun onPageFinished() {
        if (mDatabind.webUrlProgressbar.isShown) {
            mDatabind.webUrlProgressbar.visibility = View.GONE
        }
    }

    override fun onPageLoadFail(webView: WebView) {
        // Replaces the failed page with an error page bundled in the app's assets.
        webView.loadUrl("file:///android_asset/html/error.html")
    }

    override fun onFinishWeb() {
        onWebFinish()
    }

    override fun onSetTopTitle(title: String?) {
        //如果传入了Title特定参数则不设置H5给的Title
        if (!TextUtils.isEmpty(mTitleTxt)) return
        // The update is posted with runOnUiThread, so the view is changed on the UI thread
        // whichever thread calls this.
        runOnUiThread(Runnable { mDatabind.webTitleView.setCenterTitle(title) })
    }

    override fun setTopRightButton(buttonTxt: String?) {
        // Posted to the UI thread, just like the title update.
        runOnUiThread(Runnable { mDatabind.webTitleView.setRightAction(buttonTxt) })
    }

    override fun showToast(text: CharSequence?) {
        ToastUtils.showShort(text)
    }

    override fun showLoadingDialog(message: String?) {
        // A null message becomes "". The dialog is shown first and its text is set afterwards,
        // inside the same UI-thread task.
        var mMsg = ""
        progressDialog?.run {
            runOnUiThread(Runnable {
                mMsg = message ?: ""
                progressDialog?.show()
                progressDialog?.setDialogContent(mMsg)
            })
        }
    }

    override fun dismissLoadingDialog() {
        progressDialog?.run {
            // The dialog is dismissed only while it is showing, so an unmatched dismiss does
            // nothing.
            runOnUiThread(Runnable { if (progressDialog!!.isShowing) progressDialog?.dismiss() })
        }
    }

    override fun onChooseFile(mediaStore: String?, fileExtension: String?, requestCode: Int, accept: String?): Boolean {
        if (accept != null) {
            when (accept) {
                "video/*" -> showSelectVideoFileDialog(this@WebViewActivity, MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", 6002)
                "image/*" -> if (mediaStore != null && fileExtension != null) {
                    showSelectPhotoFileDialog(this, mediaStore, fileExtension, requestCode)
                }
                else -> {
                    chooseFile("application/*")
                }
            }
        }
        return true
    }
    /***************************** - WebView回调结束 -  *******************************/

    /***************************** - WebView自带按钮开始 -  *******************************/
    override fun clickBack() {
        // Back first walks the web history. Only when there is no history does it close the
        // activity.
        if (!onWebBackPress()) onWebFinish()
    }

    override fun clickClose() {
        onWebFinish()
    }

    override fun clickRightAction() {
        // The page's onTopRightButtonClick receives the JSON of a bare object, so the payload
        // carries no fields.
        var jsonObject = Any()
        mWebView?.loadUrl("javascript:onTopRightButtonClick('" + GsonUtils.toJson(jsonObject) + "')")
    }

    override fun clickLongCenterTitle() {
        // A long press on the title copies the current page URL. The toast appears only when the
        // copy reports success.
        if (Util.copyToClipBoard(this, mWebView?.url)) showToast("复制成功")
    }
    /***************************** - WebView自带按钮结束 -  *******************************/

    private fun onWebFinish() {
        try {
            finish()
        } catch (e: Exception) {
            LeExceptions.onException(e)
        }
    }

    private fun onWebBackPress(): Boolean {
        var canBack = false
        try {
            // Returns true only when history existed and goBack was issued. If an exception occurs
            // the result stays false, so clickBack then finishes the activity.
            if (canGoBack()) {
                mWebView?.goBack()
                canBack = true
            }
        } catch (e: java.lang.Exception) {
            LeExceptions.onException(e)
        }
        return canBack
    }

    private fun canGoBack(): Boolean {
        // Returns false when the web view is null, as it is after onDestroy.
        return mWebView?.canGoBack() ?: false
    }

    /***************************** - 微信功能实现 开始 - *******************************/
    private fun goWxMiniProgram(yueHuiParams: YueHuiParams) {
        // Does nothing without param. param supplies the mini program's user name, path and type.
        val param = yueHuiParams.param ?: return
        WXPlatformManager.goWxMiniProgram(param.userName, param.path, param.getMiniprogramType())
    }

    private fun showGoWxMiniProgram(yueHuiParams: YueHuiParams) {
        // Consent dialog shown before the first jump. Agreeing sets appToMiniProgram, so later
        // goWXProgram commands skip the dialog. Refusing does nothing.
        CommonChooseDialog(this@WebViewActivity,
                "为了给您提供购买服务，需跳转外部小程序",
                "",
                "同意",
                "拒绝",
                object : CommonChooseDialog.DialogClickListener {
                    override fun clickOk() {
                        WebViewLib.INSTANCE.appToMiniProgram = true
                        goWxMiniProgram(yueHuiParams)
                    }

                    override fun clickCancel() {}
                }).show()
    }

    /**
     * 通道客户端客户端通用的回调方法
     */
    fun invokeH5ByNative(yueHuiParams: YueHuiParams) {
        // 转义后放入单引号包裹的JS字符串
        val json = GsonUtils.toJson(yueHuiParams).replace("\\", "\\\\").replace("'", "\\'")
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again. For example, a value it's appears as it\'s inside the
        // single-quoted script argument.
        mWebView?.loadUrl("javascript:invokeH5ByNative('" + json + "')")
    }

    private fun wxShareText(text: String?, scene: Int?) {
        // A null text or scene is dropped without any result sent to the page.
        if (text == null) return
        if (scene == null) return
        // When WeChat is missing, only a toast is shown; the page gets no result callback on this
        // path.
        if (!WXPlatformManager.isWeChatInstalled()) {
            showToast(getString(R.string.tips_plz_install_wechat))
            return
        }
        // The result is reported on the UI thread as code 0 for success or 1 for failure. A
        // failure also shows a toast.
        val succeed = WXPlatformManager.wxShareText(text, scene)
        runOnUiThread(Runnable {
            if (!succeed) showToast("分享失败")
            invokeH5ByNative(YueHuiParams("wxShareText", null, if (succeed) 0 else 1))
        })
    }

    private fun wxSharePicture(bitmap: Bitmap?, scene: Int?) {
        if (bitmap == null) return
        if (scene == null) return
        if (!WXPlatformManager.isWeChatInstalled()) {
            showToast(getString(R.string.tips_plz_install_wechat))
            return
        }
        // Reported the same way as wxShareText, under the type wxSharePicture.
        val succeed = WXPlatformManager.wxSharePicture(bitmap, scene)
        runOnUiThread(Runnable {
            if (!succeed) showToast("分享失败")
            invokeH5ByNative(YueHuiParams("wxSharePicture", null, if (succeed) 0 else 1))
        })
    }

    private fun wxShareProgram(userName: String?, path: String?, title: String?, desc: String?, bitmap: Bitmap?) {
        if (!WXPlatformManager.isWeChatInstalled()) {
            showToast(getString(R.string.tips_plz_install_wechat))
            return
        }
        // Reported like the other shares, under the type wxShareProgram.
        val succeed = WXPlatformManager.wxShareProgram(userName, path, title, desc, bitmap)
        runOnUiThread(Runnable {
            if (!succeed) showToast("分享失败")
            invokeH5ByNative(YueHuiParams("wxShareProgram", null, if (succeed) 0 else 1))
        })
    }
    /***************************** - 微信功能实现 结束 - *******************************/

    private fun savePic(pictureBase64: String?) {
        // Null image data is ignored, and no callback is sent.
        if (pictureBase64 == null) return
        // Both storage permissions must be granted. The page always gets a savePic result, with
        // code 0 only when insertBmpToDCIM reports success.
        RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
            val yueHuiParams = YueHuiParams("savePic", null, 1)
            if (granted) {
                val succeess = insertBmpToDCIM(this, strToBitmap(pictureBase64))
                if (succeess) {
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
            invokeH5ByNative(yueHuiParams)
        }
    }

    fun previewPdfFile(url: String?) {
        if (url == null) return
        // Downloads the file, saves it as web_preview.pdf and opens it in an external viewer.
        val model = CommonModel()
        model
                .downloadAgreementAttach(url)
                .map { responseBody -> FileUtil.saveDownloadFile(responseBody, "web_preview.pdf") }
                .subscribe(object : BaseObserver<File?>() {
                    override fun onNext(file: File) {
                        // Nothing happens when saving produced no existing file.
                        if (file != null && file.exists()) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            if (Build.VERSION.SDK_INT >= 24) {
                                // 如果在Android7.0以上,使用FileProvider获取Uri
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                // The authority is the package name plus .fileprovider. It must
                                // match the FileProvider authority the app declares.
                                val data = FileProvider.getUriForFile(this@WebViewActivity, packageName + ".fileprovider", file)
                                intent.setDataAndType(data, "application/pdf")
                            } else {
                                intent.setDataAndType(Uri.fromFile(file), "application/pdf")
                            }
                            // When no app can view PDFs, startActivity throws. The exception is
                            // caught and shown as a failure toast.
                            try {
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                            } catch (e: java.lang.Exception) {
                                ToastUtils.showShort("打开失败")
                            }
                        }
                    }
                })
    }

    private fun showSelectVideoFileDialog(context: Context, actionVideoCapture: String, fileExtension: String, requestCode: Int) {
        // Positions map to actions in onItemClick: 0 records a video, and 1 picks one through a
        // chooser with code 6001.
        val itemList = ArrayList<String>()
        itemList.add("拍摄视频")
        itemList.add("从相册选择")
        val dialog = BottomChooseDialog(context, itemList)
        dialog.setOnItemClickListener(object : BottomChooseDialog.OnItemClickListener {
            override fun clickCancel() {
                // Cancelling clears the web view's pending file callback, as the other exit paths
                // without a result do.
                valueCallbackReset()
            }

            override fun onItemClick(position: Int) {
                when (position) {
                    0 -> openCameraByPermission(actionVideoCapture, fileExtension, requestCode)
                    1 -> choosePic("video/*")
                }
            }
        })
        dialog.show()
    }

    private fun valueCallbackReset() {
        // Delegates to the web view, which holds the file chooser callbacks.
        mWebView?.valueCallbackReset()
    }

    @SuppressLint("CheckResult")
    private fun openCameraByPermission(actionVideoCapture: String, fileExtension: String, requestCode: Int) {
        // Camera permission is requested first. A denial shows a toast and clears the pending
        // callback.
        RxPermissions(this).request(Manifest.permission.CAMERA).subscribe { granted ->
            if (granted) {
                openCamera(actionVideoCapture, fileExtension, requestCode)
            } else {
                showToast(resources.getString(R.string.permission_be_reject))
                valueCallbackReset()
            }
        }
    }

    private fun openCamera(actionVideoCapture: String, fileExtension: String, requestCode: Int) {
        // The file goes under images/ in the external cache dir and is named by the current
        // millisecond count plus the given extension, for example that count followed by .mp4.
        val imageFile = File(this.externalCacheDir.toString() + "/images/",
                System.currentTimeMillis().toString() + fileExtension)
        if (!imageFile.exists()) {
            // Only the parent folder is created here. The file itself is left to the capturing
            // app.
            imageFile.parentFile.mkdir()
        }
        val intent = Intent(actionVideoCapture)
        val uri: Uri?
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(this, packageName + ".fileprovider", imageFile)
            mCaptureFromCameraUri = uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            uri = Uri.fromFile(imageFile)
            mCaptureFromCameraUri = uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
        }
        // The camera is launched only when some app handles the action.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, requestCode)
        }
    }

    private fun choosePic(galleryType: String) {
        val pickPhotoIntent = Intent(Intent.ACTION_GET_CONTENT)
        pickPhotoIntent.addCategory(Intent.CATEGORY_OPENABLE)
        pickPhotoIntent.type = galleryType
        val packageManager = packageManager
        val destination = Intent.createChooser(pickPhotoIntent, "请选择")
        if (destination.resolveActivity(packageManager) != null) {
            // Picks come back with request code 6001 and are handled as chosen files.
            startActivityForResult(destination, 6001)
        }
    }

    private fun showSelectPhotoFileDialog(context: Context, action: String, fileExtension: String, requestCode: Int) {
        val itemList = ArrayList<String>()
        itemList.add("拍照")
        itemList.add("从相册中选择")
        val dialog = BottomChooseDialog(context, itemList)
        dialog.setOnItemClickListener(object : BottomChooseDialog.OnItemClickListener {
            override fun clickCancel() {
                valueCallbackReset()
            }

            override fun onItemClick(position: Int) {
                when (position) {
                    0 -> openCameraByPermission(action, fileExtension, requestCode)
                    1 -> choosePic("image/*")
                }
            }
        })
        dialog.show()
    }

    private fun chooseFile(galleryType: String) {
        val pickPhotoIntent = Intent(Intent.ACTION_GET_CONTENT)
        pickPhotoIntent.addCategory(Intent.CATEGORY_OPENABLE)
        pickPhotoIntent.type = galleryType
        val packageManager = packageManager
        val destination = Intent.createChooser(pickPhotoIntent, "请选择")
        if (destination.resolveActivity(packageManager) != null) {
            // Same as choosePic but uses request code 6000. Both codes go to
            // onPictureResultHandle.
            startActivityForResult(destination, 6000)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any cancel or failure clears the pending callback and skips routing. The handlers below
        // therefore only see RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            valueCallbackReset()
            return
        }

        when (requestCode) {
            // 6000 and 6001 are file or gallery picks, 6002 and 6003 are camera results, and 6004
            // is the return from ScanActivity.
            6000, 6001 -> onPictureResultHandle(resultCode, data)
            6002, 6003 -> onCameraResultHandle(requestCode, resultCode, data)
            6004 -> {
                // The scan text is read from the codedContent extra. Code 1 is sent when the
                // result carries no intent.
                val bean = YueHuiParams.ParamBean()
                val yueHuiParams = YueHuiParams("scanCode", bean, 1)
                if (data != null) {
                    yueHuiParams.code = 0
                    bean.codeValue = data.getStringExtra("codedContent")
                    yueHuiParams.param = bean
                } else {
                    yueHuiParams.code = 1
                }
                invokeH5ByNative(yueHuiParams)
            }
        }
    }

    private fun onPictureResultHandle(resultCode: Int, data: Intent?) {
        if (mWebView == null) return
        // With neither callback pending there is nothing to deliver.
        if (mWebView?.valueCallback4 == null && mWebView?.valueCallback5 == null) {
            valueCallbackReset()
            return
        }
        // valueCallback5 takes an array and is checked before the single-URI valueCallback4. Each
        // callback is cleared after one delivery, so it cannot be called twice.
        if (mWebView?.valueCallback5 != null) {
            var uris: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val dataString = data.dataString
                    val clipData = data.clipData
                    // Multiple selections arrive as clip data. A data string, when present,
                    // replaces that array with a single URI. Example: three picked images with no
                    // data string yield three URIs.
                    if (clipData != null) {
                        uris = Array(clipData.itemCount) {
                            val item = clipData.getItemAt(it)
                            item.uri
                        }
                    }
                    if (dataString != null)
                        uris = arrayOf(Uri.parse(dataString))
                }
            }
            // A null array is delivered when nothing was chosen.
            mWebView!!.valueCallback5!!.onReceiveValue(uris)
            mWebView?.valueCallback5 = null
        } else if (mWebView?.valueCallback4 != null) {
            var result: Uri? = null
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.data
            }
            mWebView!!.valueCallback4!!.onReceiveValue(result)
            mWebView?.valueCallback4 = null
        }
    }

    private fun onCameraResultHandle(requestCode: Int, resultCode: Int, data: Intent?) {
        if (mWebView == null) return
        if (mWebView?.valueCallback4 == null && mWebView?.valueCallback5 == null) {
            valueCallbackReset()
            return
        }
        var uri: Uri? = null
        // For 6002 the URI comes from the result intent. For 6003 it is the one openCamera saved.
        if (requestCode == 6002) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                uri = data.data
            }
        }
        if (requestCode == 6003) {
            if (resultCode == Activity.RESULT_OK) {
                uri = mCaptureFromCameraUri
            }
        }
        if (mWebView?.valueCallback5 != null) {
            // The single URI is wrapped in a one-element array, or null is passed when none was
            // found.
            mWebView!!.valueCallback5!!.onReceiveValue(if (uri != null) arrayOf(uri) else null)
            mWebView?.valueCallback5 = null
        } else if (mWebView?.valueCallback4 != null) {
            // The single-URI callback receives the result intent's data whatever the request code
            // was.
            var result: Uri? = null
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.data
            }
            mWebView?.valueCallback4!!.onReceiveValue(result)
            mWebView?.valueCallback4 = null
        }
    }

    private fun openScan() {
        runOnUiThread(Runnable {
            // The permission request runs on the UI thread. After a grant, the scan result returns
            // with request code 6004.
            RxPermissions(this@WebViewActivity).request(Manifest.permission.CAMERA).subscribe { granted ->
                if (granted) {
                    ScanActivity.start(this@WebViewActivity, 6004)
                } else {
                    showToast(resources.getString(R.string.permission_be_reject))
                    valueCallbackReset()
                }
            }
        })
    }

    /**
     * 处理H5原生的方法
     */
    override fun invokeNativeByH5(jsonStr: String?) {
        // Null input is ignored.
        if (jsonStr == null) return

        LogUtils.d("invokeNativeByH5 = $jsonStr")

        // Parses the page's JSON into YueHuiParams. The type field picks the action, and unknown
        // types match no branch and do nothing.
        val yueHuiParams = GsonUtils.fromJson(jsonStr, YueHuiParams::class.java)

        if (yueHuiParams.type == null) return

        when (yueHuiParams.type) {

            "scanCode" -> openScan()
            "previewFile" -> {
                val param = yueHuiParams.param
                param?.run {
                    runOnUiThread {
                        // File preview needs storage permission. Only a grant continues to
                        // previewPdfFile with the param's url.
                        RxPermissions(this@WebViewActivity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : BaseObserver3<Boolean>() {
                            override fun onNext(t: Boolean) {
                                if (t) {
                                    previewPdfFile(url)
                                } else {
                                    ToastUtils.showShort(resources.getString(R.string.permission_be_reject))
                                }
                            }
                        })
                    }
                }
            }
            "requestLocationPermission" -> {
                runOnUiThread {
                    // The result goes back as requestLocationPermission, with code 0 only when the
                    // permissions are granted.
                    RxPermissions(this@WebViewActivity).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(object : BaseObserver3<Boolean>() {
                        override fun onNext(t: Boolean) {
                            invokeH5ByNative(YueHuiParams("requestLocationPermission", null, if (t) 0 else 1))
                        }
                    })
                }
            }
            "savePic" -> {
                runOnUiThread {
                    var param = yueHuiParams.param
                    param?.run {
                        // Runs on the UI thread, so the permission request in savePic starts from
                        // there.
                        savePic(this.pictureBase64)
                    }
                }
            }
            "scanPay" -> {

            }
            "closeWeb" -> {
                // closeWeb, goAppIndex and doLogout each post a WebEvent of the same name through
                // EventEngineUtil before closing this screen.
                EventEngineUtil.post(WebEvent("closeWeb"))
                finish()
            }
            "goAppIndex" -> {
                EventEngineUtil.post(WebEvent("goAppIndex"))
                finish()
            }
            "doLogout" -> {
                EventEngineUtil.post(WebEvent("doLogout"))
                finish()
            }
            "goWXProgram" -> {
                // Jumps directly once the user has agreed before; otherwise the consent dialog
                // comes first.
                if (WebViewLib.INSTANCE.appToMiniProgram) {
                    goWxMiniProgram(yueHuiParams)
                } else {
                    showGoWxMiniProgram(yueHuiParams)
                }
            }
            "wxShareText" -> {
                val param = yueHuiParams.param
                param?.run {
                    // A null scene passes null, which wxShareText ignores.
                    wxShareText(this.text, scene?.toInt())
                }
            }
            "wxSharePicture" -> {
                val param = yueHuiParams.param
                param?.run {
                    // The base64 text is turned into a bitmap first. wxSharePicture ignores a null
                    // bitmap or scene.
                    wxSharePicture(strToBitmap(this.pictureBase64), scene?.toInt())
                }
            }
            "wxShareProgram" -> {
                val param = yueHuiParams.param
                param?.run {
                    wxShareProgram(this.userName, this.path, this.title, this.desc, strToBitmap(this.pictureBase64))
                }
            }
            "updateAppInfo" -> {
                val param = yueHuiParams.param
                param?.run {
                    // Posts the token from properties to listeners, then echoes the same params
                    // back to the page with code 0.
                    EventEngineUtil.post(WebEvent("updateAppInfo", this.properties?.token))
                    runOnUiThread {
                        yueHuiParams.code = 0 // 正确返回
                        invokeH5ByNative(yueHuiParams)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun receiveEvent(webEvent: WebEvent<Any>) {
        // Receives WebEvents on the main thread while the activity is registered. A goWXProgram
        // event is answered to the page with code 0.
        when (webEvent.funcName) {
            "goWXProgram" -> invokeH5ByNative(YueHuiParams("goWXProgram", null, 0))
        }
    }

    override fun layoutId(): Int = R.layout.activity_webview

    override fun initView(savedInstanceState: Bundle?) {
        // initArgs must run first because it fills the fields that the title bar and web view
        // setup read.
        initArgs()
        initTitleView()
        initProgressDialog()

        initWeb()

        // The version check guards initStatusBar, which sets statusBarColor, available from
        // Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            initStatusBar()
        }

        // Registered here and unregistered in onDestroy, so events arrive only during the
        // activity's lifetime.
        EventEngineUtil.register(this)
    }

    private fun initStatusBar() {
        // Content stays laid out inside the system bars, while the status bar becomes transparent
        // with dark icons.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.statusBarColor = Color.TRANSPARENT  // 设置状态栏颜色透明
        val windowInsetsController = ViewCompat.getWindowInsetsController(findViewById<View>(android.R.id.content)!!)
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
            windowInsetsController.isAppearanceLightStatusBars = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mWebView != null) {
            // The web view is detached from its container before it is stopped and destroyed.
            // Afterwards mWebView is null, so later calls through ?. do nothing.
            mDatabind.webViewContainer.removeAllViews();
            mWebView?.stopLoading()
            mWebView?.removeAllViews() // 删除所有子View
            mWebView?.destroy()
            mWebView = null
        }

        EventEngineUtil.unregister(this)
    }

    companion object {
        /**
         * Key of the bundle extra that initArgs reads.
         */
        const val BUNDLE_ARGS_KEY = "BundleArgsKey"
        fun start(context: Context, webParam: WebParam) {
            try {
                val bundle = Bundle()
                bundle.putInt(LOAD_TYPE, webParam.loadType.loadType)
                bundle.putInt(BAR_STYLE, webParam.barStyle.barStyle)
                bundle.putBoolean(IS_OWN_WEB, webParam.isOwnWeb)
                bundle.putString(TITLE_TXT, webParam.title)
                bundle.putString(RIGHT_TXT, webParam.rightTxt)
                // Empty loadData is stored as "". For URL loads, urlAppendDefaultParam then
                // returns "" unchanged.
                bundle.putString(LOAD_DATA, if (TextUtils.isEmpty(webParam.loadData)) "" else webParam.loadData)

                val intent = Intent()
                intent.putExtra(BUNDLE_ARGS_KEY, bundle)
                intent.setClass(context, WebViewActivity::class.java)
                context.startActivity(intent)
            } catch (e: Exception) {
                // Any failure building or starting the intent is reported here instead of reaching
                // the caller.
                LeExceptions.onException(e)
            }
        }
    }
}
