package com.dalravik.tingting.receiver.push;

import android.os.Parcel;
import android.os.Parcelable;

/** Base of the push messages */
public abstract class PushBase implements Parcelable {
	/** Title */
	private String title;

	/** Description */
	private String description;

	/** Push task id */
	private int taskId;

	/** Push type: vod, album, userfm, special, fm, url */
	private String type;

	public PushBase() {
	}

	/**
	 * Reads the base fields in the order writeToParcel writes them; subclasses read theirs after.
	 */
	protected PushBase(Parcel parcel) {
		title = parcel.readString();
		description = parcel.readString();
		taskId = parcel.readInt();
		type = parcel.readString();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPushType() {
		return type;
	}

	/**
	 * The push is identified by its task id.
	 */
	public int getPushId() {
		return taskId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dst, int flags) {
		dst.writeString(title);
		dst.writeString(description);
		dst.writeInt(taskId);
		dst.writeString(type);
	}

	/**
	 * Opens the bracket that the subclasses close after their own fields.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(getClass().getSimpleName());

		builder.append(" [title:").append(title);
		builder.append(" description:").append(description);
		builder.append(" taskId:").append(taskId);
		builder.append(" type:").append(type).append(" ");

		return builder.toString();
	}
}
