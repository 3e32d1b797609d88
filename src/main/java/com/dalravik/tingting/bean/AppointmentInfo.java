/*
 * Describes one scheduled program appointment on a station, with its type, program and station
 * ids, time strings and display data. Identity comes from equals and hashCode, which use the same
 * five fields, so instances behave consistently as keys in sets and maps. startData and endData
 * default to the current time formatted at construction, so an instance built without setters is
 * tied to the moment it was created.
 */
package com.dalravik.tingting.bean;

import com.dalravik.tingting.util.TimeUtils;

public class AppointmentInfo {
	private AppointmentType type;
	private int programId;
	private String startTime;
	private String endTime;
	private int fmId;
	private String fmName;
	private String frequency;
	private String programName;
	private String coverUrl;

	/**
	 * Computed once per instance at construction time with TimeFormat2 and changed afterwards only
	 * through setStartData.
	 */
	private String startData = TimeUtils
			.formatTime(TimeUtils.TimeFormat.TimeFormat2);
	private String endData = TimeUtils
			.formatTime(TimeUtils.TimeFormat.TimeFormat2);

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}


	public String getStartData() {
		return startData;
	}

	public void setStartData(String startData) {
		this.startData = startData;
	}

	public String getEndData() {
		return endData;
	}

	public void setEndData(String endData) {
		this.endData = endData;
	}

	public AppointmentType getType() {
		return type;
	}

	public void setType(AppointmentType type) {
		this.type = type;
	}

	/**
	 * Maps the integer codes 1 and 2 to the enum constants, and any other value leaves the current
	 * type unchanged, which may still be null.
	 */
	public void setType(int value) {
		if (value == 1) {
			this.type = AppointmentType.APPOINTMENT_1;
		} else if (value == 2) {
			this.type = AppointmentType.APPOINTMENT_2;
		}
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getFmName() {
		return fmName;
	}

	public void setFmName(String fmName) {
		this.fmName = fmName;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public int getProgramId() {
		return programId;
	}

	public void setProgramId(int programId) {
		this.programId = programId;
	}

	public int getFmId() {
		return fmId;
	}

	public void setFmId(int fmId) {
		this.fmId = fmId;
	}

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * Each constant carries the integer code that setType(int) accepts, so getValue() reverses
	 * that mapping.
	 */
	public enum AppointmentType {

		APPOINTMENT_1(1), APPOINTMENT_2(2);
		private int value;

		AppointmentType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * Treats appointments as equal when programId, fmId, type, startData and startTime all match.
	 * End times, names, frequency and cover are ignored, so the same program at the same start on
	 * the same date counts once.
	 */
	@Override
	public boolean equals(Object o) {
		boolean isEque = false;
		if (o instanceof AppointmentInfo) {
			AppointmentInfo temp = (AppointmentInfo) o;
			isEque = this.programId == temp.getProgramId()
						&& this.fmId == temp.getFmId()
						&& this.type == temp.getType()
						&& this.startData.equals(temp.getStartData()) 
						&& this.startTime.equals(temp.getStartTime());
		} else {
			// Reached for non-AppointmentInfo arguments, including null, so it falls back to
			// reference identity.
			isEque = super.equals(o);
		}
		return isEque;
	}

	/**
	 * Combines the same five fields as equals with the 31-multiplier pattern, treating null as 0.
	 * Example: programId 5 and fmId 2 give 5*31+2 = 157 before type, startData and startTime are
	 * folded in.
	 */
	@Override
	public int hashCode() {
		int result = programId;
		result = 31 * result + fmId;
		result = 31 * result + (type == null ? 0 : type.hashCode());
		result = 31 * result + (startData == null ? 0 : startData.hashCode());
		result = 31 * result + (startTime == null ? 0 : startTime.hashCode());
		return result;
	}
}
