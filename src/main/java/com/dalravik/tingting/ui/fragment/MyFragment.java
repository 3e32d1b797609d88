/*
 * Builds the personal page. It shows either a logged-out header or a logged-in header with menu
 * blocks, depending on account type, fills the header from stored account data, and opens a
 * separate activity for each tapped entry. initViews sets the blocks and app store visibility
 * once. onResume reloads userInfo from AccountManager, reapplies the blocks, refreshes the header
 * when a session key is present, and requests user notices. setUserVisibleHint also requests
 * notices and reports page start and end to analytics. The scan entry is started for a result,
 * which onActivityResult turns into a web page or a toast.
 */
package com.dalravik.tingting.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.account.AccountManager.AccountType;
import com.dalravik.tingting.account.PlayerState;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.UserInfo;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.qrcode.activity.CaptureActivity;
import com.dalravik.tingting.request.GetUserNoticeRequest;
import com.dalravik.tingting.ui.activity.appstore.AppStoreListPageActivity;
import com.dalravik.tingting.ui.activity.freeflow.FreeFlowActivity;
import com.dalravik.tingting.ui.activity.joyride.HardwareConfigActivity;
import com.dalravik.tingting.ui.activity.my.AlbumListActivity;
import com.dalravik.tingting.ui.activity.my.BokeListActivity;
import com.dalravik.tingting.ui.activity.my.FansAndFollowActivity;
import com.dalravik.tingting.ui.activity.my.LikeSurveyActivity;
import com.dalravik.tingting.ui.activity.my.LoginActivity;
import com.dalravik.tingting.ui.activity.my.MyAuthActivity;
import com.dalravik.tingting.ui.activity.my.MyCollectionRadioActivity;
import com.dalravik.tingting.ui.activity.my.MyFavoriteActivity;
import com.dalravik.tingting.ui.activity.my.MyFmActivity;
import com.dalravik.tingting.ui.activity.my.OrderActivity;
import com.dalravik.tingting.ui.activity.my.PlayHistoryActivity;
import com.dalravik.tingting.ui.activity.my.PrivateLetterActivity;
import com.dalravik.tingting.ui.activity.my.ProgramListActivity;
import com.dalravik.tingting.ui.activity.my.SetActivity;
import com.dalravik.tingting.ui.activity.play.TimeQuartzActivity;
import com.dalravik.tingting.ui.activity.subscribe.SubscribeActivity;
import com.dalravik.tingting.ui.activity.webview.WebViewActivity;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的
 */
public class MyFragment extends BaseAudioFragment {
	/**
	 * Bound fields have package access rather than private, so the binder in the same package can
	 * assign them directly; making them private breaks binding.
	 */
	@Bind(R.id.img_my_set_head) ImageView mHeadImage;
	@Bind(R.id.img_my_level) ImageView mHeadLevel;
	@Bind(R.id.img_my_name_level) ImageView mNameLevel;
	
	@Bind(R.id.my_set_title) TextView mHeadTitle;
	@Bind(R.id.txt_my_set_message) TextView mHeadRemark;
	@Bind(R.id.txt_my_guanzhu_num) TextView mFollowView;
	@Bind(R.id.txt_my_fans_num) TextView mFansView;
	/**
	 * Snapshot of the account, replaced on each onResume and null before the first one; the header
	 * and follow/fans click cases read userid from it.
	 */
	private UserInfo userInfo;

	@Bind(R.id.rlayout_my_unlogin) RelativeLayout mUnLoginLyaout;
	@Bind(R.id.rlayout_my_login_top) RelativeLayout mLoginLayoutTop;
	@Bind(R.id.rlayout_myauth) RelativeLayout mMyAuthLayout;
	@Bind(R.id.rlayout_myprogram) RelativeLayout mMyProgramLayout;
	@Bind(R.id.rlayout_myboke) RelativeLayout mMyBokeLayout;

