/*
 * Holds the state behind an editor for ad images on a secondary screen: a single or double mode, a
 * list of edit beans, the selected slot, and flags that decide whether a pick adds or replaces an
 * image. getScreenAdsImage fetches the server list, trims it and fills imageList; in double mode
 * handleDoubleDefault then pads the list into slots. uploadImage first obtains an upload target,
 * sends the file there, then registers the readable URL at a sort index, while deleteImage sends
 * an empty URL for a slot. After each successful change the list is saved through Repository and
 * published to appViewModel.screenAdsData, and refreshListFlag is set true so observers redraw.
 */
package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.enum_.ImageMode
import com.talvilia.cashpos.data.enum_.ImageOperation
import com.talvilia.cashpos.data.model.bean.ScreenAdsEditBean
import com.talvilia.cashpos.data.model.bean.ScreenImageList
import com.talvilia.cashpos.data.model.bean.ScreenImageNetBean
import com.talvilia.cashpos.data.model.bean.UploadState
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

import android.text.TextUtils

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

class DeputyScreenSettingViewModel : BaseViewModel() {

    //当前选中的tab
    var imgMode: ImageMode =
        if (Repository.getInstance().getScreenAdsMode() == 1) ImageMode.SingleImg else ImageMode.DoubleImg

    //操作模式
    var imgOperation: ImageOperation = ImageOperation.ADD

    //上传时在线url
    var imageUrl: String = ""

    //当前选中的位置
    var currentSelectedPosition: Int = if (imgMode == ImageMode.SingleImg)  0 else 1

    //第一次点击双屏模式
    var doubleModeFirstClick = -1

    //新增图片标志
    var addImageFlag = true

    //列表数据源
    var imageList: MutableList<ScreenAdsEditBean> = mutableListOf()

    //刷新列表标志
    var refreshListFlag: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set by deleteImage to the slot being deleted, before the selection moves; nothing in this
     * class reads it back.
     */
    var currentDeletePosition:Int = 0

    //更改状态
    fun setImageMode(mode: ImageMode) {
        imgMode = mode
        // Stores 1 for single mode and 2 for double mode, the same codes the initial imgMode
        // reads; unlike switchMode this neither clears the list nor reloads it.
        Repository.getInstance().savaScreenAdsMode(if (mode == ImageMode.SingleImg) 1 else 2)
    }

    /**
     * 获取真实的上传数量
     */
    fun getRealUploadCount(): Int {
        // In single mode every entry counts as uploaded, because single mode only adds real
        // images. In double mode placeholders fill the slots, so only UPLOADED entries count: six
        // slots holding two images give 2.
        return if (imageList.size == 0) {
            0
        } else if (imgMode == ImageMode.SingleImg) {
            imageList.size
        } else {
            var sum = 0
            for (i in 0 until imageList.size) {
                if (imageList[i].state == UploadState.UPLOADED) {
                    sum++
                }
            }
            sum
        }
    }

    /**
     * position is both the sort index sent to the server and the list index used for replacement;
     * isDoubleFirst and isLeft only matter when the list is empty in double mode.
     */
    fun uploadImage(
        screenAdsEditBean: ScreenAdsEditBean,
        position: Int,
        isDoubleFirst: Boolean = false,
        isLeft: Boolean = false,
    ) {
        // addImageFlag must be set by the caller before this call, since it picks both the
        // recorded operation and the add or replace branch below.
        imgOperation = if (addImageFlag) ImageOperation.ADD else ImageOperation.MODIFY
        // Only a path containing ".jpeg" gives "jpeg"; anything else, including a ".png" path, is
        // requested as "jpg".
        val ext = if (screenAdsEditBean.localPath.contains(".jpeg")) "jpeg" else "jpg"

        val file = File(screenAdsEditBean.localPath)
        val reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)

