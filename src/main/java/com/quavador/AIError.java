package com.quavador;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Locale;

/**
 * An engine error: code, description and the recording id at the time
 */
public class AIError {

    private int errId;
    private String error;
    private String recordId;

    public AIError(int errId, String error) {
        this(errId, error, null);
    }

    public AIError(int errId, String error, String recordId) {
        this.errId = errId;
        this.error = error;
        this.recordId = recordId;
    }

    /**
     * Reads an engine or server error reply. The keys errId/errorId and error are looked up with
     * any case, at top level first and then inside "result"; a reply that cannot be parsed keeps
     * 70900 and the raw text as the message.
     */
    public AIError(String json, String recordId) {
        this.errId = 70900;
        this.error = json;
        this.recordId = recordId;
        try {
            JSONObject obj = new JSONObject(json);
            if (!readFrom(obj) && obj.optJSONObject("result") != null) {
                readFrom(obj.optJSONObject("result"));
            }
        } catch (Exception e) {
            // not JSON: the raw text stays the message
        }
    }

    private boolean readFrom(JSONObject obj) {
        boolean found = false;
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String lower = key.toLowerCase(Locale.ROOT);
            if (lower.equals("errid") || lower.equals("errorid")) {
                errId = obj.optInt(key, errId);
                found = true;
            } else if (lower.equals("error")) {
                error = obj.optString(key, error);
                found = true;
            }
        }
        return found;
    }

    @Override
    public String toString() {
        JSONObject obj = new JSONObject();
        JSONUtil.put(obj, "errId", errId);
        JSONUtil.put(obj, "error", error);
        JSONUtil.put(obj, "recordId", recordId);
        return obj.toString();
    }
}
