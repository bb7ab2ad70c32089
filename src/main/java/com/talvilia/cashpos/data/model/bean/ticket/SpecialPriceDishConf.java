/*
 * Holds five private fields describing a special-price dish setting, with no methods to read or
 * set them.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

/**
 * 特价菜配置
 *
 */
public class SpecialPriceDishConf {

    private Long id;

    private String useScene;

    private Integer buyLimit;

    private Integer price;

    private Boolean overUseFlag;

}
