/*
 * Holds one frequency listed under an institution: its id, frequency text, name, play count, cover
 * URL, radio id and a nested CurrentProgram for what is on air. Fields are filled by Gson through
 * @Expose or by the constructor, and each field has one getter and one setter.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class InstitutionFrequencyBean {

	@Expose
	private int fm_id;
	@Expose
	private String frequency;
	@Expose
	private String name;
	@Expose
	private int total_play_times;
	@Expose
	private String covers_url;
	/**
	 * Null when the JSON has no fm_current_program object, so callers must check it before reading
	 * the program.
	 */
	@Expose
	private CurrentProgram fm_current_program;
	@Expose
	private int radio_id;

	public int getRadio_id() {
		return radio_id;
	}

	public void setRadio_id(int radio_id) {
		this.radio_id = radio_id;
	}

	public int getFm_id() {
		return fm_id;
	}

	public void setFm_id(int fm_id) {
		this.fm_id = fm_id;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTotal_play_times() {
		return total_play_times;
	}

	public void setTotal_play_times(int total_play_times) {
		this.total_play_times = total_play_times;
	}

	public String getCovers_url() {
		return covers_url;
	}

	public void setCovers_url(String covers_url) {
		this.covers_url = covers_url;
	}

	public CurrentProgram getFm_current_program() {
		return fm_current_program;
	}

	public void setFm_current_program(CurrentProgram fm_current_program) {
		this.fm_current_program = fm_current_program;
	}

	/**
	 * Takes every field except radio_id, which stays 0 until setRadio_id or parsing sets it.
	 */
	public InstitutionFrequencyBean(int fm_id, String frequency, String name,
			int total_play_times, String covers_url,
			CurrentProgram fm_current_program) {
		this.fm_id = fm_id;
		this.frequency = frequency;
		this.name = name;
		this.total_play_times = total_play_times;
		this.covers_url = covers_url;
		this.fm_current_program = fm_current_program;
	}

	public InstitutionFrequencyBean() {
	}



	@Override
	public String toString() {
		return "InstitutionFrequencyBean [fm_id=" + fm_id + ", frequency="
				+ frequency + ", name=" + name + ", total_play_times="
				+ total_play_times + ", covers_url=" + covers_url
				+ ", fm_current_program=" + fm_current_program + "]";
	}

}
