/*
 * Groups per-dish stock data: the stock settings for each size, the size barcodes, a pinyin
 * string, and the ids of regions where the dish cannot be sold. The three lists start as immutable
 * empty lists, so reads are non-null until a setter assigns null. Adding to a default list throws
 * UnsupportedOperationException, so a caller should replace the list through its setter instead.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import com.talvilia.cashpos.data.model.bean.orderMeal.DishSizeBarcode;

import java.util.Collections;
import java.util.List;

public class StockConfDTO {

    /**
     * Each entry answers isSoldOut and getRealStockNum for its own size. This class keeps no
     * ordering or uniqueness rule by sizeId.
     */
    private List<SizeStockConfDTO> stockConfDTOList = Collections.emptyList();

    private List<DishSizeBarcode> barcodeDTOList = Collections.emptyList();

    private String pinYin;

    /**
     * Region ids are Integers, while sizeId in SizeStockConfDTO is a Long. Calling contains with a
     * Long on this list returns false even when the number matches.
     */
    private List<Integer> unableSaleRegionalIdList = Collections.emptyList();

    public List<SizeStockConfDTO> getStockConfDTOList() {
        return stockConfDTOList;
    }

    public void setStockConfDTOList(List<SizeStockConfDTO> stockConfDTOList) {
        this.stockConfDTOList = stockConfDTOList;
    }

    public List<DishSizeBarcode> getBarcodeDTOList() {
        return barcodeDTOList;
    }

    public void setBarcodeDTOList(List<DishSizeBarcode> barcodeDTOList) {
        this.barcodeDTOList = barcodeDTOList;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public List<Integer> getUnableSaleRegionalIdList() {
        return unableSaleRegionalIdList;
    }

    public void setUnableSaleRegionalIdList(List<Integer> unableSaleRegionalIdList) {
        this.unableSaleRegionalIdList = unableSaleRegionalIdList;
    }

    @Override
    public String toString() {
        return "StockConfDTO{" +
                "stockConfDTOList=" + stockConfDTOList +
                ", barcodeDTOList=" + barcodeDTOList +
                ", pinYin='" + pinYin + '\'' +
                ", unableSaleRegionalIdList=" + unableSaleRegionalIdList +
                '}';
    }
}
