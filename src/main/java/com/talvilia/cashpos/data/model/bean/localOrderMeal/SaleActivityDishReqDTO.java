package com.talvilia.cashpos.data.model.bean.localOrderMeal;

/**
 * One dish entry in the dish list of an activity rule configuration (the activity's dishes are
 * matched through CashierSaleActivityDishRelationEntity, not through this list).
 */
public class SaleActivityDishReqDTO {
}
