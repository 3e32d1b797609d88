/*
 * Gson-mapped reply whose data bundles three parts: InstitutionFrequencyBean entries under
 * fm_list, one InstituUserBean under user_info and one InstituRadioBean under radio_info.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.InstituRadioBean;
import com.dalravik.tingting.bean.InstituUserBean;
import com.dalravik.tingting.bean.InstitutionFrequencyBean;
import com.google.gson.annotations.Expose;

import java.util.List;

public class InstitutionDetailResponse extends BaseResponse {

	@Expose
	public InstitutionDetailInfo data;

	public class InstitutionDetailInfo {
		@Expose
		public List<InstitutionFrequencyBean> fm_list;
		@Expose
		public InstituUserBean user_info;
		@Expose
		public InstituRadioBean radio_info;
	}

}
