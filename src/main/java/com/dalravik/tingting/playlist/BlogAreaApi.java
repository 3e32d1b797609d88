/*
 * Declares callback-based loads for area data: a paged area list, a paged zone list filtered by
 * type and area, and a native area set that takes only the callback.
 */
package com.dalravik.tingting.playlist;

import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.BlogAreaResponse;
import com.dalravik.tingting.response.BlogDataListResponse;
import com.dalravik.tingting.response.NativeAreaResponse;

public interface BlogAreaApi {
    void loadAreaList(int page, int size, Callback<BlogAreaResponse.AreaObj> callback);

    /**
     * Pages of the zone list of one type (1 to 3) and area.
     */
    void loadFmZoneList(int type, int areaId, int page, int pageSize,
                        Callback<BlogDataListResponse.FmZzObj> callback);

    void loadNativeArea(Callback<NativeAreaResponse.NativeAreaData> callback);
}
