/*
 * Wraps android.util.Log so each call can reach logcat and can also append a timestamped line to a
 * text file on external storage. m_bIsPrintLog turns the v/d/i/w/e wrappers on or off, and file
 * saving is honoured only while printing is also on. The static initializer opens the file writer
 * once, when the class loads, and writeFileLog reuses it for every line, so file output depends on
 * the flag values at that moment.
 */
package com.evlarex;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogProc
{
	
	private static boolean m_bIsPrintLog = false;
	private static String TAG = "LogProc";
	private static boolean m_bIsSaveFile = false;
	public static final String SD_CARD = Environment
			.getExternalStorageDirectory().getAbsolutePath();
	private static FileWriter m_out = null;

	
	private static File m_file = null;
	
	private static String strPriority[];
	
    static
	{

		try
		{
			
			if(IsSaveFile())
			{
				File sd = new File(SD_CARD);
				// If the external storage root is missing, saving is switched off, so the second
				// check skips opening the writer.
				if (!sd.exists()) 
				{
					SetSaveFile(false);
				}
			
				if(IsSaveFile())
				{
					m_file = new File("/mnt/sdcard/LogFile.os");
					// Opened in append mode, so lines from earlier runs are kept. Any failure
					// turns saving off in the catch blocks, so writeFileLog never reaches a writer
					// that failed to open.
					m_out = new FileWriter(m_file, true);
				}
			}
			

		}
		catch (RuntimeException e)
		{
			SetSaveFile(false);
			Log.e(TAG, e.toString());
		}
		catch (IOException e) 
		{
			SetSaveFile(false);
			e.printStackTrace();
		}  
		

		// indexed directly by the android.util.Log priority value
		strPriority = new String[8];
		// Android priorities run from VERBOSE = 2 to ASSERT = 7, so slots 0 and 1 are not real
		// levels and the array needs eight entries.
		strPriority[0] = "";
		strPriority[1] = "";
		strPriority[Log.VERBOSE] = "verbose=";
		strPriority[Log.DEBUG] = "debug===";
		strPriority[Log.INFO] = "info====";
		strPriority[Log.WARN] = "warn====";
		strPriority[Log.ERROR] = "error===";
		strPriority[Log.ASSERT] = "ASSERT==";
		
	}
    
    
	
	
    /**
     * Only checks that the named file exists; its contents are not read.
     */
    public static boolean BoolReadFlagFromFd(String pszFileName)
    {
    	boolean bRet = false;
    	
    	if(new File(pszFileName).exists())
    	{
    		bRet = true;
    	}
    	
    	return bRet;
    } 
    
    public static int IntReadFlagFromFd(String pszFileName)
    {
    	int nRet = 0;
    	
    	if(new File(pszFileName).exists())
    	{
    		nRet = 1;
    	}
    
    	return nRet;
    }
    
    private static boolean IsSaveFile()
    {
    	if(m_bIsPrintLog == false)
    		return false;
    	return m_bIsSaveFile;
    }
    
    private static void SetSaveFile(boolean bval)
    {
    	m_bIsSaveFile = bval;
    }
    
    private static boolean IsPringLog()
    {
    	return m_bIsPrintLog;
    }
    
    /**
     * Returns 0 without logging when printing is off; otherwise writes the file line first and
     * returns Log.v's result.
     */
    public static int v(String tag, String msg)
    {
    	
		
    	if(IsPringLog() == false)
    		return 0;
    	writeFileLog(Log.VERBOSE, tag, msg);
    	return Log.v(tag, msg);
    }
    
    public static int d(String tag, String msg)
    {
    	if(IsPringLog() == false)
    		return 0;
    	writeFileLog(Log.DEBUG, tag, msg);
    	return Log.d(tag, msg);
    }
    
    public static int i(String tag, String msg)
    {
    	if(IsPringLog() == false)
    		return 0;
    	 writeFileLog(Log.INFO, tag, msg);
    	 return Log.i(tag, msg);
    }
    
    public static int w(String tag, String msg)
    {
    	if(IsPringLog() == false)
    		return 0;
    	 writeFileLog(Log.WARN, tag, msg);
    	 return Log.w(tag, msg);
    }
    
    public static int e(String tag, String msg)
    {
    	if(IsPringLog() == false)
    		return 0;
    	 writeFileLog(Log.ERROR, tag, msg);
    	 return Log.e(tag, msg);
    }

	public static void writeFileLog(int priority, String tag, String msg)
	{
		if(IsSaveFile() == false)
			return;
		
		 try
	     {
	        Date date = new Date();
			// kk is the 1–24 hour field, so a time just after midnight prints as 24:05:00.000.
			SimpleDateFormat df = new SimpleDateFormat("yyyy:MM:dd kk:mm:ss.SSS");
			String nowstr = df.format(date);
			
	        // Timestamp, priority label, tag and message are separated by spaces, followed by the
	        // two hash codes and a newline; the flush pushes each line out at once.
	        StringBuffer sb = new StringBuffer(nowstr).append(' ').append(strPriority[priority]).append(' ').append(tag).append(' ').append(msg).append("m_file hashcode : " + m_file.hashCode() + "TAG hashcode: " + TAG.hashCode()).append('\n');
	        m_out.write(sb.toString());
	        m_out.flush();
	     }
	     catch (IOException e)
	     {
	         Log.e("FileLog", "", e);
	     }
	}
}
