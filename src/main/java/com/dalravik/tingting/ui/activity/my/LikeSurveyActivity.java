/*
 * Shows an interest survey as a grid of options built from resource arrays, with a selection map
 * keyed by option id that grid taps toggle. Committing sends the selected ids as a comma-separated
 * string through LikeSearchCallback. Skipping sends an empty string, or finishes straight away
 * when AppPrefs.isFirstUseApp() is true. A request for the server's option list is also started,
 * and LikeListCallback handles its result.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.LikeBean;
import com.dalravik.tingting.request.GetLikeRequest;
import com.dalravik.tingting.request.LikeSearchRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.adapter.AddLikeAdapter;
import com.dalravik.tingting.view.FullGridView;

import java.util.ArrayList;
import java.util.HashMap;

public class LikeSurveyActivity extends BaseOtherActivity implements
        AdapterView.OnItemClickListener {

    @Bind(R.id.grid_like) FullGridView gridView;
    @Bind(R.id.txt_like_commit) TextView compelteText;
    @Bind(R.id.txt_like_title) TextView title;
    @Bind(R.id.txt_like_tiaoguo) TextView tiaoguo;

    /**
     * Every parsed option starts as false here; the adapter is given this map, and submitSelection
     * reads it by id.
     */
    HashMap<Integer, Boolean> selectedMap = new HashMap<Integer, Boolean>();

    private ArrayList<LikeBean> likeBeans = new ArrayList<LikeBean>();
    ArrayList<String> likeNames = new ArrayList<String>();

    AddLikeAdapter likeAdapter;

    @Override
    public View initContentView() {
        return getContentView(R.layout.acivity_like_search);
    }

    @Override
    public void handleCreate() {
        setSelectColor(WHITECOLOR);
        if (!AppPrefs.isFirstUseApp()) {
            changeMiniPlayerVisible(false);
        }
        setTitleVisiable(View.GONE);
        loadLikeOptions();
        loadLikeData();
        likeAdapter = new AddLikeAdapter(this);
        likeAdapter.setData(likeBeans);
        likeAdapter.setSelectMap(selectedMap);
        gridView.setAdapter(likeAdapter);
    }

    /**
     * Each likeArray entry has the form id|name, so "7|name" gives id 7, and its icons are read
     * from like_image1 and like_image2 at the same index i. Entries without exactly two parts are
     * skipped, but later entries still take icons by their own index, so the three arrays stay
     * aligned by position.
     */
    private void loadLikeData() {
        String[] likeEntries = this.getResources().getStringArray(R.array.likeArray);
        TypedArray iconts1 = this.getResources().obtainTypedArray(R.array.like_image1);
        TypedArray iconts2 = this.getResources().obtainTypedArray(R.array.like_image2);
        for (int i = 0; i < likeEntries.length; i++) {
            // The pipe sits in a character class because a bare | in a regex means alternation.
            String[] parts = likeEntries[i].split("[|]");
            if (parts.length == 2) {
                LikeBean likeBean = new LikeBean();
                likeBean.setId(Integer.parseInt(parts[0]));
                likeBean.setName(parts[1]);
                likeBean.setImage1(iconts1.getResourceId(i, 0));
                likeBean.setImage2(iconts2.getResourceId(i, 0));
                likeBeans.add(likeBean);
            }
        }
        // TypedArrays must be recycled once their resource ids have been read.
        iconts1.recycle();
        iconts2.recycle();
        for (LikeBean likeBean : likeBeans) {
            selectedMap.put(likeBean.getId(), false);
        }
    }

    @OnClick({R.id.txt_like_tiaoguo,R.id.txt_like_commit})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.txt_like_tiaoguo:
                if(!AppPrefs.isFirstUseApp()){
                    submitLikes("");
                }else{
                    finishSurvey();
                }
                break;
            case R.id.txt_like_commit:
                // Commit does nothing while the text is disabled.
                if(compelteText.isEnabled()){
                    submitSelection(likeBeans);
                }
                break;
        }
    }

    @Override
    protected void onCustomClick(View v) {
    }

    /**
     * Collects the selected ids in likeBeans order and drops the trailing comma: selecting ids 2
     * and 5 builds "2,5," and sends "2,5". With nothing selected, the empty string is sent.
     */
    private void submitSelection(ArrayList<LikeBean> likeBeans) {
        StringBuffer likes = new StringBuffer();
        for (LikeBean likeBean : likeBeans) {
            if (selectedMap.get(likeBean.getId())) {
                likes.append(likeBean.getId());
                likes.append(",");
            }
        }
        if (!TextUtils.isEmpty(likes)) {
            submitLikes(likes.substring(0, likes.length() - 1));
        } else {
            submitLikes(likes.toString().trim());
        }
    }

    private void submitLikes(final String likes) {
        // Whether anything was chosen is passed to LikeSearchCallback along with the request.
        final boolean hasInterests = !TextUtils.isEmpty(likes);
        final LikeSearchRequest request = new LikeSearchRequest(likes);
        new LikeSearchCallback(this, this, hasInterests).execute(request);
    }

    private void loadLikeOptions() {
        GetLikeRequest request = new GetLikeRequest();
        new LikeListCallback(this, this, false).execute(request);
    }

    @OnItemClick(R.id.grid_like)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes likeBeans, which is also the adapter's data, so grid order and list
        // order match; each tap flips that option's flag and redraws the grid.
        if (selectedMap.get(likeBeans.get(position).getId())) {
            selectedMap.put(likeBeans.get(position).getId(), false);
        } else {
            selectedMap.put(likeBeans.get(position).getId(), true);
        }
        likeAdapter.notifyDataSetChanged();
    }

    /**
     * 结束兴趣调查，首次进入时跳转首页
     */
    final void finishSurvey() {
        // Marks the survey as done. Only while the first-use flag is false does it set that flag
        // and open HomeActivity before closing; otherwise the screen just closes.
        if (!AppPrefs.isLike()) {
            AppPrefs.setLike(true);
        }
        if (!AppPrefs.isFirstUseApp()) {
            AppPrefs.setFirstUseApp(true);
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            finish();
        }
    }

}