	/**
	 * Menu blocks shown or hidden as a whole by setLoggedInLayout; blocks 3 and 4 are also
	 * searched for child views by id.
	 */
	@Bind(R.id.llayout_my_block_2) LinearLayout mMyBlockLayout2;
	@Bind(R.id.llayout_my_block_3) LinearLayout mMyBlockLayout3;
	@Bind(R.id.llayout_my_block_4) LinearLayout mMyBlockLayout4;

	@Bind(R.id.rlayout_appstore) RelativeLayout mMyAppStore;
	
	@Bind(R.id.rlayout_free_flow) 	RelativeLayout freeLayout;

	@Bind(R.id.login_line1) View loginLine1;
	@Bind(R.id.login_line2) View loginLine2;
	@Bind(R.id.unlogin_line1) View unloginLine1;
	@Bind(R.id.unlogin_line2) View unloginLine2;
	@Bind(R.id.img_red) ImageView imagered;
	/**
	 * Divider belonging to the app store entry; it is always hidden or shown together with
	 * mMyAppStore.
	 */
	@Bind(R.id.line_appstore) View mLineAppstore;
	
	@Override
	public View createView(LayoutInflater inflater) {
		// Inflated with no parent, so the layout's root is not attached here; the base fragment
		// decides where the returned view goes.
		return inflater.inflate(R.layout.fragment_my, null);
	}

	@Override
	void initData() {
	}

	@Override
	void initViews() {
		// Both updates only touch visibility and don't depend on each other, so their order here
		// doesn't matter.
		updateAccountBlocks();
		
		updateAppStoreVisibility();
	}
	
