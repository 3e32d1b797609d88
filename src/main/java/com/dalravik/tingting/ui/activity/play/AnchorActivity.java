/*
 * Lists the anchors for an album, programme or on-demand item whose ids arrive in the launching
 * intent. handleCreate sets up an adapter with no data yet, attaches AnchorItemClickListener and
 * asks AnchorPresenter for the anchors. showLoading and hideLoading map to a progress dialog.
 * showAnchor picks one of the returned lists and refreshes the adapter with it.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.playentity.AnchorEntity;
import com.dalravik.tingting.bean.playentity.AnchorInfo;
import com.dalravik.tingting.presenter.AnchorLoader;
import com.dalravik.tingting.presenter.anchor.AnchorPresenter;
import com.dalravik.tingting.ui.view.AnchorView;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.AnchorAdapter;

import java.util.List;

public class AnchorActivity extends BaseOtherActivity implements AnchorView{

    AnchorAdapter adapter;
    AnchorLoader presenter;
    List<AnchorInfo> anchors;

    @Bind(R.id.list_player_anchor)
    ListView mAnchorList;

    private int albumId;
    private int vodId;
    private int programId;
    private String title;

    @Override
    protected void onCustomClick(View v) {

    }

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_player_anchor);
    }

    @Override
    public void handleCreate() {
        setRightImageVisibility(View.GONE);
        presenter = new AnchorPresenter(this);
        // Missing extras leave each id at 0 and title null.
        if (getIntent() != null) {
            albumId = getIntent().getIntExtra("albumId",0);
            vodId = getIntent().getIntExtra("vodId",0);
            programId = getIntent().getIntExtra("programId",0);
            title = getIntent().getStringExtra("title");
        }
        setCenterViewContent(title);
        // anchors is still null at this point; the data arrives later in showAnchor.
        adapter = new AnchorAdapter(this, anchors);
        mAnchorList.setAdapter(adapter);
        mAnchorList.setOnItemClickListener(new AnchorItemClickListener(this));
        presenter.loadAnchors(albumId, vodId, programId);
    }

    @Override
    public void showLoading() {
        showProgressDlg();
    }

    @Override
    public void hideLoading() {
        dismissDlg();
    }

    @Override
    public void showError(String errorNo, String errInfo) {

    }

    @Override
    public void showAnchor(AnchorEntity anchorEntity) {
        // A non-zero programId always selects the programme list. Otherwise the vod list is used
        // unless it is empty, in which case the album list is shown. For example, programId 0 with
        // an empty vod list gives album_anchors_list.
        if (programId != 0) {
            anchors = anchorEntity.program_anchors_list;
        } else if (anchorEntity.vod_anchors_list.size() == 0) {
            anchors = anchorEntity.album_anchors_list;
        } else {
            anchors = anchorEntity.vod_anchors_list;
        }
        adapter.setData(anchors);
        adapter.notifyDataSetChanged();
    }

}
