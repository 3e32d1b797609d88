package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

/**
 * One advert inside an audio (the server's "ad_area"). btime/etime are the advert's start and end
 * in seconds; time goes with them to the progress bar's advert mark.
 */
public class AdvertPointInfo {
	@Expose
	private int btime;
	@Expose
	private int etime;
	@Expose
	private int time;

	public int getBtime() {
		return btime;
	}

	public int getEtime() {
		return etime;
	}

	public int getTime() {
		return time;
	}
}
