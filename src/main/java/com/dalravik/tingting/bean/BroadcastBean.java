/*
 * Weekly broadcast schedule, one list of start and end times per day. @SerializedName maps the
 * JSON keys "1" through "7" onto the seven fields; the field names read 1 as Monday and 7 as
 * Sunday. A day whose key is missing from the JSON leaves its list null, so callers check before
 * iterating. The no-argument constructor serves Gson, and the seven-argument one builds a schedule
 * directly.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BroadcastBean {
	@SerializedName("1")
	@Expose public List<StartAndEndTime> monBean;
	/**
	 * Capitalized field name; the setter and constructor assign it without this because their
	 * parameter differs only in case.
	 */
	@SerializedName("2")
	@Expose public List<StartAndEndTime> TuesBean;
	@SerializedName("3")
	@Expose public List<StartAndEndTime> wedBean;
	@SerializedName("4")
	@Expose public List<StartAndEndTime> thurBean;
	@SerializedName("5")
	@Expose public List<StartAndEndTime> friBean;
	@SerializedName("6")
	@Expose public List<StartAndEndTime> satBean;
	@SerializedName("7")
	@Expose public List<StartAndEndTime> sunBean;
	
	public List<StartAndEndTime> getMonBean() {
		return monBean;
	}
	public void setMonBean(List<StartAndEndTime> monBean) {
		this.monBean = monBean;
	}
	public List<StartAndEndTime> getTuesBean() {
		return TuesBean;
	}
	public void setTuesBean(List<StartAndEndTime> tuesBean) {
		TuesBean = tuesBean;
	}
	public List<StartAndEndTime> getWedBean() {
		return wedBean;
	}
	public void setWedBean(List<StartAndEndTime> wedBean) {
		this.wedBean = wedBean;
	}
	public List<StartAndEndTime> getThurBean() {
		return thurBean;
	}
	public void setThurBean(List<StartAndEndTime> thurBean) {
		this.thurBean = thurBean;
	}
	public List<StartAndEndTime> getFriBean() {
		return friBean;
	}
	public void setFriBean(List<StartAndEndTime> friBean) {
		this.friBean = friBean;
	}
	public List<StartAndEndTime> getSatBean() {
		return satBean;
	}
	public void setSatBean(List<StartAndEndTime> satBean) {
		this.satBean = satBean;
	}
	public List<StartAndEndTime> getSunBean() {
		return sunBean;
	}
	public void setSunBean(List<StartAndEndTime> sunBean) {
		this.sunBean = sunBean;
	}
	/**
	 * Arguments follow the day order Monday to Sunday, matching keys "1" to "7"; the lists are
	 * stored as given.
	 */
	public BroadcastBean(List<StartAndEndTime> monBean,
			List<StartAndEndTime> tuesBean, List<StartAndEndTime> wedBean,
			List<StartAndEndTime> thurBean, List<StartAndEndTime> friBean,
			List<StartAndEndTime> satBean, List<StartAndEndTime> sunBean) {
		super();
		this.monBean = monBean;
		TuesBean = tuesBean;
		this.wedBean = wedBean;
		this.thurBean = thurBean;
		this.friBean = friBean;
		this.satBean = satBean;
		this.sunBean = sunBean;
	}
	public BroadcastBean(){}
}
