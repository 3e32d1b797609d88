/*
 * Holds one audio item of an album in public fields that Gson fills from JSON keys with the same
 * names, since each field is marked @Expose.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class AlbumAudioInfo {
	@Expose public int vod_id;
	@Expose public String audio_name;
	@Expose public boolean is_favo;
	@Expose public int play_times;
	@Expose public int mtime;
	@Expose public int duration;
	@Expose public String play_url;
	@Expose public int if_can_download;
}
