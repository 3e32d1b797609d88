/*
 * Wraps the native PlayerCore in a MediaPlayer-style API with listener callbacks. A caller runs
 * init, then setDataSource, then prepareAsync; native notifications arrive in m_Listener, which
 * turns them into Messages for EventHandler on the main looper, so listener callbacks run on the
 * main thread. The prepared message sets m_isPrepare, and together with m_isErr and a non-null
 * player it gates playback calls through is_can_proc. URLs starting with "m3u8live" are handled
 * through intercept: pausing them stops the player, and the next start reopens the URL and plays
 * again once it is prepared.
 */
package com.evlarex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.audiocore.PlayerCore;
import com.audiocore.SystemCore;

public class PlayerEngine 
{
	/**
	 * Same values as android.media.MediaPlayer's buffering info codes; they reach OnInfoListener
	 * as its what argument.
	 */
	public final static int MEDIA_INFO_BUFFERING_START = 701;
	public final static int MEDIA_INFO_BUFFERING_END = 702;
	
    /**
     * What codes for messages posted from m_Listener and send_err to EventHandler.
     */
    private final static int MEDIA_NOP = 0;
    private final static int MEDIA_PREPARED = 1;
    private final static int MEDIA_PLAYBACK_COMPLETE = 2;
    private final static int MEDIA_BUFFERING_UPDATE = 3;
    private final static int MEDIA_SEEK_COMPLETE = 4;
    private final static int MEDIA_SET_VIDEO_SIZE = 5;
    private final static int MEDIA_TIMED_TEXT = 99;
    private final static int MEDIA_ERROR = 100;
    private final static int MEDIA_INFO = 200;
    
    private intercept	m_intercept = null;
    private long		m_starttime = 0;
    private boolean		m_bIsDebug = false;
    EventHandler		mEventHandler = null;
    private PlayerCore		m_player = null;
    String		m_url = "";
    private OnPreparedListener mOnPreparedListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnCompletionListener mOnCompletionListener;
    /**
     * These flags make sure of four things: network errors and other errors each reach listeners
     * at most once per data source, and the prepared and completion messages are each posted at
     * most once. reset_val clears them all.
     */
    private boolean m_isSendNetErr = false;
    private boolean m_isSendErrMsg = false;
    boolean     m_isSendPlayerMsg = false;
    boolean m_isComplete = false;
    private boolean m_isPrepare = false;
    private static final String TAG = "PlayerEngine";
    /**
     * Minimum download buffer length, 2*1024*1024 = 2097152; setDownBufLen never goes below it.
     */
    private static int s_downbuflen = 2*1024*1024;
    boolean m_isErr = false;
    private int	m_nDownBufLen = s_downbuflen;

	private SystemCore m_SystemCore = null;
    public interface OnPreparedListener 
    {
        void onPrepared(PlayerEngine mp);
    }

    public interface OnCompletionListener 
    {
        void onCompletion(PlayerEngine mp);
    }

    public interface OnBufferingUpdateListener 
    {
        void onBufferingUpdate(PlayerEngine mp, int percent);
    }

    public interface OnSeekCompleteListener 
    {
        void onSeekComplete(PlayerEngine mp);
    }

    public interface OnErrorListener 
    {
        boolean onError(PlayerEngine mp, int what, int extra);
    }

    public interface OnInfoListener 
    {
        boolean onInfo(PlayerEngine mp, int what, int extra);
    }
       
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
	
    
    private final static int STATE_PLAYER_STATE_ERROR = 0;
    private final static int STATE_PLAYER_IDLE = 1;
    private final static int STATE_PLAYER_INITIALIZED = 2;
    private final static int STATE_PLAYER_PREPARING = 4;
    private final static int STATE_PLAYER_PREPARED = 8;
    private final static int STATE_PLAYER_STARTED = 16;
    private final static int STATE_PLAYER_PAUSED = 32;
    private final static int STATE_PLAYER_STOPPED = 64;
    private final static int STATE_PLAYER_PLAYBACK_COMPLETE = 128;
    private int mCurrentState = STATE_PLAYER_IDLE;
    
    private void setCurState(int state)
    {
    	mCurrentState = state;
    }
    
