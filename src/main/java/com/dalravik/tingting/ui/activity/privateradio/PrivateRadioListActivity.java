/*
 * Shows a paged, pull-to-refresh list of private radio stations and reacts to taps according to
 * the list type read from the launching intent. handleCreate picks one of five list types, 69904
 * to 69908, reads that type's extras and loads page one through loadRadioList, which gives a
 * PrivateRadioListRequest to a PrivateRadioListCallback; any other type finishes the activity.
 * Item taps, pulls and the adapter's per-item button all branch on the same requestType. The
 * tapped item's index is kept in selectedPosition so onActivityResult can patch that entry of
 * radioList and refresh the adapter when a child screen returns. For the add flows, sourceType in
 * the add result decides which result, if any, is passed back before finishing.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.DiscoverBean;
import com.dalravik.tingting.bean.MyPrivateRadioValue;
import com.dalravik.tingting.bean.OnCollectionListener;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.request.AddVodIntoMyRadioRequest;
import com.dalravik.tingting.request.PrivateRadioListDelItemRequest;
import com.dalravik.tingting.request.PrivateRadioListRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.activity.my.BatchAddPrivateFMActivity;
import com.dalravik.tingting.ui.adapter.PrivateRadioEditListAdapter;
import com.dalravik.tingting.util.IntentExtras;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;

/**
 * 私人电台列表界面
 */
