/*
 * Maps a reply whose data object holds a list of Frequency entries, each an id, a name and a num
 * count, plus a total integer.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class GetFrequencyAgencyResponse extends BaseResponse {

	@Expose
	public FrequencyAgency data;

	public class FrequencyAgency {
		@Expose
		public ArrayList<Frequency> list;

		/**
		 * Read as its own JSON field, not computed from list, so it is not tied to the list's
		 * size.
		 */
		@Expose
		public int total;

	}

	public class Frequency implements Serializable {
		private static final long serialVersionUID = 3657931523962737663L;
		@Expose
		public int id;
		@Expose
		public String name;
		@Expose
		public int num;

	}

}
