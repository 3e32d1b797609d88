/*
 * Lists CategoryItem entries in one of two modes fixed at construction. Mode 0 shows each name,
 * with a ready mark when the item's selected value is non-zero. Any other mode draws the last
 * entry as an add tile with a background image and no text, and the others as named tiles whose
 * delete icon shows while delete mode is on. addCategory, setSelectedPosition, removeSelected,
 * replaceCategories and setDeleteMode redraw the list; setCategories and setEditable only store
 * their value.
 */
package com.dalravik.tingting.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.CategoryItem;

import java.util.LinkedList;
import java.util.List;

/**
 * 自定义分类适配器
 */
public class CustomStyleAdapter extends BaseAdapter {

    /**
     * The constructor replaces this initial list with its argument, which may be null. The setters
     * also swap it by reference.
     */
    public LinkedList<CategoryItem> categories = new LinkedList<CategoryItem>();
    private Context context;
    private int mode;
    private boolean deleteMode = false;
    /**
     * Read only through isEditable; nothing in this class draws rows differently because of it.
     */
    boolean editable = true;
    /**
     * -1 means nothing is selected; removeSelected needs a valid index here.
     */
    public int selectedPosition = -1;

    /**
     * Set through setOnItemDeleteListener; this class never calls it itself.
     */
    public OnItemDeleteListener deleteListener = null;

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    public interface OnItemDeleteListener {
        public void onItemDelete(int position);
    }

    public CustomStyleAdapter(Context context, LinkedList<CategoryItem> categories, int mode) {
        this.context = context;
        this.categories = categories;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return (categories == null) ? 0 : categories.size();
    }

    public CategoryItem getCategory(int position) {
        // Null for a null or empty list. LinkedList.get walks the list, so each lookup costs time
        // linear in the position, and an out-of-range position throws.
        return (categories == null || categories.size() == 0) ? null : categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only null when the list is null or empty, and in that case getCount is 0, so rows are
        // not requested.
        CategoryItem category = getCategory(position);
        CategoryViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_custom_category, null);
            viewHolder = new CategoryViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.custom_select_text_item);
            viewHolder.readyView = (ImageView) convertView.findViewById(R.id.custom_select_item_ready);
            viewHolder.deleteView = (ImageView) convertView.findViewById(R.id.custom_delete_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }
        // Mode 0 only touches the ready mark. The visibility checks avoid needless calls while
        // still correcting recycled rows.
        if (mode == 0) {
            viewHolder.nameText.setText(category.getName()); // 分类
            if (category.getSelected() == 0) {
                if (viewHolder.readyView.getVisibility() == View.VISIBLE) {
                    viewHolder.readyView.setVisibility(View.GONE);
                }
            } else {
                if (viewHolder.readyView.getVisibility() == View.GONE) {
                    viewHolder.readyView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // The last position is always the add tile. Example: with 4 entries, position 3 gets
            // the add background, empty text and a hidden delete icon.
            if (position == categories.size() - 1) {
                viewHolder.nameText.setBackgroundResource(R.drawable.add_custom_style); // 分类底图
                viewHolder.nameText.setText("");
                if (viewHolder.deleteView.getVisibility() == View.VISIBLE) {
                    viewHolder.deleteView.setVisibility(View.GONE);
                }
            } else {
                // The tile background is reset here because a recycled view may have been the add
                // tile.
                viewHolder.nameText.setBackgroundResource(R.drawable.subscribe_item_bg);
                viewHolder.nameText.setText(category.getName()); // 分类         
                if (!deleteMode) {
                    // Valid positions are always below getCount(), so the second test always
                    // holds, and the icon hides whenever it is visible.
                    if (viewHolder.deleteView.getVisibility() == View.VISIBLE && position != getCount()) {
                        viewHolder.deleteView.setVisibility(View.GONE);
                    }
                } else {
                    if (viewHolder.deleteView.getVisibility() == View.GONE) {
                        viewHolder.deleteView.setVisibility(View.VISIBLE);
                    }
                }
                // The delete tap is built from this adapter and the row's position; the add tile
                // gets no listener in this branch.
                viewHolder.deleteView.setOnClickListener(new CustomStyleClickListener(this, position));
            }
        }

        return convertView;
    }

    public List<CategoryItem> getCategories() {
        return categories;
    }

    public void addCategory(CategoryItem item) {
        // New items go to the front, so the add tile stays in the last position.
        categories.add(0, item);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void removeSelected() {
        // With selectedPosition at -1, LinkedList.remove(int) throws, so setSelectedPosition must
        // come first. The selection is cleared after the removal.
        categories.remove(selectedPosition);
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void setCategories(LinkedList<CategoryItem> categories) {
        // No redraw; replaceCategories does the same and also refreshes.
        this .categories = categories;
    }

    public boolean isEditable() {
        return editable;
    }

    public void replaceCategories(LinkedList<CategoryItem> categories) {
        this .categories = categories;
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this .editable = editable;
    }

    public class CategoryViewHolder {
        public TextView nameText;
        public ImageView readyView; // 准备标识
        public ImageView deleteView; // 删除按钮
    }

    public void setOnItemDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Redraws at once so that every named tile shows or hides its delete icon.
     */
    public void setDeleteMode(boolean deleteMode) {
        this .deleteMode = deleteMode;
        notifyDataSetChanged();
    }

}
