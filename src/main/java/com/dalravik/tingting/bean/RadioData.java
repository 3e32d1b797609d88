/*
 * Pairs a RadioTypeResponse.DiscoverInfo with a list of FavoriteMyRadioItem.
 */
package com.dalravik.tingting.bean;

import com.dalravik.tingting.response.RadioTypeResponse;

import java.util.ArrayList;
import java.util.List;

public class RadioData {
    public RadioTypeResponse.DiscoverInfo guangboData;
    /**
     * Starts as an empty list, so it is never null unless reassigned.
     */
    public List<FavoriteMyRadioItem> datas = new ArrayList<>();
}
