/*
 * Deep-copies a ViewTypeBean by serializing it into a byte array and reading it back, so
 * referenced objects are copied rather than shared.
 */
package com.dalravik.tingting.util;

import com.dalravik.tingting.bean.ViewTypeBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 可通过序列化进行深度克隆的 ViewTypeBean
 * 
 * 
 */
public class SerializableViewType extends ViewTypeBean implements Serializable, Cloneable {
	/**
	 * A fixed serialVersionUID keeps the byte form readable across recompiles of this class.
	 */
	private static final long serialVersionUID = 7481214333869868304L;

	@Override	
    public Object clone() {
		Object copy = null; // 深度克隆
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(this);
			oos.close();
			ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
			ObjectInputStream ois = new ObjectInputStream(bais);
			copy = ois.readObject();
			ois.close();
		} catch (Exception e) {
			// Any failure returns null instead of throwing, so callers must check the copy.
			copy = null;
		}
		return copy;
	}
}
