/*
 * Holds single-turn dialog parameters for the cn.dlg.ita core type. Setters check or format their
 * input into fields. getParams copies dlgType, refText and env into the JSON on every call and
 * then returns the inherited result.
 */
package com.quavador.params;

import android.text.TextUtils;

import com.quavador.JSONUtil;
import com.quavador.common.AiLog;
import com.quavador.speech.SpeechParams;

import org.json.JSONObject;

/**
 * 单论对话参数类
 *
 */
public final class CloudDialogParams extends SpeechParams {

    private String refText;
    private String env;
    private int dlgType;

    /**
     * 构造函数
     */
    public CloudDialogParams() {
        setCoreType("cn.dlg.ita");
        setDlgType(1);
        setName("CloudDialogParams");
    }

    /**
     * 设置dialogType
     * dlgType的取值: 1普通对话(默认)  3笑话
     *
     * @param dlgType the new dialog type 
     */
    public final void setDlgType(int dlgType) {
        // Values other than 1 and 3 are logged and dropped, which keeps the previous type; the
        // constructor sets 1.
        if (dlgType == 1 || dlgType == 3) {
            this.dlgType = dlgType;
        } else {
            AiLog.debug("CloudDialogParams", "Invalid dlgType");
        }
    }


    /**
     * 对话的位置信息
     *
     * @param city 城市
     * @param location 位置
     * @param lati 纬度
     * @param longi 经度
     */
    public final void setLocation(String city, String location, float lati, float longi) {//模糊位置（城市）、精确位置、纬度、经度
        // A null city or location becomes an empty string. Example: null, "A", 1.5f and 2.0f give
        // city="";loc="A";latitude=1.5;longitude=2.0;
        env = "city=\"" + (city == null ? "" : city) + "\";" + "loc=\"" + (location == null ? "" : location) + "\";" + "latitude=" +
                lati + ";longitude=" + longi + ";";
    }

    /**
     * 对话的上下文信息
     *
     * @param refText the new ref text 
     */
    public final void setRefText(String refText) {
        // Empty or null text is logged and ignored, so an earlier value stays.
        if (TextUtils.isEmpty(refText)) {
            AiLog.debug("CloudDialogParams", "Invalid refText");
        } else {
            this.refText = refText;
        }
    }

    @Override
    public final JSONObject getParams() {
        JSONUtil.put(params, "dlgType", dlgType);
        JSONUtil.put(params, "refText", refText);
        JSONUtil.put(params, "env", env);
        return super.getParams();
    }


}
