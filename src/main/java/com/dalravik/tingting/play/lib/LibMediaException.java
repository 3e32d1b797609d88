package com.dalravik.tingting.play.lib;

/**
 * A <code>MediaException</code> class represents the exception class
 * for Media Core Library.
 * 
 * We can use the MediaException to show the exceptional information at finer
 * grain.
 * 
 */
public class LibMediaException extends Exception {

	/**
	 * A fixed serial id keeps serialized exceptions readable after recompiling. Change it only if
	 * the serialized form changes.
	 */
	private static final long serialVersionUID = -1909522348226924189L;

	public LibMediaException() {
		super();
	}

	public LibMediaException(String detailMsg) {
		super(detailMsg);
	}

	public LibMediaException(Throwable throwable) {
		super(throwable);
	}

	public LibMediaException(String detailMsg, Throwable throwable) {
		super(detailMsg, throwable);
	}

}
