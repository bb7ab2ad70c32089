package com.talvilia.cashpos.data.enum_

//消费挂账类型
enum class OnCreditType(val typeInt:Int){
    //个人
    PERSONAL(1),

    //企业
    BUSINESS(2),

    //企业+个人
    BUSINESS_PERSON(3);
}
