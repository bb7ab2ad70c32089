/*
 * Holds a staff user name and account, both nullable, defaulting null.
 */
package com.talvilia.cashpos.data.model.bean.deposit

data class Staff(
    val userName: String? = null,
    val userAccount: String? = null
)
