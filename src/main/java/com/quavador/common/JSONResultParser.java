package com.quavador.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a recognition result of the form {"eof":1,"result":{"rec":"...","nbest":[...]}}
 */
public final class JSONResultParser {

    private JSONObject json;

    /**
     * Text that is not a JSON object parses as an empty result.
     */
    public JSONResultParser(String result) {
        try {
            json = new JSONObject(result);
        } catch (JSONException e) {
            json = new JSONObject();
        }
    }

    /**
     * 1 for the last result of a session, 0 otherwise (also when eof is absent).
     */
    public int getEof() {
        return json.optInt("eof", 0);
    }

    /**
     * The N-best candidates in order. Each nbest item may be a string or an object with "rec";
     * without nbest the single "rec" is returned. Never null; empty when there is no result.
     */
    public String[] getNBestRec() {
        JSONObject result = json.optJSONObject("result");
        if (result == null) {
            return new String[0];
        }
        JSONArray nbest = result.optJSONArray("nbest");
        if (nbest == null) {
            return result.has("rec") ? new String[]{result.optString("rec")} : new String[0];
        }
        String[] recs = new String[nbest.length()];
        for (int i = 0; i < recs.length; i++) {
            JSONObject item = nbest.optJSONObject(i);
            recs[i] = item != null ? item.optString("rec", null) : nbest.optString(i, null);
        }
        return recs;
    }
}
