/*
 * Shows an institution's detail screen: a list header with tabs, above one XListView whose adapter
 * switches among three data sets (frequencies, anchors and intro entries). handleCreate binds the
 * adapter to frequencies and starts InstitutionDetailCallback. Anchors arrive page by page through
 * loadAnchors, which onLoadMore drives once the host tab enables load-more. One tab row sits in
 * the header and a pinned copy sits in tabLayout, which onScroll reveals; customOnClick and
 * processMessage style both rows alike, and selectedView records the active tab.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AnchorBean;
import com.dalravik.tingting.bean.InstituRadioBean;
import com.dalravik.tingting.bean.InstitutionFrequencyBean;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.mview.XListView;
import com.dalravik.tingting.request.InstitutionAnchorRequest;
import com.dalravik.tingting.request.InstitutionFrequencyRequest;
import com.dalravik.tingting.response.InstitutionDetailResponse;
import com.dalravik.tingting.ui.activity.base.AbstractActivity;
import com.dalravik.tingting.ui.adapter.InstituteFrequencyAdapter;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.view.MiniPlayerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 机构详情页面:机构电台,主播,和电台简介;
 */
public class InstitutionFrequencyDetailActivity extends AbstractActivity
		implements AbsListView.OnScrollListener, XListView.OnLoadListener {
	/**
	 * Set to this activity in initContentView and passed to the request callbacks as their
	 * Context.
	 */
	Context context;
	private ImageView backButton;
	private TextView titleText;
	private RelativeLayout titleLayout;
	private RelativeLayout tabLayout;
	private RelativeLayout detailTabLayout;
	XListView listView;
	/**
	 * selectedView holds the tab view chosen last, from either row; it is null until the first
	 * choice, so the first tab click always applies.
	 */
	private View headView,selectedView;
	/**
	 * Height of the header tab layout, read once the window gains focus; it stays 0 before that,
	 * so onScroll then compares raw positions.
	 */
	private int tabOffset;
	private TextView frequencyText,hostText,introText,optionLeft,optionCenter,optionRight;
	/**
	 * Institution id read from the radio_id extra; it stays 0 when the extra or the intent is
	 * missing, and both requests here use it.
	 */
	int radioId;
	InstitutionDetailResponse.InstitutionDetailInfo detailInfo;
	/**
	 * Backing lists for the three tabs; updateData points the adapter at one of them at a time.
	 */
	ArrayList<InstitutionFrequencyBean> frequencies=new ArrayList<InstitutionFrequencyBean>();
	InstituteFrequencyAdapter adapter;
	AdapterView.OnItemClickListener frequencyClickListener=new InstitutionProgramItemClickListener(
			this);
	ArrayList<InstituRadioBean> introList=new ArrayList<InstituRadioBean>();
	ArrayList<AnchorBean> anchorList = new ArrayList<AnchorBean>();
	AdapterView.OnItemClickListener anchorClickListener=new InstitutionAnchorItemClickListener(this);
	/**
	 * Anchor paging state: onLoadMore asks for currentPage + 1, so with currentPage at 1 it
	 * requests page 2 holding 20 anchors.
	 */
	int initialPage = 1,currentPage=initialPage,pageSize=20;
	private final int TAB_FREQUENCY=0,TAB_HOST=1,TAB_INTRO=2;
	
	/**
	 * Sets context first, then inflates the layout and binds the views; handleCreate reads
	 * listView, so binding must already be done when it runs.
	 */
	@Override
	public View initContentView() {
		context = this;
		View view = getContentView(R.layout.activity_institution_detail);
		bindViews(view);
		return view;
	}

	/**
	 * headView is inflated on its own and added as the list header, so the header tabs scroll with
	 * the list while the pinned tabs stay in the outer layout. Load-more and pull-refresh start
	 * off, and only the host tab turns load-more on.
	 */
	private void bindViews(View view) {
		miniPlayerView = (MiniPlayerView) view.findViewById(R.id.mini_player_institution);
		headView = getContentView(R.layout.institute_detail_head);
		listView = (XListView) view.findViewById(R.id.xlist_institution);
		// On KitKat and later, the header container is fixed at 255 dp, converted to pixels for
		// this device.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			RelativeLayout rlayout = (RelativeLayout) headView.findViewById(R.id.institute_detail_rela);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlayout.getLayoutParams();
			params.height = DensityUtil.dip2px(this, 255.0F);
			rlayout.setLayoutParams(params);
		}  
		listView.addHeaderView(headView);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnLoadListener(this);
		listView.setOnScrollListener(this);
		listView.setDragEnabled(false);
		backButton = (ImageView) view.findViewById(R.id.title_left1);
		titleText = (TextView) view.findViewById(R.id.title_content);
		// INVISIBLE hides the right title button but keeps its space in the layout.
		view.findViewById(R.id.title_right1).setVisibility(View.INVISIBLE);
		optionLeft = (TextView) headView.findViewById(R.id.institution_select_option_left);
		optionCenter = (TextView) headView.findViewById(R.id.institution_select_option_center);
		optionRight = (TextView) headView.findViewById(R.id.institution_select_option_right);
		detailTabLayout = (RelativeLayout) headView.findViewById(R.id.institution_detail_tab_layout_01);
		frequencyText = (TextView) view.findViewById(R.id.txt_institution_select_frequency);
		hostText = (TextView) view.findViewById(R.id.txt_institution_select_host);
		introText = (TextView) view.findViewById(R.id.txt_institution_select_intro);
		titleLayout = (RelativeLayout) view.findViewById(R.id.include_institution_title);
		tabLayout = (RelativeLayout) view.findViewById(R.id.rlayout_institution_tab);
		// Both tab rows and the back button send their clicks to this activity, and customOnClick
		// sorts them by view id.
		optionLeft.setOnClickListener(this);
		frequencyText.setOnClickListener(this);
		optionCenter.setOnClickListener(this);
		hostText.setOnClickListener(this);
		optionRight.setOnClickListener(this);
		introText.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * Shows the frequency list at once, still empty at first, then starts the detail request for
	 * radioId.
	 */
	@Override
	public void handleCreate() {
		isTransparent=true;
		if(getIntent() != null){
			radioId = getIntent().getIntExtra("radio_id", 0);
		}
		adapter=new InstituteFrequencyAdapter(this,frequencies);
		adapter.updateData(frequencies,TAB_FREQUENCY);
		listView.setAdapter(adapter);
		loadFrequencies(radioId);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Each tab has a header view and a pinned view that share one case, so both rows act the same.
	 * The selectedView check skips the work when the tapped tab is already active in either row:
	 * with selectedView on frequencyText, tapping optionLeft does nothing.
	 */
	@Override
	protected void customOnClick(View view) {
		switch (view.getId()) {
		case R.id.title_left1:
			finish();
			break;
		case R.id.institution_select_option_left:
		case R.id.txt_institution_select_frequency:
			// Frequency tab: load-more is turned off, frequency clicks are handled, both rows are
			// restyled, and the adapter is set on the list again.
			if(selectedView==null||(selectedView!=optionLeft&&selectedView!=frequencyText)){
				adapter.updateData(frequencies,TAB_FREQUENCY);
				listView.setPullLoadEnable(false);
				listView.setOnItemClickListener(frequencyClickListener);
				updateTopTabs(TAB_FREQUENCY);
				updateBottomTabs(TAB_FREQUENCY);
				selectedView=view;
				listView.setAdapter(adapter);
			}
			break;
		case R.id.institution_select_option_center:
		case R.id.txt_institution_select_host:
			// The host tab is the only one that enables load-more, which drives onLoadMore and the
			// anchor paging.
			if(selectedView==null||(selectedView!=optionCenter&&selectedView!=hostText)){
				adapter.updateData(anchorList,TAB_HOST);
				listView.setPullLoadEnable(true);
				listView.setOnItemClickListener(anchorClickListener);
				updateTopTabs(TAB_HOST);
				updateBottomTabs(TAB_HOST);
				selectedView=view;
				LogUtil.log("RadioGroup  click right");
			}
			break;
		case R.id.institution_select_option_right:
		case R.id.txt_institution_select_intro:
			if(selectedView==null||(selectedView!=optionRight&&selectedView!=introText)){
				listView.setPullLoadEnable(false);
				listView.setOnItemClickListener(null);
				adapter.updateData(introList,TAB_INTRO);
				updateTopTabs(TAB_INTRO);
				updateBottomTabs(TAB_INTRO);
				selectedView=view;
				LogUtil.log("RadioGroup  click right");
			}
			break;
		}
	}
	
	/**
	 * Styles the header tab row. The chosen tab gets the pressed drawable, or the accent fill for
	 * the centre tab, plus white text; the others get normal backgrounds and accent text. An
	 * unknown code changes nothing.
	 */
	private void updateTopTabs(int tabType){
		switch (tabType) {
		case TAB_FREQUENCY:
			optionLeft.setBackgroundResource( R.drawable.search_options_left_pressed);
			optionLeft.setTextColor(getResources().getColor(R.color.color_ffffff));
			optionCenter.setBackgroundResource(R.color.color_ffffff);
			optionCenter.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
			optionRight.setBackgroundResource(R.drawable.search_options_right_normal);
			optionRight.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
			break;
		case TAB_HOST:
			optionLeft.setBackgroundResource(R.drawable.search_options_left_normal);
			optionLeft.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
			optionCenter.setBackgroundResource(R.color.color_ff1fa7cb);
			optionCenter.setTextColor(getResources().getColor(R.color.color_ffffff));
			optionRight.setBackgroundResource(R.drawable.search_options_right_normal);
			optionRight.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
			break;
		case TAB_INTRO:
			optionLeft.setBackgroundResource(R.drawable.search_options_left_normal);
			optionLeft.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
			optionCenter.setBackgroundResource(R.color.color_ffffff);
			optionCenter.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
			optionRight.setBackgroundResource(R.drawable.search_options_right_pressed);
			optionRight.setTextColor(getResources().getColor(R.color.color_ffffff));
			break;

		default:
			break;
		}
	}
	
	/**
	 * Applies the same styling to the pinned row with the same tab codes, so running it together
	 * with updateTopTabs keeps the two rows matching.
	 */
	private void updateBottomTabs(int tabType){
		switch (tabType) {
		case TAB_FREQUENCY:
			frequencyText.setBackgroundResource( R.drawable.search_options_left_pressed);
			frequencyText.setTextColor(getResources().getColor(R.color.color_ffffff));
			hostText.setBackgroundResource(R.color.color_ffffff);
			hostText.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
			introText.setBackgroundResource(R.drawable.search_options_right_normal);
			introText.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
			break;
		case TAB_HOST:
			frequencyText.setBackgroundResource( R.drawable.search_options_left_normal);
			frequencyText.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
			hostText.setBackgroundResource(R.color.color_ff1fa7cb);
			hostText.setTextColor(getResources().getColor(R.color.color_ffffff));
			introText.setBackgroundResource(R.drawable.search_options_right_normal);
			introText.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
			break;
		case TAB_INTRO:
			frequencyText.setBackgroundResource( R.drawable.search_options_left_normal);
			frequencyText.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
			hostText.setBackgroundResource(R.color.color_ffffff);
			hostText.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
			introText.setBackgroundResource(R.drawable.search_options_right_pressed);
			introText.setTextColor(getResources().getColor(R.color.color_ffffff));
			break;

		default:
			break;
		}
	}
	
	/**
	 * Sends the frequency request for one institution; InstitutionDetailCallback handles the
	 * response.
	 */
	private void loadFrequencies(int radioId){
		InstitutionFrequencyRequest request = new InstitutionFrequencyRequest(radioId);
		new InstitutionDetailCallback(this,context).execute(request);
	}
	
	/**
	 * Requests one page of anchors; the same request object also goes to the callback's
	 * constructor, so the callback holds the request it is executing.
	 */
	final void loadAnchors(int radioId,int currentPage,int pageSize){
		InstitutionAnchorRequest request = new InstitutionAnchorRequest(radioId,currentPage,pageSize);
		new InstitutionAnchorCallback(this,context,request).execute(request);
	}

	/**
	 * Precondition: detailInfo and its radio_info must be non-null when this is called.
	 */
	final void showRadioTitle(){
		titleText.setText(detailInfo.radio_info.getShow_name());
	}
	
	/**
	 * Message 1 marks the frequency tab active and refreshes the list. Only the left-hand views in
	 * both rows are restyled, and selectedView becomes optionLeft, so a later tap on either
	 * frequency tab is skipped.
	 */
	@Override
	protected void processMessage(Message msg) {
		super.processMessage(msg);
		switch (msg.what) {
		case 1:
			selectedView=optionLeft;
			listView.setOnItemClickListener(frequencyClickListener);
			optionLeft.setBackgroundResource(R.drawable.search_options_left_pressed);
			optionLeft.setTextColor(getResources().getColor(R.color.color_ffffff));
			frequencyText.setBackgroundResource(R.drawable.search_options_left_pressed);
			frequencyText.setTextColor(getResources().getColor(R.color.color_ffffff));
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		loadAnchors(radioId, currentPage+1,pageSize);
	}

	/**
	 * Each time the window gains focus, tabOffset is refreshed from the laid-out height of the
	 * header tab layout.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus) tabOffset=detailTabLayout.getHeight();
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	/**
	 * Both positions are window y-coordinates. With the title at y 50 and tabOffset 120, the
	 * pinned row appears once the header tabs reach y 170 or less, and the status bar and title
	 * take color_1fa7cb; otherwise they go transparent and the pinned row hides.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int[] tabLocation = new int[2];
		int[] titleLocation=new int[2];
		detailTabLayout.getLocationInWindow(tabLocation);
		titleLayout.getLocationInWindow(titleLocation);
		// show the pinned tab bar once the header tabs reach the title bar
		if (tabLocation[1] <= titleLocation[1]+tabOffset) {
			if(tintManager!=null) tintManager.setStatusBarTintResource(R.color.color_1fa7cb);
			titleLayout.setBackgroundColor(getResources().getColor(R.color.color_1fa7cb));
			tabLayout.setVisibility(View.VISIBLE);
		}else {
			if(tintManager!=null) tintManager.setStatusBarTintResource(R.color.transparent);
			titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
			tabLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * When an audio controller exists, calls setIsChange(false) on the mini player and then
	 * registers this screen with the controller. onPageStart and onResume here pair with onPageEnd
	 * and onPause in onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(mAudioController != null){
			miniPlayerView.setIsChange(false);
			mAudioController.addAudioPlayer(this);
		}
		MobclickAgent.onPageStart("InstitutionFrequencyDetailActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause(); 
		// Undoes the registration made in onResume.
		if (mAudioController != null)
			mAudioController.removeAudioPlayer(this);
		MobclickAgent.onPageEnd("InstitutionFrequencyDetailActivity");
		MobclickAgent.onPause(this);
	}
}
