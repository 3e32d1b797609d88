/*
 * Chooses a player presenter from the play type. Today, demand, VOD and local types all get
 * AlbumPlayerImpl, and live gets LivePlayerImpl.
 */
package com.dalravik.tingting.play.moudle;

import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.ui.activity.play.BasePlayerPresenter;
import com.dalravik.tingting.ui.activity.play.FmPlayerActivity;
import com.dalravik.tingting.ui.activity.play.live.AlbumPlayerImpl;
import com.dalravik.tingting.ui.activity.play.live.LivePlayerImpl;

public class PlayFactory {
	public static BasePlayerPresenter getObject(FmPlayerActivity activity, EnumPlayType playType){
		BasePlayerPresenter presenter = null;
		switch (playType) {
		case PLAYTYPE_TODAY:
		case PLAYTYPE_DEMAND:
			presenter = new AlbumPlayerImpl(activity);
			break;
		case PLAYTYPE_VOD:
			presenter = new AlbumPlayerImpl(activity);
			break;
		case PLAYTYPE_LIVE:
			presenter = new LivePlayerImpl(activity);
			break;
		case PLAYTYPE_LOCAL:
			presenter = new AlbumPlayerImpl(activity);
			break;
		// Any other type returns null, so callers must check the result; a null playType throws
		// NullPointerException at the switch.
		default:
			break;
		}
		return presenter;
	}
}
