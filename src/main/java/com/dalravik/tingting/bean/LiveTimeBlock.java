/*
 * A plain holder for one slot, with a getter and a setter per field and no checks, so the times
 * stay the exact strings they were set to.
 */
package com.dalravik.tingting.bean;

/**
 * A slot of a live schedule: start and end time, the programme and its station.
 */
public class LiveTimeBlock {
	/**
	 * Start and end are not parsed here, so any comparing or ordering of slots has to be done by
	 * the code that reads them.
	 */
	private String stime;
	private String etime;
	/**
	 * programId is the only number in the slot; the station is described by fmName and frequency,
	 * both strings.
	 */
	private int programId;
	private String programName;
	private String fmName;
	private String frequency;

	public String getStime() {
		return stime;
	}

	public void setStime(String stime) {
		this.stime = stime;
	}

	public String getEtime() {
		return etime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	public int getProgramId() {
		return programId;
	}

	public void setProgramId(int programId) {
		this.programId = programId;
	}

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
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
}
