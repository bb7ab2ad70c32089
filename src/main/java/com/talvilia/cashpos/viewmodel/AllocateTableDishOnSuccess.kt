package com.talvilia.cashpos.viewmodel

//餐品转台成功
val AllocateTableDishOnSuccess: (isSucess: Any) -> Unit = {}
