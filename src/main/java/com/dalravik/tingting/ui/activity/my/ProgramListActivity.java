/*
 * Shows a pull-to-refresh list of programs for either the signed-in user or another user, whose id
 * arrives in the "userid" intent extra. On create, the list, adapter and listeners are set up,
 * then loadPrograms sends a ProgramListRequest through ProgramListCallback. The fields
 * programList, totalCount, page and hasMore hold the loaded state. updatePagingState and
 * updateEmptyView derive UI state from them, and a message whose what is 0 makes processMessage
 * set the title, end the refresh, pick the pull mode and push programList into the adapter.
 */
package com.dalravik.tingting.ui.activity.my;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.request.ProgramListRequest;
import com.dalravik.tingting.response.UserInfoReadResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.ForegroundProgramAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 *
 * 个人节目列表和他人节目列表
 **/
public class ProgramListActivity extends BaseOtherActivity {
    @Bind(R.id.plist_my_program)
    PullToRefreshListView mListView;

    @Bind(R.id.txt_my_program_empty)
    TextView mNoList;
    /**
     * The same list instance is handed to the adapter each time processMessage runs.
     */
    ArrayList<UserInfoReadResponse.ProgramInfo> programList = new ArrayList<UserInfoReadResponse.ProgramInfo>();
    private ForegroundProgramAdapter adapter;
    /**
     * Page number, starting at 1; only updatePagingState advances it.
     */
    int page = 1;
    private static final int INITIAL_STATE = 0;

    private int userId;
    /**
     * Total number of programs reported for the user; zero makes updateEmptyView show the
     * no-programs message.
     */
    int totalCount;
    /**
     * 是否还由加载更多
     */
    private boolean hasMore = true;

    @Override
    protected void onCustomClick(View view) {
    }

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_myprogram);
    }

    private void initViews() {
        // Sets the initial text; updateEmptyView later swaps it for the no-programs text.
        mNoList.setText(R.string.my_program_list_empty);

        mListView.setOnItemClickListener(new ProgramListItemClickListener(this));
        mListView.setOnRefreshListener(new ProgramListRefreshListener(this));
        adapter = new ForegroundProgramAdapter(this);
        mListView.setAdapter(adapter);
    }

    final void updateEmptyView() {
        // Decided by totalCount alone, not by how many items programList holds.
        if (this.totalCount == 0) {
            mNoList.setText(R.string.no_program_list);
            mNoList.setVisibility(View.VISIBLE);
        } else {
            mNoList.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleCreate() {
        initViews();
        setRightImageVisibility(View.INVISIBLE);

        // With no extra, userId stays 0, which processMessage treats as the user's own list.
        if (getIntent() != null) {
            userId = getIntent().getIntExtra("userid", 0);
        }

        // initViews runs first so the adapter and listeners exist before the first results arrive.
        loadPrograms(true);
    }

    /**
     * Updates the paging state from the loaded count and the total count
     */
    final void updatePagingState() {
        // Example: 10 loaded out of 25 keeps hasMore true and moves page from 1 to 2; 25 out of 25
        // sets hasMore false and leaves page unchanged.
        if (programList.size() < totalCount) {
            hasMore = true;
            page++;
        } else {
            hasMore = false;
        }

    }

    final void loadPrograms(boolean isByOwn) {
        // The request carries only userId; isByOwn is handed to the callback instead.
        ProgramListRequest req = new ProgramListRequest(userId);
        new ProgramListCallback(ProgramListActivity.this, this, isByOwn)
                .execute(req);
    }

    @Override
    protected void processMessage(Message msg) {
        super.processMessage(msg);
        switch (msg.what) {
            case INITIAL_STATE: {
                // A userId of 0, or one equal to the signed-in account, gets the own-programs
                // title; any other id gets the other-user title.
                if (userId == 0 || AccountManager.getUserId() == userId) {
                    setCenterViewContent(R.string.btn_my_program);
                } else {
                    setCenterViewContent(R.string.his_program1);
                }
                // Ends any running pull gesture before the mode is changed.
                mListView.onRefreshComplete();

                // Without more pages, only pull-down refresh remains; otherwise pulling from the
                // end is allowed too, for the next page.
                if (!hasMore) {
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mListView.setMode(PullToRefreshBase.Mode.BOTH);
                }

                adapter.setData(programList);
                adapter.notifyDataSetChanged();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start/end and resume/pause are reported to the analytics library in pairs under the
        // same page name.
        MobclickAgent.onPageStart("ProgramListActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ProgramListActivity");
        MobclickAgent.onPause(this);
    }

}
