/*
 * Holds one playable audio item: Gson fills the @Expose fields from JSON, and
 * SubscribeAudioDataBase is implemented on top of them. Public fields serve the shared accessors
 * directly. Private fields carry stream URLs at three bitrates, download data and ids, reached
 * through getters and setters. Favorite and download flags are stored as integers from the server
 * and turned into booleans, with 1 meaning true.
 */
package com.dalravik.tingting.bean;

import com.dalravik.tingting.util.TimeUtils;
import com.google.gson.annotations.Expose;

public class AudioBean implements SubscribeAudioDataBase {
	@Expose
	public int vod_id;
	@Expose	
	public String audio_name;
	/**
	 * Integer flag where only 1 counts as favorite; setFavo writes 0 or 1.
	 */
	@Expose
	private int is_favorite;
	@Expose
	public int play_times;
	@Expose
	public int mtime;
	@Expose
	public int duration;
	@Expose
	public String play_url;
	@Expose
	private int sequence;
	@Expose
	private int program_id;
	@Expose
	private int fm_id;
	@Expose
	private String source_type;
	@Expose
	private String audio_32_url;
	@Expose
	private String audio_64_url;
	@Expose
	private String audio_128_url;
	@Expose
	private String duration_fmt;
	@Expose
	private String covers_url;
	@Expose
	private String down_url;
	/**
	 * Integer flag where only 1 counts as downloadable in getIfCanDownd.
	 */
	@Expose
	private int if_can_download;

	public void setIf_can_download(int if_can_download) {
		this.if_can_download = if_can_download;
	}

	public int getIf_can_download() {
		return if_can_download;
	}

	public int getIs_favorite() {
		return is_favorite;
	}
	
	public void setIs_favorite(int pIs_favorite) {
		is_favorite = pIs_favorite;
	}
	
	public int getSequence() {
		return sequence;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	public int getProgram_id() {
		return program_id;
	}
	public void setProgram_id(int program_id) {
		this.program_id = program_id;
	}
	public int getFm_id() {
		return fm_id;
	}
	public void setFm_id(int fm_id) {
		this.fm_id = fm_id;
	}
	public String getSource_type() {
		return source_type;
	}
	public void setSource_type(String source_type) {
		this.source_type = source_type;
	}
	public String getAudio_32_url() {
		return audio_32_url;
	}
	public void setAudio_32_url(String audio_32_url) {
		this.audio_32_url = audio_32_url;
	}
	public String getAudio_64_url() {
		return audio_64_url;
	}
	public void setAudio_64_url(String audio_64_url) {
		this.audio_64_url = audio_64_url;
	}
	public String getAudio_128_url() {
		return audio_128_url;
	}
	public void setAudio_128_url(String audio_128_url) {
		this.audio_128_url = audio_128_url;
	}
	public String getDuration_fmt() {
		return duration_fmt;
	}
	public void setDuration_fmt(String duration_fmt) {
		this.duration_fmt = duration_fmt;
	}
	public String getCovers_url() {
		return covers_url;
	}
	public void setCovers_url(String covers_url) {
		this.covers_url = covers_url;
	}
	public String getDown_url() {
		return down_url;
	}
	public void setDown_url(String down_url) {
		this.down_url = down_url;
	}
	/**
	 * Needed by Gson and by callers that fill fields one at a time, because the other constructor
	 * removes the implicit default one.
	 */
	public AudioBean(){}
	/**
	 * Leaves vod_id, audio_name, the favorite flag, play counts and sequence at their defaults, 0
	 * or null, until they are set.
	 */
	public AudioBean(int program_id, int fm_id, String source_type,
			String audio_32_url, String audio_64_url, String audio_128_url,
			String duration_fmt, String covers_url, String down_url) {
		super();
		this.program_id = program_id;
		this.fm_id = fm_id;
		this.source_type = source_type;
		this.audio_32_url = audio_32_url;
		this.audio_64_url = audio_64_url;
		this.audio_128_url = audio_128_url;
		this.duration_fmt = duration_fmt;
		this.covers_url = covers_url;
		this.down_url = down_url;
	}
	/**
	 * Prints only the fields the full constructor sets, not vod_id, audio_name, play_url or the
	 * flags.
	 */
	@Override
	public String toString() {
		return "AudioBean [program_id=" + program_id + ", fm_id=" + fm_id
				+ ", source_type=" + source_type + ", audio_32_url="
				+ audio_32_url + ", audio_64_url=" + audio_64_url
				+ ", audio_128_url=" + audio_128_url + ", duration_fmt="
				+ duration_fmt + ", covers_url=" + covers_url + ", down_url="
				+ down_url + "]";
	}
	
	@Override
	public String getAudioName() {
		return audio_name;
	}
	
	/**
	 * Derives the length by parsing the formatted duration_fmt string with TimeUtils, not from the
	 * exposed duration integer, so a bean without duration_fmt gives whatever parseDuration
	 * returns for that input.
	 */
	@Override
	public int getDuration() {
		return TimeUtils.parseDuration(duration_fmt);
	}

	@Override
	public int getMtime() {
		return mtime;
	}

	@Override
	public int getVodId() {
		return vod_id;
	}
	
	@Override
	public int getPlayTimes() {
		return play_times;
	}
	
	@Override
	public String getPlayUrl() {
		return play_url;
	}
	
	/**
	 * Writes the canonical 0 or 1, so getIsFavo reads back exactly the boolean that was set.
	 */
	@Override
	public void setFavo(boolean pIsFavo) {
		if(!pIsFavo)
		{
			is_favorite = 0;
		}else{
			is_favorite = 1;
		}
	}
	
	/**
	 * Any value other than 1, including 0 or unexpected codes such as 2, reads as not
	 * downloadable.
	 */
	@Override
	public boolean getIfCanDownd() {
		return if_can_download == 1;
	}
	
	/**
	 * Exact comparison with 1, so a server value of 2 reads as false.
	 */
	@Override
	public boolean getIsFavo() {
		return is_favorite == 1;
		
	}
}
