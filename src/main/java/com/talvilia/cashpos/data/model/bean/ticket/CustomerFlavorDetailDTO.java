/*
 * Holds one selected flavor detail; validation rejects an id below 1.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

import javax.validation.constraints.Min;

public class CustomerFlavorDetailDTO {

    private String detailName;

    @Min(value = 1, message = "id需>0")
    private int id;
}
