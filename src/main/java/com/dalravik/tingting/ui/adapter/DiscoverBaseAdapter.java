/*
 * Base for discovery list adapters built on CommonAdapter: it adds three Integer-to-Boolean maps
 * for favorite, selection and expand flags and a collection listener, and leaves row binding to
 * subclasses. A key missing from a map yields null from get, not false.
 */
package com.dalravik.tingting.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dalravik.tingting.bean.OnCollectionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DiscoverBaseAdapter<T> extends CommonAdapter<T> {
	/**
	 * The lint hint toward SparseArray is suppressed, so keys stay boxed Integers in a HashMap.
	 */
	@SuppressLint("UseSparseArrays")
	protected Map<Integer, Boolean> favoriteStates = new HashMap<Integer, Boolean>();
	@SuppressLint("UseSparseArrays")
	protected Map<Integer, Boolean> selectionStates = new HashMap<Integer, Boolean>();
	@SuppressLint("UseSparseArrays")
	protected Map<Integer, Boolean> expandStates = new HashMap<Integer, Boolean>();
	protected OnCollectionListener collectionListener = null;

	public DiscoverBaseAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}

	public DiscoverBaseAdapter(Context context, int layoutResId, List<T> datas) {
		super(context, layoutResId, datas);
	}

	public void setOnCollectionListener(OnCollectionListener listener) {
		collectionListener = listener;
	}
}
