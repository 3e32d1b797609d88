/*
 * Downloads one audio file over HTTP on its own thread and resumes from the byte count stored in
 * the owner's audio info. run opens a ranged GET and writes the body into the target file at the
 * stored offset. After each 4096-byte chunk it saves progress and checks the owner's delete flag
 * and the audio info's suspend and wait flags. Each outcome updates the download flag and reports
 * to the owner's listener, which moves the queue on. Progress lives in fields of the owner, not of
 * this thread. Socket and host errors requeue the audio, and other errors restart it a bounded
 * number of times.
 */
package com.dalravik.tingting.download;

import android.util.Log;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.ui.fragment.DownloadFragment;
import com.dalravik.tingting.util.FileUtil;
import com.dalravik.tingting.util.NetworkUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;

class DownloadWorkerThread extends Thread {

	final DownloadThread owner;
	private InputStream stream;
	private RandomAccessFile file;
	private HttpURLConnection connection;
	/**
	 * Set when the loop stops for a delete or a pause, so the completion block after the loop is
	 * skipped.
	 */
	private boolean stopped;
	
	DownloadWorkerThread(DownloadThread thread) {
		owner = thread;
	}
	
    @Override
    public void run() {
    	stopped = false;
    	try {
    		// Zeroed first, then reloaded below from the audio info, which holds any progress from
    		// an earlier partial download.
    		owner.downLength = 0;
    		owner.mContentLength =0;
    		Log.i("DownloadThreadthwy", "start");
	    	owner.mAudioinfo.setDownload_flag(DownloadEnumFlag.LOADING);
	    	if (owner.mDownLoadLister != null) {
	    		owner.mDownLoadLister.updataUiListener("updataUi", 0, 0);
	    	}
	    	
	    	String downUrl = owner.mAudioinfo.getDownload_url();
	    	Log.i("DownloadThreadthwy", downUrl);
	    	
	    	owner.downLength = owner.mAudioinfo.getDownload_length();
	    	owner.mContentLength = owner.mAudioinfo.getContent_length();
	    	
	    	String name = owner.getFileName(downUrl);
	    	
	    	// Connect and read each time out after 10 seconds. A timeout is not a SocketException,
	    	// so it takes the general retry path below.
	    	connection = (HttpURLConnection) new URL(downUrl).openConnection();
	    	connection.setConnectTimeout(10*1000);
	    	connection.setReadTimeout(10*1000);
	    	connection.setRequestMethod("GET");
	    	connection.setRequestProperty("Accept",
	                "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
	    	connection.setRequestProperty("Accept-Language", "zh-CN");
	    	connection.setRequestProperty("Referer", downUrl);
	    	connection.setRequestProperty("Charset", "UTF-8");
	    	connection.setDoInput(true);
	    	
	    	// Example: with 3000 bytes already stored the header is bytes=3000-, which asks only
	    	// for the rest.
	    	connection.setRequestProperty("Range", "bytes=" + owner.downLength + "-");
	    	connection.setRequestProperty("User-Agent",
	                "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
	    	connection.setRequestProperty("Connection", "Keep-Alive");
	    	connection.connect();
	    	
	    	Log.i("DownloadThreadthwy","Response");
	    	
	    	int reSponseCode = connection.getResponseCode();

	    	Log.i("DownloadThreadthwy","reSponseCode:"+reSponseCode);
	    	if (reSponseCode == HttpURLConnection.HTTP_OK || reSponseCode == HttpURLConnection.HTTP_PARTIAL) {
	    		// A 200 reply carries the whole file, so writing starts again from the beginning.
	    		if (reSponseCode == HttpURLConnection.HTTP_OK && owner.downLength > 0) {
	    			owner.downLength = 0;
	    		}
	    		stream = connection.getInputStream();
	    		// The server length is used only when no total is stored. On a 206 reply,
	    		// getContentLength gives the size of the requested range, not the whole file,
	    		// so the bytes already stored are added to it.
	    		if (owner.mContentLength <= 0) {
	    			owner.mContentLength = connection.getContentLength();
	    			// Example: 3000 bytes stored and a 206 reply reporting 7000 give a total of
	    			// 10000.
	    			if (reSponseCode == HttpURLConnection.HTTP_PARTIAL && owner.mContentLength > 0) {
	    				owner.mContentLength += owner.downLength;
	    			}
	    		}
	    		
		    	Log.i("DownloadThreadthwy","downLength:"+owner.downLength+"  mContentLength:"+owner.mContentLength+"  http.getContentLength："+connection.getContentLength());
		    	
		    	File fileDir = new File(owner.mFileDir);

			    if (!fileDir.exists()) {
			    	fileDir.mkdirs();
			    }
			    
			    owner.filePath = owner.mFileDir + File.separator + name;
			    
			    File tempFile = new File(owner.filePath);
			    // A fresh start removes any file left by an earlier attempt before the file is
			    // reopened.
			    if (owner.downLength == 0 && tempFile.exists()) {
			    	tempFile.delete();
			    }
			    
			    // In rwd mode each chunk's content is written to storage synchronously. The file
			    // is sized to the full length up front, and writing resumes at downLength.
			    file = new RandomAccessFile(owner.filePath, "rwd");
			    if (owner.mContentLength > 0) {
	            	owner.mAudioinfo.setContent_length(owner.mContentLength);
			    	file.setLength(owner.mContentLength);	
			    }
			    file.seek(owner.downLength);
			    byte[] buffer = new byte[4096];
			    int len = 0;
			    while ((len = stream.read(buffer, 0, buffer.length)) != -1) {
			    	file.write(buffer, 0, len);
			    	// Progress is copied to the audio info after every chunk so a later run can
			    	// resume from it.
			    	owner.downLength += len;
		            owner.mAudioinfo.setDownload_length(owner.downLength);
			    	
		            // The delete flag is checked after each chunk, so a delete stops within one
		            // buffer. The partial file is removed, and in delete-all mode no per-item
		            // deleteID notice is sent.
		            if (owner.isDeleteAudio) {
		            	stopped = true;
		            	FileUtil.deleteFile(owner.filePath);
		            	owner.mAudioinfo.setLoading(false);
		    			closeStreams(connection, stream, file);
		    			if (owner.mMode != DownloadFragment.DeleteMode.DELETEALL) {
		    				owner.mDownLoadLister.successListener("deleteID", "", 0, owner.mAudioinfo.getVoi_id());
		    			}
			            Log.i("DownloadThreadthwy", "isDeleteAudio:"+owner.isDeleteAudio);
		            	break;
		            }
		            
		            // On a pause or a requeue, the flag, lengths and path are saved to the local
		            // cache so the next run can send a matching Range. Then the listener is told
		            // to move on.
		            if (owner.mAudioinfo.getDownload_flag() == DownloadEnumFlag.SUSPEND  || owner.mAudioinfo.getDownload_flag() == DownloadEnumFlag.WAIT) {	
		            	stopped = true;
		            	LocalCacheDao.getInstance(owner.mContext).updateDownloadProgress(
		                		 owner.mAudioinfo, owner.mAudioinfo.getDownload_flag().ordinal(),
		                		 owner.downLength, owner.mContentLength, owner.filePath);
		            	
		            	owner.mAudioinfo.setFile_path(owner.filePath);
			            Log.i("DownloadThreadthwy", "getDownload_flag() 2 :");
			            owner.mAudioinfo.setLoading(false);
		            	closeStreams(connection, stream, file);
		    			owner.mDownLoadLister.successListener("next", "", 0, 0);
		    			break;
		            }
		            if (owner.mDownLoadLister != null) {
			    		owner.mDownLoadLister.downloadlistener(owner.downLength);
		            }
			    }
			    
			    // Reached when the stream ends without a stop. SUCCESS and the final lengths are
			    // stored before the listener is told.
			    if (!stopped && owner.mAudioinfo.getDownload_flag() != DownloadEnumFlag.SUSPEND && !owner.isDeleteAudio) {
		    		owner.mAudioinfo.setDownload_flag(DownloadEnumFlag.SUCCESS);
		    		 
		    		LocalCacheDao.getInstance(owner.mContext).updateDownloadProgress(
		    				owner.mAudioinfo, DownloadEnumFlag.SUCCESS.ordinal(),
							owner.downLength, owner.mContentLength, owner.filePath);
		    		
		    		owner.mAudioinfo.setLoading(false);
				    closeStreams(connection, stream, file);   
				    if( owner.mDownLoadLister != null) {
		    			owner.mDownLoadLister.successListener("Success", 
		    					owner.mAudioinfo.getAudio_name(), 
		    							owner.mAudioinfo.getAlbum_id(), 
		    									owner.mAudioinfo.getVoi_id());
		    		}
		    		

			        Log.i("DownloadThreadthwy", "serviceInfo:  Success");
			    }
			    // Cleared after every run that got a 200 or 206 reply.
			    owner.isDeleteAudio = false;
	    		
		    	
	    	} else {
	    		
		    	// Any other status code marks the audio failed and moves the queue on without a
		    	// retry.
		    	if (owner.mAudioinfo != null) {
		    		owner.mAudioinfo.setDownload_flag(DownloadEnumFlag.FAIL);
		    	}
		    	
		    	owner.mAudioinfo.setLoading(false);
			    closeStreams(connection,stream,file);
		    	connection = null;
			    
			     if( owner.mDownLoadLister != null) {
				    	owner.mDownLoadLister.successListener("next", "", 0, 0);
				    }

	    	}
    	} catch (FileNotFoundException e) {
    		// 找不到文件或不能创建并开启它
		    	e.printStackTrace();
		    	// Fails without a retry, and updateDownloadStatus clears the stored progress.
		    	closeStreams(connection, stream, file);
		    	updateDownloadStatus(DownloadEnumFlag.FAIL);
    	} catch (SocketException e) {
    		// The audio goes back to WAIT with its failure count reset, and its stored byte offset
    		// is kept for a later resume. The listener's third argument is 1 when no network is
    		// available or mobile downloads are off, and 0 otherwise.
    		e.printStackTrace();
			owner.mAudioinfo.failNum = 0;
	    	owner.mAudioinfo.setDownload_flag(DownloadEnumFlag.WAIT);
	    	owner.mAudioinfo.setLoading(false);
	    	
		    closeStreams(connection, stream, file);
		    if( owner.mDownLoadLister != null) {
		    	if (NetworkUtil.isNetworkAvailable()) {
		    		if (AppPrefs.isAudioDownload()) {
		    			owner.mDownLoadLister.successListener("next", "", 0, 0);
		    		} else {
		    			owner.mDownLoadLister.successListener("next", "", 1, 0);
		    		}
		    	} else {
		    		owner.mDownLoadLister.successListener("next", "", 1, 0);
		    	}
		    }
    	} catch (UnknownHostException e) {
    		//找不到这个主机!
    		e.printStackTrace();
			// Handled the same way as the socket error above.
			owner.mAudioinfo.failNum = 0;
	    	owner.mAudioinfo.setDownload_flag(DownloadEnumFlag.WAIT);
	    	owner.mAudioinfo.setLoading(false);
	    	
		    closeStreams(connection, stream, file);
		    if( owner.mDownLoadLister != null) {
		    	if (NetworkUtil.isNetworkAvailable()) {
		    		if (AppPrefs.isAudioDownload()) {
		    			owner.mDownLoadLister.successListener("next", "", 0, 0);
		    		} else {
		    			owner.mDownLoadLister.successListener("next", "", 1, 0);
		    		}
		    	} else {
		    		owner.mDownLoadLister.successListener("next", "", 1, 0);
		    	}
		    }
    	}catch (Exception e1) {
    		e1.printStackTrace();
    		closeStreams(connection, stream, file);
    		// Other errors restart the download while failNum is below 4, so failNum counts 0 up
    		// to 4 over four retries, and the fifth failure in a row marks the audio failed.
    		if (owner.mAudioinfo.failNum < 4) {
    			owner.mAudioinfo.failNum++;
    			owner.mAudioinfo.startDownload(owner.mContext);
    		} else {
    			updateDownloadStatus(DownloadEnumFlag.FAIL);
    		}
	    }
    	super.run();
    }
    
    // 重置下载信息并更新状态，通知继续下一个任务
    private void updateDownloadStatus(DownloadEnumFlag status) {
    	// Also clears the stored lengths, so a later start downloads from byte 0. The listener's
    	// third argument is 2 when DownloadThread.SDCARDIN is false and 0 otherwise, and only FAIL
    	// is sent to the event tracker.
    	owner.mAudioinfo.failNum = 0;
    	owner.mAudioinfo.setDownload_flag(status);
    	owner.mAudioinfo.setLoading(false);
    	owner.mAudioinfo.setDownload_length(0);
		owner.mAudioinfo.setContent_length(0);
		if( owner.mDownLoadLister != null) {
			if (DownloadThread.SDCARDIN) {
				owner.mDownLoadLister.successListener("next",  "", 0, 0);
			} else {
				owner.mDownLoadLister.successListener("next",  "", 2, 0);
			}
		}
    	if (status == DownloadEnumFlag.FAIL) {
    		EventTracker.getInstance().trackDownloadFail(owner.mContext);
    	}
    }
    
    /**
     * Null arguments are skipped, so this can be called before any of them was opened, and
     * disconnect still runs if closing throws an IOException.
     */
    private void closeStreams(HttpURLConnection connection, InputStream is, RandomAccessFile accessFile) {
		try {
			if (accessFile != null) {
				accessFile.close();
			}
			if (is != null) {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (connection != null) {
			connection.disconnect();
		}
	}
	
}
