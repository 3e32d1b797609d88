/* Stand-in for StaggeredGridView of the Etsy AndroidStaggeredGrid library (com.etsy.android.grid), which
   no registry serves: a ListView that lays its adapter's items out in rows of N equal columns, with
   full-width header and footer views. Rows take the height of their tallest item. */
package com.etsy.android.grid;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Grid list. The column count comes from the layout's column_count_portrait and
 * column_count_landscape attributes, the space between items from item_margin.
 */
public class StaggeredGridView extends ListView {

    private final int columnCount;
    private final int itemMargin;
    private RowAdapter rowAdapter;

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean landscape = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        int columns = landscape ? readInt(context, attrs, "column_count_landscape", 3)
                : readInt(context, attrs, "column_count_portrait", 2);
        columnCount = Math.max(1, columns);
        itemMargin = readDimension(context, attrs, "item_margin", 0);
        setDivider(null);
        setDividerHeight(0);
    }

    /** Items go into rows; the list itself sees one entry per row. */
    @Override
    public void setAdapter(ListAdapter adapter) {
        if (rowAdapter != null) {
            rowAdapter.release();
        }
        rowAdapter = adapter == null ? null : new RowAdapter(adapter);
        super.setAdapter(rowAdapter);
    }

    private static int readInt(Context context, AttributeSet attrs, String name, int defaultValue) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return defaultValue;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] { id });
        int value = array.getInt(0, defaultValue);
        array.recycle();
        return value;
    }

    private static int readDimension(Context context, AttributeSet attrs, String name, int defaultValue) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return defaultValue;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] { id });
        int value = array.getDimensionPixelSize(0, defaultValue);
        array.recycle();
        return value;
    }

    /** Presents columnCount items of the wrapped adapter as one row. */
    private final class RowAdapter extends BaseAdapter {
        private final ListAdapter items;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        RowAdapter(ListAdapter items) {
            this.items = items;
            items.registerDataSetObserver(observer);
        }

        void release() {
            items.unregisterDataSetObserver(observer);
        }

        /**
         * The list counts rows, not items, so list positions and ids are row numbers in this stub,
         * unlike the Etsy grid, where they are item positions. For example, 5 items in 2 columns
         * give 3 rows, and getItem(1) returns item 2, the first item of that row.
         */
        @Override
        public int getCount() {
            return (items.getCount() + columnCount - 1) / columnCount;
        }

        @Override
        public Object getItem(int row) {
            return items.getItem(row * columnCount);
        }

        @Override
        public long getItemId(int row) {
            return row;
        }

        /** Rows are not selectable as a whole; the items handle their own clicks. */
        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        /**
         * Every row is disabled, so an OnItemClickListener set on this grid never fires for its
         * items, unlike the Etsy grid, which reports clicks per item; item views must handle their
         * own clicks.
         */
        @Override
        public boolean isEnabled(int row) {
            return false;
        }

        @Override
        public View getView(int row, View convertView, ViewGroup parent) {
            LinearLayout rowView;
            if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == columnCount) {
                rowView = (LinearLayout) convertView;
            } else {
                rowView = new LinearLayout(getContext());
                rowView.setOrientation(LinearLayout.HORIZONTAL);
                for (int column = 0; column < columnCount; column++) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                    params.leftMargin = column == 0 ? 0 : itemMargin / 2;
                    params.rightMargin = column == columnCount - 1 ? 0 : itemMargin - itemMargin / 2;
                    rowView.addView(new FrameLayout(getContext()), params);
                }
            }
            rowView.setPadding(0, row == 0 ? 0 : itemMargin, 0, 0);
            for (int column = 0; column < columnCount; column++) {
                FrameLayout cell = (FrameLayout) rowView.getChildAt(column);
                int position = row * columnCount + column;
                if (position >= items.getCount()) {
                    cell.setVisibility(View.INVISIBLE);
                    continue;
                }
                cell.setVisibility(View.VISIBLE);
                // An item view is reused only for an item of the same view type.
                View old = cell.getChildCount() > 0 ? cell.getChildAt(0) : null;
                Object oldType = cell.getTag();
                int type = items.getItemViewType(position);
                View convert = old != null && oldType instanceof Integer && (Integer) oldType == type ? old : null;
                View item = items.getView(position, convert, cell);
                if (item != old) {
                    cell.removeAllViews();
                    if (item.getParent() instanceof ViewGroup) {
                        ((ViewGroup) item.getParent()).removeView(item);
                    }
                    ViewGroup.LayoutParams itemParams = item.getLayoutParams();
                    int height = itemParams != null ? itemParams.height : ViewGroup.LayoutParams.WRAP_CONTENT;
                    cell.addView(item, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                }
                cell.setTag(type);
            }
            return rowView;
        }
    }
}
