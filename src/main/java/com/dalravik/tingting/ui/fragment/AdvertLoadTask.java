/*
 * Fetches the advert wheel entry for a page, then always moves on to loading that radio page. Each
 * of the four callbacks ends in fragment.loadRadioPage(page), so a failed advert request never
 * blocks the station list.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;

import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.AdvertTask;

class AdvertLoadTask  extends AdvertTask {
	
	final RadioRecommendFragment fragment;
	final int page;

	AdvertLoadTask(RadioRecommendFragment fragment, Context context, int page) {
		super(context);
		this.fragment = fragment;
		this.page = page;
	}
	
	
	@Override
	protected void onSuccess(Object result) {
		handleAdvertResponse((AdvertResponse) result);
	}
	
	protected void handleAdvertResponse(AdvertResponse response){
		// Only the first AdvertWhellDetail in advertMaps is kept, and it replaces whatever
		// advertList held. If none is found, or advertMaps is null or empty, advertList is left
		// unchanged.
		if(response.advertMaps != null && response.advertMaps.size()>0)
		for(int i=0; i<response.advertMaps.size(); ++i){
			AdvertResponse.AdvertBase advertBase =response.advertMaps.get(i);
			if(advertBase instanceof AdvertResponse.AdvertWhellDetail){
				fragment.advertList.clear();
				fragment.advertList.add((AdvertResponse.AdvertWhellDetail) advertBase);
				break;
			}
		}
		// Runs whether or not an advert entry was found.
		fragment.loadRadioPage(page);
	}
	
	@Override
	protected void onServerException() {
		fragment.loadRadioPage(page);
	}
	
	@Override
	protected void onNoNetWorkException() {
		fragment.loadRadioPage(page);
	}
	
	@Override
	protected void onDataException(ErrorCodeResp resp) {
		fragment.loadRadioPage(page);
	}
}
