/*
 * Tracks two flags for live HLS URLs: whether the current URL starts with "m3u8live", and whether
 * a pause became a stop that the next start must reopen. is_Pre_Intercept needs both.
 */
package com.evlarex;

public class intercept 
{
	private boolean m_bisIntercept = false;
	private boolean m_bisPreInter = false;
	public intercept()
	{
		m_bisIntercept = false;
	}
	
	public int setinterfromurl(String i_strUrl)
	{
		int nRet = 0;
		if(i_strUrl.startsWith("m3u8live"))
		{
			m_bisIntercept = true;
		}
		else
		{
			m_bisIntercept = false;
		}
		return nRet;
	}
	
	public boolean isIntercept()
	{
		return m_bisIntercept;
	}
	
	public int set_Pre_Inter(boolean i_bIntercept)
	{
		m_bisPreInter = i_bIntercept;
		return 0;
	}
	
	public boolean is_Pre_Intercept()
	{
		boolean Ret = false;
		if(m_bisIntercept == true && m_bisPreInter == true)
		{
			Ret = true;
		}
		return Ret;
	}
}
