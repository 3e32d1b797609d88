package com.dalravik.tingting.core;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.dalravik.tingting.util.IntentExtras;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Location client on the system's LocationManager and Geocoder. A request takes the last known
 * location, or waits for one update, and turns it into the province and city. The Address (null
 * when no location or no address can be had) goes to TTApplication, then a local broadcast tells
 * the screens waiting for it. A request made while one is running is not repeated.
 */
public class LocationClient {
	/**
	 * How long to wait for a location update before giving up
	 */
	private static final long LOCATE_TIMEOUT = 30000L;

	private final TTApplication application;
	private final LocationManager locationManager;
	private final Geocoder geocoder;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final UpdateListener updateListener = new UpdateListener();
	private final TimeoutRunnable timeoutRunnable = new TimeoutRunnable();
	private boolean locating;

	public LocationClient(TTApplication application) {
		this.application = application;
		locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
		geocoder = new Geocoder(application, Locale.CHINA);
	}

	/**
	 * Starts the client, which locates once at once
	 */
	public void start() {
		requestLocation();
	}

	/**
	 * Locates once; the result is announced by broadcast
	 */
	public synchronized void requestLocation() {
		if (locating) {
			return;
		}
		locating = true;
		handler.post(new LocateRunnable());
	}

	/**
	 * Asks the system for a location, on the main thread. With no provider on, there is none.
	 */
	final void locate() {
		// A city needs no GPS fix: a low-power provider (network) is taken first, where it is on
		Criteria criteria = new Criteria();
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		String provider = locationManager.getBestProvider(criteria, true);
		Location last = provider == null ? null : locationManager.getLastKnownLocation(provider);
		if (provider != null && last == null) {
			locationManager.requestSingleUpdate(provider, updateListener, Looper.getMainLooper());
			handler.postDelayed(timeoutRunnable, LOCATE_TIMEOUT);
		} else {
			new Thread(new GeocodeRunnable(last)).start();
		}
	}

	/**
	 * Turns the location into an address, off the main thread (the geocoder may ask a server).
	 */
	final Address geocode(Location location) {
		if (location == null) {
			return null;
		}
		try {
			List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
		} catch (IOException e) {
			return null;
		}
	}

	final void onLocated(Address address) {
		application.setLocation(address);
		synchronized (this) {
			locating = false;
		}
		// The screens listen for differently named actions: each distinct action is sent once
		Set<String> actions = new LinkedHashSet<String>();
		actions.add(IntentExtras.LOCATION_ACTION);
		actions.add(IntentExtras.ACTION_LOCATION_RESULT);
		actions.add(IntentExtras.ACTION_NATIVE_AREA);
		actions.add(IntentExtras.ACTION_AREA_LOCATED);
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(application);
		for (String action : actions) {
			broadcastManager.sendBroadcast(new Intent(action));
		}
	}

	final class LocateRunnable implements Runnable {
		@Override
		public void run() {
			locate();
		}
	}

	final class GeocodeRunnable implements Runnable {
		final Location location;

		GeocodeRunnable(Location location) {
			this.location = location;
		}

		@Override
		public void run() {
			onLocated(geocode(location));
		}
	}

	/**
	 * No update came in time: there is no location
	 */
	final class TimeoutRunnable implements Runnable {
		@Override
		public void run() {
			locationManager.removeUpdates(updateListener);
			onLocated(null);
		}
	}

	final class UpdateListener implements LocationListener {
		@Override
		public void onLocationChanged(Location location) {
			handler.removeCallbacks(timeoutRunnable);
			new Thread(new GeocodeRunnable(location)).start();
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	}
}
