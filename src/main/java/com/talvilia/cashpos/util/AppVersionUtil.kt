/*
 * Downloads an APK through the system DownloadManager into the app's external downloads folder,
 * then opens the package installer on the file once the matching completion broadcast arrives. The
 * receiver is registered per download on the application context and removes itself when its own
 * download id arrives. The companion reads the version code of other installed packages and
 * launches them.
 */
package com.talvilia.cashpos.util

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File

/**
 * 版本更新：下载新版本 APK（系统 DownloadManager），下载完成后调起安装；以及按包名查询/启动其它应用。
 */
class AppVersionUtil(private val context: Context) {

    /** 下载 packagePath 指向的 APK，完成后安装。 */
    fun downLoadApk(packagePath: String?) {
        if (packagePath.isNullOrEmpty()) {
            ToastUtils.showShort("下载地址为空")
            return
        }
        // The same file name is reused each time, so a leftover APK from an earlier download is
        // deleted first.
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME)
        if (file.exists()) {
            file.delete()
        }
        val request = DownloadManager.Request(Uri.parse(packagePath))
            .setTitle(APK_NAME)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationUri(Uri.fromFile(file))
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadId = manager.enqueue(request)
        ToastUtils.showShort("正在下载新版本")
        // The receiver is kept on the application context so it does not depend on the lifetime of
        // the caller's context.
        val appContext = context.applicationContext
        appContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                // The completion broadcast comes for every download, so other ids are ignored; a
                // missing id reads as -1.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return
                }
                appContext.unregisterReceiver(this)
                installApk(file)
            }
        }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED)
    }

    private fun installApk(file: File) {
        if (!file.exists()) {
            LogUtils.e("安装包不存在:${file.absolutePath}")
            return
        }
        // The new-task flag lets a non-activity context start the installer.
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // From Android N a file Uri may not be handed to another app, so a FileProvider content
        // Uri with a read grant is used. Its authority must match a provider declared as
        // packageName + ".fileprovider".
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    companion object {
        private const val APK_NAME = "cashpos.apk"

        /** 已安装应用的版本号；未安装为 0。 */
        @JvmStatic
        fun getVersionCode(context: Context, packageName: String): Int {
            return try {
                val info = context.packageManager.getPackageInfo(packageName, 0)
                @Suppress("DEPRECATION")
                info.versionCode
            } catch (e: Exception) {
                // Any failure, including a package that is not installed, reads as 0.
                0
            }
        }

        /** 启动已安装的应用；未安装时抛出异常，由调用方提示。 */
        @JvmStatic
        fun startActivity(context: Context, packageName: String) {
            val intent = context.packageManager.getLaunchIntentForPackage(packageName)
                ?: throw IllegalStateException("$packageName not installed")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
