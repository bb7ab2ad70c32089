/*
 * Pairs user roles with integer codes and labels; the unknown role uses -1, and the others listed
 * in the comment use 10001 to 10007.
 */
package com.talvilia.cashpos.data.enum_

//10001 总店管理员 10002 总店店长 10003 总店店员 10004 分店管理员 10005 分店店长 10006 分店店员 10007 加盟管理员
//用户角色类型
enum class UserRoleType(val type: Int, val userRoleStr: String = "") {
    UN_KNOW(-1, "未知角色"),
    ADMIN(10001, "总店管理员"),
    MANAGER(10002, "总店店长"),
    CASHIER(10003, "总店店员"),
    BRANCH_ADMIN(10004, "分店管理员"),
    BRANCH_MANAGER(10005, "分店店长"),
    BRANCH_CASHIER(10006, "分店店员"),
    JOIN(10007, "加盟管理员"),


    /**
     * These three use codes 1 to 3 and drop the head office or branch wording.
     */
    ADMINTMP(1, "管理员"),
    MANAGERTMP(2, "店长"),
    CASHIERTMP(3, "店员");
}
