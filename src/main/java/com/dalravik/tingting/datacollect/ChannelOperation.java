/*
 * Reports install, activation and connection events to three record endpoints under
 * Platform.baseUrl, each as a fire-and-forget DataCollectTask on the shared AsyncTask thread pool.
 * Install and activation are one-time: AppPrefs flags are set only in onSuccess and make later
 * calls return early, and activation is skipped until install has succeeded. All failure callbacks
 * are empty, so a failed report leaves its flag unset and the next call sends it again.
 */
package com.dalravik.tingting.datacollect;

import android.os.AsyncTask;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.common.config.Platform;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.SuccessResponse;

public class ChannelOperation {
	private static String INSTALLURL = Platform.baseUrl + "/record/install";
	private static String ACTIVIEURL = Platform.baseUrl + "/record/active";
	private static String CONNECTURL = Platform.baseUrl + "/record/connect";


	public static void install() {
		// 已install?
		if (AppPrefs.isDcInstalled()) {
			return;
		}

		// The request, including its hash, is built on the calling thread before the task is
		// queued.
		DataCollectRequest request = new DataCollectRequest(INSTALLURL);
		new DataCollectTask(null, INSTALLURL, false) {
			@Override
			protected void onSuccess(SuccessResponse data) {
				AppPrefs.markDcInstalled();
				// The installed flag depends only on a successful reply; the stock value is stored
				// only when the body carries data.
				if (data != null && data.data != null) {
					AppPrefs.setIntValueCopy("shuzilm_stock", data.data.shuzilm_stock);
				}
			}

			@Override
			protected void onNoNetWorkException() {
			}

			@Override
			protected void onDataException(ErrorCodeResp ex) {
			}

			@Override
			protected void onServerException() {
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
	}

	public static void active() {
		// 已active?
		if (AppPrefs.isDcActive()) {
			return;
		}
		// 进行active上报前必须 已install
		if (!AppPrefs.isDcInstalled()) {
			return;
		}
		DataCollectRequest request = new DataCollectRequest(ACTIVIEURL);
		new DataCollectTask(null, ACTIVIEURL, false) {
			@Override
			protected void onSuccess(SuccessResponse data) {
				AppPrefs.markDcActive();
			}

			@Override
			protected void onNoNetWorkException() {
			}

			@Override
			protected void onDataException(ErrorCodeResp ex) {
			}

			@Override
			protected void onServerException() {
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
	}

	public static void requestNet() {
		// Unlike install and active, no flag guards this report, so each call sends a new request
		// and the reply is ignored.
		DataCollectRequest request = new DataCollectRequest(CONNECTURL);
		new DataCollectTask(null, CONNECTURL, false) {
			@Override
			protected void onSuccess(SuccessResponse data) {
			}

			@Override
			protected void onNoNetWorkException() {
			}

			@Override
			protected void onDataException(ErrorCodeResp ex) {
			}

			@Override
			protected void onServerException() {
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
	}
}
