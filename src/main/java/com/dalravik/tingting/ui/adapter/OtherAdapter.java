/*
 * Shows each CategoryItem's name in one text view per row of a fixed layout, on top of
 * CommonAdapter. The adapter tracks a selected position and a flag for the last row, and bindView
 * blanks the text of either row instead of removing it. addItem, setSelectedPosition and
 * removeSelected change the shared list or selection and then redraw, so removeSelected depends on
 * a selection having been set first.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.CategoryItem;

import java.util.List;

public class OtherAdapter extends CommonAdapter<CategoryItem> {
	boolean showLastItem = true;
	/**
	 * -1 means no row is selected; bindView compares each row's position against this value.
	 */
	public int selectedPosition = -1; // 选中的位置

	public OtherAdapter(Context context, List<CategoryItem> dataList) {

		super(context, R.layout.tt_category_item, dataList);
	}

	public List<CategoryItem> getItems() {
		return data;
	}

	public void addItem(CategoryItem category) {
		data.add(data.size(), category); /*
										 * 添加到最后一个
										 */
		this.notifyDataSetChanged();
	}

	/**
	 * 设置选中的position,然后重新绘制
	 * 
	 * @param position
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		this.notifyDataSetChanged();
	}

	/**
	 * 移除选中的对象
	 */
	public void removeSelected() {
		// Needs a valid index from setSelectedPosition; after removal the selection goes back to
		// -1, so a second call without reselecting has nothing to remove.
		data.remove(selectedPosition);
		selectedPosition = -1;
		this.notifyDataSetChanged();
	}

	public boolean isShowLastItem() {
		return showLastItem;
	}

	public void setShowLastItem(boolean visible) {
		// Does not call notifyDataSetChanged, so the change shows only on the next redraw.
		this.showLastItem = visible;
	}

	@Override
	public void bindView(CommonViewHolder holder, CategoryItem item) {

		final TextView textView = (TextView) holder.getView(R.id.text_item);
		int position = holder.getPosition();
		textView.setText(item.getName());
		// For example, with 5 items and the flag off, the row at position 4 keeps its slot but
		// shows empty text.
		if (!showLastItem && position == getCount() - 1) { /* 是否显示最后一个 */
			textView.setText("");
		}

		if (selectedPosition == position) {
			textView.setText("");
		}

	}
}
