package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.CategoryItem;

import java.util.List;

/**
 * Adapter of a DragGrid. It works on the list it is given, so reorders, adds and removes show in
 * the caller's list. A cell keeps its place but shows no text while it is the dragged cell, the
 * selected or remove-marked cell, or the last cell while an added item is still flying in.
 */
public class DragAdapter extends CommonAdapter<CategoryItem> {
	/**
	 * Whether the grid may reorder the items by dragging.
	 */
	private boolean itemsMovable = false;
	/**
	 * False while an added item flies in; its cell, the last one, stays blank until then.
	 */
	private boolean showLastItem = true;
	/**
	 * Position of the item being dragged, -1 when none.
	 */
	private int holdPosition = -1;
	public int selectedPosition = -1; // The picked position
	private int removePosition = -1;

	public DragAdapter(Context context, List<CategoryItem> dataList) {
		super(context, R.layout.tt_category_item, dataList);
	}

	public CategoryItem getCategory(int position) {
		return getItem(position);
	}

	public void setItemsMovable(boolean movable) {
		this.itemsMovable = movable;
	}

	public boolean isItemsMovable() {
		return itemsMovable;
	}

	/**
	 * Blanks the cell at position while it is dragged; -1 shows every cell again.
	 */
	public void setHoldPosition(int position) {
		holdPosition = position;
		this.notifyDataSetChanged();
	}

	/**
	 * Moves the item at dragPosition to dropPosition; the items between shift by one toward the
	 * gap. While the item is still held, it stays blank at its new place.
	 */
	public void exchange(int dragPosition, int dropPosition) {
		CategoryItem dragItem = data.get(dragPosition);
		data.remove(dragPosition);
		data.add(dropPosition, dragItem);
		if (holdPosition != -1) {
			holdPosition = dropPosition;
		}
		this.notifyDataSetChanged();
	}

	public void addItem(CategoryItem category) {
		data.add(data.size(), category); // Added as the last one
		this.notifyDataSetChanged();
	}

	public void setShowLastItem(boolean visible) {
		this.showLastItem = visible;
	}

	/**
	 * Delete mode starts once an added item has arrived: its cell, the last one, shows again and
	 * a tap on any cell takes that item out.
	 */
	public void setDeleteMode(boolean deleteMode) {
		this.showLastItem = deleteMode;
	}

	/**
	 * Sets the picked position, then redraws
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		this.notifyDataSetChanged();
	}

	/**
	 * Removes the picked item
	 */
	public void removeSelected() {
		// A position must have been selected first, because -1 is not a valid index.
		data.remove(selectedPosition);
		selectedPosition = -1;
		this.notifyDataSetChanged();
	}

	public void setRemovePosition(int position) {
		removePosition = position;
		this.notifyDataSetChanged();
	}

	/**
	 * Removes the item marked by setRemovePosition.
	 */
	public void removeItem() {
		data.remove(removePosition);
		removePosition = -1;
		this.notifyDataSetChanged();
	}

	@Override
	public void bindView(CommonViewHolder holder, CategoryItem item) {
		// A recycled cell may still carry the move animation of a finished drag step.
		holder.getConvertView().clearAnimation();
		TextView textView = (TextView) holder.getView(R.id.text_item);
		int position = holder.getPosition();
		textView.setText(item.getName());
		if ((!showLastItem && position == getCount() - 1) || position == holdPosition
				|| position == selectedPosition || position == removePosition) {
			textView.setText("");
		}
	}
}
