/* Stand-in for the native audio core's context object (com.audiocore.SystemCore, a JNI library that
   no registry serves): there is no native engine to set up, so it only keeps the configuration it
   was given and always succeeds. */
package com.audiocore;

/**
 * Process-wide context of the audio core. PlayerEngine creates one in init and drops it in release.
 */
public class SystemCore
{
	private String m_conf = null;

	public SystemCore()
	{
	}

	/**
	 * Returns 0 on success.
	 */
	public int ContextCreate(String conf)
	{
		m_conf = conf;
		return 0;
	}

	public void ContextDone()
	{
		m_conf = null;
	}
}
