/*
 * Wraps a list of Media and adds index-checked access, reordering and removal by play URL. Invalid
 * indexes are handled in different ways: getMedia and remove(int) ignore them quietly, move
 * throws, and insert leaves the check to the underlying List.
 */
package com.dalravik.tingting.play.lib;

import com.dalravik.tingting.Media;

import java.util.ArrayList;
import java.util.List;

public class MediaList {
	private static final String TAG = "MediaList";
	private List<Media> mMediaLists;
	
	public MediaList() {
		mMediaLists = new ArrayList<Media>();
	}
	
	/**
	 * The given list is stored as it is, not copied, so edits made here also show up in the
	 * caller's list.
	 */
	public MediaList(List<Media> medialists) {
		mMediaLists = medialists;
	}
	
	public void add(Media media) {
		mMediaLists.add(media);
	}
	
	public void clear() {
		if (mMediaLists != null) {
			mMediaLists.clear();
		}
	}
	
	/**
	 * Valid means 0 through size-1; it is used by getMedia, getUrl, remove(int) and move.
	 */
	private boolean isValid(int position) {
		return (position >= 0 && position < mMediaLists.size());
	}

	public void insert(int position, Media location) {
		//Currently just insert to this position
		mMediaLists.add(position, location);
	}
	
	/**
	 * positionTo is the slot, counted before removal, that the item should land in front of, and
	 * may equal size to append. Example with [A,B,C]: move(0,2) removes A to give [B,C], then
	 * inserts at 1, giving [B,A,C]; move(2,0) gives [C,A,B].
	 */
	public void move(int positionFrom, int positionTo) {
		if (!isValid(positionFrom)||positionTo<0 || positionTo> mMediaLists.size()) {
			throw new IndexOutOfBoundsException("Indexes out of range");
		}
		Media item = mMediaLists.get(positionFrom);
		mMediaLists.remove(positionFrom);
		
		if (positionFrom >= positionTo) {
			mMediaLists.add(positionTo, item);
		} else {
			// Removing an earlier item shifts later slots down by one, so the target index is
			// reduced to match.
			mMediaLists.add(positionTo - 1, item);
		}
	}
	
	public void remove(int position) {
		if (isValid(position)) {
			mMediaLists.remove(position);
		}
	}
	
	/**
	 * Removes every item whose play URL equals urlString, not just the first one.
	 */
	public void remove(String urlString) {
		int i = 0;
		while (i < mMediaLists.size()) {
			Media media = mMediaLists.get(i);
			String playurl = media.getPlayUrl();
			if (playurl.equals(urlString)) {
				mMediaLists.remove(i);
				// After a removal the next item shifts into slot i; stepping back keeps it from
				// being skipped.
				i--;
			}
			i++;
		}
	}
	
	/**
	 * Get the count of media items in the list.
	 * @return count of the media items
	 */
	public int size() {
		return mMediaLists.size();
	}
	
	public Media getMedia(int position) {
		if (!isValid(position)) {
			return null;
		}
		return mMediaLists.get(position);
	}
	
	/**
	 * Get the url of media item at the specified position.
	 * 
	 * @param position Position of the url.
	 * @return url of the media item
	 */
	private String getUrl(int position) {
		if (!isValid(position)) {
			return null;
		}
		return mMediaLists.get(position).getPlayUrl();
	}
	
	/**
	 * Returns null, not an empty list, when there are no items, so callers must check for null.
	 */
	public List<String> getAllUrl() {
		if (size() > 0) {
			List<String> playurllist = new ArrayList<String>();
			for(Media media : mMediaLists) {
				String playurl = media.getPlayUrl();
				playurllist.add(playurl);
			}
			return playurllist;
		}else{
			return null;
		}
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MediaCore Media List: {");
		for (int index = 0; index < size(); index++) {
			builder.append(Integer.valueOf(index).toString());
			builder.append(": ");
			builder.append(getUrl(index));
			builder.append(", ");
		}
		builder.append("}");
		return builder.toString();
	}
}
