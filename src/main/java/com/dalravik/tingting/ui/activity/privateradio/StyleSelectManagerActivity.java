/*
 * Screen for picking private-radio styles, built from three grids. A draggable grid shows the
 * chosen styles passed in through the intent, a second grid shows system styles loaded from the
 * server, and a third shows the user's custom styles from the local cache followed by an "add"
 * tile. A tap moves an item between the chosen grid and a source grid: it snapshots the tapped
 * cell, adds the item to the destination adapter, and about 50 ms later posts a runnable that
 * animates the snapshot. selectedIds records where each chosen item came from. Back returns the
 * chosen list as a RESULT_OK extra when that list is not empty.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.request.CreateStyleRequest;
import com.dalravik.tingting.request.GetSystemStyleRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.CustomStyleAdapter;
import com.dalravik.tingting.ui.adapter.DragAdapter;
import com.dalravik.tingting.ui.adapter.OtherAdapter;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.ImageUrlUtil;
import com.dalravik.tingting.view.CustomStyleGridView;
import com.dalravik.tingting.view.DragGrid;
import com.dalravik.tingting.view.FullGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 私人电台风格选择管理类
 */
public class StyleSelectManagerActivity extends BaseOtherActivity implements
		AdapterView.OnItemClickListener, CustomStyleAdapter.OnItemDeleteListener {

	DragGrid dragGridView;
	FullGridView tingtingGridView;
	CustomStyleGridView customGridView;

	/**
	 * Keyed by style id. A value of 1 means the item was picked from the system grid. A value of 0
	 * means it came in through the intent or was picked from the custom grid. A tap in the chosen
	 * grid reads this value to decide where the item goes back to.
	 */
	Map<Integer, Integer> selectedIds = new HashMap<Integer, Integer>();
	CustomStyleAdapter customStyleAdapter;
	DragAdapter dragAdapter;
	OtherAdapter otherAdapter;
	private ImageView deleteButton;
	private TextView deleteOverButton;
	/**
	 * Each capture overwrites this field, and onDestroy recycles only the bitmap held at that
	 * point.
	 */
	private Bitmap mBitmap;
	private boolean isDeleteMode = false;
	/**
	 * Replaced in handleCreate by the list from the intent extras. It is handed to DragAdapter,
	 * checked against the limit of 3, and returned on back.
	 */
	private ArrayList<CategoryItem> mySelectedItems = new ArrayList<CategoryItem>();
	ArrayList<CategoryItem> systemStyles = new ArrayList<CategoryItem>();
	LinkedList<CategoryItem> styleItems = new LinkedList<CategoryItem>();
	/**
	 * While true, onItemClick returns at once, so taps on all three grids are ignored.
	 */
	boolean itemClickDisabled = false;
	String defaultText = "";

	@SuppressLint("InflateParams")
	@Override
	public View initContentView() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_style_category, null);
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		dragGridView = (DragGrid) view
				.findViewById(R.id.private_radio_style_GridView);
		dragGridView.setAllMoveAble(true);
		tingtingGridView = (FullGridView) view
				.findViewById(R.id.private_radio_style_tingting_gridView);
		customGridView = (CustomStyleGridView) view
				.findViewById(R.id.private_radio_style_custom_gridView);
		deleteButton = (ImageView) view
				.findViewById(R.id.delete_my_style_btn);
		deleteButton.setOnClickListener(this);
		deleteOverButton = (TextView) view.findViewById(R.id.delete_my_style_over_btn);
		deleteOverButton.setOnClickListener(this);
	}

	@Override
	public void handleCreate() {
		setRightLayoutHide();
		setCenterViewContent(R.string.my_private_radio_control_select_style_text);
		// Every incoming style is marked 0. Removing one later therefore checks the local cache to
		// see whether it belongs back in the custom grid.
		mySelectedItems = getIntent().getExtras().getParcelableArrayList(
				IntentExtras.EXTRA_STYLE_LIST);
		if (mySelectedItems != null && mySelectedItems.size() > 0) {
			int size = mySelectedItems.size();
			for (int i = 0; i < size; i++) {
				selectedIds.put(mySelectedItems.get(i).getId(), 0);
			}
		}
		dragAdapter = new DragAdapter(this, mySelectedItems);
		dragAdapter.setItemsMovable(true);
		dragGridView.setAdapter(dragAdapter);
		dragGridView.setOnItemClickListener(this);

		// styleItems and selectedIds are passed to the cache lookup for the current user before
		// the add tile is appended.
		LocalCacheDao.getInstance(this).getCustomStyles(styleItems,
				selectedIds, AccountManager.getUserId());
		// The add tile has id -1 and is appended last. onItemClick treats the last position of the
		// custom grid as the add button because of this.
		CategoryItem customItem = new CategoryItem();
		customItem.setId(-1);
		customItem.setName("add");
		customItem.setOrderId(-1);
		customItem.setSelected(0);
		styleItems.add(customItem);
		customStyleAdapter = new CustomStyleAdapter(this, styleItems, 1);
		customStyleAdapter.setOnItemDeleteListener(this);
		customGridView.setAdapter(customStyleAdapter);
		customGridView.setOnItemClickListener(this);
		loadSystemStyles(true);
	}

	private void loadSystemStyles(boolean isShowProgress) {
		GetSystemStyleRequest systemStyleRequest = new GetSystemStyleRequest();
		StyleListCallback callback = new StyleListCallback(this, this,
				isShowProgress);
		callback.execute(systemStyleRequest);
	}

	@Override
	protected void onCustomClick(View view) {
		switch (view.getId()) {
		// Entering delete mode swaps the delete icon for the finish button; the next case swaps
		// them back. Both cases pass the mode to the custom adapter.
		case R.id.delete_my_style_btn:
			if (deleteButton.getVisibility() == View.VISIBLE) {
				deleteButton.setVisibility(View.GONE);
			}
			if (deleteOverButton.getVisibility() ==View.GONE) {
				deleteOverButton.setVisibility(View.VISIBLE);
			}
			isDeleteMode = true;
			customStyleAdapter.setDeleteMode(isDeleteMode);
			break;
		case R.id.delete_my_style_over_btn:
			if (deleteOverButton.getVisibility() == View.VISIBLE) {
				deleteOverButton.setVisibility(View.GONE);
			}
			if (deleteButton.getVisibility() == View.GONE) {
				deleteButton.setVisibility(View.VISIBLE);
			}
			isDeleteMode = false;
			customStyleAdapter.setDeleteMode(isDeleteMode);
			break ;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (itemClickDisabled) {
			return;
		}
		switch (parent.getId()) {
		case R.id.private_radio_style_GridView:
			// The snapshot is taken before any adapter changes, so it shows the cell as it was
			// tapped.
			ImageView dragImage = captureDrawing(view);
			if (dragImage != null) {
				TextView curText = (TextView) view
						.findViewById(R.id.text_item);
				// The label's window position is handed to the move runnable as the animation
				// start.
				int curLoc[] = new int[2];
				curText.getLocationInWindow(curLoc);
				CategoryItem item = ((DragAdapter) parent.getAdapter()).getCategory(position);
				// Items marked 0 that still exist as custom styles in the cache are animated back
				// into the custom grid. Items marked 0 that no longer exist there are simply
				// dropped from the chosen grid. Items marked 1 are animated back into the system
				// grid.
				if (selectedIds.get(item.getId()) == 0) {
					if (LocalCacheDao.getInstance(this).hasCustomStyle(
							item.getId(), AccountManager.getUserId())) {
						customStyleAdapter.setEditable(false);
						customStyleAdapter.addCategory(item);
						// new Handler() binds to the calling thread's looper, so the runnable runs
						// on the UI thread 50 ms later.
						new Handler().postDelayed(new MoveDragItemRunnable(this,
								dragImage, curLoc, item, position), 50);
					} else {
						dragAdapter.setRemovePosition(position);
						dragAdapter.removeItem();
					}
				} else {
					otherAdapter.setShowLastItem(false);
					otherAdapter.addItem(item);
					new Handler().postDelayed(new MoveFullItemRunnable(this,
							dragImage, curLoc, item, position), 50);
				}
			}
			break;
		case R.id.private_radio_style_tingting_gridView:
			// At most three styles can be chosen. A fourth pick from either source grid only shows
			// a toast.
			if (mySelectedItems.size() == 3) {
				showToast(R.string.my_private_radio_edit_tag_more);
			} else {
				ImageView addedImageView = captureDrawing(view);
				if (addedImageView != null) {
					TextView curtextView = (TextView) view
							.findViewById(R.id.text_item);
					int endLocation[] = new int[2];
					curtextView.getLocationInWindow(endLocation);
					CategoryItem curItem = ((OtherAdapter) parent.getAdapter())
							.getItem(position);
					dragAdapter.setShowLastItem(false);
					dragAdapter.addItem(curItem);
					// Marked 1 so that removing it later sends it back to the system grid.
					selectedIds.put(curItem.getId(), 1);
					new Handler().postDelayed(new MoveOtherItemRunnable(this,
							addedImageView, endLocation, curItem, position), 50);
				}
			}
			break;
		case R.id.private_radio_style_custom_gridView:
			if (!isDeleteMode) {
				// The last position is the add tile. A new dialog is built only when none exists
				// or the existing one is not showing, which prevents stacked dialogs.
				if (position == customStyleAdapter.getCount() - 1) {
					if (mAlertDialog == null) {
						showAddStyleDialog(); 
					} else {
						if (!mAlertDialog.isShowing()) {
							showAddStyleDialog();
						}
					}
					 
				} else {
					if (mySelectedItems.size() == 3) {
						showToast(R.string.my_private_radio_edit_tag_more);
					} else {
						ImageView tagImageView = captureDrawing(view);
						if (tagImageView != null) {
							TextView customItemTextView = (TextView) view
									.findViewById(R.id.custom_select_text_item);
							int loc[] = new int[2];
							customItemTextView.getLocationInWindow(loc);
							CategoryItem categoryItem = ((CustomStyleAdapter) parent
									.getAdapter()).getCategory(position);
							dragAdapter.setShowLastItem(false);
							dragAdapter.addItem(categoryItem);
							// Marked 0 so that removing it later checks the cache and returns it
							// to the custom grid.
							selectedIds.put(categoryItem.getId(), 0);
							new Handler().postDelayed(
									new MoveBottomItemRunnable(this,
											tagImageView, loc, categoryItem,
											position), 50);
						}
					}
				}
			}
			break;
		}
	}

	@SuppressLint("InflateParams") private void showAddStyleDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(
				R.layout.dialog_center_view_by_my_private_radio, null);
		TextView dialogAddTitleText = (TextView) contentView
				.findViewById(R.id.dialog_add_title_text_value);
		dialogAddTitleText.setText(R.string.my_private_radio_add_tag_text_value);
		EditText etEditPrivateRadioTagEt = (EditText) contentView
				.findViewById(R.id.dialog_ceter_view_edit_private_radio_text);
		// Tag names are capped at 5 characters while typing.
		InputFilter[] filters = { new InputFilter.LengthFilter(5) };
		etEditPrivateRadioTagEt.setFilters(filters);
		// The confirm listener receives the EditText so it can read the typed name; cancel has its
		// own listener.
		mAlertDialog = new CommonDialog.Builder(StyleSelectManagerActivity.this)
				.setContentView(contentView)
				.setNegativeButton(getResources().getString(R.string.cancel),
						new StyleSelectCancelListener(this))
				.setPositiveButton(getResources().getString(R.string.ok),
						new TagNameConfirmListener(this, etEditPrivateRadioTagEt)).create();
		Display defaultDisplay = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = mAlertDialog.getWindow()
				.getAttributes();
		// The width is 70% of the display width; for example, a 1280-pixel-wide display gives 896
		// pixels.
		params.width = (int) (defaultDisplay.getWidth() * 0.7);
		mAlertDialog.getWindow().setAttributes(params);
		mAlertDialog.show();
	}

	/**
	 * The name is rejected with a toast if it exactly matches (String.equals, case-sensitive) any
	 * system or custom style name. Because styleItems includes the add tile, a style named "add"
	 * is also rejected. Only a name that passes both checks is sent to the server through
	 * CreateStyleCallback.
	 */
	protected void createStyle(String clean, boolean isShowProgress) {
		int systemStyleSize = systemStyles.size();
		for (int i = 0; i < systemStyleSize; i++) {
			if (clean.equals(systemStyles.get(i).getName())) {
				showToast(R.string.my_private_radio_detail_same_style_text);
				return;
			}
		}
		int customStyleSize = styleItems.size();
		for (int i = 0; i < customStyleSize; i++) {
			if (clean.equals(styleItems.get(i).getName())) {
				showToast(R.string.my_private_radio_detail_same_style_text);
				return;
			}
		}
		CreateStyleRequest createStyleRequest = new CreateStyleRequest(clean);
		CreateStyleCallback callback = new CreateStyleCallback(this, this,
				isShowProgress);
		callback.execute(createStyleRequest);
	}

	/**
	 * The target view is placed on a full-window overlay at its own window position and translated
	 * from startLocation to endLocation over 300 ms. fillAfter is false, so the view does not keep
	 * the end position. The overlay, view and destination grid are passed to
	 * DragAnimationListener.
	 */
	final void animateToTarget(View targetView, int startLocation[],
			int endLocation[], CategoryItem item, GridView gridView) {

		int srcLocation[] = new int[2];
		targetView.getLocationInWindow(srcLocation);
		ViewGroup overlayLayout = createOverlayLayout();

		View dragView = addViewAt(overlayLayout, targetView, srcLocation);

		TranslateAnimation translateAnimation = new TranslateAnimation(
				startLocation[0], endLocation[0], startLocation[1],
				endLocation[1]);
		translateAnimation.setDuration(300);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setFillAfter(false);
		animationSet.addAnimation(translateAnimation);
		dragView.startAnimation(animationSet);

		animationSet.setAnimationListener(new DragAnimationListener(this,
				overlayLayout, dragView, gridView));
	}

	/**
	 * The coordinates become left and top margins. This positions the view only because the parent
	 * created by createOverlayLayout is a LinearLayout.
	 */
	private View addViewAt(final ViewGroup parent, View view, int coords[]) {
		int x = coords[0];
		int y = coords[1];
		parent.addView(view);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = x;
		layoutParams.topMargin = y;
		view.setLayoutParams(layoutParams);
		return view;
	}

	private ViewGroup createOverlayLayout() {
		// The overlay is added to the decor view, so it spans the whole window and draws above the
		// content.
		final ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
		LinearLayout overlayLinearLayout = new LinearLayout(this);
		LinearLayout.LayoutParams origParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		overlayLinearLayout.setLayoutParams(origParams);
		viewGroup.addView(overlayLinearLayout);

		return overlayLinearLayout;
	}

	/**
	 * 获取点击的Item的截图View
	 */
	private ImageView captureDrawing(View view) {
		// 开启,这个允许将图片绘制获取到
		view.destroyDrawingCache();
		// Destroying the cache first forces a fresh render of the current cell state.
		view.setDrawingCacheEnabled(true);
		// 从缓存当中获取到Bitmap
		mBitmap = Bitmap.createBitmap(view.getDrawingCache());
		// 关闭，得到Bitmap后再让其关闭。
		view.setDrawingCacheEnabled(false);

		// createBitmap copies the mutable cache bitmap, so the copy survives the cache being
		// turned off. The returned ImageView is not yet attached to any parent.
		ImageView imageView = new ImageView(this);
		imageView.setImageBitmap(mBitmap);
		return imageView;
	}

	@Override
	public void onBackPressed() {
		// With nothing chosen there is no result, and the normal back path applies, which leaves
		// RESULT_CANCELED.
		if (mySelectedItems.size() > 0) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList(IntentExtras.EXTRA_STYLE_LIST, mySelectedItems);
			intent.putExtras(bundle);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onLeftImageClick() {
		// The title bar's back icon follows the same path, so it returns the same result.
		onBackPressed();
	};

	@Override
	public void onItemDelete(int pos) {
		// pos indexes styleItems, the list shown by the custom adapter. The style is deleted from
		// the cache for the current user, removed from the list, and the adapter is given the
		// updated list.
		LocalCacheDao.getInstance(this).deleteCustomStyle(
				styleItems.get(pos).getId(), AccountManager.getUserId());
		styleItems.remove(pos);
		customStyleAdapter.replaceCategories(styleItems); 
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng page tracking; this start is paired with the page end in onPause.
		MobclickAgent.onPageStart("StyleSelectManagerActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("StyleSelectManagerActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles the last snapshot taken by captureDrawing.
		ImageUrlUtil.recycleBitmap(mBitmap);
	}
}
