/*
 * Lets the user pick images from device storage for display in either a one-image or a two-image
 * mode, and page through them in a horizontal list. Click handlers first record their intent on
 * the view model (addImageFlag, doubleModeFirstClick, currentSelectedPosition), then openAlbum
 * either asks for storage permission or starts a content picker. The picked image is wrapped in a
 * ScreenAdsEditBean and handed to mViewModel.uploadImage. The view model answers through
 * refreshListFlag, whose observer refills the adapter and toggles the placeholders and buttons;
 * that observer does nothing until initAdapter has created the adapter.
 */
package com.talvilia.cashpos.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DoubleAdsAdapter
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.enum_.ImageMode
import com.talvilia.cashpos.data.enum_.ImageOperation
import com.talvilia.cashpos.data.model.bean.ScreenAdsEditBean
import com.talvilia.cashpos.data.model.bean.UploadState
import com.talvilia.cashpos.databinding.ActivityDeputyScreenSettingBinding
import com.talvilia.cashpos.ui.dialog.CommonChoosePopUp
import com.talvilia.cashpos.ui.dialog.ImgModePopup
import com.talvilia.cashpos.util.FileUtil
import com.talvilia.cashpos.viewmodel.DeputyScreenSettingViewModel
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.ext.view.clickNoRepeat