    private int getCurState()
    {
    	return mCurrentState;
    }
    
    public PlayerEngine()
    {
    	m_intercept = null;
    	m_starttime = 0;
      //set default
        mEventHandler = null;
        m_player = null;
        m_url = "";
        m_isSendNetErr = false;
        m_isSendErrMsg = false;
        m_isSendPlayerMsg = false;
        m_isComplete = false;
        m_isPrepare = false;
        m_isErr = false;

    	m_SystemCore = null;
    	
        mCurrentState = STATE_PLAYER_IDLE;
    }
    
    public boolean hasDataSource()
    {
    	return m_isPrepare;
    }
    
	public String getDataSource() 
	{
		
		return m_url;
	}

	public void setAudioStreamType(int streamMusic) 
	{
		
	}
    
	/**
	 * An empty URL counts as seekable; only URLs with the "m3u8live" prefix are not.
	 */
	public boolean isSeekable() 
	{
		boolean bRet = true;
		if("".equals(m_url))
			return bRet;
		if(m_url.startsWith("m3u8live"))
			bRet  = false;
		return bRet;
	}
	
	/**
	 * Returns false without asking the player until it is prepared and error-free.
	 */
	public boolean isPlaying()
	{
		boolean bRet = false;
		if(!is_can_proc())
			return bRet;
		bRet = m_player.IsPlaying();
		return bRet;
	}
	   
	public int SetSoundSpeed(int nSpeed)
	{
		int nRet = -1;
		if(!is_can_proc())
			return nRet;
		nRet = m_player.SetSoundSpeed(nSpeed);
		return nRet;
	}
	
    /**
     * Creates the SystemCore context from the config string; a non-zero ContextCreate result is
     * returned so init can enter the error state.
     */
    private int SystemInit(String i_strConf)
    {
    	
        int nRet = 0;
    	
        m_SystemCore = new SystemCore();
        if(m_SystemCore == null)
        {
        	nRet = -1;
        	LogProc.e(TAG, "m_SystemCore create fail");
        }
        else
        {
	    	nRet = m_SystemCore.ContextCreate(i_strConf);
	    	if(nRet != 0)
	    	{
	    		LogProc.e(TAG, "m_SystemCore ContextCreate fail");
	    	}
        }
		return nRet;
    }

    
    private int SystemDone()
    {
    	int nRet = 0;
    
    	if(m_SystemCore != null)
    	{
    		m_SystemCore.ContextDone();
    		m_SystemCore = null;
    	}
    		

    	return nRet;
    }
    
    /**
     * Builds the main-looper handler and the intercept helper, then the SystemCore context. On any
     * failure the state is ERROR and m_isErr is set, which blocks prepareAsync until a later
     * setDataSource clears it. setDataSource and start use the intercept created here, so init
     * must come first.
     */
    public int init(String i_strConf)
    {
        int nRet = -1;
        setCurState(STATE_PLAYER_IDLE);

        Looper looper;
        if ((looper = Looper.getMainLooper()) != null) 
        {
            mEventHandler = new EventHandler(this, looper);
            m_intercept = new intercept();
            if(m_intercept != null)
            {
            	nRet = SystemInit(i_strConf);
            	if(nRet != 0)
            	{
            		LogProc.e(TAG, "systeminit fail");
            	}
            	else
            	{
            		setCurState(STATE_PLAYER_INITIALIZED);
            	}
            }
        }
        else
        {
        	mEventHandler = null;
        }
        
        if(nRet != 0)
        {
        	setCurState(STATE_PLAYER_STATE_ERROR);
        	m_isErr = true;
        }
        return nRet;
    }

    /**
     * Clears the per-source flags, including m_isPrepare and m_isErr, so is_can_proc reports false
     * until the next prepared message.
     */
    private void reset_val()
    {
        m_isSendPlayerMsg = false;
        m_isComplete = false;
        m_isPrepare = false;
        m_isErr = false;
        m_isSendErrMsg = false;
        m_isSendNetErr = false;
    }
    
    private void reset_all_val()
    {
    	m_url = "";
        reset_val();
    }
    
