/*
 * FlutterFragment that takes over the back button: each press asks the engine to pop a Flutter
 * route, and also finishes the activity when routeDeque holds at most one route. The back callback
 * is added to the activity's dispatcher on attach and removed on detach.
 */
package com.talvilia.cashpos.flutter.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import io.flutter.embedding.android.FlutterFragment

@Deprecated("开发阶段，谨慎使用!")
class FlutterHostFragment : FlutterFragment() {


    private var callback: OnBackPressedCallback? = null
    private val routeDeque by lazy { ArrayDeque<String>() }
    private val routeInfo by lazy { arrayListOf<String>() }
    private var isFlutterEngineEnable = true


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // While enabled and attached, this callback takes back presses ahead of the activity's
        // default handling.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onFragmentBackPressed()
            }
        }
        callback?.isEnabled = true
        requireActivity().onBackPressedDispatcher.addCallback(callback!!)

    }


    private fun onFragmentBackPressed() {

        // With one route or none left there is nothing to return to, so the activity closes too;
        // size 1 pops and finishes, size 3 only pops.
        if (routeDeque.size <= 1) {

            flutterEngine?.navigationChannel?.popRoute()

            requireActivity().finish()

        } else {

            flutterEngine?.navigationChannel?.popRoute()
        }
    }

    override fun onDetach() {
        // Removal keeps back presses from reaching a detached fragment, where requireActivity
        // would throw IllegalStateException.
        callback?.remove()
        super.onDetach()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return super.onCreateView(inflater, container, savedInstanceState)


    }


    // Keeps the engine attached when the fragment goes away
    override fun detachFromFlutterEngine() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        // Same rule as onFragmentBackPressed, for the older back-press path.
        if (routeDeque.size <= 1) {

            flutterEngine?.navigationChannel?.popRoute()

            requireActivity().finish()

        } else {

            flutterEngine?.navigationChannel?.popRoute()
        }
    }

    private fun finishIfEmpty() {
        if (routeDeque.isEmpty()) {
            // Skips a second finish request when the activity is already closing.
            if (!requireActivity().isFinishing) {
                requireActivity().finish()
            }
        }
    }

    companion object
}