class DeputyScreenSettingActivity :
    BaseActivity<DeputyScreenSettingViewModel, ActivityDeputyScreenSettingBinding>() {
    /**
     * Created by initAdapter during initView; the refreshListFlag observer checks isInitialized
     * before touching it, because the flag can emit before initView has run.
     */
    private lateinit var doubleImgAdapter: DoubleAdsAdapter

    /**
     * Built on first show only. Confirming calls deleteImage, which acts on the selection stored
     * in the view model; the outcome comes back through refreshListFlag with imgOperation DELETE.
     */
    private val mConfirmDeletePopup: CommonChoosePopUp by lazy {
        CommonChoosePopUp(
            this,
            getString(R.string.delete_img_confirm_tips),
            "",
            getString(R.string.cancel),
            getString(R.string.confirm),
            R.layout.popup_common_choose,
            object : CommonChoosePopUp.CommonChooseListener {
                override fun onConfirmClick() {
                    mViewModel.deleteImage()
                }

            }
        )
    }

    /**
     * Hides the action bar, sets full-screen window flags and wires every button, then builds the
     * adapter and list and finally requests the stored images.
     */
    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The add button only opens the mode chooser; the chosen mode is applied through
        // switchAddImgMode.
        mDatabind.btnAddImg.setOnClickListener {
            mImgModePopup.showPopupWindow()
        }

        mImgModePopup.setClickListener(object : ImgModePopup.ImageModeClickListener {
            override fun onConfirmClick(mode: ImageMode) {
                switchAddImgMode(mode)
            }

        })

        mDatabind.btnUploadSingleImg.setOnClickListener {
            openAlbum()
        }

        // Single mode steps back one item and records the new selection. Double mode steps back
        // one pair of two items.
        mDatabind.btnPrevious.clickNoRepeat {
            when (mViewModel.imgMode) {
                ImageMode.SingleImg -> {
                    if (doubleImgAdapter.getCurrentPosition() > 0) {
                        val currentPosition = doubleImgAdapter.getCurrentPosition() - 1
                        mDatabind.rvImg.smoothScrollToPosition(currentPosition)
                        doubleImgAdapter.updateCurrentPosition(currentPosition)
                        mViewModel.currentSelectedPosition = currentPosition
                    }
                }

                ImageMode.DoubleImg -> {
                    // The > 1 guard keeps the new position from going below zero. The scroll
                    // target is rounded down to the even index of the pair, e.g. current 3 gives
                    // position 1, which scrolls to 0; current 2 gives position 0, which scrolls to
                    // 0.
                    if (doubleImgAdapter.getCurrentPosition() > 1) {
                        val currentPosition = doubleImgAdapter.getCurrentPosition() - 2
                        mDatabind.rvImg.smoothScrollToPosition(
                            if (currentPosition % 2 == 1) currentPosition - 1 else currentPosition
                        )
                        doubleImgAdapter.updateCurrentPosition(currentPosition)
                    }
                }
            }
        }

        // Mirror of the previous button: one item forward in single mode, one pair forward in
        // double mode, bounded by the adapter's data size.
        mDatabind.btnNext.clickNoRepeat {
            when (mViewModel.imgMode) {
                ImageMode.SingleImg -> {
                    if (doubleImgAdapter.getCurrentPosition() < doubleImgAdapter.data.size - 1) {
                        val currentPosition = doubleImgAdapter.getCurrentPosition() + 1
                        mDatabind.rvImg.smoothScrollToPosition(currentPosition)
                        doubleImgAdapter.updateCurrentPosition(currentPosition)
                        mViewModel.currentSelectedPosition = currentPosition
                    }
                }

                ImageMode.DoubleImg -> {
                    // The bound leaves room for a full pair after the move: with size 4 and
                    // current 0, 0 < 2 passes and the position becomes 2. The scroll target is
                    // then raised to the odd index of that pair (2 → 3).
                    if (doubleImgAdapter.getCurrentPosition() < doubleImgAdapter.data.size - 2) {
                        val currentPosition = doubleImgAdapter.getCurrentPosition() + 2
                        mDatabind.rvImg.smoothScrollToPosition(
                            if (currentPosition % 2 == 0) currentPosition + 1 else currentPosition
                        )
                        doubleImgAdapter.updateCurrentPosition(currentPosition)
                    }
                }
            }
        }

        // Stores the visible item as the selection and opens the picker with addImageFlag false,
        // so the result is routed as a change to an existing item rather than an addition.
        mDatabind.singleModifyBtn.setOnClickListener {
            if (mViewModel.imgMode == ImageMode.SingleImg) {
                mViewModel.currentSelectedPosition = doubleImgAdapter.getCurrentPosition()
                openAlbum(false)
            }
        }

        mDatabind.singleAddMoreBtn.setOnClickListener {
            if (mViewModel.imgMode == ImageMode.SingleImg) {
                // Single mode caps the real upload count at three; at or above that only a toast
                // is shown and no picker opens.
                if (mViewModel.getRealUploadCount() >= 3) {
                    Tip.toast("单图模式最多添加三张")
                } else {
                    mViewModel.currentSelectedPosition = doubleImgAdapter.getCurrentPosition()
                    openAlbum()
                }
            }
        }

        mDatabind.singleModeChangeBtn.setOnClickListener {
            if (mViewModel.imgMode == ImageMode.SingleImg) {
                mImgModePopup.showPopupWindow()
            }
        }

        mDatabind.doubleModeChangeBtn.setOnClickListener {
            mImgModePopup.showPopupWindow()
        }

        // doubleModeFirstClick records which slot was tapped (0 for left, 1 for right);
        // albumLauncher reads it to choose the upload position.
        mDatabind.btnDoubleAddLeft.setOnClickListener {
            mViewModel.doubleModeFirstClick = 0
            openAlbum()
        }

        mDatabind.btnDoubleAddRight.setOnClickListener {
            mViewModel.doubleModeFirstClick = 1
            openAlbum()
        }

        // initAdapter must come before initImgRv, which attaches doubleImgAdapter to the list. The
        // image request comes last, so its refresh finds the adapter ready.
        initAdapter()
        initImgRv()
        mViewModel.getScreenAdsImage()
    }

    /**
     * The flag is written before any launch, so it is already set when the picker result arrives.
     * Without storage permission the permission request is launched in place of the picker.
     */
    private fun openAlbum(isAddImage: Boolean = true) {
        mViewModel.addImageFlag = isAddImage
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("image/*")
            albumLauncher.launch(intent)
        }
    }

    /**
     * Adjusts the empty-state placeholders for the chosen mode. The single-image upload
     * placeholders appear only when no images exist yet. switchMode runs only on an actual change
     * of mode, while setImageMode runs every time.
     */
    private fun switchAddImgMode(mode: ImageMode) {
        when (mode) {
            ImageMode.SingleImg -> {
                mDatabind.btnAddImg.visibility = View.GONE
                if (mViewModel.imageList.size == 0) {
                    mDatabind.btnUploadSingleImg.visibility = View.VISIBLE
                    mDatabind.bgSingleDash.visibility = View.VISIBLE
                }
                mDatabind.doubleModeChangeBtn.visibility = View.GONE
            }

            ImageMode.DoubleImg -> {
                mDatabind.btnAddImg.visibility = View.GONE
                mDatabind.btnUploadSingleImg.visibility = View.GONE
                mDatabind.bgSingleDash.visibility = View.GONE
                // In double mode the dashed two-slot background is shown only while the image list
                // is empty.
                mDatabind.bgDoubleDash.visibility =
                    if (mViewModel.imageList.size > 0) View.GONE else View.VISIBLE
                mDatabind.singleModeChangeBtn.visibility = View.GONE
                mDatabind.singleAddMoreBtn.visibility = View.GONE
                mDatabind.singleModifyBtn.visibility = View.GONE
            }
        }

        if (mode != mViewModel.imgMode) {
            mViewModel.switchMode(mode)
        }
        mViewModel.setImageMode(mode)
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it reaches STARTED as the Activity Result API requires. A grant retries
     * openAlbum with its default argument; a denial is only logged.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                openAlbum()
            } else {
                LogUtils.d("存储权限被拒绝")
            }
        }

    /**
     * Runs only on RESULT_OK. It builds a bean in the current mode with state UPLOADED, the
     * resolved file path and the returned Uri.
     */
    private val albumLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val image = ScreenAdsEditBean(
                    mViewModel.imgMode,
                    UploadState.UPLOADED,
                    "",
                    FileUtil.getAbsolutePath(this, result.data?.data as Uri),
                    result.data?.data as Uri
                )
                // Single mode inserts at 0 into an empty list and otherwise uses the view model's
                // operate position. Double mode uses slot 0 or 1 when a side button set
                // doubleModeFirstClick, and the operate position for any other value.
                when (mViewModel.imgMode) {
                    ImageMode.SingleImg -> {
                        if (mViewModel.imageList.size == 0) {
                            mViewModel.uploadImage(image, 0)
                        } else {
                            mViewModel.uploadImage(image, mViewModel.getOperatePosition())
                        }
                    }

                    ImageMode.DoubleImg -> {
                        if (mViewModel.doubleModeFirstClick == 0) {
                            mViewModel.uploadImage(image, 0, true, true)
                        } else if (mViewModel.doubleModeFirstClick == 1) {
                            mViewModel.uploadImage(image, 1, true, false)
                        } else {
                            mViewModel.uploadImage(image, mViewModel.getOperatePosition())
                        }
                    }
                }
            }
        }

    /**
     * Horizontal, non-reversed layout. Paging is driven only by the previous/next buttons and the
     * adapter's current position.
     */
    private fun initImgRv() {
        val linearLayoutManager: LinearLayoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        mDatabind.rvImg.init(linearLayoutManager, doubleImgAdapter)
        // Swallow drag gestures so the list only moves via the previous/next buttons
        mDatabind.rvImg.setOnTouchListener { v, event ->
            event?.action == MotionEvent.ACTION_MOVE
        }
    }

    /**
     * Created lazily on first use. Its confirm listener is attached in initView, so the popup must
     * not be shown before initView has run.
     */
    private val mImgModePopup: ImgModePopup by lazy {
        ImgModePopup(this)
    }

    /**
     * Defaults to single mode; later mode changes go through setMode on this same adapter
     * instance.
     */
    private fun initAdapter(mode: ImageMode = ImageMode.SingleImg) {
        doubleImgAdapter = DoubleAdsAdapter(mode).apply {
            addChildClickViewIds(R.id.btnUploadImg, R.id.btnModifyImg, R.id.btnDelete)
            setOnItemChildClickListener { adapter, view, position ->
                val itemViewType = adapter.getItemViewType(position)
                // The tapped position is stored before the branch on view id, so the picker
                // callback and deleteImage both act on this item.
                mViewModel.currentSelectedPosition = position
                when (view.id) {
                    R.id.btnUploadImg -> {
                        // Upload acts only on view type 0, and modify and delete act only on the
                        // other types. For positions 0 and 1 the tapped slot is also recorded for
                        // double-mode routing. Every path here opens the picker with addImageFlag
                        // false.
                        if (itemViewType == 0) {
                            if (position in 0..1) mViewModel.doubleModeFirstClick = position
                            openAlbum(false)
                        }
                    }

                    R.id.btnModifyImg -> {
                        if (itemViewType != 0) {
                            openAlbum(false)
                        }
                    }

                    R.id.btnDelete -> {
                        if (itemViewType != 0) {
                            mConfirmDeletePopup.showPopupWindow()
                        }
                    }
                }
            }
            // The adapter reports whether a previous or next move is possible, and the result
            // drives the buttons' enabled state.
            setScrollPositionListener(object :
                DoubleAdsAdapter.ScrollPositionListener {
                override fun onCurrentPositionChange(
                    isPreEnable: Boolean,
                    isNextEnable: Boolean
                ) {
                    mDatabind.btnPrevious.isEnabled = isPreEnable
                    mDatabind.btnNext.isEnabled = isNextEnable
                }
            })
        }
    }

    /**
     * Toggles all three single-mode buttons together between VISIBLE and GONE.
     */
    private fun showSingleModeOperation(visible: Boolean) {
        mDatabind.singleAddMoreBtn.visibility = if (visible) View.VISIBLE else View.GONE
        mDatabind.singleModifyBtn.visibility = if (visible) View.VISIBLE else View.GONE
        mDatabind.singleModeChangeBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showDoubleModeOperation(visible: Boolean) {
        mDatabind.doubleModeChangeBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The paging buttons sit 67dp from the bottom in single mode and 74dp in double mode, while
     * the list keeps a 67dp bottom margin in both. The params are assigned back to each view so
     * the new margins are applied, and the image layout is then made visible.
     */
    private fun showImageLayout() {
        val previousBtnLayoutParam =
            mDatabind.btnPrevious.layoutParams as ConstraintLayout.LayoutParams
        val nextBtnLayoutParam = mDatabind.btnNext.layoutParams as ConstraintLayout.LayoutParams
        if (mViewModel.imgMode == ImageMode.SingleImg) {
            previousBtnLayoutParam.setMargins(
                dp2px(this, 13),
                0,
                0,
                dp2px(this, 67)
            )
            nextBtnLayoutParam.setMargins(0, 0, dp2px(this, 12), dp2px(this, 67))
        } else {
            previousBtnLayoutParam.setMargins(
                dp2px(this, 13),
                0,
                0,
                dp2px(this, 74)
            )
            nextBtnLayoutParam.setMargins(
                0,
                0,
                dp2px(this, 12),
                dp2px(
                    this,
                    74
                )
            )
        }

        val rvLayoutParam = mDatabind.rvImg.layoutParams as ConstraintLayout.LayoutParams
        rvLayoutParam.bottomMargin = dp2px(this, 67)
        mDatabind.rvImg.layoutParams = rvLayoutParam
        mDatabind.btnPrevious.layoutParams = previousBtnLayoutParam
        mDatabind.btnNext.layoutParams = nextBtnLayoutParam
        mDatabind.layoutImg.visibility = View.VISIBLE
    }

    /**
     * Acts only when the flag is true and the adapter exists. The flag is cleared only after a
     * non-empty list has been handled.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.refreshListFlag.observe(this) {
            if (it && ::doubleImgAdapter.isInitialized) {
                if (mViewModel.imageList.size > 0) {
                    showImageLayout()
                    mDatabind.bgSingleDash.visibility = View.GONE
                    mDatabind.bgDoubleDash.visibility = View.GONE
                    mDatabind.btnUploadSingleImg.visibility = View.GONE
                    mDatabind.btnAddImg.visibility = View.GONE

                    if (mViewModel.imgOperation == ImageOperation.DELETE) {
                        if (mViewModel.imgMode == ImageMode.SingleImg) {
                            // Single-mode delete removes just the deleted row instead of refilling
                            // the list. When the last row goes, the upload placeholder returns and
                            // the single-mode buttons are hidden.
                            doubleImgAdapter.removeAt(mViewModel.currentDeletePosition)
                            if (doubleImgAdapter.data.size == 0) {
                                mDatabind.layoutImg.visibility = View.GONE
                                mDatabind.bgSingleDash.visibility = View.VISIBLE
                                mDatabind.btnUploadSingleImg.visibility = View.VISIBLE
                                showSingleModeOperation(false)
                            }
                            mDatabind.rvImg.scrollToPosition(mViewModel.currentSelectedPosition)
                        } else {
                            // Double-mode delete branches on the count of real uploads rather than
                            // on list size. Two or more simply refill the list from the view
                            // model.
                            when {
                                mViewModel.getRealUploadCount() >= 2 -> {
                                    doubleImgAdapter.setList(mViewModel.imageList)
                                }

                                // With exactly one uploaded image the adapter is refilled and the
                                // stored selection is reapplied.
                                mViewModel.getRealUploadCount() == 1 -> {
                                    doubleImgAdapter.setList(mViewModel.imageList)
                                    doubleImgAdapter.updateCurrentPosition(mViewModel.currentSelectedPosition)
                                }

                                // With no real uploads left, the adapter's data is cleared and its
                                // position is reset to 0, and the dashed two-slot background
                                // replaces the image layout.
                                mViewModel.getRealUploadCount() == 0 -> {
                                    mDatabind.bgDoubleDash.visibility = View.VISIBLE
                                    doubleImgAdapter.data.clear()
                                    doubleImgAdapter.updateCurrentPosition(0)
                                    mDatabind.layoutImg.visibility = View.GONE
                                }
                            }
                            showDoubleModeOperation(true)
                        }

                    } else {
                        // Any other operation realigns the adapter's mode with the view model
                        // first, then refills the list and reapplies the stored selection. Only
                        // single mode scrolls to that selection.
                        if (doubleImgAdapter.imgMode != mViewModel.imgMode) {
                            doubleImgAdapter.setMode(mViewModel.imgMode)
                        }
                        doubleImgAdapter.setList(mViewModel.imageList)
                        doubleImgAdapter.updateCurrentPosition(mViewModel.currentSelectedPosition)
                        if (mViewModel.imgMode == ImageMode.SingleImg) {
                            showSingleModeOperation(true)
                            showDoubleModeOperation(false)
                            mDatabind.rvImg.scrollToPosition(mViewModel.currentSelectedPosition)
                        } else {
                            showSingleModeOperation(false)
                            showDoubleModeOperation(true)
                        }
                    }
                    // Clearing the flag keeps this handling from repeating until the view model
                    // raises the flag again.
                    mViewModel.refreshListFlag.value = false

                } else {
                    // An empty list hides the image layout and shows the placeholder for the
                    // current mode; refreshListFlag is left as it is in this branch.
                    mDatabind.layoutImg.visibility = View.GONE
                    if (mViewModel.imgMode == ImageMode.SingleImg) {
                        mDatabind.bgSingleDash.visibility = View.VISIBLE
                        mDatabind.btnAddImg.visibility = View.VISIBLE
                        mDatabind.bgDoubleDash.visibility = View.GONE
                        showSingleModeOperation(false)
                        showDoubleModeOperation(false)
                    } else {
                        mDatabind.bgSingleDash.visibility = View.GONE
                        mDatabind.btnAddImg.visibility = View.GONE
                        mDatabind.bgDoubleDash.visibility = View.VISIBLE
                        showDoubleModeOperation(true)
                        showSingleModeOperation(false)
                    }
                }
            }
        }
    }

    /**
     * Supplies the layout resource that BaseActivity binds to mDatabind.
     */
    override fun layoutId(): Int {
        return R.layout.activity_deputy_screen_setting
    }
}