    /**
     * Maps a raw error code to the what/extra pair given to OnErrorListener. For example, 102
     * becomes (100, 102), 300 becomes (300, 0), and -1 from a failed open becomes (500, 0). Only
     * non-network errors set m_isErr, so playback calls keep working after a network error.
     */
    final void send_err(int err)
    {
        setCurState(STATE_PLAYER_STATE_ERROR);
        
        Message msg = mEventHandler.obtainMessage();
        msg.what = MEDIA_ERROR;
        if (err == StaticCls.STX_NET_CONNECT_ERR
                || err == StaticCls.STX_NET_HTTP_ERR
                || err == StaticCls.STX_NET_DOWNLOAD_ERR
                || err == StaticCls.STX_NET_OTHER_ERR)
        {
        	msg.arg1 = StaticCls.STX_NET_ERR;
        	msg.arg2 = err;
        } 
        else if (err == StaticCls.STX_FILE_ERR
				|| err == StaticCls.STX_IO_ERR
				|| err == StaticCls.STX_MEM_ERR)
        {
        	msg.arg1 = err;
        }
        else
        {
			msg.arg1 = StaticCls.STX_OTHER_ERR;
        }
      
        if(msg.arg1 != StaticCls.STX_NET_ERR)
        	m_isErr = true;
        if (mEventHandler != null) 
            mEventHandler.sendMessage(msg);
 
    }

    /**
     * Stores the URL and readies the player object without opening anything; the open happens in
     * prepareAsync. An existing PlayerCore is reused. An empty URL skips all steps and reports -1,
     * that is (500, 0).
     */
    public void setDataSource(String url)
    {
    	int err = -1;
    	
    	do
    	{
    		if("".equals(url))
    			break;
    		
    		set_start_time();
    		
    		//reset all val
    		reset_all_val();
    		
    		if(m_player == null)
    		{
    			//init
    			m_player = new PlayerCore();
    			if(m_player == null)
    			{
    				LogProc.e(TAG, "Player Core Constructor fail");
    				break;
    			}
    		}
    		m_url = url;
    		// Intercept mode is decided from this URL before any open.
    		m_intercept.setinterfromurl(m_url);
        	setCurState(STATE_PLAYER_PREPARING);
    		err = 0;
    	}while(false);
    	
    	if(err != 0)
    	{
    		send_err(err);
    	}
    }
    
    public void setDownBufLen(int i_nDownBufLen)
    {
    	LogProc.i(TAG, "setDownBufLen i_nDownBufLen " + i_nDownBufLen);
    	// For example, 1000000 is raised to 2097152 and 4000000 is kept; the value is used at the
    	// next prepareAsync.
    	m_nDownBufLen = (i_nDownBufLen<s_downbuflen?s_downbuflen:i_nDownBufLen);
    }
	
    /**
     * Returns at once on a recorded error. An empty URL or a non-zero openurl result is sent as an
     * error. m_isPrepare is set only when JNI_PREPARE later comes through m_Listener.
     */
    public void prepareAsync() 
    {
    	int nRet = -1;
    	if(m_isErr)
    	{
    		LogProc.e(TAG, "have err prepareAsync direct return");
    		return;
    	}

    	if("".equals(m_url))
    	{
    		nRet = -1;
    		LogProc.e(TAG, "url is empty fail");
    	}
    	else
    	{
    		nRet = openurl(m_url, m_nDownBufLen);
    		if(nRet != 0)
    			LogProc.e(TAG, "open url fail");
    	}
    	
    	if(nRet != 0)
    	{
    		send_err(nRet);
    	}
    	
    }
    
