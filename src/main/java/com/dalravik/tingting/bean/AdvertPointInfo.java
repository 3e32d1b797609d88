package com.dalravik.tingting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 音频中的一段广告（服务器 "ad_area"）。btime/etime 为广告的起止秒数，time 与二者一起交给进度条的广告标记。
 */
public class AdvertPointInfo implements Parcelable {
	@Expose
	private int btime;
	@Expose
	private int etime;
	@Expose
	private int time;

	protected AdvertPointInfo(Parcel in) {
		btime = in.readInt();
		etime = in.readInt();
		time = in.readInt();
	}

	public int getBtime() {
		return btime;
	}

	public int getEtime() {
		return etime;
	}

	public int getTime() {
		return time;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(btime);
		dest.writeInt(etime);
		dest.writeInt(time);
	}

	public static final Creator<AdvertPointInfo> CREATOR = new Creator<AdvertPointInfo>() {
		@Override
		public AdvertPointInfo createFromParcel(Parcel in) {
			return new AdvertPointInfo(in);
		}

		@Override
		public AdvertPointInfo[] newArray(int size) {
			return new AdvertPointInfo[size];
		}
	};
}
