/*
 * Mutable holder for a forwarded item's ids, title, nickname, cover, type strings and FM
 * frequency. Each field has a plain getter and setter that store or return it without checks, so
 * nulls and zero ids pass through unchanged.
 */
package com.dalravik.tingting.bean;

public class Forward
{
    /**
     * No constructor assigns the fields, so an unset int id reads 0 and an unset string reads
     * null.
     */
    private int forwardId;

    private int forwardVodAlbumId;

    private String forwardTitle;

    private String forwardNickName;

    private String forwardCoverUrl;

    /**
     * forwardType and forwardUrlType are free strings; nothing in this class limits them to a set
     * of values.
     */
    private String forwardType;
    
    /**
     * The frequency is stored as a string, so any formatting in the value is kept exactly as
     * given.
     */
    private String forwardFMFrequency;
    
    private String forwardUrlType;
    


    public String getForwardUrlType() {
		return forwardUrlType;
	}

	public void setForwardUrlType(String forwardUrlType) {
		this.forwardUrlType = forwardUrlType;
	}

	public int getForwardVodAlbumId() {
		return forwardVodAlbumId;
	}

	public void setForwardVodAlbumId(int forwardVodAlbumId) {
		this.forwardVodAlbumId = forwardVodAlbumId;
	}

	public int getForwardId()
    {
        return forwardId;
    }

    public void setForwardId(int forwardId)
    {
        this.forwardId = forwardId;
    }

    public String getForwardTitle()
    {
        return forwardTitle;
    }

    public void setForwardTitle(String forwardTitle)
    {
        this.forwardTitle = forwardTitle;
    }

    public String getForwardCoverUrl()
    {
        return forwardCoverUrl;
    }

    public void setForwardCoverUrl(String forwardCoverUrl)
    {
        this.forwardCoverUrl = forwardCoverUrl;
    }

    public String getForwardNickName()
    {
        return forwardNickName;
    }

    public void setForwardNickName(String forwardNickName)
    {
        this.forwardNickName = forwardNickName;
    }

    public String getForwardType()
    {
        return forwardType;
    }

    public void setForwardType(String forwardType)
    {
        this.forwardType = forwardType;
    }

	public String getForwardFMFrequency() {
		return forwardFMFrequency;
	}

	public void setForwardFMFrequency(String forwardFMFrequency) {
		this.forwardFMFrequency = forwardFMFrequency;
	}
}
