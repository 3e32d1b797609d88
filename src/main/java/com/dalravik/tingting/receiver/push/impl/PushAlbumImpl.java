/*
 * Holds an album push message with album id, album type and program id, and passes it between
 * components as a Parcel. writeToParcel writes the PushBase part first and then the three ints.
 * The Parcel constructor reads them back in that same order, and CREATOR sends incoming parcels to
 * that constructor.
 */
package com.dalravik.tingting.receiver.push.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalravik.tingting.receiver.push.PushBase;

/** 专辑推送消息 */
public class PushAlbumImpl extends PushBase {
	/** 专辑ID */
	private int albumId;
	
	/** 专辑类型 */
	private int albumType;
	
	/** 节目ID */
	private int programId;
	
	

	/**
	 * Android looks up this static CREATOR field by name to unparcel the class, and this one
	 * delegates to PushAlbumCreator.
	 */
	public static final Parcelable.Creator<PushAlbumImpl> CREATOR = new PushAlbumCreator();
	public PushAlbumImpl() {
	}
    
	public int getAlbumId() {
		return albumId;
	}

	public void setAlbumId(int albumId) {
		this.albumId = albumId;
	}

	public int getAlbumType() {
		return albumType;
	}

	public void setAlbumType(int albumType) {
		this.albumType = albumType;
	}

	public int getProgramId() {
		return programId;
	}

	public void setProgramId(int programId) {
		this.programId = programId;
	}

	@Override
	public void writeToParcel(Parcel dst, int flags) {
		super.writeToParcel(dst, flags);
		
		// These three writes must stay in the same order as the reads in the Parcel constructor,
		// or every value after the first mismatch lands in the wrong field.
		dst.writeInt(albumId);
		dst.writeInt(albumType);
		dst.writeInt(programId);
	}

	/**
	 * Package-private, so only code in this package, such as PushAlbumCreator, can rebuild an
	 * instance from a Parcel.
	 */
	PushAlbumImpl(Parcel parcel) {
		super(parcel);
		
		albumId = parcel.readInt();
		albumType = parcel.readInt();
		programId = parcel.readInt();
	}

	@Override
    public String toString() {
		StringBuilder builder = new StringBuilder(super.toString());
		
		builder.append(" albumId:").append(albumId);
		builder.append(" albumType:").append(albumType);
		builder.append(" programId:").append(programId);
	    
	    return builder.toString();
    }
}
