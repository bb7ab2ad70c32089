/*
 * Coroutine helpers on BaseViewModel, all launched in viewModelScope so they are cancelled when
 * the view model is cleared. request runs a server call that returns a BaseResponse envelope,
 * unwraps it and drives the loading dialog through loadingChange; launch runs any block on the IO
 * dispatcher; launchSync does the same but holds one process-wide Mutex while its block runs.
 */
package com.ixdevo.fushi.ext

import androidx.lifecycle.viewModelScope
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.network.BaseResponse
import com.ixdevo.fushi.network.ExceptionHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 过滤服务器结果，失败抛异常
 * @param block 请求体方法，必须要用suspend关键字修饰
 * @param success 成功回调, gets the envelope's data
 * @param error 失败回调, gets the server's code and message, or the failure of the call
 * @param isShowDialog 是否显示加载框 (through loadingChange, hidden again when the call ends)
 * @param loadingMessage 加载框提示内容
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job {
    //如果需要弹窗 通知Activity/fragment弹窗
    if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
    // The show event is posted before the coroutine starts, and each branch below posts the
    // dismiss event before calling success or error.
    return viewModelScope.launch {
        runCatching {
            //请求体
            block()
        }.onSuccess {
            //网络请求成功 关闭弹窗
            if (isShowDialog) loadingChange.dismissDialog.postValue(false)
            // The inner runCatching also catches what success itself throws, so a failing success
            // callback ends in error too, converted like any other failure.
            runCatching {
                //校验请求结果码是否正确，不正确会抛出异常走下面的onFailure
                if (it.isSucces()) {
                    success(it.getResponseData())
                } else {
                    // The server message serves as both errorMsg and errorLog; msgId and the
                    // envelope's data travel with the exception for error to read.
                    throw AppException(it.getResponseCode(), it.getResponseMsg(), it.getResponseMsg(), null, it.getResponseMsgId(), it.getResponseData())
                }
            }.onFailure { e ->
                //失败回调
                error(ExceptionHandle.handleException(e))
            }
        }.onFailure {
            //网络请求异常 关闭弹窗
            if (isShowDialog) loadingChange.dismissDialog.postValue(false)
            //失败回调
            error(ExceptionHandle.handleException(it))
        }
    }
}

/**
 * Runs a block off the main thread (local database work and the like) and hands its result to
 * success, or what it threw to error, on the main thread.
 */
fun <T> BaseViewModel.launch(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {}
): Job {
    return viewModelScope.launch {
        runCatching {
            // Only block runs on the IO threads; success and error run back on the scope's own
            // dispatcher.
            withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess {
            success(it)
        }.onFailure {
            it.printStackTrace()
            error(it)
        }
    }
}

/**
 * One lock for all launchSync calls: their blocks run one after another, never side by side, so
 * operations on the same local data (the local shopping cart) cannot interleave.
 */
private val syncMutex = Mutex()

/**
 * Like launch, but the blocks of all launchSync calls run one at a time, in call order.
 */
fun <T> BaseViewModel.launchSync(
    requestBlock: suspend () -> T,
    successBlock: (T) -> Unit,
    errorBlock: (Throwable) -> Unit = {}
): Job {
    return viewModelScope.launch {
        runCatching {
            // The lock is taken outside withContext and held across the whole IO block; it is
            // released before successBlock runs, so the next queued block may already be running
            // when successBlock is called.
            syncMutex.withLock {
                withContext(Dispatchers.IO) {
                    requestBlock()
                }
            }
        }.onSuccess {
            successBlock(it)
        }.onFailure {
            it.printStackTrace()
            errorBlock(it)
        }
    }
}
