package com.dalravik.tingting.bean;

/**
 * 详情页、播放页上显示的一位主播：id、名字和图标类型（AnchorIconType）。
 */
public class AnchorIdentityInfo {
	/**
	 * 图标类型，用作 int 常量（也作 switch 的 case）
	 */
	public interface AnchorIconType {
		/** 不带图标 */
		int ICONTYPE_NONE = 0;
		/** 带个人图标，点击打开该主播 */
		int ICONTYPE_ONE = 1;
		/** 点击弹出主播列表 */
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
