/*
 * Searches users by keyword and lets the user toggle results into selectedUsers, a map keyed by
 * user id that the result adapter also reads. Each keyword change restarts at page 1 and runs
 * SearchFollowersTask, and pulling from the end loads the next page when the last page came back
 * full. The back button returns the map as "mUsers" with result code 1, and FollwersActivity
 * merges it into its own selection.
 */
package com.dalravik.tingting.ui.activity.download;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.SelectFollwer;
import com.dalravik.tingting.request.SearchByKeyWordRequest;
import com.dalravik.tingting.response.SearchByKeyWordRespone;
import com.dalravik.tingting.ui.activity.base.AbstractActivity;
import com.dalravik.tingting.ui.adapter.SearchFollwerAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchFollwersActivity extends AbstractActivity implements View.OnClickListener ,AdapterView.OnItemClickListener{
	private EditText keywordEdit;
	private ImageView backButton;
	/**
	 * A plain HashMap, so the caller receives the picks in no particular order.
	 */
	private Map<Integer,SelectFollwer> selectedUsers = new HashMap<Integer,SelectFollwer>();
	
	int userId;
	String keyword;
	ArrayList<SearchByKeyWordRespone.SearchResult> results = new ArrayList<SearchByKeyWordRespone.SearchResult>();
	PullToRefreshListView resultList;
	SearchFollwerAdapter resultAdapter;
	private  int pageIndex = 1;
	/**
	 * Handler message codes: refresh redraws the result list, and search reruns searchUsers with
	 * the current keyword and page.
	 */
	final int refreshMessage = 0x10;
	final int searchMessage = 0x11;
	private int pageSize = 10;
	private ImageView clearButton;

	@Override
	public View initContentView() {
		View contentView = getContentView(R.layout.search_forward_follwers);
		keywordEdit = (EditText) contentView.findViewById(R.id.search_titlebar_text);
		clearButton = (ImageView) contentView.findViewById(R.id.forward_follwer_clear_btn);
		clearButton.setOnClickListener(this);
		resultList = (PullToRefreshListView) contentView.findViewById(R.id.search_user_listview);
		bindPullListener();
		resultList.setOnItemClickListener(this);
		addTextWatcher();
		
		backButton = (ImageView) contentView.findViewById(R.id.title_left1);
		backButton.setOnClickListener(this);
		return contentView;
	}
	
	private void addTextWatcher(){
		keywordEdit.addTextChangedListener(new SearchFollowersTextWatcher(this));
	}
	

	private void bindPullListener() {
		resultList.setOnRefreshListener(new SearchFollowersRefreshListener(this));		
	}



	void onKeywordChanged(String content) {
		// A new keyword always starts from page 1. An empty one clears the shown results without
		// sending a request.
		pageIndex = 1;
		if(TextUtils.isEmpty(content)){
			if(results != null && results.size() > 0){
				results.clear();
				resultAdapter.setData(results);
				resultAdapter.notifyDataSetChanged();
			}

		}else{
			keyword = content;
			searchUsers();			
		}
	}

	private void searchUsers() {
		// Whitespace-only keywords send nothing, and the request carries the trimmed keyword.
		if(!keyword.trim().equals("")){
			SearchByKeyWordRequest request = new SearchByKeyWordRequest(keyword.trim(),pageIndex,pageSize,"user");
			SearchFollowersTask task = new SearchFollowersTask(this,SearchFollwersActivity.this,false);
			task.execute(request);
		}
	}
	
	/**
	 * A full page (size >= 10) enables pull-from-end and advances pageIndex for the next request,
	 * while a short page turns paging off. Example: 10 results move to page 2; 7 results stop
	 * paging.
	 */
	void updateLoadMode(int size){
		if(size >= pageSize){
			resultList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			pageIndex++;
		}else{
			resultList.setMode(PullToRefreshBase.Mode.DISABLED);
		}
	}
	@Override
	public void handleCreate() {
		resultAdapter = new SearchFollwerAdapter(this);
		resultAdapter.setSelectedFollowers(selectedUsers);
		userId = AccountManager.getUserId();

	}


	@Override
	protected void processMessage(Message msg) {
		
		switch(msg.what){
		case searchMessage:
			searchUsers();
			break;
		case refreshMessage:
			resultAdapter.notifyDataSetChanged();
			break;
		}
		super.processMessage(msg);
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Toggles a result by its user id. The stored position is this list's row, and
		// FollwersActivity ignores it because it copies only id, name and face_url when merging.
		SearchByKeyWordRespone.SearchResult temp = results.get((int)id);
		if(selectedUsers.get(temp.id) == null){
			SelectFollwer selectFollwer = new SelectFollwer();
			selectFollwer.id = temp.id;
			selectFollwer.name = temp.name;
			selectFollwer.face_url = temp.face_url;
			selectFollwer.position = position;
			selectedUsers.put(temp.id, selectFollwer);
		}
		else{
			selectedUsers.remove(temp.id);
		}
		resultAdapter.notifyDataSetChanged();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Page-level analytics for this screen, ended in onPause.
		MobclickAgent.onPageStart( "SearchFollwersActivity" );
		MobclickAgent.onResume(this);	
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd( "SearchFollwersActivity" );
		MobclickAgent.onPause(this);
	}
	

	@Override
	protected void customOnClick(View v) {
		switch(v.getId()){
		case R.id.title_left1:
			Intent intent = getIntent();
			// The whole selection map is serialized into the returned intent; selections are
			// returned only through this back button.
			intent.putExtra("mUsers",  (Serializable)selectedUsers);
			setResult(1, intent);
			finish();
			break;
		case R.id.forward_follwer_clear_btn:
			keywordEdit.setText("");
			break;
		}
	}


}
