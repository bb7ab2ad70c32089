/*
 * Bundles two pricing caches: a list of special-price dish entries, and a map from String keys to
 * dish activity settings. Both start as the immutable empty collections from Collections, so reads
 * are non-null unless a setter is given null, and adding to a default collection throws. The
 * setters replace the reference without copying it.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SpPriceConfDTO {

    private List<CacheSpecialPriceDishDTO> cacheSpPriceDTOList = Collections.emptyList();

    private Map<String, SaleActivityDishInfoRespDTO> cacheActivityDTOMap = Collections.emptyMap();

    public List<CacheSpecialPriceDishDTO> getCacheSpPriceDTOList() {
        return cacheSpPriceDTOList;
    }

    public void setCacheSpPriceDTOList(List<CacheSpecialPriceDishDTO> cacheSpPriceDTOList) {
        this.cacheSpPriceDTOList = cacheSpPriceDTOList;
    }

    public Map<String, SaleActivityDishInfoRespDTO> getCacheActivityDTOMap() {
        return cacheActivityDTOMap;
    }

    public void setCacheActivityDTOMap(Map<String, SaleActivityDishInfoRespDTO> cacheActivityDTOMap) {
        this.cacheActivityDTOMap = cacheActivityDTOMap;
    }

    @Override
    public String toString() {
        return "SpPriceConfDTO{" +
                "cacheSpPriceDTOList=" + cacheSpPriceDTOList +
                ", cacheActivityDTOMap=" + cacheActivityDTOMap +
                '}';
    }
}