	/**
	 * Hides the app store entry and its divider when the current channel id appears in the
	 * hide_appstore_channels array. For example, channel 5 with the array {3, 5} matches on the
	 * second element, so both views become GONE. An empty array leaves them visible.
	 */
	void updateAppStoreVisibility() {
		final int channel = PlayerState.getInstance().getChannelId();
		boolean visible = true;
		// Uses the base class's activity field, so this must only run while the fragment has it
		// set.
		int[] channelIds =
				activity.getResources().getIntArray(R.array.hide_appstore_channels);
		for (int id : channelIds) {
			if (channel == id) {
				visible = false;
				break;
			}
		}
		mMyAppStore.setVisibility(visible ? View.VISIBLE : View.GONE);
		mLineAppstore.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@OnClick({2131297017, 2131297031, 2131297035, 2131297037, 2131297049, 2131297067, 2131297060, 2131297047,
			2131297078, 2131297075, 2131297041, 2131297044, 2131297014, 2131297026, 2131297028, 2131297070, 2131297080,
			2131297033, 2131297055, 2131297053, 2131297058, 2131297065, 2131297062})
	public void onClick(final View view) {
		// Dispatches on the tapped view's id; an id without a case leaves the switch and nothing
		// opens.
		switch (view.getId()) {
		case R.id.txt_my_login: { //登录《--未登录情况下
			Intent intent = new Intent(activity, LoginActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.rlayout_my_login_top: { //个人信息 -- 登录情况下
		    // Opens the signed-in user's own profile using userid from the snapshot loaded in
		    // onResume.
		    ActivityLauncher.openUserForeground(activity, userInfo.userid);
			break;
		}
		case R.id.txt_my_guanzhu_num: { //关注
			Intent intent = new Intent(activity, FansAndFollowActivity.class);
			intent.putExtra("userid", userInfo.userid);
			// Same activity as the fans case below; only the "type" extra differs, 1 here and 0
			// there.
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		}
		case R.id.txt_my_fans_num: { //粉丝
			Intent intent = new Intent(activity, FansAndFollowActivity.class);
			intent.putExtra("userid", userInfo.userid);
			intent.putExtra("type", 0);
			startActivity(intent);
			break;
		}
		case R.id.rlayout_my_favorite: { // 我喜欢的
			Intent intent = new Intent(activity, MyFavoriteActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.rlayout_mysub: { //我订阅的
			Intent intent = new Intent(activity, SubscribeActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.rlayout_myfm: { //最近电台
			Intent intent = new Intent(activity, MyFmActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.rlayout_myplay: { //最近播放
			Intent intent = new Intent(activity, PlayHistoryActivity.class);
			startActivity(intent);
			break;
		}

		case R.id.rlayout_myprogram: { //我的节目
			Intent intent = new Intent(activity, ProgramListActivity.class);
			// These entries take the user id from AccountManager directly, not from the userInfo
			// snapshot.
			intent.putExtra("userid", AccountManager.getUserId());
			startActivity(intent);
			break;
		}
		case R.id.rlayout_myboke: { //我预约DJ
			Intent intent = new Intent(activity, BokeListActivity.class);
			intent.putExtra("userid", AccountManager.getUserId());
			startActivity(intent);
			break;
		}
		case R.id.rlayout_myalbum: { //我的专辑
			Intent intent = new Intent(activity, AlbumListActivity.class);
			intent.putExtra("userid", AccountManager.getUserId());
			startActivity(intent);
			break;
		}
		case R.id.rlayout_myletter: { //我的私信
			Intent intent = new Intent(activity, PrivateLetterActivity.class);
			startActivity(intent);
			//埋点
			EventTracker.getInstance().trackLetterClick(activity);
			break;
		}
		case R.id.rlayout_order_message: { //订单
			Intent intent = new Intent(activity, OrderActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.rlayout_like: { //喜好分类问卷
			Intent intent = new Intent(activity, LikeSurveyActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.rlayout_timer_closed: { //定时关闭
			Intent intent = new Intent(activity, TimeQuartzActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.rlayout_my_sweep: { //扫一扫
			Intent intent = new Intent(activity, CaptureActivity.class);
			// Request code 0 is the one onActivityResult checks to read the scanned text.
			startActivityForResult(intent, 0);
			break;
		}
		case R.id.rlayout_bluetooth_set: { //常用设置
			Intent intent = new Intent(activity, HardwareConfigActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.rlayout_free_flow: {//免流量开通
			Intent intent = new Intent(activity, FreeFlowActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.rlayout_activity_area: { //活动专区
			Intent intent = new Intent(activity, WebViewActivity.class);
			// The configured promotion address goes under "wv_url", the same extra key that
			// onActivityResult uses for scanned web addresses.
			intent.putExtra("wv_url", ApiUrls.promotionAreaUrl);
			startActivity(intent);
			MobclickAgent.onEvent(activity, "promotion_area", "my");
			break;
		}
		case R.id.rlayout_appstore: { //应用商店
			Intent intent = new Intent(activity, AppStoreListPageActivity.class);
			startActivity(intent);
			MobclickAgent.onEvent(activity, "app");
			break;
		}
		case R.id.rlayout_myauth: {
			Intent intent = new Intent(activity, MyAuthActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.rlayout_mycollect_radio: {
			Intent intent = new Intent(activity, MyCollectionRadioActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.rlayout_myset: { //设置
			Intent intent = new Intent(activity, SetActivity.class);
			// Started with request code 1000; onActivityResult here acts only on code 0, so this
			// result is passed to the base class only.
			startActivityForResult(intent, 1000);
			break;
		}
		}
	}

	/**
	 * Maps the account type to what is shown. A guest gets only the logged-out layout. An ordinary
	 * user gets the logged-in layout without block 4 or the name badge. A presenter sees the
	 * program entry and the presenter badge, and a boke account sees the booked-DJ entry and the
	 * boke badge. Any other type changes nothing. Each logged-in case then applies the
	 * authentication state.
	 */
	private void updateAccountBlocks() {
	    switch (AccountManager.getAccountType()) {
	        case ACCOUNT_GUEST: {
	            setLoggedInLayout(false);
	            break;
	        }
	        case ACCOUNT_ORDINARY: {
	            setLoggedInLayout(true);
	            // setLoggedInLayout has just made block 4 visible, so hiding it must come after
	            // that call.
	            mMyBlockLayout4.setVisibility(View.GONE);
	            mNameLevel.setVisibility(View.GONE);
	            updateAuthVisibility();
	            break;
	        }
	        case ACCOUNT_PRESENTER: {
	            setLoggedInLayout(true);
	            mMyBokeLayout.setVisibility(View.GONE); //我预约DJ
	            // These entries are looked up inside block 4, which setLoggedInLayout has just
	            // made visible.
	            mMyBlockLayout4.findViewById(R.id.rlayout_myprogram).setVisibility(View.VISIBLE); //我的节目
	            mMyBlockLayout4.findViewById(R.id.rlayout_myboke).setVisibility(View.GONE);
	            mNameLevel.setVisibility(View.VISIBLE);
	            mNameLevel.setImageResource(R.drawable.presenter_vip);
	            updateAuthVisibility();
                break;
            }
	        case ACCOUNT_BOKE: {
                setLoggedInLayout(true);
                mMyProgramLayout.setVisibility(View.GONE); //我的节目
                mMyBlockLayout4.findViewById(R.id.rlayout_myboke).setVisibility(View.VISIBLE); //我预约的dj
                mMyBlockLayout4.findViewById(R.id.rlayout_myprogram).setVisibility(View.GONE);
                mNameLevel.setVisibility(View.VISIBLE);
                mNameLevel.setImageResource(R.drawable.boke_vip);
                updateAuthVisibility();
                break;
            }
            default: {
                break;
            }
	    }
	}
	
    /**
     * For ACCOUNT_AUTH it shows the auth badge and hides the authentication entry and divider
     * line6 in block 3; any other auth type shows the entry and divider and hides the badge.
     */
    private void updateAuthVisibility() {
        if (AccountManager.getAuthType() == AccountType.ACCOUNT_AUTH) {
            mHeadLevel.setVisibility(View.VISIBLE);
            mHeadLevel.setImageResource(R.drawable.auth_vip);
            mMyBlockLayout3.findViewById(R.id.view_my_line6).setVisibility(View.GONE);
            mMyAuthLayout.setVisibility(View.GONE);
        } else {
            mHeadLevel.setVisibility(View.GONE);
            mMyBlockLayout3.findViewById(R.id.view_my_line6).setVisibility(View.VISIBLE);
            mMyAuthLayout.setVisibility(View.VISIBLE);
        }
    }
	
    private void refreshUserInfo() {
		// The emptiness check reads the onResume snapshot, while the shown face comes from
		// AccountManager; a null or empty face_url gives the default head drawable.
		if(!TextUtils.isEmpty(userInfo.face_url)){
			ImageLoader.getInstance().display(AccountManager.getFaceUrl(), mHeadImage);
		} else {
            mHeadImage.setImageResource(R.drawable.set_head);
        }

        mHeadTitle.setText(AccountManager.getNickname());

        // A null or empty sign falls back to the label_my_sign string.
        if(!TextUtils.isEmpty(userInfo.sign)){
        	mHeadRemark.setText(AccountManager.getSign());
		}else{
			mHeadRemark.setText(R.string.label_my_sign);
		}
        
        // onResume sets the same two counts again right after this, so a logged-in resume writes
        // them twice.
        setCountText(mFollowView, R.string.btn_my_guanzhu,
                AccountManager.getFollowCount());
        
        setCountText(mFansView, R.string.btn_my_fans,
                AccountManager.getFansCount());
	}

	/**
	 * Fills the count into the format resource with getString, then passes the text, the view and
	 * the b7b7b7 color to CountFormatter.
	 */
	private void setCountText(TextView textView, int formatId, int count) {
		String formattedString 
				= activity.getString(formatId, count);
		CountFormatter.applyColorSpan(textView, 
				activity.getResources().getColor(R.color.color_b7b7b7), 
				formattedString, 0, 3, 0);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The base class handles the result first; only the scan request is handled here.
		super.onActivityResult(requestCode, resultCode, data);
		// The scanned text: a web address opens in the app's web page, other text is shown.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			// URLUtil.isNetworkUrl accepts http and https addresses; anything else is shown as a
			// toast.
			String text = data.getStringExtra(CaptureActivity.EXTRA_RESULT);
			if (URLUtil.isNetworkUrl(text)) {
				Intent intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("wv_url", text);
				startActivity(intent);
			} else {
				ToastUtil.show(activity, text);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.debug("MyFragment >>> onresume");

		// Reloaded on every resume so that a login, logout or profile change made in another
		// screen shows when the user returns.
		userInfo = AccountManager.getUserInfo();
		//已经登录
		if (!TextUtils.isEmpty(userInfo.session_key)) {
			updateAccountBlocks();
			refreshUserInfo();
		//未登录
		} else {
			updateAccountBlocks();
		}
		loadUserNotice();
		// Counts are written whatever the login state, using AccountManager's stored values.
		setCountText(mFollowView, R.string.btn_my_guanzhu,
				AccountManager.getFollowCount());

		setCountText(mFansView, R.string.btn_my_fans,
				AccountManager.getFansCount());
	}

	@Override
	public void updatePlayState() {

	}

	/**
	 * 是否已登录的布局
	 */
	public void setLoggedInLayout(boolean isLoggedin) {
		// true shows the logged-in header, blocks 2 to 4 and the login dividers, and hides the
		// logged-out header and its dividers; false reverses each of these nine views.
		if (isLoggedin) {
			mUnLoginLyaout.setVisibility(View.GONE); //头部未登录情况下
			mLoginLayoutTop.setVisibility(View.VISIBLE); //头部登录情况下
			mMyBlockLayout2.setVisibility(View.VISIBLE); //我的信息
			mMyBlockLayout3.setVisibility(View.VISIBLE); //设置
			mMyBlockLayout4.setVisibility(View.VISIBLE); //我的节目 --登录前/后
			loginLine1.setVisibility(View.VISIBLE);
			loginLine2.setVisibility(View.VISIBLE);
			unloginLine1.setVisibility(View.GONE);
			unloginLine2.setVisibility(View.GONE);
		} else {
			mUnLoginLyaout.setVisibility(View.VISIBLE);
			mLoginLayoutTop.setVisibility(View.GONE);
			mMyBlockLayout2.setVisibility(View.GONE);
			mMyBlockLayout3.setVisibility(View.GONE);
			mMyBlockLayout4.setVisibility(View.GONE);
			loginLine1.setVisibility(View.GONE);
			loginLine2.setVisibility(View.GONE);
			unloginLine1.setVisibility(View.VISIBLE);
			unloginLine2.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		//可见
		if (isVisibleToUser) {
			// Notices are requested each time the page becomes visible, in addition to each
			// onResume.
			loadUserNotice();
			// onPageStart and onPageEnd use the same page name so the analytics library can pair
			// them.
			MobclickAgent.onPageStart("MyFragment");
			
			// Uses getActivity here rather than the base class's activity field.
			EventTracker.getInstance().trackPersonalPage(
					getActivity(), "back_ground");
		} else {
			MobclickAgent.onPageEnd("MyFragment");
		}
	}
	
	@Override
	void onMessage(Message msg) {
	}
	
	/**
	 * 获取用户通知（仅登录时）
	 */
	public void loadUserNotice() {
		// Does nothing when logged out; otherwise a new request is executed through a callback
		// that receives this fragment and the activity.
		if (AccountManager.isLoggedIn()) {
			GetUserNoticeRequest request = new GetUserNoticeRequest();
			new UserNoticeCallback(this, activity, false).execute(request);
		}
	}
}
