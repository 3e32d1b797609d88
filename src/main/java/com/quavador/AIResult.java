/*
 * Holds one engine result: a record id, a timestamp, a last flag, a type, and a payload that is a
 * String when the type equals AIENGINE_MESSAGE_TYPE_JSON and a byte[] otherwise. writeToParcel and
 * the private Parcel constructor must use the same field order: type, last, recordId, payload,
 * timestamp. The type goes first because reading it decides how the payload is read back.
 */
package com.quavador;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavador.common.AIConstant;

public class AIResult  implements Parcelable  {
	public String            recordId;
	public long              timestamp;
	/**
	 * Must be a String for the JSON type and a byte[] for any other type; otherwise the casts
	 * during parceling throw ClassCastException.
	 */
	public Object            resultObject;
	public boolean           last      = false;
	public int               dataType;
    /**
     * Holds the byte payload's length only while parceling.
     */
    private int              payloadSize;
	
	
	public static final Parcelable.Creator<AIResult> CREATOR = new Parcelable.Creator<AIResult>() {
        public AIResult createFromParcel(Parcel in) {
            return new AIResult(in);
        }

        public AIResult[] newArray(int size) {
            return new AIResult[size];
        }
    };
	
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dataType);
        // The boolean is stored as one byte, and the reader treats exactly 1 as true.
        dest.writeByte((byte) (last ? 1 : 0));
        dest.writeString(recordId);
        if(dataType == AIConstant.AIENGINE_MESSAGE_TYPE_JSON){
		    dest.writeString((String)resultObject);
		}else{
			// The length prefix lets the reader allocate the array. writeByteArray also writes its
			// own length, so the length appears twice in the parcel.
			payloadSize = ((byte[])resultObject).length; 
		    dest.writeInt(payloadSize);  
			dest.writeByteArray((byte[])resultObject);
		}
        dest.writeLong(timestamp);
    }
	
	private AIResult(Parcel in) {
		// Each read must mirror the write order in writeToParcel, or every later field is misread.
		this.dataType = in.readInt();
		this.last = in.readByte() == 1 ? true : false;
		this.recordId = in.readString();
		if(dataType == AIConstant.AIENGINE_MESSAGE_TYPE_JSON){
			resultObject = in.readString();
		}else{
			payloadSize = in.readInt();
			// For example, a 320-byte payload reads 320, allocates 320 bytes, and readByteArray
			// fills them.
			resultObject = new byte[payloadSize];
			in.readByteArray((byte[])resultObject);
		}
		this.timestamp = in.readLong();
	}


	public String getRecordId() {
		return recordId;
	}

	public Object getResultObject() {
		return resultObject;
	}

	public int getResultType() {
		return dataType;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public boolean isLast() {
		return last;
	}

	public void setLast(boolean last) {
		this.last = last;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public void setResultObject(Object resultObject) {
		this.resultObject = resultObject;
	}

	public void setResultType(int dataType) {
		this.dataType = dataType;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	/**
	 * Used by producers that fill the fields through the setters.
	 */
	public AIResult() {
		last = false;  
	}
	
	@Override
	public String toString() {
		// Delegates to the payload, so a null payload throws, and a byte[] payload prints its
		// identity form rather than its contents.
		return resultObject.toString();
	}
	
}
