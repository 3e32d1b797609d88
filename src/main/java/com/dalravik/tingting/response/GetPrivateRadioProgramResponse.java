/*
 * Gson-mapped reply whose data object pairs an integer total with a list of Programs beans read
 * from the programme_list key.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.Programs;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class GetPrivateRadioProgramResponse extends BaseResponse {
	@Expose
	public ProgramWithPrivateRadio data;
	
	public class ProgramWithPrivateRadio{
		@Expose
		public int total;
		@Expose
		public ArrayList<Programs> programme_list;
	}
}
