/*
 * Listens to a speech recognition engine and, when a JSON result arrives, adds the first non-blank
 * N-best candidate to the shared IntentExtras.speechResult text. Init status is only logged, and
 * the speech begin, end, volume, ready and error callbacks do nothing, so an error leaves
 * speechResult unchanged.
 */
package com.dalravik.tingting.util;

import android.util.Log;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.common.AIConstant;
import com.quavador.common.JSONResultParser;
import com.quavador.export.listeners.AIASRListener;
import com.quavador.speech.SpeechReadyInfo;

final class AsrResultListener implements AIASRListener {
    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onError(AIError error) {
    }

    @Override
    public void onResults(AIResult result) {
        String strResult;
        // Results of any other type are ignored and leave speechResult as it was.
        if (result.getResultType() == AIConstant.AIENGINE_MESSAGE_TYPE_JSON) {
            strResult = result.getResultObject().toString();
            // 获取NBest结果
            String[] results = new JSONResultParser(strResult).getNBestRec();
            // Null or blank candidates are skipped. Only the first remaining N-best candidate is
            // appended to the shared IntentExtras.speechResult, which is never reset here, so text
            // builds up across calls.
            for (String string : results) {
                if (string != null && !string.trim().equals("")) {
                    IntentExtras.speechResult += string;
                    // Logs the whole accumulated text, not only the candidate just added.
                    LogUtil.logWithTag("Comment_test", "--speechResult：" + IntentExtras.speechResult);
                    break;
                }
            }
        }
    }

    @Override
    public void onInit(int status) {
        Log.i("AiasrListener", "Init result " + status);
        // A status of 0 is logged as success; any other value is logged as a failure, with no
        // further action.
        if (status == 0) {
            Log.i("AiasrListener", "Init result success " + status);
        } else {
            Log.i("AiasrListener", "Init result  fail " + status);
        }
    }

    @Override
    public void onReadyForSpeech(SpeechReadyInfo info) {
    }
}
