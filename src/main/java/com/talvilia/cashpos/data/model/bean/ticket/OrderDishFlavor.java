/*
 * Holds one flavor group of a dish with its chosen details, and toString prints it as JSON.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

import com.talvilia.cashpos.db.service.Json;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class OrderDishFlavor {
    @Min(value = 1, message = "id需>0")
    private int id;

    private String flavorName;

    @NotNull(message = "detailList不能为null")
    @Size(min = 1, message = "detailList至少1个元素")
    @Valid
    private List<CustomerFlavorDetailDTO> detailList;

    @Override
    public String toString() {
        return Json.toJson(this);
    }
}
