package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.AddShCartDishDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditDishRemarkDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditDishWholeRemarkDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditSideDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditSizeAndFlavorDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

/*
 * Local counterparts of the online dish-option requests: each one fills the service DTO for the
 * current dish (the same fields the online request sends) and applies it to the strategy's cart copy.
 */

internal fun getOptSizeAndFlavorDTO(
    sizeId: String,
    flavorDetailIdList: ArrayList<String>,
    strategy: LocalOrderMealDataStrategy
): ShoppingCar {
    val dto = EditSizeAndFlavorDTO()
    dto.shopCarId = strategy.viewModel.mShopCarId.toLongOrNull()
    dto.id = strategy.viewModel.mCurrentOrderDish.value?.id?.toLongOrNull()
    dto.sizeId = sizeId.toLongOrNull()
    dto.flavorDetailIdList = flavorDetailIdList.mapNotNull { it.toIntOrNull() }
    return strategy.shopCarService.editSizeAndFlavor(strategy.copyShopCar, dto)
}

internal fun getOptSideDTO(sideList: ArrayList<DishSide>, strategy: LocalOrderMealDataStrategy): ShoppingCar {
    val dto = EditSideDTO()
    dto.shopCarId = strategy.viewModel.mShopCarId.toLongOrNull()
    dto.id = strategy.viewModel.mCurrentOrderDish.value?.id?.toLongOrNull()
    dto.sideList = sideList
    return strategy.shopCarService.editSide(strategy.copyShopCar, dto)
}

internal fun getOptDishRemarkDTO(
    remarkList: ArrayList<RemarkInfo>,
    inputRemark: String,
    strategy: LocalOrderMealDataStrategy
): ShoppingCar {
    val dto = EditDishRemarkDTO()
    dto.ids = listOfNotNull(strategy.viewModel.mCurrentOrderDish.value?.id?.toLongOrNull())
    dto.remarkList = remarkList
    dto.inputRemark = inputRemark
    return strategy.shopCarService.editDishRemark(strategy.copyShopCar, dto)
}

internal fun getOptDishWholeRemarkDTO(
    remarkList: ArrayList<RemarkInfo>,
    inputRemark: String,
    strategy: LocalOrderMealDataStrategy
): ShoppingCar {
    val dto = EditDishWholeRemarkDTO()
    dto.remarkList = remarkList
    dto.inputRemark = inputRemark
    return strategy.shopCarService.editDishWholeRemark(strategy.copyShopCar, dto)
}

/** The add-dish DTO of the local cart: a plain dish, a weighed dish (count, multiple) or a meal set. */
internal fun LocalOrderMealDataStrategy.addShCartDishDTO(
    sizeId: String,
    flavorDetailIdList: List<String>?,
    qrCodeNo: String? = null,
    isNecessityDish: Boolean = false,
    count: Int = 1,
    multiple: Int = 1,
    selectableIdList: List<SelectedMealSet>? = null
): AddShCartDishDTO {
    val dto = AddShCartDishDTO()
    dto.shopCarId = viewModel.mShopCarId.toLongOrNull()
    dto.sizeId = sizeId.toLongOrNull()
    dto.flavorDetailIdList = flavorDetailIdList?.mapNotNull { it.toIntOrNull() } ?: arrayListOf()
    dto.qrCodeNo = qrCodeNo
    dto.isNecessityDish = isNecessityDish
    dto.count = count
    dto.multiple = multiple
    dto.selectableIdList = selectableIdList
    return dto
}

internal fun LocalOrderMealDataStrategy.addDishWeighRequest(
    sizeId: String, flavorDetailIdList: ArrayList<String>, count: Int, multiple: Int
): ShoppingCar = shopCarService.addDish(
    copyShopCar, addShCartDishDTO(sizeId, flavorDetailIdList, count = count, multiple = multiple)
)

internal fun LocalOrderMealDataStrategy.addMealSetDishRequest(
    sizeId: String, selectableIdList: ArrayList<SelectedMealSet>
): ShoppingCar = shopCarService.addDish(
    copyShopCar, addShCartDishDTO(sizeId, null, selectableIdList = selectableIdList)
)
