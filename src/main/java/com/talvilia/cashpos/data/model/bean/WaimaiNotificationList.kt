/*
 * Wraps a batch of takeaway notifications in one Serializable object.
 */
package com.talvilia.cashpos.data.model.bean

import java.io.Serializable
import java.util.ArrayList

data class WaimaiNotificationList(var data: ArrayList<WaimaiNotificationBean>):Serializable
