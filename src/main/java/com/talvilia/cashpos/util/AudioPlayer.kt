/*
 * Plays one bundled raw sound through a single shared player object; each play() builds a fresh
 * MediaPlayer, and stop() acts only on the latest one, with state errors printed rather than
 * thrown.
 */
package com.talvilia.cashpos.util

import android.media.MediaPlayer
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.App

class AudioPlayer {

    private var mp: MediaPlayer = MediaPlayer.create(App.instance, R.raw.demo)

    fun play() {
        try {
            mp = MediaPlayer.create(App.instance, R.raw.demo)
            mp.start()
            // Releases the player once playback ends; a later stop() on that released instance is
            // ignored.
            mp.setOnCompletionListener { mp -> mp.release() }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    fun stop() {
        try {
            mp.stop()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Created on first access; SYNCHRONIZED lets concurrent first callers share one instance.
         */
        val INSTANCE: AudioPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioPlayer() }

    }

}
