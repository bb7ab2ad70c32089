/*
 * Gates UI actions behind the permission list held by the Repository singleton. A click extension
 * adds debouncing, while permissionCheck runs the action directly. Both run the action only when
 * that list contains the type's menuId, and otherwise show a no-permission toast.
 */
package com.talvilia.cashpos.data.model.bean

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.talvilia.cashpos.repository.Repository

//点击等处需要进行防抖.
var permissionlastClickTime = 0L
fun View.permissionClick(interval: Long = 500,type: PermissionType, action:(view:View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // The timestamp is one top-level var shared by every view, so any tap within interval ms
        // of the last accepted tap on any view is dropped; with 500, taps at 1000 and 1300 run
        // only the first.
        if (permissionlastClickTime != 0L && (currentTime - permissionlastClickTime < interval)) {
            return@setOnClickListener
        }
        // The timestamp is updated before the permission check, so a denied tap also starts the
        // debounce window.
        permissionlastClickTime = currentTime
        val temp  =  Repository.getInstance().permission
        if (temp.contains(type.menuId)){
            LogUtils.e("包含->${type.menuId}")
            action(it)
        }else{
            LogUtils.e("不包含->${temp.data}")
            ToastUtils.showShort("无该操作权限")
        }
    }
}

fun permissionCheck(type: PermissionType,action: () -> Unit) {
    val tempData = Repository.getInstance().permission
    if (tempData.contains(type.menuId)) {
        LogUtils.d("包含->${type.menuId}")
        action.invoke()
    }else{
        LogUtils.d("不包含->${tempData.data}")
        ToastUtils.showShort("无该操作权限")
    }
}
