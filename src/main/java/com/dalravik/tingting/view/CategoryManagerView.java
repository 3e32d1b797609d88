package com.dalravik.tingting.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.ui.adapter.DragAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Category manager that a channel page shows in place of its content: a DragGrid of the page's
 * categories. A tap opens a category (message 145, arg1 = its position). In edit mode the
 * categories are reordered by dragging, and leaving edit mode saves a changed order (144).
 * Closing sends 256, with arg1 144 when the order changed since the last save. The list given is
 * reordered in place, so the host reads the new order from its own list.
 */
public class CategoryManagerView implements AdapterView.OnItemClickListener {

    private static final int MSG_SAVE = 144;

    private static final int MSG_OPEN = 145;

    private static final int MSG_CLOSE = 256;

    /**
     * Mode of the home page, the only page that offers the likes survey.
     */
    private static final int MODE_HOME = 1;

    Context context;

    /**
     * Flipped by CategoryManagerClickListener after switchEditMode, and reset when closing.
     */
    boolean isEditMode = false;

    private final Handler handler;

    private final View view;

    private final TextView finishOrSortView;

    private final DragAdapter adapter;

    private List<CategoryItem> categoryItems;

    /**
     * Category ids in the order last saved or given.
     */
    private final List<Integer> savedOrder = new ArrayList<Integer>();

    public CategoryManagerView(Context context, List<CategoryItem> categoryItems, Handler handler, int mode) {
        this.context = context;
        this.handler = handler;
        this.categoryItems = categoryItems;
        view = LayoutInflater.from(context).inflate(R.layout.tt_category, null);
        DragGrid gridView = (DragGrid) view.findViewById(R.id.gridview);
        finishOrSortView = (TextView) view.findViewById(R.id.finish_or_sort);
        View likeView = view.findViewById(R.id.like_tv);
        CategoryManagerClickListener clickListener = new CategoryManagerClickListener(this);
        view.findViewById(R.id.btn_close).setOnClickListener(clickListener);
        finishOrSortView.setOnClickListener(clickListener);
        likeView.setOnClickListener(clickListener);
        likeView.setVisibility(mode == MODE_HOME ? View.VISIBLE : View.GONE);
        adapter = new DragAdapter(context, categoryItems);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        rememberOrder();
    }

    public View getView() {
        return view;
    }

    public void setCategoryItems(List<CategoryItem> categoryItems) {
        this.categoryItems = categoryItems;
        adapter.setData(categoryItems);
        adapter.notifyDataSetChanged();
        rememberOrder();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In edit mode a tap opens nothing; the cells are there to be dragged.
        if (!isEditMode) {
            handler.obtainMessage(MSG_OPEN, position, 0).sendToTarget();
        }
    }

    /**
     * Runs before isEditMode is flipped, so the flag still names the mode being left. The grid
     * follows on the next pass of the message queue.
     */
    void switchEditMode() {
        boolean entering = !isEditMode;
        finishOrSortView.setText(entering ? R.string.edit_finish : R.string.more_category_sort);
        view.post(new CategoryViewRunnable(this, entering));
    }

    /**
     * show true lets the categories be dragged, false fixes them again.
     */
    void updateState(boolean show) {
        adapter.setItemsMovable(show);
    }

    /**
     * Saves a changed order (144), or with close true sends 256 to put the page back, arg1 144
     * telling it the order changed. Closing also leaves edit mode.
     */
    void finish(boolean close) {
        boolean changed = isOrderChanged();
        if (changed) {
            renumber();
        }
        rememberOrder();
        if (close) {
            if (isEditMode) {
                isEditMode = false;
                finishOrSortView.setText(R.string.more_category_sort);
                updateState(false);
            }
            handler.obtainMessage(MSG_CLOSE, changed ? MSG_SAVE : 0, 0).sendToTarget();
        } else if (changed) {
            handler.sendEmptyMessage(MSG_SAVE);
        }
    }

    /**
     * The hosts sort their tabs by orderId, so a category's orderId follows its new place.
     */
    private void renumber() {
        for (int i = 0; i < categoryItems.size(); i++) {
            categoryItems.get(i).setOrderId(i);
        }
    }

    private void rememberOrder() {
        savedOrder.clear();
        for (CategoryItem item : categoryItems) {
            savedOrder.add(item.getId());
        }
    }

    private boolean isOrderChanged() {
        if (savedOrder.size() != categoryItems.size()) {
            return true;
        }
        for (int i = 0; i < categoryItems.size(); i++) {
            if (savedOrder.get(i) != categoryItems.get(i).getId()) {
                return true;
            }
        }
        return false;
    }
}
