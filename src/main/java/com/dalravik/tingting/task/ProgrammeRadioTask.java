/*
 * Sends one ProgrammeRadioResquest to ApiUrls.PROGRAMME_RADIO through ProcessUtils.request and
 * returns a ProgrammeRadioResponse. doLogic only narrows the argument array before delegating.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.ProgrammeRadioResquest;
import com.dalravik.tingting.response.ProgrammeRadioResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [ProgrammeRadio] 节目名称
 * 
 */
public class ProgrammeRadioTask extends BaseTask {

    public ProgrammeRadioTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public ProgrammeRadioTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        // ClassCastException is thrown here if args was not created as a ProgrammeRadioResquest
        // array.
        return fetchProgrammeRadio((ProgrammeRadioResquest[]) args);
    }

    protected ProgrammeRadioResponse fetchProgrammeRadio(ProgrammeRadioResquest... request) throws Throwable {
        return ProcessUtils.request(ApiUrls.PROGRAMME_RADIO, request[0], ProgrammeRadioResponse.class);
    }
}