public class PrivateRadioListActivity extends BaseOtherActivity implements
		AdapterView.OnItemClickListener, OnCollectionListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {

	/** 每页数量 */
	private static final int PAGE_SIZE = 20;

	/** 列表控件 */
	PullToRefreshListView pullToRefreshList;

	/** listView */
	ListView listView;

	/** 头布局 */
	RelativeLayout headerLayout;

	/** 中部无内容显示 */
	LinearLayout createLayout;

	TextView noValueText;

	private Button headerButton;
	private Button createButton;

	/** 适配器 */
	PrivateRadioEditListAdapter adapter;

	/** 当前页码 */
	private final int firstPage = 1;
	/**
	 * Starts at firstPage; pull-up asks for currentPage + 1, while pull-down and the reload after
	 * creating a radio always ask for firstPage.
	 */
	int currentPage = firstPage;

	/** 列表数据集合 */
	LinkedList<MyPrivateRadioValue> radioList = new LinkedList<MyPrivateRadioValue>();

	/** 默认字符串 */
	String defaultText = "";

	/** 当前选择的位置 */
	int selectedPosition = -1;
	
	/** 来源类型 */
	int requestType = -1;
	/**
	 * For list type 69904 this holds the user id read from KEY_USER_ID; it is passed to
	 * loadRadioList and sent as the detail user id in openDetail.
	 */
	private int radioId = -1;
	/**
	 * Read from KEY_USER_NAME for type 69904 only; it is null when that extra is absent.
	 */
	private String radioName = "";
	/** 私人电台详情界面请求码 */
	private final int DETAIL_REQUEST_CODE = 16;
	/** 我的私人电台控制界面请求码 */
	private final int CONTROL_REQUEST_CODE = 409;
	/** 节目编辑界面请求码 */
	private final int PROGRAM_REQUEST_CODE = 665;
	/** 添加点播 */
	private final int ADD_REQUEST_CODE = 561;

	/** 顶部添加来源类型（0，我的私电，1，添加节目点播） */
	int sourceType = 0;
	/** 顶部添加来源类型（添加节目点播，节目预排跳转） */
	private boolean enabled = true;
	/**
	 * Read only for type 69907 with sourceType 1, and sent as KEY_ADD_NUM when enabled is false;
	 * stays -1 if the extra is absent.
	 */
	private int sourceValue = -1;

	/** 要添加的点播id */
	private int ownerId;
	/**
	 * VOD id read as a String from KEY_VOD_ID for type 69907; addVod checks it before any request
	 * is sent.
	 */
	private String extraName;

	/**
	 * Inflates the layout with no parent and wires its views: the pull-to-refresh list reports
	 * pulls to this activity, its inner ListView reports item taps, and both buttons register this
	 * activity as click listener, with their ids handled in onCustomClick.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View initContentView() {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View view = layoutInflater.inflate(
				R.layout.activity_my_privateradio_list, null);
		pullToRefreshList = (PullToRefreshListView) view.findViewById(R.id.my_private_radio_list_by_me);
		pullToRefreshList.setOnRefreshListener(this);
		listView = pullToRefreshList.getRefreshableView();
		listView.setOnItemClickListener(this);
		headerLayout = (RelativeLayout) view.findViewById(R.id.my_private_radio_header_layout);
		createLayout = (LinearLayout) view.findViewById(R.id.my_private_radio_create_layout);
		noValueText = (TextView) view.findViewById(R.id.my_private_radio_no_value_other);
		createButton = (Button) view.findViewById(R.id.create_my_private_radio_btn);
		createButton.setOnClickListener(this);
		headerButton = (Button) view.findViewById(R.id.my_private_radio_header_btn);
		headerButton.setOnClickListener(this);
		return view;
	}

	/**
	 * Reads KEY_LIST_TYPE with default -1, so a missing extra falls into the final else and
	 * finishes the activity. Only 69904 loads another user's list; 69905 to 69908 load the
	 * signed-in user's list from AccountManager.
	 */
	@Override
	public void handleCreate() {
		requestType = getIntent().getIntExtra(IntentExtras.KEY_LIST_TYPE, -1);
		if (requestType == 69904) {
			setCenterViewContent(R.string.my_private_radio_title_center_text_value_other);
			/** 他人用户ID */
			radioId = getIntent().getIntExtra(IntentExtras.KEY_USER_ID, -1);
			radioName = getIntent().getStringExtra(IntentExtras.KEY_USER_NAME);
			/** 加载私人电台列表_首次加载 */
			loadRadioList(radioId, firstPage, true);
		} else if (requestType == 69905) {
			setCenterViewContent(R.string.my_private_radio_title_center_text_value_my);
			// sourceType 2 matches neither 0 nor 1 in the ADD_REQUEST_CODE result, so a successful
			// add from this list type finishes without setting a result.
			sourceType = 2;
			// If KEY_VOD_ID is missing, ownerId stays -1, which addVodOrExit treats as a failure
			// and then closes the screen.
			ownerId = getIntent().getIntExtra(IntentExtras.KEY_VOD_ID, -1);
			/** 加载私人电台列表_首次加载 */
			loadRadioList(AccountManager.getUserId(), firstPage, true);
		} else if (requestType == 69906) {
			setCenterViewContent(R.string.my_private_radio_title_center_text_value_my);
			/** 加载私人电台列表_首次加载 */
			loadRadioList(AccountManager.getUserId(), firstPage, true);
		} else if (requestType == 69907) {
			setCenterViewContent(R.string.my_private_radio_title_center_text_value_my);
			// The same KEY_VOD_ID key is read as a String here, whereas type 69905 reads it as an
			// int; a missing or non-string extra gives null.
			extraName = getIntent().getStringExtra(IntentExtras.KEY_VOD_ID);
			// The default is the current value, 0, so without the extra a successful add takes the
			// BatchAddPrivateFMActivity branch.
			sourceType = getIntent().getIntExtra(IntentExtras.KEY_SOURCE_TYPE, sourceType);
			// enabled and sourceValue are read only for sourceType 1; for any other value they
			// keep true and -1.
			if (sourceType == 1) {
				enabled = getIntent().getBooleanExtra(IntentExtras.KEY_ADD_ENABLED, enabled);
				sourceValue = getIntent().getIntExtra(IntentExtras.KEY_SOURCE_VALUE, sourceValue);
			}
			/** 加载私人电台列表_首次加载 */
			loadRadioList(AccountManager.getUserId(), firstPage, true);
		} else if (requestType == 69908) {
			setCenterViewContent(R.string.my_private_radio_title_center_text_value_my);
			/** 加载私人电台列表_首次加载 */
			loadRadioList(AccountManager.getUserId(), firstPage, true);
		} else {
			//未知请求
			finish();
		}
	}

	/**
	 * 加载私人电台列表
	 * 
	 * @param showLoadingLayout
	 *            是否显示加载动画
	 */
	private void loadRadioList(int userId, int pageNum, boolean showLoadingLayout) {
		/** 请求 */
		PrivateRadioListRequest privateRadioListRequest = new PrivateRadioListRequest(
				userId, pageNum, PAGE_SIZE);
		/** 返回结果处理 */
		PrivateRadioListCallback privateRadioListCallback = new PrivateRadioListCallback(
				this, this, showLoadingLayout, privateRadioListRequest);

		// showLoadingLayout is true for first loads, pull-down refreshes and the reload after
		// creating a radio, and false for pull-up paging.
		privateRadioListCallback.execute(privateRadioListRequest);
	}

	/** 点击事件 */
	@Override
	protected void onCustomClick(View view) {
		// Header button and create button both open PrivateRadioControlActivity with control type
		// 82192; its RESULT_OK reloads page one in onActivityResult.
		switch (view.getId()) {
		case R.id.my_private_radio_header_btn:
		case R.id.create_my_private_radio_btn:
			/** 创建私人电台 */
			Intent privateradio_intent = new Intent(this,
					PrivateRadioControlActivity.class);
			privateradio_intent.putExtra(IntentExtras.KEY_CONTROL_TYPE,
					82192);
			startActivityForResult(privateradio_intent, CONTROL_REQUEST_CODE);
			break;

		default:
			break;
		}
	}

	/**
	 * 私人电台名称显示对话框
	 */
	@SuppressLint("InflateParams")
	private void showEditDialog() {
		/** 实例化布局加载 */
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		// The EditText from this layout is given to RadioNameDialogListener on the OK button;
		// cancel uses ListCancelListener.
		View createMyPrivRadioLayout = inflater.inflate(
				R.layout.dialog_center_view_by_my_private_radio, null);
		EditText editText = (EditText) createMyPrivRadioLayout
				.findViewById(R.id.dialog_ceter_view_edit_private_radio_text);
		mAlertDialog = new CommonDialog.Builder(this)
				.setView(createMyPrivRadioLayout)
				.setNegativeButton(getResources().getString(R.string.cancel),
						new ListCancelListener(this))
				.setPositiveButton(getResources().getString(R.string.ok),
						new RadioNameDialogListener(this, editText)).create();
		/** 设置弹出框宽度 */
		Display display = this.getWindowManager().getDefaultDisplay();
		/** 设置对话框大小 */
		WindowManager.LayoutParams lp = mAlertDialog.getWindow()
				.getAttributes();
		/** 设置宽度为屏幕宽度的0.7 */
		lp.width = (int) (display.getWidth() * 0.7);
		// The width stored in lp takes effect only once written back to the window before show();
		// on a 1080-pixel-wide display it is (int)(1080 * 0.7) = 756 pixels.
		mAlertDialog.getWindow().setAttributes(lp);
		mAlertDialog.show();
	}

	/**
	 * 列表点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Every branch indexes radioList with position - 1, so a tap at position 1 uses
		// radioList.get(0).
		switch (requestType) {
		case 69904:
		case 69906:
			/** 打开电台 */
			selectedPosition = position - 1;
			// verify_status 0 only shows a toast; otherwise only fm_type 0 entries are passed to
			// reserved.
			if (radioList.get(position - 1).verify_status == 0) {
				showToast(R.string.my_private_radio_not_around);
			} else {
				if (radioList.get(position - 1).fm_type == 0) {
					/** 对于音频私人电台，默认预定 */
					reserved(radioList.get(position - 1).user_fm_id);
				}
			}
			break;
		// fm_type 0 sends ownerId straight to the radio as a VOD; other types open
		// AddProgramActivity with ownerId as a string value.
		case 69905:
			/** 顶部添加 */
			if (radioList.get(position - 1).fm_type == 0) {
				addVodOrExit(radioList.get(position - 1).user_fm_id, ownerId);
			} else {
				openAddProgram(radioList.get(position - 1).user_fm_id,
						radioList.get(position - 1).fm_name, "" + ownerId);
			}
			break;
		case 69907:
			/** 添加到所选私人电台 */
			if (radioList.get(position - 1).fm_type == 0) {
				addVod(radioList.get(position - 1).user_fm_id, extraName);
			} else {
				// For fm_type other than 0 with sourceType 1, enabled chooses between the plain
				// add screen and the one that also carries sourceValue as KEY_ADD_NUM.
				if (sourceType == 1) {
					if (enabled) {
						openAddProgram(radioList.get(position - 1).user_fm_id,
								radioList.get(position - 1).fm_name, extraName);
					} else {
						openAddProgramWithNum(
								radioList.get(position - 1).user_fm_id,
								radioList.get(position - 1).fm_name, sourceValue,
								extraName);
					}
				} else {
					openAddProgram(radioList.get(position - 1).user_fm_id,
							radioList.get(position - 1).fm_name, extraName);
				}
			}
			break;
		// Only fm_type 1 entries open program editing; selectedPosition is set so the
		// PROGRAM_REQUEST_CODE result updates the right entry.
		case 69908:
			/** 点击进入节目添加界面 */
			if (radioList.get(position - 1).fm_type == 1) {
				selectedPosition = position - 1;
				openProgramEdit(radioList.get(position - 1).user_fm_id,
						radioList.get(position - 1).fm_name);
			} else {
				/** 不可编辑主播电台 */
				showToast(R.string.my_private_radio_add_program_error);
			}
			break;
		default:
			// Any other requestType closes the screen, matching handleCreate's handling of unknown
			// types.
			finish();
			break;
		}
	}

	/** 添加点播内容 */
	private void addVod(int user_fm_id, String fruitName) {
		// The VOD id arrives here as a string; null means no VOD id was supplied.
		if (fruitName != null) {
			/** 直接添加 */
			addVodToMyRadio(user_fm_id, fruitName, true);
		} else {
			showToast(R.string.my_private_radio_detail_add_vod_failed);
		}
	}

	/** 打开添加节目界面 */
	private void openAddProgram(int user_fm_id, String fmName, String value) {
		// Started with ADD_REQUEST_CODE and KEY_FROM_LIST true, so its RESULT_OK is handled by the
		// sourceType branch in onActivityResult.
		Intent addProgramIntent = new Intent(this, AddProgramActivity.class);
		addProgramIntent.putExtra(IntentExtras.KEY_ADD_TYPE,
				1);
		addProgramIntent.putExtra(IntentExtras.KEY_USER_FM_ID, user_fm_id);
		addProgramIntent.putExtra(IntentExtras.KEY_ADD_VALUE, value);
		addProgramIntent.putExtra(IntentExtras.KEY_FM_NAME, fmName);
		addProgramIntent.putExtra(IntentExtras.KEY_FROM_LIST, true);
		startActivityForResult(addProgramIntent, ADD_REQUEST_CODE);
	}

	/** 带值打开添加节目界面（点播列表跳转） */
	private void openAddProgramWithNum(int user_fm_id, String fmName,
			int sourceValuse, String value) {
		// Carries the same extras as openAddProgram, plus sourceValuse under KEY_ADD_NUM.
		Intent addProgramIntent = new Intent(this, AddProgramActivity.class);
		addProgramIntent.putExtra(IntentExtras.KEY_ADD_TYPE,
				1);
		addProgramIntent.putExtra(IntentExtras.KEY_USER_FM_ID, user_fm_id);
		addProgramIntent.putExtra(IntentExtras.KEY_ADD_NUM, sourceValuse);
		addProgramIntent.putExtra(IntentExtras.KEY_ADD_VALUE, value);
		addProgramIntent.putExtra(IntentExtras.KEY_FM_NAME, fmName);
		addProgramIntent.putExtra(IntentExtras.KEY_FROM_LIST, true);
		startActivityForResult(addProgramIntent, ADD_REQUEST_CODE);
	}

	/** 添加点播 */
	private void addVodToMyRadio(int user_fm_id, String vod_id, boolean showWaiting) {
		// user_fm_id selects the target radio and vod_id is sent as a string; showWaiting is
		// passed on to AddVodToRadioCallback.
		AddVodIntoMyRadioRequest request = new AddVodIntoMyRadioRequest(
				user_fm_id, vod_id);
		AddVodToRadioCallback addVodToRadioCallback = new AddVodToRadioCallback(this, this, showWaiting);
		addVodToRadioCallback.execute(request);
	}

	/** 预定点播电台 */
	private void reserved(int user_fm_id) {
	}

	/** 添加点播，失败时退出 */
	private void addVodOrExit(int user_fm_id, int ownerId) {
		/** 顶部添加私人电台到我的 */
		if (ownerId != -1) {
			/** 直接添加 */
			addVodWithNumber(user_fm_id, ownerId, true);
		} else {
			// Without a VOD id nothing can be added, so the failure toast is shown and the screen
			// closes.
			showToast(R.string.my_private_radio_detail_add_vod_failed);
			finish();
		}
	}

	/**
	 * 添加点播内容，带数量
	 */
	private void addVodWithNumber(int user_fm_id, int ownerId, boolean dialog) {
		/** 直接添加 */
		AddVodIntoMyRadioRequest request = new AddVodIntoMyRadioRequest(
				user_fm_id, String.valueOf(ownerId));
		// Uses AddVodFinishCallback instead of AddVodToRadioCallback; the int ownerId is converted
		// with String.valueOf, so 42 becomes "42".
		AddVodFinishCallback addVodFinishCallback = new AddVodFinishCallback(
				this, this, dialog);
		addVodFinishCallback.execute(request);
	}

	/**
	 * 进入详情
	 * 
	 * @param user_fm_id
	 */
	private void openDetail(int user_fm_id) {
		/** 打开私人电台详情界面 */
		Intent intent = new Intent(this, PrivateRadioDetailActivity.class);
		Bundle bundle = new Bundle();
		// Only types 69904 and 69906 set a detail type and detail user id; any other type sends
		// just the radio id and detail source 1.
		switch (requestType) {
		case 69904:
			bundle.putInt(IntentExtras.KEY_DETAIL_TYPE, 0);
			bundle.putInt(IntentExtras.KEY_DETAIL_USER_ID, radioId);
			break;
		case 69906:
			bundle.putInt(IntentExtras.KEY_DETAIL_TYPE, 1);
			bundle.putInt(IntentExtras.KEY_DETAIL_USER_ID, AccountManager.getUserId());
			break;
		default:
			break;
		}
		bundle.putInt(IntentExtras.KEY_USER_FM_ID, user_fm_id);
		bundle.putInt(IntentExtras.KEY_DETAIL_SOURCE, 1);
		intent.putExtras(bundle);
		// The result returns under DETAIL_REQUEST_CODE, where selectedPosition, set in collection,
		// picks the entry to update.
		startActivityForResult(intent, DETAIL_REQUEST_CODE);
		/** 私人电台分类列表使用的统计 */
		EventTracker.getInstance().trackPrivateRadioList(PrivateRadioListActivity.this,
				"display_page");
	}

	/** 进入节目编辑界面 */
	private void openProgramEdit(int user_fm_id, String fmName) {
		/** 打开节目排列添加界面 */
		Intent intent = new Intent(this, AddProgramActivity.class);
		// Unlike the add flows, no KEY_ADD_TYPE is set here, and the result returns under
		// PROGRAM_REQUEST_CODE.
		intent.putExtra(IntentExtras.KEY_USER_FM_ID, user_fm_id);
		intent.putExtra(IntentExtras.KEY_FM_NAME, fmName);
		startActivityForResult(intent, PROGRAM_REQUEST_CODE);
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Mode BOTH enables both pull directions before page one is reloaded with the loading
		// layout.
		pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
		/** 重新加载数据 */
		switch (requestType) {
		case 69904:
			loadRadioList(radioId, firstPage, true);
			break;
		case 69905:
		case 69906:
		case 69907:
		case 69908:
			loadRadioList(AccountManager.getUserId(), firstPage, true);
			break;
		default:
			break;
		}
	}

	/**
	 * 上拉加载
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Requests the page after currentPage without the loading layout; with currentPage 1 it
		// asks for page 2, of up to PAGE_SIZE (20) items.
		switch (requestType) {
		case 69904:
			loadRadioList(radioId, currentPage + 1, false);
			break;
		case 69905:
		case 69906:
		case 69907:
		case 69908:
			loadRadioList(AccountManager.getUserId(), currentPage + 1, false);
			break;
		default:
			break;
		}
	}

	/**
	 * 列表项按钮点击事件回调 自定义列表按钮点击事件
	 */
	@Override
	public void collection(DiscoverBean bean, int position) {
		/** 得到列表项点击位置 */
		selectedPosition = position;
		// The cast requires the adapter to pass MyPrivateRadioValue beans. Only type 69906 opens
		// the detail screen, and position is used as the radioList index directly, without the - 1
		// that onItemClick applies.
		MyPrivateRadioValue value = (MyPrivateRadioValue) bean;
		switch (requestType) {
		case 69906:
			/** 进入私人电台详情界面 */
			openDetail(value.user_fm_id);
			break;
		default:
			break;
		}
	}

	/** 删除数据 */
	void deleteItem(int user_fm_id, boolean showWaiting) {
		// Sends a delete request for one radio; showWaiting is passed on to DeleteItemCallback.
		PrivateRadioListDelItemRequest request = new PrivateRadioListDelItemRequest(
				user_fm_id);
		DeleteItemCallback deleteItemCallback = new DeleteItemCallback(this,
				this, showWaiting);
		deleteItemCallback.execute(request);
	}

	/** 删除确认对话框 */
	@SuppressLint("InflateParams")
	private void showDeleteDialog(final int user_fm_id) {
		// The OK listener carries user_fm_id into the delete flow; cancel uses
		// DetailCancelListener.
		mAlertDialog = new CommonDialog.Builder(this)
		.setMessage(getResources()
				.getString(R.string.my_private_radio_dialog_ask_delete_text))
				.setNegativeButton(getResources().getString(R.string.cancel),
				new DetailCancelListener(PrivateRadioListActivity.this))
				.setPositiveButton(getResources().getString(R.string.ok),
				new DeleteConfirmListener(PrivateRadioListActivity.this, user_fm_id))
				.create();
		/** 设置弹出框宽度 */
		Display display = this.getWindowManager().getDefaultDisplay();
		/** 设置对话框大小 */
		WindowManager.LayoutParams lp = mAlertDialog.getWindow()
				.getAttributes();
		/** 设置宽度为屏幕宽度的0.7 */
		lp.width = (int) (display.getWidth() * 0.7);
		mAlertDialog.getWindow().setAttributes(lp);
		mAlertDialog.show();
	}

	/** 页面返回 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each branch that reads radioList relies on selectedPosition still pointing at the entry
		// the child screen was opened for.
		switch (requestCode) {
		case DETAIL_REQUEST_CODE:
			// audio_num is read for every fm_type, falling back to the current count. fm_type
			// itself is updated before it decides whether change_program_or_vod sets the latest
			// audio name or the first programme name.
			if (resultCode == IntentExtras.RESULT_DETAIL_CHANGED) {
				/** 详情界面已作修改返回 */
				if (radioList.get(selectedPosition).fm_type == 0) {
					int originValue = radioList.get(selectedPosition).audio_num;
					radioList.get(selectedPosition).setAudio_num(data.
							getIntExtra("audio_num",
									originValue));
				} else {
					int originValue = radioList.get(selectedPosition).programme_num;
					radioList.get(selectedPosition).setProgramme_num(data.
							getIntExtra("audio_num",
									originValue));
				}
				// Name and cover are stored as received, so an absent extra stores null.
				radioList.get(selectedPosition).setFm_name(data.
						getStringExtra("change_info_name"));
				radioList.get(selectedPosition).setCover_base_url(data.
						getStringExtra("change_info_cover"));
				int originAclValue = radioList.get(selectedPosition).acl;
				radioList.get(selectedPosition).setAcl(data.
						getIntExtra("change_info_acl", originAclValue));
				int originFmTypeValue = radioList.get(selectedPosition).getFm_type();
				radioList.get(selectedPosition).setFm_type(data.
						getIntExtra("change_info_fm_type", originFmTypeValue));
				if (radioList.get(selectedPosition).getFm_type() == 0) {
					radioList.get(selectedPosition).setLatest_audio_name(data.
							getStringExtra("change_program_or_vod"));
				} else {
					radioList.get(selectedPosition).setFirst_programme_name(data.
							getStringExtra("change_program_or_vod"));
					// For non-audio types the programme count is overwritten again, with 0 when
					// change_program_or_vod_size is absent.
					radioList.get(selectedPosition).setProgramme_num(data.
							getIntExtra("change_program_or_vod_size", 0));
				}
			} else if (resultCode == 273) {
				/** 电台已删除 */
				radioList.remove(selectedPosition);
				// When a deletion empties the list, the header is hidden and createLayout becomes
				// the list's empty view, which is set only if none is set yet.
				if (radioList.size() == 0 && headerLayout.getVisibility() == View.VISIBLE) {
					headerLayout.setVisibility(View.GONE);
					if (listView.getEmptyView() == null) {
						listView.setEmptyView(createLayout);
					}
				}
			}
			// Runs for every DETAIL_REQUEST_CODE result, including ones that changed nothing, so
			// the adapter redraws from radioList.
			adapter.refresh(radioList, requestType);
			break;
		case CONTROL_REQUEST_CODE:	
			/** 我的私人电台 */
			if (resultCode == RESULT_OK) {
				/** 添加完了，刷新列表 */
				pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
				// A radio was created, so page one of the signed-in user's list is reloaded.
				loadRadioList(AccountManager.getUserId(), firstPage, true);
			}
			break;
		case PROGRAM_REQUEST_CODE:
			/** 节目修改成功的返回 */
			if (resultCode == IntentExtras.RESULT_PROGRAM_CHANGED) {
				// program_num falls back to the current count when the extra is absent.
				int originalNum = radioList.get(selectedPosition).getProgramme_num();
				radioList.get(selectedPosition).setProgramme_num(data
						.getIntExtra("program_num", originalNum));
				adapter.refresh(radioList, requestType);
			}
			break;
		case ADD_REQUEST_CODE:
			/** 添加完成返回 */
			if (resultCode == RESULT_OK) {
				// sourceType 1 returns RESULT_OK with an intent aimed at BatchAddVodActivity, 0
				// returns one aimed at BatchAddPrivateFMActivity, and 2, set for type 69905, just
				// finishes.
				if (sourceType == 1) {
					/** 需要返回到节目预排界面 */
					setResult(RESULT_OK, new Intent(PrivateRadioListActivity.this, 
							BatchAddVodActivity.class));
					finish();
				} else if (sourceType == 0) {
					/** 需要返回到批量添加界面 */
					setResult(RESULT_OK, new Intent(PrivateRadioListActivity.this, 
							BatchAddPrivateFMActivity.class));
					finish();
				} else {
					finish();
				}
			}
			break;
		default:
			break;
		}
		// The base class receives every result after this activity has handled it.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** 处理 Handler 消息 */
	@Override
	protected void processMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		}
		// No message is handled here; every message goes on to the base class.
		super.processMessage(msg);
	}
	
	/** 页面绘制 */
	@Override
	protected void onResume() {
		super.onResume();
		// Redraws from radioList each time the screen returns to the foreground, except when
		// adapter is still null or the list is empty.
		if (adapter != null && radioList.size() > 0) {
			adapter.refresh(radioList, requestType);
		}
		// Page and session tracking start here and stop in onPause, using the same page name
		// string in both places.
		MobclickAgent.onPageStart("PrivateRadioListActivity"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}

	/** 页面暂停 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PrivateRadioListActivity");
	    MobclickAgent.onPause(this);
	}

}