        request({
            // The first call returns a write URL with its content type and a separate read URL;
            // the file goes to the write URL, and the read URL is what the server records.
            val apiResult = apiService.ossObjectPutInfo(ext, 0)
            val ossUrl = apiResult.data.url
            val contentType = apiResult.data.contentType
            apiService.ossImageUpload(ossUrl, contentType, reqFile)
            // Kept in a field because the success callback needs the read URL after this block
            // returns.
            imageUrl = apiResult.data.readUrl
            val body = RequestBodyBuilder()
                .put("sort", position)
                .put("imageUrl", apiResult.data.readUrl)
                .put("type", if (imgMode == ImageMode.SingleImg) 1 else 2)
                .build()
            return@request apiService.editCashierScreenImage(body)
        }, { data ->
            if (data > 0) {
                screenAdsEditBean.url = imageUrl
                screenAdsEditBean.netSort = position
                if (screenAdsEditBean.mode == ImageMode.DoubleImg) {
                    // The first double-mode upload onto an empty list builds a pair: the new image
                    // plus an EMPTY placeholder, on the left or the right depending on isLeft.
                    if (isDoubleFirst && imageList.size == 0) {
                        val bean = ScreenAdsEditBean(
                            ImageMode.DoubleImg,
                            UploadState.EMPTY,
                            "",
                            "",
                            null
                        )
                        if (isLeft) {
                            imageList.add(screenAdsEditBean)
                            imageList.add(bean)
                            currentSelectedPosition = 0
                        } else {
                            imageList.add(bean)
                            imageList.add(screenAdsEditBean)
                            currentSelectedPosition = 1
                        }
                        doubleModeFirstClick = -1
                    } else {
                        if (addImageFlag) {
                            // Fewer uploaded images than entries means placeholder slots exist, so
                            // the slot at position is filled in place; for example six slots with
                            // two uploads gives 2 < 6, so nothing is appended.
                            if (getRealUploadCount() < imageList.size) {
                                screenAdsEditBean.state = UploadState.UPLOADED
                                currentSelectedPosition = position
                                imageList[position] = screenAdsEditBean
                            } else {
                                // The last allowed index is 2 in single mode and 5 in double mode.
                                // A position beyond it overwrites that last slot, so a single-mode
                                // position of 3 replaces imageList[2] and selects 2.
                                if (position > (if (imgMode == ImageMode.SingleImg) 2 else 5)) {
                                    imageList[if (imgMode == ImageMode.SingleImg) 2 else 5] =
                                        screenAdsEditBean
                                    currentSelectedPosition =
                                        if (imgMode == ImageMode.SingleImg) 2 else 5
                                } else {
                                    // Otherwise the image is appended, and the selection moves to
                                    // the new last index.
                                    imageList.add(screenAdsEditBean)
                                    currentSelectedPosition = imageList.size - 1
                                }
                            }
                        } else {
                            imageList[position] = screenAdsEditBean
                            currentSelectedPosition = position
                        }
                    }
                } else {
                    // In single mode the first image on an empty list always goes to index 0,
                    // whatever position was passed.
                    if (imageList.size == 0) {
                        imageList.add(screenAdsEditBean)
                        currentSelectedPosition = 0
                    } else {
                        if (!addImageFlag) {
                            imageList[position] = screenAdsEditBean
                            currentSelectedPosition = position
                        } else {
                            if (position > (if (imgMode == ImageMode.SingleImg) 2 else 5)) {
                                imageList[if (imgMode == ImageMode.SingleImg) 2 else 5] =
                                    screenAdsEditBean
                                currentSelectedPosition =
                                    if (imgMode == ImageMode.SingleImg) 2 else 5
                            } else {
                                imageList.add(screenAdsEditBean)
                                currentSelectedPosition = imageList.size - 1
                            }
                        }
                    }
                }
                // convertCacheData also saves the cache; setting the flag afterwards makes
                // observers read the already updated list.
                appViewModel.screenAdsData.value = convertCacheData()
                refreshListFlag.value = true
            } else {
                Tip.toast("上传图片失败")
            }
        }, {
            Tip.toast(it.errorMsg)
        }, isShowDialog = true)
    }

    /**
     * 将本地图片数据转换并缓存
     */
    private fun convertCacheData(): ScreenImageList {
        // Each sort value is taken from the entry's place in imageList, and empty double-mode
        // slots are sent with an empty URL so their place is kept without an image.
        val modelList: MutableList<ScreenImageNetBean> = mutableListOf()
        imageList.forEach {
            modelList.add(
                ScreenImageNetBean(
                    if (imgMode == ImageMode.SingleImg) 1 else 2,
                    imageList.indexOf(it),
                    if (it.state == UploadState.EMPTY && it.mode == ImageMode.DoubleImg) "" else it.url
                )
            )
        }
        // Saves the built list to the repository and returns that same object.
        return ScreenImageList(modelList).run {
            Repository.getInstance().saveUserScreenAds(this)
            return@run this
        }
    }

    /**
     * 获取广告图片
     */
    fun getScreenAdsImage(type: Int = Repository.getInstance().getScreenAdsMode()) {
        request({
            val body = RequestBodyBuilder()
                .put("type", type)
                .build()
            return@request apiService.getCashierScreenImage(body)
        }, {
            if (it.cashierScreenImageList.size > 0) {
                //移除无效的数据
                val count = if (type == 1) 2 else 5
                // The cast lets the iterator remove entries from the response list itself. count
                // is the highest accepted sort, 2 for type 1 and 5 otherwise, so entries outside
                // 0..count or without a URL are dropped.
                val iterator: MutableIterator<ScreenImageNetBean> =
                    (it.cashierScreenImageList as MutableList).iterator()
                while (iterator.hasNext()) {
                    val bean = iterator.next()
                    if ((bean.sort > count) || (bean.sort < 0) || TextUtils.isEmpty(
                            bean.imageUrl
                        )
                    ) {
                        iterator.remove()
                    }
                }
                val cashierScreenImageList = it.cashierScreenImageList.run {
                    // Truncation follows imgMode rather than type; switchMode sets imgMode before
                    // calling, so the two agree on that path.
                    if (imgMode == ImageMode.SingleImg) {
                        if (this.size > 3) this.subList(0, 3) else this
                    } else {
                        if (this.size > 6) this.subList(0, 6) else this
                    }
                }
                // The trimmed list is written back so that the object cached and published below
                // matches what was loaded.
                it.cashierScreenImageList = cashierScreenImageList
                // Entries are only appended here; switchMode clears imageList before calling so
                // that old entries do not pile up.
                cashierScreenImageList.forEach { data ->
                    imageList.add(data.convertToLocalBean())
                }
                //缓存数据
                handleDoubleDefault()
                // The cache receives the trimmed server response, not the padded imageList.
                Repository.getInstance().saveUserScreenAds(it)
                appViewModel.screenAdsData.value = it
            } else {
                // An empty response still pads double mode, and the published data falls back to
                // the cached list, or to a new empty list when the cache is missing or empty.
                handleDoubleDefault()
                //先取缓存
                val userScreenAds = Repository.getInstance().getUserScreenAds()
                appViewModel.screenAdsData.value =
                    if (userScreenAds == null || userScreenAds.cashierScreenImageList == null || userScreenAds.cashierScreenImageList.size <= 0) ScreenImageList(
                        mutableListOf()
                    ) else userScreenAds
            }
            // Both branches above assign a non-null value, so the list is refreshed on every
            // successful response.
            if (appViewModel.screenAdsData.value != null) refreshListFlag.value = true
        }, {
            // On failure double mode is still padded and a refresh is triggered, so the grid shows
            // its slots even without server data.
            handleDoubleDefault()
            refreshListFlag.value = true
            LogUtils.e("${it.errorMsg}\n${it.errorLog}")
            it.printStackTrace()
        }, isShowDialog = true)

    }

    /**
     * 删除图片
     */
    fun deleteImage(position: Int = currentSelectedPosition) {
        imgOperation = ImageOperation.DELETE
        request({
            // Deletion is an edit that sends an empty URL for the slot's netSort.
            val body = RequestBodyBuilder()
                .put("sort", imageList[position].netSort)
                .put("imageUrl", "")
                .put("type", if (imgMode == ImageMode.SingleImg) 1 else 2)
                .build()
            return@request apiService.editCashierScreenImage(body)
        }, {
            if (it > 0) {
                if (imgMode == ImageMode.SingleImg) {
                    // When deleting the first or the last entry the selection steps back one,
                    // clamped at 0; otherwise the index is kept and now points at the following
                    // image. With three images, deleting 2 selects 1, deleting 0 selects 0, and
                    // deleting 1 keeps 1.
                    val nextPosition = if (currentSelectedPosition == imageList.size - 1 || currentSelectedPosition == 0)
                        Integer.max(currentSelectedPosition - 1, 0)
                    else
                        currentSelectedPosition
                    //缓存删除的位置
                    currentDeletePosition = currentSelectedPosition
                    imageList.removeAt(currentSelectedPosition)
                    currentSelectedPosition = nextPosition
                    // netSort values are renumbered so they stay contiguous from 0 after removal.
                    imageList.forEach {
                        it.netSort = imageList.indexOf(it)
                    }
                } else {
                    //记录删除的位置
                    currentDeletePosition = currentSelectedPosition
                    //当前删除的位置为第一个或第二个且已上传不超过两张时只清空该位置
                    if ((currentSelectedPosition == 0 || currentSelectedPosition == 1) && getRealUploadCount()<=2) {
                        // The slot is only cleared, so the pair of the first two slots stays in
                        // place.
                        imageList[currentSelectedPosition].url = ""
                        imageList[currentSelectedPosition].state = UploadState.EMPTY
                        // The selection moves to the other slot of the pair.
                        currentSelectedPosition = if (currentSelectedPosition == 0) 1 else 0
                    } else {
                        // Otherwise the slot is replaced by a new EMPTY bean that keeps its
                        // netSort, so the number of slots stays the same; the selection only steps
                        // back when the last slot was cleared.
                        val nextPosition =
                            if (currentSelectedPosition == imageList.size - 1) Integer.max(
                                currentSelectedPosition - 1,
                                0
                            ) else currentSelectedPosition
                        imageList[currentSelectedPosition] = ScreenAdsEditBean(
                            ImageMode.DoubleImg,
                            UploadState.EMPTY,
                            "",
                            "",null,netSort = currentSelectedPosition
                        )
                        currentSelectedPosition = nextPosition
                    }
                }
                appViewModel.screenAdsData.value = convertCacheData()
                //更新本地缓存数据
                Repository.getInstance().saveUserScreenAds(convertCacheData())
                refreshListFlag.value = true
                Tip.toast("删除成功")
            } else {
                Tip.toast("删除失败")
            }
        }, {
            Tip.toast(it.errorMsg)
        }, isShowDialog = true)
    }

    /**
     * 获取操作的位置
     */
    fun getOperatePosition(): Int {
        // Adding targets the slot after the selection, capped at 2 or 5, while modifying targets
        // the selection itself. In double mode an add with selection 1 gives 2, and with selection
        // 5 it gives 5.
        return if (addImageFlag) {
            if (imgMode == ImageMode.SingleImg) Integer.min(
                2,
                currentSelectedPosition + 1
            ) else Integer.min(
                5,
                currentSelectedPosition + 1
            )
        } else {
            currentSelectedPosition
        }
    }

    /**
     * 切换模式 需要更新数据源的标识 如果刷新列表 则会更新UI 这里需要调用刷新方法去操作
     */
    fun switchMode(mode: ImageMode) {
        // The mode is set on each bean, then the list is cleared, the mode saved and the list
        // reloaded with the matching type; the selection starts at 0 in single mode and 1 in
        // double mode.
        imgOperation = ImageOperation.MODIFY
        imageList.forEach {
            it.mode = mode
        }
        imgMode = mode
        currentSelectedPosition = if (mode == ImageMode.SingleImg) 0 else 1
        imageList.clear()
        Repository.getInstance().savaScreenAdsMode(if (mode == ImageMode.SingleImg) 1 else 2)
        getScreenAdsImage(if (mode == ImageMode.SingleImg) 1 else 2)
    }

    /**
     * 双屏模式默认新增等待刷新
     */
    private fun handleDoubleDefault() {
        // Only double mode is changed; in single mode the list is left as it is.
        if (imgMode == ImageMode.DoubleImg) {
            //如果当前是双屏模式的话强制增加默认数据 而不是空数据
            val default = ScreenAdsEditBean(
                ImageMode.DoubleImg,
                UploadState.EMPTY,
                "",
                "",null
            )
            // Any list size except exactly one, or a single entry with netSort above 1, is rebuilt
            // into six fixed slots, 0 to 5, so double mode always shows a full grid. An empty list
            // becomes six EMPTY placeholders.
            if (imageList.size != 1 || imageList[0].netSort > 1) {
                val newList = mutableListOf<ScreenAdsEditBean>()
                for (i in 0 until 6) {
                    newList.add(
                        ScreenAdsEditBean(
                            ImageMode.DoubleImg,
                            UploadState.EMPTY,
                            netSort = i
                        )
                    )
                }
                // Entries are placed by netSort, so a later entry with the same netSort overwrites
                // an earlier one.
                imageList.forEach {
                    //位置小于0的跳过 其余按位置替换默认数据
                    if (it.netSort < 0) return@forEach
                    newList[it.netSort] = it
                }
                // The field is reassigned rather than changed in place, so code still holding the
                // old list keeps its old contents.
                imageList = newList
            } else {
                //说明只有一张的话 需要看下基于哪个位置
                if (imageList[0].netSort == 0) {
                    // A lone image with netSort 0 stays on the left and gets a placeholder on the
                    // right.
                    imageList.add(default)
                } else if (imageList[0].netSort == 1) {
                    // A lone image with netSort 1 moves to index 1 and a placeholder takes index
                    // 0, so the image shows on the right.
                    imageList.add(imageList[0])
                    imageList[0] = default
                }
            }
        }
    }
}