    /**
     * Runs three PlayerCore steps in order and stops at the first failure: InternalplayInit,
     * RegListener with m_Listener, then Prepare with a JSON config. With the default buffer
     * length, DOWNBLEN is "2097152".
     */
    private int openurl(String i_url, int downbuflen)
    {
    	//  {"DOWNBLEN":"2000000","UA":"","SITE":"","ISPALYVIDEO":"1","ISHLSPIECEPLAY":"1","HLSINTERVALTIME":"90000"}
    	String strLogConfig = "{"
    			+ "\"DOWNBLEN\":\""+downbuflen+"\","
    			+ "\"UA\":\""+""+"\","
    			+ "\"SITE\":\""+""+"\","
    			+ "\"ISPALYVIDEO\":\""+"1"+"\","
    			+ "\"ISHLSPIECEPLAY\":\""+"1"+"\","
    			+ "\"HLSINTERVALTIME\":\""+"90000"+"\""
    			+ "}";
		boolean bRet = false;
    	int nRet = -1;
    	do
    	{
    		bRet = m_player.InternalplayInit();
    		if(bRet == false)
    		{
    			nRet = -1;
        		LogProc.e(TAG, "Player init fail");
    			break;
    		}
    		
    		nRet = 	m_player.RegListener(m_Listener);
    		if(nRet < 0)
    		{
    			LogProc.e(TAG, "Player RegListener fail");
    			break;
    		}

        	nRet = 	m_player.Prepare(strLogConfig, i_url);
    		if(nRet < 0)
    		{
    			LogProc.e(TAG, "Player Prepare fail");
    			break;
    		}
    	}while(false);
    	return nRet;
    }
    
    /**
     * Gate for playback calls: it needs a player, an already handled prepared message, and no
     * non-network error. The not-prepared and error cases are logged.
     */
    private boolean is_can_proc()
    {
    	boolean bRet = false;
    	do
    	{
    		if(m_player == null)
    			break;
    		if(m_isPrepare == false)
    		{
    			LogProc.e(TAG, "Player is can proc player no prepare, false");
    			break;
    		}
    		if(m_isErr) 
    		{
    			LogProc.e(TAG, "have err, false");
    			break;
    		}
    		
    		bRet = true;
    	}while(false);
    	
    	return bRet;
    }
    
    /**
     * If a paused live stream is pending, it is reopened instead of played; EventHandler then
     * clears the flag and calls start again once prepared, which takes the normal branch. When
     * is_can_proc is false, nothing plays and no error is sent, since nRet stays 0.
     */
    public void start()
    {
    	if(m_intercept.is_Pre_Intercept())
    	{
    		setDataSource(m_url);
    		prepareAsync();
    	}
    	else
    	{
    	
	    	int nRet = 0;
	    	do
	    	{
	    		if(!is_can_proc())
	    			break;
	    		
	    		nRet = m_player.Play();
	    		if(nRet != 0)
	    			break;
	    		
	        	setCurState(STATE_PLAYER_STARTED);
	    	}while(false);
	    	
	    	if(nRet != 0)
	    		send_err(nRet);
    	}
    }
    
	public int getCurrentPosition()
	{
		int nRet = -1;
    	do
    	{
    		if(!is_can_proc())
    			break;
    		nRet = m_player.GetCurrentPosition();
    	}while(false);
    	
		return nRet;
	}
	
	/**
	 * For intercept URLs, pausing is done by stopping and marking a pending reopen. stop keeps
	 * m_url, because reset_val does not clear it as reset_all_val does, so the next start can
	 * prepare the same URL again.
	 */
	public void pause()
	{
		int nRet = 0;
    	do
    	{
    		if(!is_can_proc())
    			break;
    		if(m_intercept.isIntercept())
    		{
    			m_intercept.set_Pre_Inter(true);
    			stop();
    		}
    		else
    		{
	    		nRet = m_player.Pause();
	    		if(nRet != 0)
	    			break;
	    		setCurState(STATE_PLAYER_PAUSED);	
    		}
    	}while(false);
    	if(nRet != 0)
    		send_err(nRet);
	}
	
	public int getDuration()
	{
		int nRet = -1;
    	do
    	{
    		if(!is_can_proc())
    			break;
    		nRet = m_player.GetDuration();
    	}while(false);
    	return nRet;	
	}
	
	/**
	 * Ignored without any report when the player is not usable.
	 */
	public void seekTo(int msec)
	{
    	do
    	{
    		if(!is_can_proc())
    			break;
    		m_player.SeekTo(msec);
    	}while(false);
	}
	
	/**
	 * Removing every pending message after PlayerDone keeps queued prepared, completion or error
	 * messages from reaching listeners for a source that is already stopped.
	 */
	private int PlayerDoneProc()
	{
		LogProc.i(TAG, "Playerdone");
		int nRet = m_player.PlayerDone();
		mEventHandler.removeCallbacksAndMessages(null);
		LogProc.i(TAG, "remove all msg");
		return nRet;
	}
	
