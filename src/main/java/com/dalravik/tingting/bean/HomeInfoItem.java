package com.dalravik.tingting.bean;

/**
 * A row of the home page cache (homeCache / homeTopListCache / homeAdvertCache). id is the table's
 * _id, itemId the content's id, content the item's JSON; url is only a cache tag, type the channel
 * name.
 */
public class HomeInfoItem {
	private int id;
	private int itemId;
	private String url;
	private String content;
	private String type;
	private String createTime;
	private long addTime;

	public HomeInfoItem() {
	}

	/**
	 * The parameters are in the table's column order: _id, id, url, content, type, createtime
	 */
	public HomeInfoItem(int id, int itemId, String url, String content, String type, String createTime) {
		this.id = id;
		this.itemId = itemId;
		this.url = url;
		this.content = content;
		this.type = type;
		this.createTime = createTime;
	}

	public int getId() {
		return id;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public long getAddTime() {
		return addTime;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}
}
