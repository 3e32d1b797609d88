/*
 * Shared bottom menu dialog. A single lazily created instance maps each menu constant to a
 * PopWindowMenu whose label is read from application resources. show takes an array of those
 * constants and builds a new Dialog around a list of the matching items in array order; it then
 * stretches the dialog to screen width and displays it. Tapping a row dismisses the dialog and
 * sends that row's constant as an empty message to the given Handler. Tapping the
 * menu_linearlayout container only dismisses, and dismiss closes the most recently shown dialog.
 */
package com.dalravik.tingting.miniplayer;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.PopWindowMenu;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.ui.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * PopMenu弹出菜单对话框
 * <li>
 * 根据popMenu索引和handler生成一个popMenu样式的dialog，构造后调用show方法
 * 
 */
public class PopMenuDialog {

	/**
	 * Application context used only to look up labels. Field initializers run before the
	 * constructor body, so it is already set when the constructor calls getString.
	 */
	private Context context = TTApplication.getContext();
	private Map<Integer, PopWindowMenu> menuItems = new HashMap<Integer, PopWindowMenu>();
	/**
	 * Each constant is both its key in menuItems and the what value the caller's Handler receives
	 * when that row is tapped.
	 */
	public static final int FAVORITE = 4112;
	public static final int SHARE = 4113;
	public static final int FORWARD = 4114;
	public static final int DOWNLOAD = 4116;
	public static final int FAVORITE_TO_PRIVATE_MYFM = 4117;
	public static final int CHECK_SUBORDINATE_ALBUM = 4118;
	public static final int SUBSCRIBE_ALL_DOWNLOAD = 4119;
	public static final int REPLY = 4120;
	public static final int ADD_SELECTION = 4121;
	public static final int LOOK_OTHER_ALL = 4128;
	public static final int LOOK_INFO = 4129;
	public static final int SET_GUEST = 4130;
	public static final int SET_SHUTUP = 4131;
	public static final int FAVORITED = 4132;
	public static final int CHECK_SUBORDINATE_FREQUENCY = 4133;
	public static final int EDIT_TAKEPHOTO = 4134;
	public static final int EDIT_FROMPIC = 4135;
	public static final int CHECK_SUBORDINATE_RADIO = 4136;
	public static final int BATCH_ADD = 4137;
	public static final int FM_PROGRAM = 4144;

	private MenuAdapter adapter;
	private ListView listView;
	private Dialog dialog;

	/**
	 * Builds the full menu table once, resolving every label when the singleton is first created.
	 */
	private PopMenuDialog() {
		menuItems.put(FAVORITE, new PopWindowMenu(FAVORITE,
				0, getString(R.string.common_favorite)));
		menuItems.put(SHARE, new PopWindowMenu(SHARE, 0,
				getString(R.string.share)));
		menuItems.put(FORWARD, new PopWindowMenu(FORWARD,
				0, getString(R.string.forword)));
		menuItems.put(DOWNLOAD, new PopWindowMenu(DOWNLOAD,
				0, getString(R.string.download)));
		menuItems.put(FAVORITE_TO_PRIVATE_MYFM, new PopWindowMenu(
				FAVORITE_TO_PRIVATE_MYFM, 0, getString(R.string.favorite_to_private_myfm)));
		menuItems.put(CHECK_SUBORDINATE_ALBUM, new PopWindowMenu(
				CHECK_SUBORDINATE_ALBUM, 0, getString(R.string.check_subordinate_album)));
		menuItems.put(SUBSCRIBE_ALL_DOWNLOAD, new PopWindowMenu(
				SUBSCRIBE_ALL_DOWNLOAD, 0, getString(R.string.subscribe_all_download)));
		menuItems.put(REPLY, new PopWindowMenu(REPLY, 0,
				getString(R.string.reply)));
		menuItems.put(ADD_SELECTION, new PopWindowMenu(ADD_SELECTION,
				0, getString(R.string.add_selection)));
		menuItems.put(LOOK_OTHER_ALL, new PopWindowMenu(LOOK_OTHER_ALL,
				0, getString(R.string.look_other_all)));
		menuItems.put(LOOK_INFO, new PopWindowMenu(LOOK_INFO, 0,
				getString(R.string.look_info)));
		menuItems.put(SET_GUEST, new PopWindowMenu(SET_GUEST, 0,
				getString(R.string.set_guest)));
		menuItems.put(SET_SHUTUP, new PopWindowMenu(SET_SHUTUP,
				0, getString(R.string.set_shutup)));
		menuItems.put(FAVORITED, new PopWindowMenu(FAVORITED,
				0, getString(R.string.favorited)));
		menuItems.put(CHECK_SUBORDINATE_FREQUENCY, new PopWindowMenu(
				CHECK_SUBORDINATE_FREQUENCY, 0, getString(R.string.check_subordinate_frequency)));
		menuItems.put(EDIT_TAKEPHOTO, new PopWindowMenu(EDIT_TAKEPHOTO,
				0, getString(R.string.edit_takephoto)));
		menuItems.put(EDIT_FROMPIC, new PopWindowMenu(EDIT_FROMPIC,
				0, getString(R.string.edit_frompic)));
		menuItems.put(CHECK_SUBORDINATE_RADIO, new PopWindowMenu(
				CHECK_SUBORDINATE_RADIO, 0, getString(R.string.check_subordinate_radio)));
		menuItems.put(BATCH_ADD, new PopWindowMenu(BATCH_ADD,
				0, getString(R.string.batch_add)));
		menuItems.put(FM_PROGRAM, new PopWindowMenu(FM_PROGRAM,
				0, getString(R.string.fm_program)));
	}

