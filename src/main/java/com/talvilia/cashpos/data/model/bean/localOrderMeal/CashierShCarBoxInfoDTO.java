package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

//购物车盒信息
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class CashierShCarBoxInfoDTO {
    //盒标识
    private Long boxId ;
    //餐盒名称
    private String boxName ;
    //数量
    private Integer count;
    //盒总金额
    private Integer boxTotalPrice ;

}
