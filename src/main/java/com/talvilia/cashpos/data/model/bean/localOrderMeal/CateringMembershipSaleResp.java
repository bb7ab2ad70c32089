/*
 * Serializable response that carries the ids of the member activities in effect and whether they
 * share, with Lombok generating the accessors.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CateringMembershipSaleResp implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 生效的活动id列表
     */
    private List<Integer> vipActivityIdList;

    /**
     * 是否共享
     */
    private Boolean isShare;

}
