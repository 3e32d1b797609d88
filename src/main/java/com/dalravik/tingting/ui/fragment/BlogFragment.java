/*
 * Shows a home list of blog entries with one carousel advert above them, loaded as a fixed chain.
 * initData checks the network and asks the presenter for adverts. onAdvertLoaded, or an advert
 * error, then asks for recommended blogs. onRecommendLoaded, or a recommend error, ends in
 * applyData, which gives the adapter the advert list, a function bean read from preferences and
 * the flattened blog list. Messages on the inherited handler switch channel in the host activity,
 * redraw the list or restart the chain, and a destroyed flag set in onDestroyView stops applyData
 * from touching released views.
 */
package com.dalravik.tingting.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.BlogInfo;
import com.dalravik.tingting.bean.FunctionBean;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.presenter.BlogRecommendPresenter;
import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.response.BlogRecommendResponse;
import com.dalravik.tingting.response.BlogSecondResponse;
import com.dalravik.tingting.ui.view.BlogView;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;
import com.dalravik.tingting.ui.adapter.OriginalBlogAdapter;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BlogFragment extends BaseAudioFragment implements BlogView {

    /**
     * 切换频道
     */
    public static final int MSG_SWITCH_CHANNEL = 32;

    /**
     * Value 33, kept apart from MSG_SWITCH_CHANNEL (32) so the switch in onMessage can tell them
     * apart; updatePlayState posts it so the redraw runs through the handler.
     */
    public static final int MSG_REFRESH_LIST = 0x21;

    @Bind(R.id.home_listview)
    PullToRefreshListView listView;
    private ListView contentListView;
    private OriginalBlogAdapter adapter;
    private ArrayList<AdvertResponse.AdvertBase> advertList = new ArrayList<>();
    private List<BlogInfo> blogList = new ArrayList<>();
    @Bind(R.id.home_tip_layout)
    LinearLayout loadingView;
    @Bind(R.id.home_no_net_layout)
    LinearLayout noNetView;
    @Bind(R.id.no_net_image)
    ImageView no_net_image;
    private BlogRecommendPresenter recommendPresenter;
    private FunctionBean functionBean;
    /**
     * Set in onDestroyView and reset in initViews, so a presenter callback that arrives late
     * leaves the released views alone.
     */
    private boolean destroyed = false;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_home_menu, null);
    }

    @Override
    void initViews() {
        // The same fragment instance can build its view again after onDestroyView set the flag, so
        // it is cleared here.
        destroyed = false;
        // Pulling is turned off; the list is reloaded by initData or by message 120 instead.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        recommendPresenter = new BlogRecommendPresenter(this);
        adapter = new OriginalBlogAdapter(activity);
        // The adapter gets the fragment's handler, so messages from rows arrive in onMessage.
        adapter.setHandler(handler);
        listView.setAdapter(adapter);
        contentListView = listView.getRefreshableView();

    }

    @Override
    void initData() {
        // Offline, the list and loading layout are hidden, the no-network layout is shown, and
        // nothing is requested.
        if (NetworkUtil.isNetworkAvailable()) {
            listView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            // The chain starts here; the blog request follows from onAdvertLoaded or from
            // showError with tag "advert".
            recommendPresenter.loadAdverts();
        } else {
            listView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            noNetView.setVisibility(View.VISIBLE);
            no_net_image.setBackgroundResource(R.drawable.no_net);
        }
    }

    @Override
    void onMessage(Message msg) {
        switch (msg.what) {
            // arg1 carries the channel id, and the cast requires the host activity to be a
            // HomeChannelActivity.
            case MSG_SWITCH_CHANNEL:
                ((HomeChannelActivity) activity).selectChannelById(msg.arg1);
                break;
            case MSG_REFRESH_LIST:
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                break;
            // Message 120 shows the list and loading layout, hides the no-network layout and
            // restarts the whole chain from the adverts; the null checks cover a message that
            // arrives after unbind.
            case 120:
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                if (listView != null) {
                    listView.setVisibility(View.VISIBLE);
                }
                if (noNetView != null) {
                    noNetView.setVisibility(View.GONE);
                }
                recommendPresenter.loadAdverts();
                break;
        }

    }

    @Override
    public void updatePlayState() {
        int albumId = audioController.getAlbumId();
        // Skipped for an album id of -1 or before initViews has created the adapter; otherwise the
        // adapter marks that album as playing or paused.
        if (albumId != -1 && adapter != null) {
            adapter.setPlayingState(albumId, audioController.isPlaying());
            handler.sendEmptyMessage(MSG_REFRESH_LIST);
        }
    }

    private void applyData() {
        // The views may already be released by the time a presenter callback reaches this point.
        if (destroyed) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        // The preference is read again on every apply, so a changed value shows after the next
        // load.
        loadFunctionBean();
        adapter.setBases(advertList);
        adapter.setPlaceholderMode(true);
        adapter.setFunction(functionBean);
        adapter.setData(blogList);
        adapter.notifyDataSetChanged();
    }

    private void loadFunctionBean() {
        String json = AppPrefs.getStringValue("home_function_icon");
        // A missing or empty preference gives a default FunctionBean; otherwise the stored JSON is
        // parsed into one.
        if (TextUtils.isEmpty(json)) {
            functionBean = new FunctionBean();
        } else {
            functionBean = JsonUtils.fromJson(json, FunctionBean.class);
        }
    }

    @Override
    public void onRecommendLoaded(BlogRecommendResponse.BlogObj obj) {
        // Groups are flattened in order, and only the first entry of each group is marked to show
        // a title and given the group's podcast type and name. For example, groups of 3 and 2
        // entries give a list of 5, with title entries at positions 0 and 3.
        blogList.clear();
        if (obj.list != null && obj.list.size() > 0) {
            for (int i = 0; i < obj.list.size(); i++) {
                BlogRecommendResponse.BlogListData data = obj.list.get(i);
                // Null or empty groups add nothing, so they leave no title entry.
                if (data != null && data.list != null && data.list.size() > 0) {
                    data.list.get(0).setShowTitle(true);
                    data.list.get(0).setSupType(data.podcast_type);
                    data.list.get(0).setSupType_name(data.podcast_type_name);
                    blogList.addAll(data.list);
                }
            }
        }
        // This runs even when no group had entries, so the adapter then gets an empty list.
        applyData();
    }

    @Override
    public void onSecondLoaded(BlogSecondResponse.SencondObj response) {
    }

    public void onPageStart() {
    }

    public void onPageStop() {

    }

    @Override
    public void showError(String tag, String msg) {
        // An advert failure still goes on to the blog request, so the list loads without a
        // carousel. A blog failure applies whatever adverts were kept and shows a toast with the
        // message. Any other tag is ignored.
        if (tag.equals("advert")) {
            recommendPresenter.loadRecommendBlogs(1, 1);
        } else if (tag.equals("recommnd")) {
            applyData();
            ToastUtil.show(activity, msg);
        }
    }

    @Override
    public void onAdvertLoaded(AdvertResponse response) {
        if (response.advertMaps != null && response.advertMaps.size() > 0) {
            for (int i = 0; i < response.advertMaps.size(); i++) {
                AdvertResponse.AdvertBase advert = response.advertMaps.get(i);
                // Only the first AdvertWhellDetail is kept, replacing any earlier one. The list is
                // cleared only when such an advert is found, so a response without one leaves the
                // previous carousel in place.
                if (advert instanceof AdvertResponse.AdvertWhellDetail) {
                    advertList.clear();
                    advertList.add((AdvertResponse.AdvertWhellDetail) advert);
                    break;
                }
            }
        }
        // Called whether or not an advert was found, which continues the chain to the blog
        // request.
        recommendPresenter.loadRecommendBlogs(1, 1);
    }

    @Override
    public void favoriteSuccess(FavoriteItem item) {
        super.favoriteSuccess(item);
        // After the base class handles the change, the list is redrawn so its rows show the new
        // favorite or subscribe state.
        refreshList();
    }

    @Override
    public void cancelFavorite(FavoriteItem item) {
        super.cancelFavorite(item);
        refreshList();
    }

    private void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Set first, so applyData returns early from now on.
        destroyed = true;
        super.onDestroyView();
    }

    @Override
    public void subscribeSuccess(SubscribeItem item) {
        super.subscribeSuccess(item);
        refreshList();
    }

    @Override
    public void cancelSubscribe(SubscribeItem item) {
        super.cancelSubscribe(item);
        refreshList();
    }
}
