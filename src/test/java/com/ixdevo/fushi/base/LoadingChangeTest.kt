/*
 * Checks that a BaseVmDbActivity turns its view model's loadingChange posts into showLoading and
 * dismissLoading calls. LoadingActivity overrides both hooks to record them. The test posts to
 * each LiveData and then idles the main looper, because postValue delivers there. The test is
 * skipped when the data-binding mapper is missing.
 */
package com.ixdevo.fushi.base

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.ixdevo.fushi.base.activity.BaseVmDbActivity
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.DialogBaseLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingChangeTest {

    /**
     * Records each shown message and counts the dismissals, so the test sees what the base class
     * routes to each hook.
     */
    class LoadingActivity : BaseVmDbActivity<BaseViewModel, DialogBaseLayoutBinding>() {
        val shown = ArrayList<String>()
        var dismissed = 0

        override fun layoutId() = R.layout.dialog_base_layout
        override fun initView(savedInstanceState: Bundle?) {}
        override fun createObserver() {}
        override fun showLoading(message: String) {
            shown.add(message)
        }

        override fun dismissLoading() {
            dismissed++
        }
    }

    @Test
    fun showAndDismissLoadingFollowLoadingChange() {
        assumeTrue("the app's binding mapper is not in the build", mapperInBuild())
        val activity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()

        activity.mViewModel.loadingChange.showDialog.postValue("请稍等")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("请稍等"), activity.shown)
        assertEquals(0, activity.dismissed)

        // Even a posted false ends in one dismissLoading call.
        activity.mViewModel.loadingChange.dismissDialog.postValue(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.dismissed)
    }

    private fun mapperInBuild() = try {
        Class.forName("androidx.databinding.DataBinderMapperImpl")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
