package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

//营销活动表
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class CashierSaleActivityPO {
    //主键ID
    private Integer id;
    //门店ID
    private Integer shopId;
    //活动名称
    private String activityName;
    //活动类型
    private Integer activityType ;
    //活动有效时间类型
    private Integer activityTimeType;
    //活动开始日期
    private LocalDate activityStartDate;
    //活动结束日期
    private LocalDate activityEndDate;
    //活动日有效周数据，一周中的哪几天
    private String activityValidWeekList;
    //活动日有效时间段数据list
    private String activityTimeConfig;
    //无效日期配置
    private String activityInvalidDateConfig;
    //会员权益是否开启
    private Boolean vipAuthorityOpen;
    /**
     * 活动渠道
     *
     */
    private String activityChannelList;
    /**
     * 活动规则叠加配置
     *
     */
    private String activityRuleConfig;
    //营销活动状态
    private Integer activityState;
    //创建时间
    private LocalDateTime createTime;
    //更新时间
    private LocalDateTime updateTime;

}
