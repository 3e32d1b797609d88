package com.dalravik.tingting.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.dalravik.tingting.bean.DownloadAudioListInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * DownloadService's queue on its own: what a failed transfer leaves, its retries, and the storage
 * event that puts failed items back in the queue.
 */
public class DownloadQueueTest extends DownloadTestBase {

	/**
	 * A missing file fails and the queue moves on; a broken address is retried four times before it
	 * fails with its lengths reset; storage mounted again requeues the failed items.
	 */
	@Test
	public void failedItemsAreSkippedThenRequeuedOnMount() throws Exception {
		String base = com.dalravik.tingting.common.config.Platform.baseUrl;
		queue(5, "民谣时光", new int[] {16, 17, 18}, new String[] {base + "/files/vod_16.wav", "vod_17.wav", url(18)});
		DownloadUtil.notifyDownloadService(RuntimeEnvironment.getApplication());
		deliverStarts();

		assertTrue(waitOn(() -> finished(18) && !DownloadService.isCurrentLoading()));
		DownloadAudioListInfo missing = queued(16);
		assertEquals(DownloadEnumFlag.FAIL, missing.getDownload_flag());
		DownloadAudioListInfo broken = queued(17);
		assertEquals(DownloadEnumFlag.FAIL, broken.getDownload_flag());
		assertEquals(0, broken.failNum);
		assertEquals(0, broken.getDownload_length());
		assertEquals(2, DownloadService.downloadList.size());

		// the file appears on the server; the storage comes back
		server.uploads.put("vod_16.wav", served(16));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
				Uri.fromFile(Environment.getExternalStorageDirectory())));
		assertTrue(waitOn(() -> finished(16) && queued(17).getDownload_flag() == DownloadEnumFlag.FAIL
				&& !DownloadService.isCurrentLoading()));
		assertArrayEquals(served(16), file(row(16).getFile_path()));
	}

	/** Storage mounted before the service has loaded a queue leaves it running: a later download still finishes. */
	@Test
	public void storageMountedBeforeAnyQueueKeepsTheServiceRunning() throws Exception {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
				Uri.fromFile(Environment.getExternalStorageDirectory())));
		idleScreens();
		fetch(16);
		assertArrayEquals(served(16), file(row(16).getFile_path()));
	}

	private static DownloadAudioListInfo queued(int vodId) {
		for (DownloadAudioListInfo info : DownloadService.downloadList) {
			if (info.getVoi_id() == vodId) {
				return info;
			}
		}
		return null;
	}
}
