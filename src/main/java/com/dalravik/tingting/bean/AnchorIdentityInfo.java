package com.dalravik.tingting.bean;

/**
 * An anchor shown on the detail and player pages: id, name and icon type (AnchorIconType).
 */
public class AnchorIdentityInfo {
	/**
	 * Icon types, used as int constants (also as switch cases)
	 */
	public interface AnchorIconType {
		/** No icon */
		int ICONTYPE_NONE = 0;
		/** With the anchor's icon; a tap opens the anchor */
		int ICONTYPE_ONE = 1;
		/** A tap shows the list of anchors */
		int ICONTYPE_POP = 2;
	}

	private int id;
	private String name;
	private int type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
