/*
 * Loads items similar to one vod or fm id and sorts them into typed beans. The ids fixed at
 * construction choose the query in getSimilar, the first request's response text goes to
 * parseSimilar, which walks data.list, and addSimilarInfo maps each element by its type field
 * through JsonUtils.fromJson into guessList.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.bean.playentity.SimilarAlbumInfo;
import com.dalravik.tingting.bean.playentity.SimilarBaseInfo;
import com.dalravik.tingting.bean.playentity.SimilarFmInfo;
import com.dalravik.tingting.bean.playentity.SimilarProgramInfo;
import com.dalravik.tingting.bean.playentity.SimilarVodInfo;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.SimilarResponse;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.ProcessUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimilarTask extends BaseTask {

    /**
     * Checked first: any non-zero value wins over fmId.
     */
    private int vodId;
    private int fmId;

    public SimilarTask(Context context, int aVodId, int aFmId, boolean showLoading) {
        super(context, showLoading);
        this.vodId = aVodId;
        this.fmId = aFmId;
    }

    @Override
    protected Object doLogic(Object... params) throws Throwable {
        // The cast accepts a BaseRequest[] or an array of a subtype; a plain Object[] fails.
        return getSimilar((BaseRequest[]) params);
    }

    protected SimilarResponse getSimilar(BaseRequest... requests) throws Throwable {
        String query;
        // E.g. vodId 12 with fmId 5 gives "vod_id=12"; vodId 0 with fmId 5 gives "fm_id=5", and
        // both 0 gives "fm_id=0".
        if (this.vodId != 0) {
            query = "vod_id=" + this.vodId;
        } else {
            query = "fm_id=" + this.fmId;
        }
        String url = ApiUrls.SIMILAR_URL + "?" + query;
        // The string returned by getResponseText is parsed as the JSON body. Only requests[0] is used.
        String jsonStr = ProcessUtils.getResponseText(url, requests[0]);
        return parseSimilar(jsonStr);
    }

    private SimilarResponse parseSimilar(String jsonStr) {
        SimilarResponse similarResponse = new SimilarResponse();
        try {
            // A null jsonStr throws NullPointerException here, which the JSONException catch does
            // not handle.
            JSONObject jsonObject = new JSONObject(jsonStr.toString());
            JSONObject dataJson = jsonObject.getJSONObject("data");
            // A data object without list leaves guessList empty rather than failing.
            if (dataJson.has("list")) {
                JSONArray list = dataJson.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject infoJson = list.getJSONObject(i);
                    addSimilarInfo(similarResponse.guessList, infoJson);
                }

            }

        } catch (JSONException e) {

            // Swallowed: bad JSON, a missing data object or an element failing mid-loop returns
            // the response with whatever items were already added.
            e.printStackTrace();
        }
        return similarResponse;
    }

    private void addSimilarInfo(ArrayList<SimilarBaseInfo> guessList, JSONObject infoJson)
            throws JSONException {
        // getString throws for a missing type, which ends the remaining elements through the catch
        // in parseSimilar.
        String type = infoJson.getString("type");
        // Unrecognised types match no branch and are skipped; matched elements are turned back
        // into text with toString so JsonUtils can map them to the typed class.
        if (type.equals("fm_live")) {
            SimilarProgramInfo programInfo = JsonUtils.fromJson(infoJson.toString(),
                    SimilarProgramInfo.class);
            guessList.add(programInfo);

        } else if (type.equals("fm")) {
            SimilarFmInfo fmInfo = JsonUtils.fromJson(infoJson.toString(), SimilarFmInfo.class);
            guessList.add(fmInfo);
        } else if (type.equals("album")) {
            SimilarAlbumInfo albumInfo = JsonUtils.fromJson(infoJson.toString(),
                    SimilarAlbumInfo.class);
            guessList.add(albumInfo);
        } else if (type.equals("vod")) {
            SimilarVodInfo vodInfo = JsonUtils.fromJson(infoJson.toString(), SimilarVodInfo.class);
            guessList.add(vodInfo);
        }
    }

}