	/**
	 * Does nothing until setDataSource has created the player.
	 */
	public void stop()
	{
		
		if(m_player != null)
		{
			PlayerDoneProc();
			reset_val();
			setCurState(STATE_PLAYER_STOPPED);
		}
		
	}
	
	/**
	 * After reset the listeners are gone, so they must be set again.
	 */
	public void reset()
	{
		stop();
        mOnPreparedListener = null;
        mOnBufferingUpdateListener = null;
        mOnCompletionListener = null;
        mOnSeekCompleteListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
        setCurState(STATE_PLAYER_IDLE);
	}
	
	/**
	 * After release the player, intercept and SystemCore context are gone, so init and
	 * setDataSource are needed again before any use.
	 */
	public void release()
	{
		if(m_player != null)
		{
			stop();
			m_player = null;
		}
		SystemDone();
		m_intercept = null;
	}
	
	public void setLooping(boolean bLooping)
	{
		int nLoop = 0;
		if(m_player != null)
		{
			nLoop = (bLooping?1:0);
			m_player.setLooping(nLoop);
		}
	}
	
	public boolean isLooping()
	{
		boolean bRet = false;
		if(m_player != null)
			bRet = (m_player.isLooping()!=0?true:false);
		return bRet;
	}
	
	public void setOnPreparedListener(OnPreparedListener listener)
	{
		mOnPreparedListener = listener;
	}
	
