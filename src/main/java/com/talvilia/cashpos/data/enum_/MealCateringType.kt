package com.talvilia.cashpos.data.enum_

//备餐方式
//0 点餐模式 1 全餐模式 2  混合模式
enum class MealCateringType(val typeInt:Int){
    /**
     * typeInt follows the 0, 1, 2 codes listed in the comment above.
     */
    ORDER_MEAL_MODE(0),
    FULL_MEAL_MODE(1),
    MIX_MODE(2)
}
