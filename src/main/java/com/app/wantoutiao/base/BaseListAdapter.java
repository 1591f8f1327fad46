/*
 * Keeps a caller's list of items and routes every getView call to getItemView, so subclasses only
 * build rows; count and item lookup read the list directly.
 */
package com.app.wantoutiao.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the app's list adapters: holds the items and hands each row to getItemView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	/**
	 * Held by reference, so edits the caller makes show on the next getCount; a null list makes
	 * getCount throw.
	 */
	protected List<T> items;
	protected Context context;
	protected LayoutInflater inflater;

	public BaseListAdapter(List<T> items, Context context) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable when items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