	private static PopMenuDialog instance = null;

	/**
	 * The instance is created on the first call and reused afterwards, so the menu table is built
	 * only once.
	 */
	public static PopMenuDialog getInstance() {
		if (instance == null) {
			instance = new PopMenuDialog();
		}
		return instance;
	}

	/**
	 * Each call makes a new Dialog and overwrites the dialog field, so a later dismiss closes only
	 * the newest one. The dialog uses the caller's context; the stored application context serves
	 * only for labels.
	 */
	public void show(Context context, int[] menuIndex, Handler handler) {
		dialog = new Dialog(context, R.style.defind_dialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		View menuView = inflater.inflate(R.layout.subscribe_menu_popwindow, null);
		setupList(context, menuView, menuIndex, handler);

		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.setCancelable(true);
		dialog.setContentView(menuView);
		// The width is applied through the window attributes after setContentView, so the bottom
		// menu spans the whole screen width.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = com.dalravik.tingting.common.util.ScreenUtil.getScreenWidth();
		dialog.getWindow().setAttributes(params);
		dialog.show();
	}

	private void setupList(Context context, View menuView, int[] menuIndex,
			Handler handler) {
		ArrayList<PopWindowMenu> menus = new ArrayList<PopWindowMenu>();
		// Items follow the order of menuIndex. A repeated value shows twice, and a value with no
		// entry in menuItems adds null. For example, {SHARE, DOWNLOAD} gives two rows, and tapping
		// row 1 sends 4116.
		for (int i = 0; i < menuIndex.length; i++) {
			menus.add(menuItems.get(menuIndex[i]));
		}
		listView = (ListView) menuView.findViewById(R.id.menu_listview);
		bindCloseButton(menuView);
		adapter = new MenuAdapter(context, menus);
		listView.setAdapter(adapter);
		// The same menuIndex array is passed to the listener so that row positions map back to
		// constants.
		listView.setOnItemClickListener(new MenuItemClickListener(this,
				handler, menuIndex));
	}

	/**
	 * Tapping this container closes the dialog without sending any message to the handler.
	 */
	private void bindCloseButton(View v) {
		LinearLayout menulLinearLayout = (LinearLayout) v.findViewById(R.id.menu_linearlayout);
		menulLinearLayout.setOnClickListener(new MenuCloseListener(this));
	}

	/**
	 * Does nothing before the first show, while dialog is still null.
	 */
	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	
	private String getString(int id) {
		return context.getResources().getString(id);
	}
	
}
