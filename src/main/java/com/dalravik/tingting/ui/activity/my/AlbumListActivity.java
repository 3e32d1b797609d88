/*
 * Shows a paged, pull-to-refresh list of albums for the user id passed in the intent, or id 0 when
 * none is given. handleCreate wires the list and requests the page in pageIndex. The result
 * arrives as MSG_ALBUM_LOADED, and processMessage then picks the title, sets the pull mode from
 * hasMore and pushes albumList into the adapter. advancePage and updateEmptyView both work from
 * totalCount and the albums loaded so far.
 */
package com.dalravik.tingting.ui.activity.my;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.UserAlbumInfo;
import com.dalravik.tingting.request.AlbumListRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.ForegroundAlbumAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class AlbumListActivity extends BaseOtherActivity {
    static final int MSG_ALBUM_LOADED = 0;

    @Bind(R.id.plist_myalbum_listview)
    PullToRefreshListView mListView;
    @Bind(R.id.txt_my_album_empty)
    TextView mNoList;

    private int userId;

    /**
     * Compared with albumList.size() in advancePage, and checked for zero in updateEmptyView.
     */
    int totalCount;

    ArrayList<UserAlbumInfo> albumList = new ArrayList<UserAlbumInfo>();
    private ForegroundAlbumAdapter albumAdapter;

    int pageIndex = 1;
    private boolean hasMore = true;

    @Override
    protected void onCustomClick(View sourceView) {
    }

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_myalbum);
    }

    private void setupListView() {
        mListView.setOnItemClickListener(new AlbumItemClickListener(this));
        mListView.setOnRefreshListener(new AlbumRefreshListener(this));
        albumAdapter = new ForegroundAlbumAdapter(this);
        mListView.setAdapter(albumAdapter);
    }

    @Override
    public void handleCreate() {
        setupListView();
        setRightImageVisibility(View.INVISIBLE);
        if (getIntent() != null) {
            // A missing extra gives 0, which processMessage treats as the signed-in user's own
            // albums.
            userId = getIntent().getIntExtra("userid", 0);
        }
        loadAlbums(true);
    }

    final void updateEmptyView() {
        // Only a total of zero shows the no-album text, so a page that loads no albums while
        // totalCount is above zero keeps the text hidden.
        if (totalCount == 0) {
            mNoList.setVisibility(View.VISIBLE);
            mNoList.setText(R.string.no_album_list);
        } else {
            mNoList.setVisibility(View.GONE);
        }
    }

    final void advancePage() {
        // Example: with totalCount 25 and 20 albums loaded, pageIndex moves to 2. Once all 25 are
        // loaded, hasMore turns false and pageIndex stays where it is.
        if (albumList.size() < totalCount) {
            hasMore = true;
            ++pageIndex;
        } else {
            hasMore = false;
        }
    }

    final void loadAlbums(boolean isFirst) {
        // The request uses the current pageIndex, so advancePage must run before a call that
        // should fetch the next page.
        AlbumListRequest request = new AlbumListRequest(userId, pageIndex);
        AlbumListRequestCallback albumListRequestCallback = new AlbumListRequestCallback(this, this, isFirst);
        albumListRequestCallback.execute(request);
    }

    @Override
    protected void processMessage(Message msg) {
        super.processMessage(msg);
        switch (msg.what) {
            case MSG_ALBUM_LOADED:
                // The other-user title appears only for a non-zero id that differs from the
                // signed-in user's id. An id of 0, or the user's own id, gives the own-album
                // title.
                if (userId != 0 && AccountManager.getUserId() != userId) {
                    setCenterViewContent(getString(R.string.ta_album));
                } else {
                    setCenterViewContent(getString(R.string.btn_my_album));
                }
                mListView.onRefreshComplete();
                // Once no pages remain, the list switches from BOTH to PULL_FROM_START.
                if (!hasMore) {
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                albumAdapter.setData(albumList);
                albumAdapter.notifyDataSetChanged();
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AlbumListActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AlbumListActivity");
        MobclickAgent.onPause(this);
    }
}
