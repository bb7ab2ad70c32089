/*
 * Shows an image on a secondary display through one shared manager. initPresentation must run
 * first: it stores the context and picks the second reported display, if any. doShowImage then
 * builds and shows the image presentation there, rebuilding it when the chosen display has
 * changed. doDismissImage closes it and clears the reference, so the next show starts fresh.
 */
package com.talvilia.cashpos.util

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import android.view.WindowManager
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.ui.views.presentation.ImagePresentation

class PresentationManager private constructor() {
    private var mImagePresentation: ImagePresentation? = null
    private var presentationDisplay: Display? = null
    private val tag: String = javaClass.simpleName
    private var mContext: Context? = null

    fun initPresentation(context: Context){
        mContext = context
        val mDisplayManager =
            context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val displays = mDisplayManager.displays
        LogUtils.d("initPresentation Display number: " + displays.size)
        this.presentationDisplay = null
        for (i in displays.indices) {
            val display = displays[i]
            LogUtils.d("initPresentation display: $i name: $display")
        }
        // With one display or none, presentationDisplay stays null and doShowImage shows nothing.
        if (displays.size > 1) {
            this.presentationDisplay = displays[1]
        }
    }

   fun doShowImage() {
       if (mImagePresentation != null) {
           // A presentation already on the chosen display is left as is, so repeated calls do not
           // rebuild it.
           if (mImagePresentation!!.display != presentationDisplay) {
               mImagePresentation!!.dismiss()
               mImagePresentation = null
           }
       }

       if (mImagePresentation == null && presentationDisplay != null) {
           LogUtils.d(
               tag,
               "doShowImage Showing presentation on display: $presentationDisplay"
           )
           // presentationDisplay is set only by initPresentation, which also sets mContext, so the
           // null branch is not taken here.
           mImagePresentation = if(mContext == null) null else ImagePresentation(mContext!!, presentationDisplay!!)
           try {
               // The overlay window type needs the draw-over-other-apps permission; a refusal is
               // caught below. From Android 11 a presentation's window context fixes its type, and
               // another type is refused.
               if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) mImagePresentation?.window?.attributes!!.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
               mImagePresentation!!.show()
           } catch (e: WindowManager.InvalidDisplayException) {
               LogUtils.e("Couldn't show image presentation! Display was removed in the meantime.$e")
               // Clearing the reference lets the next call try again on whatever display
               // initPresentation chose.
               mImagePresentation = null
           } catch (e: Exception) {
               LogUtils.e("Couldn't show image presentation! Exception: $e")
               e.printStackTrace()
           }
       }
   }

   fun doDismissImage() {
       if (mImagePresentation != null) {
           LogUtils.e("doDismissImage mImagePresentation.")
           mImagePresentation!!.cancelShow()
           mImagePresentation!!.dismiss()
           mImagePresentation = null
       }
   }

    companion object {
        @JvmStatic
        val instance: PresentationManager
            get() = InstanceHelper.mPresentationManager
    }

    /**
     * The holder is initialised on first access to instance, and JVM class initialisation keeps it
     * to one object.
     */
    private object InstanceHelper {
        val mPresentationManager = PresentationManager()
    }
}
