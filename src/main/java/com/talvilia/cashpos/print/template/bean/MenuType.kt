package com.talvilia.cashpos.print.template.bean

//模板类型
enum class MenuType {
    //催菜
    CC,

    //起菜
    QC,

    //转菜
    ZC,

    //退菜
    TC,

    //转台
    ZT,

    //整单
    ZZ,

    //预结单
    YJ,

    //顾客
    GK,

    //结账
    JZ,

    //退款
    TK,

    //外卖催菜
    WM_CC,

    //外卖厨打
    WM_CHEF,

    //外卖退菜
    WM_TC,

    //外卖自提
    ZI_TI,

    //饿了么外卖
    ELEME_WM,

    //美团外卖
    MEI_TUAN_WM,

    //外卖自营
    WM_ZI_YING,

    //菜品标签
    TAG,

    //外卖标签
    WM_TAG,

    //未使用
    UN_USE
}
