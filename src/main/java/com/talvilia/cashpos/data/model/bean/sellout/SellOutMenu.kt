package com.talvilia.cashpos.data.model.bean.sellout

import com.talvilia.cashpos.data.model.bean.MenuDish

import java.util.ArrayList

/**
 * <p>沽清菜单分类的实体类</p>
 **/
data class SellOutMenu(
        val categoryId: Int,         //菜品分类ID
        var categoryName: String,    //分类名称
        var dishInfoList: ArrayList<MenuDish>  //每个分类的菜品列表
)
