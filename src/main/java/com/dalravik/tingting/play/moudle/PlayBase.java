/*
 * Abstract model of a play source that subclasses fill in. It covers list lookup by index or URL,
 * current-item metadata, and actions such as comment, detail, favorite, download, share, forward
 * and caching of play data. It tracks one shared int position, which starts at 0 and is read and
 * written through getCurrentPosition and setCurrentPosition. The non-abstract methods return
 * neutral defaults (null, empty string, -1, 0, or a no-op) that subclasses override when they have
 * real data.
 */
package com.dalravik.tingting.play.moudle;

import android.content.Context;
import android.os.Handler;

import com.dalravik.tingting.Media;
import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AdvertPointInfo;
import com.dalravik.tingting.bean.AnchorIdentityInfo;
import com.dalravik.tingting.core.TTApplication;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayBase{
	protected int position =0;
	
	public abstract int getCurrentPlayItem(int position);
	public abstract int getCurrentPlayItem(String playUrl);
	public abstract Object getCurrentPlayItemObject();
	public abstract Object getSelectPlayItemObject(int position);
	public abstract List<Media> getMediaList(int position);
	public abstract String getPlayUrl();
	public abstract Object getLists();
	public abstract Object getData();
	public abstract void setData(Object object);
	public abstract String getRecommendation();
	public abstract boolean isValidData();
	public abstract boolean isObjectNull();
	public abstract boolean isObjectListNull();
	public abstract int getListSize();
	public abstract int getSubId();
	
	public abstract String getVodImageUrl();
	public abstract String getAlbumImageUrl();
	public abstract String getContentTitle();
	public abstract String getSubName();
	public abstract int getId();
	public abstract String getName();
	public abstract String getSubPlayUrl();
	public abstract String getSubPlayUrl(int position);
	public abstract void toComment(Context context);
	/**
	 * Default is null, not an empty list, so callers must null-check.
	 */
	public List<AdvertPointInfo> getAdvertPoints() {
		return null;
	}
	public abstract void toDetail(Context context);
	public abstract void favorite(Context context,Handler handler);
	public abstract void setUnlikeValue(int value);
	/**
	 * Default does nothing; this three-argument overload is separate from the abstract
	 * download(Context, Handler).
	 */
	public void download(Context context,int chooseId,Handler handler) {
		
	}

	public abstract void unlike();
	public abstract void share();
	public abstract boolean isFavoriteState();
	public abstract int getFavoriteValue();
	public abstract void download(Context context, Handler handler);

	public abstract void addToPrivateFm();
	public abstract void savePlayDataToCache();
	public abstract void readPlayCacheInfo();
	
	public abstract void forward(Context context);
	
	public abstract void remove(int positon);
	public abstract ArrayList<AnchorIdentityInfo> getAnchorList();
	
	/**
	 * Default label comes from the app's string resources via TTApplication.
	 */
	public String getPerformerName() {
		return TTApplication.getAppResources().getString(R.string.label_performer);
	}
	
	public String getFrequency() {
		return "";
	}
	
	/**
	 * -1 is returned here for every position.
	 */
	public int getSubId(int position) {
		return -1;
	}
	
	public String getSource() {
		return "";
	}
	
	public int getMaxLength() {
		return 0;
	}
	
	public int getCurrentPosition() {
		return position;
	}

	/**
	 * Stored without bounds checking; the value is not compared with getListSize.
	 */
	public void setCurrentPosition(int position) {
		this.position = position;
	}
}
