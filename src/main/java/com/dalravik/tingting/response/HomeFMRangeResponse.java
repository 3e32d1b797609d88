/*
 * Gson-mapped reply whose data object holds one list of FMProgramInfo beans under the
 * fm_program_info_list key.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.FMProgramInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 依据范围获取fm进行推荐反回
 * 
 */
public class HomeFMRangeResponse extends BaseResponse {

	@Expose
	public HomeFMRangeInfo data;

	public class HomeFMRangeInfo {
		@Expose
		public ArrayList<FMProgramInfo> fm_program_info_list;
	}
}