	public void setOnCompletionListener(OnCompletionListener listener)
	{
		mOnCompletionListener = listener;
	}
	
	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener)
	{
		mOnBufferingUpdateListener = listener;
	}
	
	public void setOnSeekCompleteListener(OnSeekCompleteListener listener)
	{
		this.mOnSeekCompleteListener = listener;
	}
	
	public void setOnErrorListener(OnErrorListener listener)
	{
		mOnErrorListener = listener;
	}
	
	public void setOnInfoListener(OnInfoListener listener)
	{
		mOnInfoListener = listener;
	}

	private void set_start_time()
	{
		if(m_bIsDebug)
		{
			m_starttime = System.currentTimeMillis();
			LogProc.i(TAG, "stat_time: setDataSource starttime: " + m_starttime);
		}
	}
	
	/**
	 * Logs the time since setDataSource; it only logs when m_bIsDebug is set, and this class never
	 * changes that field from false.
	 */
	final void stat_time(String msg)
	{
		if(m_bIsDebug)
		{
			long ltime = System.currentTimeMillis();
			LogProc.i(TAG, "stat_time: " + msg + " diff time " + (ltime - m_starttime) + " curtime " + ltime + " starttime " + m_starttime);
		}
	}
	
    
    PlayerCore.PlayerInterface m_Listener = new PlayerCore.PlayerInterface()
    {
		@Override
		public void PlayerNotify(int i_nMsg, int i_nPara)
		{
	        switch (i_nMsg) {
            case StaticCls.JNI_PREPARE:
            	// m_isSendPlayerMsg stops a repeated JNI_PREPARE from running the prepared
            	// handling again.
            	if(m_isSendPlayerMsg == false)
                {
            		stat_time("play ready");
            		m_isSendPlayerMsg = true;
                    Message msg = mEventHandler.obtainMessage();
                    msg.what = MEDIA_PREPARED;
                    msg.arg1 = i_nPara;
                    mEventHandler.sendMessage(msg);
                }
                break;
            case StaticCls.JNI_NET_BUFFERING:
            {
            	
				Message msg = mEventHandler.obtainMessage();
				msg.what = MEDIA_INFO;
            	// Parameter 0 maps to BUFFERING_END (702) and 1 to BUFFERING_START (701); any
            	// other value is posted with 0 as the info code.
            	if(0 == i_nPara)
    			{
            		stat_time("play buffer end");
            		msg.arg1 = MEDIA_INFO_BUFFERING_END;
    			}
            	else if(1 == i_nPara)
            	{
					msg.arg1 = MEDIA_INFO_BUFFERING_START;
            		stat_time("play buffer start");
            	}			
                mEventHandler.sendMessage(msg);
				
            	break;
			}
            case StaticCls.JNI_COMPLETE:
            	if(m_isComplete == false)
                {
                    Message msg = mEventHandler.obtainMessage();
                    msg.what = PlayerEngine.MEDIA_PLAYBACK_COMPLETE;
                    mEventHandler.sendMessage(msg);
                    m_isComplete = true;
                }
                break;
            case StaticCls.JNI_NET_PERCENT:
            	// Buffering percent updates stop after a non-network error.
            	if(m_isErr == false)
            	{
	            	Message msg = mEventHandler.obtainMessage();
		            msg.what = PlayerEngine.MEDIA_BUFFERING_UPDATE;
		            msg.arg1 = i_nPara; 
		            mEventHandler.sendMessage(msg);
            	}
            	break;
            case StaticCls.JNI_ERROR:
                send_err(i_nPara);
            	break;
	        }		
		}
    	

		@Override
		public void ErrorNotify(String strError)
		{
			
		}
    };
    
    class EventHandler extends Handler 
    {
    	private PlayerEngine mPlayerEngine;
        

        public EventHandler(PlayerEngine mp, Looper looper) 
        {
            super(looper);
            mPlayerEngine = mp;
        }

        @Override
        public void handleMessage(Message msg) 
        {
            if (mPlayerEngine.mEventHandler == null) 
            {
            	LogProc.w(TAG, " handler null return");
                return;
            }

            switch (msg.what) 
            {
            case MEDIA_PREPARED:
                // The PREPARED state and m_isPrepare are set whether or not an OnPreparedListener
                // is registered.
                {
                	PlayerEngine.this.setCurState(STATE_PLAYER_PREPARED);
            		m_isPrepare = true;
            		// If a live reopen is pending, the prepared message starts playback directly
            		// and OnPreparedListener is not called.
            		if(mPlayerEngine.m_intercept.is_Pre_Intercept())
            		{
            			mPlayerEngine.m_intercept.set_Pre_Inter(false);
            			mPlayerEngine.start();
            		}
            		else if (mOnPreparedListener != null)
            		{
            			mOnPreparedListener.onPrepared(mPlayerEngine);
            		}
                }
                
                return;

            case MEDIA_PLAYBACK_COMPLETE:
                if (mOnCompletionListener != null)
                    mOnCompletionListener.onCompletion(mPlayerEngine);
                return;

            case MEDIA_BUFFERING_UPDATE:
                if (mOnBufferingUpdateListener != null)
                    mOnBufferingUpdateListener.onBufferingUpdate(mPlayerEngine, msg.arg1);
                return;

            case MEDIA_ERROR:
            	
                LogProc.e(TAG, "Error (" + msg.arg1 + "," + msg.arg2 + ")");
                // Network errors reach OnErrorListener once per data source and never trigger
                // completion.
                if(msg.arg1 == StaticCls.STX_NET_ERR)
                {
                	if(m_isSendNetErr == false)
                	{
                		m_isSendNetErr = true;
                		if (mOnErrorListener != null)
                			mOnErrorListener.onError(mPlayerEngine, msg.arg1, msg.arg2);
                	}
                	break;
                } 
            	
                // Other errors are reported once. When no error listener handles them, because
                // none is set or it returns false, OnCompletionListener is called, as MediaPlayer
                // does.
                if(m_isSendErrMsg == false)
                {
                	boolean error_was_handled = false;
                	m_isSendErrMsg = true;
                	if (mOnErrorListener != null) 
                	{
                		error_was_handled = mOnErrorListener.onError(mPlayerEngine, msg.arg1, msg.arg2);
                	}
                		
                	if (mOnCompletionListener != null && ! error_was_handled)
                		mOnCompletionListener.onCompletion(mPlayerEngine);
                }
                return;

            case MEDIA_INFO:
            	if(mOnInfoListener != null)
            	{
            		mOnInfoListener.onInfo(mPlayerEngine, msg.arg1, msg.arg2);
            	}
                return;    
            default:
                return;
            }
        }
    }

   
}
