package com.talvilia.cashpos.print.template.bean

//模板大类
enum class MenuCategory {
    //收银类模板
    CASH,
    //厨房类模板
    CHEF,
    //标签模板
    TAG
}
