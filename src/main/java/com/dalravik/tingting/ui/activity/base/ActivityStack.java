package com.dalravik.tingting.ui.activity.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activity stack: keeps every activity created and the ones in front
 */
public class ActivityStack {

	private static ActivityStack instance;

	/**
	 * Activities in creation order; AbstractActivity pushes in onCreate and removes in onDestroy.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();

	/**
	 * Activities between onResume and onPause, in resume order.
	 */
	private final List<Activity> resumedActivities = new ArrayList<Activity>();

	/**
	 * Number of onResume calls not yet matched by onPause; above 0 the app is in the foreground.
	 */
	private int resumeCount = 0;

	private boolean pushDialogShowing = false;

	private boolean homeActive = false;

	private ActivityStack() {
	}

	public static synchronized ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public synchronized void push(Activity activity) {
		activities.add(activity);
	}

	public synchronized void remove(Activity activity) {
		activities.remove(activity);
		resumedActivities.remove(activity);
	}

	public synchronized void addResumed(Activity activity) {
		resumedActivities.remove(activity);
		resumedActivities.add(activity);
	}

	public synchronized void removeResumed(Activity activity) {
		resumedActivities.remove(activity);
	}

	public synchronized void notifyResume() {
		resumeCount++;
	}

	public synchronized void notifyPause() {
		if (resumeCount > 0) {
			resumeCount--;
		}
	}

	/**
	 * The last activity created and not destroyed; null when the stack is empty
	 */
	public synchronized Activity getTopActivity() {
		if (activities.isEmpty()) {
			return null;
		}
		return activities.get(activities.size() - 1);
	}

	/**
	 * The activity shown: the last resumed activity; between two activities, when none is resumed,
	 * the top of the stack
	 */
	public synchronized Activity getCurrentActivity() {
		if (resumeCount > 0 && !resumedActivities.isEmpty()) {
			return resumedActivities.get(resumedActivities.size() - 1);
		}
		return getTopActivity();
	}

	/**
	 * Same as getCurrentActivity().
	 */
	public Activity currentActivity() {
		return getCurrentActivity();
	}

	public synchronized int getActivityCount() {
		return activities.size();
	}

	/**
	 * Same as getActivityCount().
	 */
	public int size() {
		return getActivityCount();
	}

	public synchronized void setPushDialogShowing(boolean showing) {
		pushDialogShowing = showing;
	}

	public synchronized boolean isPushDialogShowing() {
		return pushDialogShowing;
	}

	public synchronized void setHomeActive(boolean active) {
		homeActive = active;
	}

	/**
	 * Finishes every activity of the stack of the given class
	 */
	public synchronized void finishActivities(Class<?>... classes) {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			for (Class<?> cls : classes) {
				if (activity.getClass().equals(cls)) {
					activity.finish();
					break;
				}
			}
		}
	}
}
