/*
 * Lists the programmes of one private radio page by page and lets the user create a new one
 * through a name dialog. In mode 1, tapping a programme adds the programme source passed in the
 * intent to it. handleCreate reads the intent and loads the first page through
 * ProgramListCallback. Creation goes through CreateProgramCallback. The outcome of an add comes
 * back through basicHandler to processMessage. onBackPressed decides what result the caller gets,
 * based on the mode and the modified flag.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.Programs;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.request.CreateProgramRequest;
import com.dalravik.tingting.request.GetPrivateRadioProgramRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.ProgramAdapter;
import com.dalravik.tingting.util.IntentExtras;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 私人电台添加节目
 * 
 */
public class AddProgramActivity extends BaseOtherActivity implements
		OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	PullToRefreshListView programList;
	ListView listView;
	RelativeLayout headerLayout;
	LinearLayout createLayout;
	private Button headerButton;
	private Button createButton;
	private static final int PAGE_SIZE = 20;
	private final int firstPage = 1;
	/**
	 * Pulling up requests currentPage + 1; this class itself never advances it.
	 */
	int currentPage = 1;
	ProgramAdapter adapter;

	/**
	 * Item taps index into this list with position - 1, because the pull-to-refresh list view
	 * counts a header row before the first item.
	 */
	ArrayList<Programs> programs = new ArrayList<Programs>();
	/**
	 * -1 means no id was supplied; a radio id of -1 closes the screen in handleCreate.
	 */
	int radioId = -1;
	int fromVodId = -1;
	private String title = "";
	private String programSource = "";
	/**
	 * Both fields are read only on back in mode 0, and addedCount is returned as program_num only
	 * when modified is true.
	 */
	int addedCount = 0;
	boolean modified = false;
	/**
	 * 0 unless the intent says otherwise. Mode 1 makes item taps add to a programme and makes back
	 * always return RESULT_OK.
	 */
	private int mode = 0;

	@Override
	public View initContentView() {
		View view = getContentView(R.layout.activity_program_list);

		programList = (PullToRefreshListView) view
				.findViewById(R.id.my_prgoram_list_by_me);
		programList.setOnRefreshListener((PullToRefreshBase.OnRefreshListener2<ListView>) this);
		listView = programList.getRefreshableView();
		listView.setOnItemClickListener(this);

		headerLayout = (RelativeLayout) view
				.findViewById(R.id.my_prgoram_header_layout);
		createLayout = (LinearLayout) view
				.findViewById(R.id.my_prgoram_create_layout);

		createButton = (Button) view.findViewById(R.id.create_my_prgoram_btn);
		// Both buttons are handled by the same case in onCustomClick and open the same create
		// dialog.
		createButton.setOnClickListener(this);

		headerButton = (Button) view.findViewById(R.id.my_prgoram_header_btn);
		headerButton.setOnClickListener(this);

		return view;
	}

	@Override
	public void handleCreate() {
		if (getIntent().hasExtra(IntentExtras.EXTRA_MODE)) {
			mode = getIntent().getIntExtra(IntentExtras.EXTRA_MODE, mode);
		}
		radioId = getIntent().getIntExtra(IntentExtras.EXTRA_RADIO_ID, -1);
		title = getIntent().getStringExtra(IntentExtras.EXTRA_TITLE);
		// Only mode 1 needs the source and the source vod id, because only that mode adds to a
		// programme.
		if (mode == 1) {
			 programSource = getIntent().getStringExtra(IntentExtras.EXTRA_PROGRAM_SOURCE);
			if (getIntent().hasExtra(IntentExtras.EXTRA_VOD_ID)) {
				fromVodId = getIntent().getIntExtra(IntentExtras.EXTRA_VOD_ID, fromVodId);
			}
		}
		setCenterViewContent(title);

		// Without a radio id there is nothing to list, so the screen closes; otherwise page 1
		// loads with the loading indicator.
		if (radioId == -1) {
			finish();
		} else {
			loadPrograms(radioId, currentPage, PAGE_SIZE, true);
		}

	}

	final void loadPrograms(int id, int page, int size, boolean showLoading) {

		GetPrivateRadioProgramRequest request = new GetPrivateRadioProgramRequest(
				id, page, size);
		// The callback also receives the request, so it can handle the response of this particular
		// request.
		ProgramListCallback callback = new ProgramListCallback(this, this,
				showLoading, request);
		callback.execute(request);

	}

	@Override
	protected void onCustomClick(View view) {
		switch (view.getId()) {
		case R.id.title_left1: {
			onBackPressed();
		}
			break;
		case R.id.create_my_prgoram_btn:
		case R.id.my_prgoram_header_btn: {
			// create program
			showCreateDialog();
		}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (mode == 1) {
			// Taps in mode 0 are ignored. The add result is posted to basicHandler and handled in
			// processMessage.
			int programmeId = programs.get(position - 1).getFm_programme_id();
			IntentExtras.addToProgram(this, programmeId, programSource,true, basicHandler);
		}

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 上拉加载更多
		loadPrograms(radioId, currentPage + 1, PAGE_SIZE, true);
	}

	/**
	 * 显示创建节目
	 */
	@SuppressLint("InflateParams")
	private void showCreateDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(
				R.layout.dialog_center_view_by_my_private_radio, null);
		final EditText editText = (EditText) layout
				.findViewById(R.id.dialog_ceter_view_edit_private_radio_text);
		CommonDialog.Builder builder = new CommonDialog.Builder(AddProgramActivity.this);
		// OK also gets the EditText, so its listener can read the typed name.
		mAlertDialog = builder.setContentView(layout)
				.setNegativeButton(getResources().getString(R.string.cancel),
						new AddProgramCancelListener(this))
				.setPositiveButton(getResources().getString(R.string.ok),
						new ProgramNameDialogListener(this, editText)).create();
		
		// 弹出框宽度取屏幕宽度的0.7倍
		Display display = getWindowManager().getDefaultDisplay();
		// Only the width is changed; the other attributes are kept from the dialog window's
		// current ones.
		WindowManager.LayoutParams lp = mAlertDialog.getWindow().getAttributes();
		// A 1280 px wide display gives an 896 px wide dialog.
		lp.width = (int) (display.getWidth() * 0.7);
		mAlertDialog.getWindow().setAttributes(lp);

		mAlertDialog.show();
	}
	
	/**
	 * CreateProgramCallback handles the reply; isShowLoading decides whether it shows the loading
	 * indicator.
	 */
	protected void createProgram(int radioID, String method, boolean isShowLoading) {
		CreateProgramRequest request = new CreateProgramRequest(radioID,method);
		CreateProgramCallback callback = new CreateProgramCallback(this, this, isShowLoading);
		callback.execute(request);
	}
	
	
	@Override
	public void onBackPressed() {
		if (mode == 0) {
			// Unmodified, the default back handling runs and no result is set.
			if (modified) {
				Intent it = new Intent(this,
						PrivateRadioListActivity.class);
				it.putExtra("program_num", addedCount);
				setResult(IntentExtras.RESULT_PROGRAM_UPDATED, it);
				
				finish();
			} else {
				super.onBackPressed();
			}
		} else {
			// Mode 1 returns RESULT_OK whether or not anything was added.
			setResult(Activity.RESULT_OK, new Intent(this,
					PrivateRadioListActivity.class));
			finish();
		}
	}

	@Override
	protected void processMessage(Message msg) {
		switch (msg.what) {
		// The first code shows the add-success toast and then leaves through onBackPressed, which
		// in mode 1 returns RESULT_OK. The second code only shows the failure toast.
		case 301989888:
			showToast(R.string.my_private_radio_detail_add_vod_success);
			onBackPressed();
			break;
		case 301989889:
			showToast(R.string.my_private_radio_detail_add_vod_failed);
			break;
		default:
			break;
		}
		// Every message, handled or not, still goes to the base class.
		super.processMessage(msg);
	}

}
