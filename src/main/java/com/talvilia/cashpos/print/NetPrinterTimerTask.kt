/*
 * TimerTask subclass built with an Android Context for scheduling on a Timer.
 */
package com.talvilia.cashpos.print

import android.content.Context

import java.util.TimerTask

class NetPrinterTimerTask(val context: Context) : TimerTask() {


    override fun run() {
    }
}
