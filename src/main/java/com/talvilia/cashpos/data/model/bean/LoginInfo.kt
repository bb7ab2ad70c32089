package com.talvilia.cashpos.data.model.bean

import com.talvilia.cashpos.data.enum_.UserRoleType

/**
 * CLASS_FUNCTION 用户登录信息模块
 **/
data class LoginInfo(
    /**
     *  @Param     token  登陆标识
     */
    val token: String,

    /**
     *  @Param     userName  用户姓名
     */
    val userName: String,

    /**
     *  @Param     shopName  店铺名称
     */
    val shopName: String,

    /**
     *  @Param     phone  用户手机号
     */
    val phone: String,

    /**
     *  @Param     merchantId  商户id
     */
    val merchantId: String,

    /**
     *  @Param     shopId  门店id
     */
    val shopId: String,

    /**
     *  @Param     userAccount  用户账号
     */
    val userAccount: String,

    /**
     * 用户角色
     */
    val userRole: Int,

    //服务器对应的门店id
    val syjSnowId: Int?,

    val userRoleStr: String = "",
    /*登陆方式类型, 见 USER_LOGIN_TYPE_ACCOUNT / USER_LOGIN_TYPE_SMS*/
    var loginType: Int = USER_LOGIN_TYPE_ACCOUNT,

    var userPhone: String = ""
) {
    /**
     * Values stored in the mutable loginType field; a fresh LoginInfo defaults to account login.
     */
    companion object {
        const val USER_LOGIN_TYPE_ACCOUNT = 0
        const val USER_LOGIN_TYPE_SMS = 1
    }

    /**
     * Returns the userRoleStr set at construction, which defaults to empty, so a missing role name
     * gives "" rather than null.
     */
    fun getRoleString(): String {
        return userRoleStr
    }

    /**
     * 是否有管理权限
     */
    fun hasManagerPermission() =
        userRole == UserRoleType.ADMIN.type || userRole == UserRoleType.BRANCH_ADMIN.type || userRole == UserRoleType.ADMINTMP.type || userRole == UserRoleType.MANAGER.type || userRole == UserRoleType.BRANCH_MANAGER.type || userRole == UserRoleType.MANAGERTMP.type || userRole == UserRoleType.JOIN.type
}
