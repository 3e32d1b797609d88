/*
 * Lets the user pick followers to mention. It loads the user's follow list through
 * FollwersLoadTask, which sorts it by initial and posts MSG_LOAD_DONE or MSG_LOAD_EMPTY to this
 * activity's handler. Selections live in selectedMap, keyed by user id and shared with the list
 * adapter, the item and image click listeners, and the picks merged back from the search screen.
 * processMessage builds the letter side bar, the selected-avatar strip and the list once data
 * arrives, and the scroll and side-bar listeners read followers and sortKeys to keep the section
 * header in step. Tapping the finish text returns the chosen ids and names to the caller with
 * result code 1.
 */
package com.dalravik.tingting.ui.activity.download;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.FollwersInfo;
import com.dalravik.tingting.bean.SelectFollwer;
import com.dalravik.tingting.request.ForwardAddFollwersRequest;
import com.dalravik.tingting.ui.activity.HorizontalListView;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.FollwerImageAdapter;
import com.dalravik.tingting.ui.adapter.ForwardFollwerAdapter;
import com.dalravik.tingting.util.ConfigManager;
import com.dalravik.tingting.util.FollowersComparator;
import com.dalravik.tingting.view.ForwardFollwer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FollwersActivity extends BaseOtherActivity{

	static final int MSG_LOAD_DONE =0x10;
	static final int MSG_LOAD_EMPTY = 0x11;
	LinearLayout titleLayout;
	TextView titleText;
	ArrayList<FollwersInfo> followers;
	ArrayList<SelectFollwer> selectedFollwers;
	private ConfigManager configManager;
	FollowersComparator sortComparator;
	/**
	 * Distinct section keys in first-seen order after sorting, starting with "#". FollwersLoadTask
	 * only appends keys not already present, so a reload keeps the existing entries, and the
	 * scroll listener indexes into it.
	 */
	StringBuffer sortKeys = new StringBuffer("#");
	/**
	 * First visible row from the previous onScroll call; -1 makes the first call always set the
	 * header.
	 */
	int lastPosition = -1;
	private int pageIndex = 1;
	/**
	 * One request of up to 1000 entries; pageIndex is never advanced here, so only the first page
	 * is loaded.
	 */
	private int pageSize = 1000;
	/**
	 * Keeps insertion order, so the reversed copy shown in the avatar strip puts the newest pick
	 * first.
	 */
	LinkedHashMap<Integer,SelectFollwer> selectedMap = new LinkedHashMap<Integer,SelectFollwer>();
	private ForwardFollwer sideBar;
	private TextView dialogText;
	private EditText searchText;
	private View contentView;
	private HorizontalListView imageList;
	ForwardFollwerAdapter adapter;
	FollwerImageAdapter imageAdapter;
	ListView listView;
	@Override
	protected void onCustomClick(View v) {
		switch(v.getId()){
		case R.id.select_titlebar_text:
			Intent intent = new Intent(this,SearchFollwersActivity.class);
			startActivityForResult(intent,1);
			break;
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == 1){
			
			@SuppressWarnings("unchecked")
			Map<Integer,SelectFollwer> searchUsers = (Map<Integer, SelectFollwer>) data.getSerializableExtra("mUsers");
			for(Map.Entry<Integer,SelectFollwer> entry : searchUsers.entrySet()){
				boolean isExisted = false;
				SelectFollwer oldSelectedUser = entry.getValue();
				for(Map.Entry<Integer,SelectFollwer> selectedEntry : selectedMap.entrySet()){
					if(selectedEntry.getValue().id == oldSelectedUser.id){
						isExisted = true;
						break;
					}
				}
				
				if(!isExisted){
					SelectFollwer selectFollwer = new SelectFollwer();
					selectFollwer.id = oldSelectedUser.id;
					selectFollwer.name = oldSelectedUser.name;
					selectFollwer.face_url = oldSelectedUser.face_url;
					selectedMap.put(oldSelectedUser.id, selectFollwer);
				}
			}
			
			
			// A reload runs FollwersLoadTask, which gives the new picks their list positions, and
			// MSG_LOAD_DONE then rebuilds the avatar strip with them.
			if(searchUsers .size() > 0){
			
				loadFollwers();
			}
			// Shows the selection count in parentheses after the finish label.
			setRightTextContent(getResources().getString(R.string.edit_finish)+"("+selectedMap.size()+")");
			
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@SuppressLint("InflateParams")
	@Override
	public View initContentView() {
		contentView = getContentView(R.layout.forward_follwers);
		
		titleLayout = (LinearLayout) contentView.findViewById(R.id.forward_title_layout);
		titleText = (TextView) contentView.findViewById(R.id.forward_title);
		dialogText = (TextView) contentView.findViewById(R.id.forward_dialog);

		imageList = (HorizontalListView) contentView.findViewById(R.id.follwer_image_list);
		searchText = (EditText) contentView.findViewById(R.id.select_titlebar_text);
		// Not focusable, so the field only takes taps, which onCustomClick turns into opening the
		// search screen with request code 1.
		searchText.setFocusable(false);
		searchText.setOnClickListener(this);
		
		configManager = ConfigManager.getInstance();
		sortComparator = new FollowersComparator();
		
		listView = (ListView)contentView.findViewById(R.id.forwardListView_choose);
		listView.setOnItemClickListener(new FollwersItemClickListener(this));
		imageList.setOnItemClickListener(new ImageClickListener(this));
				
		return contentView;
	}
	

	
	
	@Override
	protected void onRightTextClick() {
		// For picks 12 and 34 named a and b, this builds the ids "12,34," and the names "@a@b".
		// The trailing comma is cut before the ids are returned.
		StringBuffer sbUserId = new StringBuffer();
		StringBuffer sbUserName = new StringBuffer();
		for(Map.Entry<Integer,SelectFollwer> entry : selectedMap.entrySet()){
			SelectFollwer selectedFollwer = entry.getValue();
			sbUserId.append(selectedFollwer.id);
			sbUserId.append(",");
			
			sbUserName.append("@");
			sbUserName.append(selectedFollwer.name);
		}
		
		// With nothing selected no result is set, so ForwardActivity's check for result code 1
		// does not match.
		if(selectedMap.size() > 0){
			Intent intent = getIntent();
			intent.putExtra("follwerId",sbUserId.substring(0, sbUserId.length()-1));
			intent.putExtra("follwerName", sbUserName.substring(0, sbUserName.length()));
			setResult(1, intent);
		}

		finish();
		
		super.onRightTextClick();
	}



	@Override
	public void handleCreate() {

		setCenterViewContent(R.string.search_interface_option_user);
		setRightTextVisibility(View.VISIBLE);
		setRightTextContent(getResources().getString(R.string.edit_finish)+"(0)");
		adapter = new  ForwardFollwerAdapter(FollwersActivity.this);
		// The adapter reads the same map, so a toggle made anywhere shows once the adapter is
		// notified.
		adapter.setSelectedFollwers(selectedMap);
		
		imageAdapter = new FollwerImageAdapter(this);
		imageList.setAdapter(imageAdapter);
		loadFollwers();
	}


	private void loadFollwers() {
		ForwardAddFollwersRequest request = new ForwardAddFollwersRequest(AccountManager.getUserId(), pageIndex, pageSize);
		FollwersLoadTask loadTask = new FollwersLoadTask(this,FollwersActivity.this);
		loadTask.execute(request);
	}


	@Override
	protected void processMessage(Message msg) {

		super.processMessage(msg);
		switch (msg.what) {
		// For sortKeys "#ABZ" this gives letters "A,B,Z," and sortLetters {"A","B","Z"}. Index 0 ("#")
		// is left out. If only "#" exists, the static sortLetters keeps its previous value.
		case MSG_LOAD_DONE:
			String letters = "";
			for(int i = 0; i < sortKeys.length(); i++)
			{
				if(i != 0)
				{
					letters += sortKeys.charAt(i) + ",";
				}
			}
			if(!letters.isEmpty())
			{
				ForwardFollwer.sortLetters = letters.substring(0,letters.length()-1).split(",");
			}
			
			// Rebuilds the avatar strip newest-first from the current selection, including any
			// picks merged from search.
			selectedFollwers = new ArrayList<SelectFollwer>(selectedMap.values());
			Collections.reverse(selectedFollwers);
		    imageAdapter.setData(selectedFollwers);
			imageAdapter.notifyDataSetChanged();

			
		    sideBar = (ForwardFollwer)contentView.findViewById(R.id.forward_sidrbar);
			sideBar.initialize(this);
			sideBar.setDialogText(dialogText);
			sideBar.build();
			if(followers == null){
				sideBar.setVisibility(View.GONE);
			}
															
			sideBar.invalidate();			
			sideBar.setOnLetterChangeListener(new SideBarListener(this));
			
			// The adapter gets its data and the list gets its scroll listener only now, because
			// onScroll indexes followers on every call.
			adapter.setData(followers);
			listView.setAdapter(adapter);
			bindScrollListener();

	
			break;
		case MSG_LOAD_EMPTY:
			Toast.makeText(this, R.string.Follwers_not, Toast.LENGTH_SHORT).show();
			break;
			}
		}
	

	

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}


	private void bindScrollListener() {
		listView.setOnScrollListener(new FollwersScrollListener(this));
		
	}
		
	 /** 
     * 拿到右边快速索引条相应的字符的ASCII值 
     * @param position ：条目位置标记
     * @return ASCII值 
     */  
    public int getSortCharAt(int position ) { 

        return followers.get(position).sortKey.charAt(0);  
    }  
    /** 
     * 根据右边快速索引条传过来的int值拿到相应的全部数据 
     * @param section 
     * @return 需要定位到的条目位置 
     */  
    public int getPositionForSection(int section) {  
        // Linear scan of the sorted list. It returns the first row whose key starts with section;
        // for example, 66 finds the first "B" row. It returns -1 when no row has that key.
        for (int i = 0; i < followers.size(); i++) {  
            FollwersInfo follower = followers.get(i);
            String sortKey = follower.sortKey;  
            char firstChar = sortKey.charAt(0);  
            if (firstChar == section)  
            {  
                return i;       
            }  
        }  
        return -1;
    }
    


	@Override
	protected void onResume() {
		super.onResume();
		// Page-level analytics for this screen, ended in onPause.
		MobclickAgent.onPageStart( "FollwersActivity" );
		MobclickAgent.onResume(this);	
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd( "FollwersActivity" );
		MobclickAgent.onPause(this);
	}
}
