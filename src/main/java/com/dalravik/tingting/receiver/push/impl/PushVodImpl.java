/*
 * Holds an audio push message with an audio id, a playlist id string and two more ids, parcelled
 * after the PushBase data. writeToParcel and the Parcel constructor both use the order vodId,
 * playlistId, userFmId, userFmProgramId. A field added or moved on only one side misaligns every
 * later read.
 */
package com.dalravik.tingting.receiver.push.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalravik.tingting.receiver.push.PushBase;

/** 音频推送消息 */
public class PushVodImpl extends PushBase implements Parcelable{
	/** 音频ID */
	private int vodId;
	
	/** 播单ID */
	private String playlistId;
	
	private int userFmId;
	
	private int userFmProgramId;
	
	public static final Parcelable.Creator<PushVodImpl> CREATOR = new PushVodCreator();
	
	public int getVodId() {
		return vodId;
	}

	public void setVodId(int vodId) {
		this.vodId = vodId;
	}

	public String getPlaylistId() {
		return playlistId;
	}

	public void setPlaylistId(String playlistId) {
		this.playlistId = playlistId;
	}

	public int getUserFmId() {
		return userFmId;
	}

	public void setUserFmId(int userFmId) {
		this.userFmId = userFmId;
	}

	public int getUserFmProgramId() {
		return userFmProgramId;
	}

	public void setUserFmProgramId(int userFmProgramId) {
		this.userFmProgramId = userFmProgramId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dst, int flags) {
		super.writeToParcel(dst, flags);
		
		dst.writeInt(vodId);
		// A null playlistId is written as a null string and comes back as null when read.
		dst.writeString(playlistId);
		dst.writeInt(userFmId);
		dst.writeInt(userFmProgramId);
	}

	/**
	 * Package-private, so only code in this package, such as PushVodCreator, can rebuild an
	 * instance from a Parcel.
	 */
	PushVodImpl(Parcel parcel) {
		super(parcel);
		
		vodId = parcel.readInt();
		playlistId = parcel.readString();
		userFmId = parcel.readInt();
		userFmProgramId = parcel.readInt();
	}
	
	public PushVodImpl() {
	}
    
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(super.toString());
		
		builder.append("vodId:").append(vodId);
		builder.append(" playlistId:").append(playlistId);
		builder.append(" userFmId:").append(userFmId);
		builder.append(" userFmProgramId:").append(userFmProgramId);
		builder.append(" ]");
		
		return builder.toString();
	}
}
