/*
 * Abstract base for live-menu list screens. It swaps one content area between a loading spinner,
 * the pull-to-refresh list, a no-network panel and an empty-data panel. Messages reaching
 * onMessage refresh the list, add or cancel a reservation, or open a program's detail screen, and
 * subclasses receive every other message. Reservations are written to LocalCacheDao and mirrored
 * in the in-memory appointments list, which is first loaded when the fragment becomes visible.
 * Because of that, reservation messages depend on a visible call having happened first. Subclasses
 * supply loadData, refreshData and handleOtherMessage.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.bean.LiveRecommendInfo;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.ui.activity.infopage.ProgramDetailActivity;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.util.ToastUtil;
import com.dalravik.tingting.util.ViewFactory;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 直播菜单页的基类
 */
public abstract class LiveMenuFragment extends BaseAudioFragment {

    /**
     * Message id posted when the fragment becomes visible. Because it is a compile-time constant,
     * it can serve as a case label in onMessage.
     */
    private final int refreshMessage = 120;
    /**
     * listView的底部区域
     */
    protected View footerView;

    @Bind(R.id.top_loading_layout)
    LinearLayout mTopLoadingLayout;

    @Bind(R.id.list_live)
    PullToRefreshListView mListView;

    /** 直播推荐 */
    @Bind(R.id.live_listView_item_top)
    LinearLayout mLiveTopLayout;

    @Bind(R.id.live_top_title)
    TextView mLiveTopTitle;

    @Bind(R.id.home_no_net_layout)
    protected View mNoNetLayout;

    @Bind(R.id.no_data_message)
    protected TextView mNoNetMessage;

    @Bind(R.id.no_net_image)
    protected ImageView mNoNetImage;

    @Bind(R.id.empty_data_view)
    protected View mEmptyDataView;

    @Bind(R.id.empty_data_message)
    TextView mEmptyDataMessage;

    /** header view总数量 */
    protected int headerCount;

    /**
     * Reassigned on every visibility change, not only when the fragment becomes visible.
     */
    protected LocalCacheDao appointmentManager;

    /**
     * In-memory copy of the stored reservations. It is changed after each successful save and
     * after each delete, so subclasses can mark items without re-reading the store.
     */
    protected List<AppointmentInfo> appointments;

    /**
     * Posted after appointments changes. onMessage has no case for it, so it reaches
     * handleOtherMessage.
     */
    protected final int listChangedMessage = 392;

    /**
     * Tells onMessage to open the detail screen. The message's arg1 carries the program id.
     */
    protected final int startDetailMessage = 408;

    protected final int detailRequestCode = 1;

    @Override
    View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_live_home_pg, null);
    }

    @Override
    void initViews() {
        // The footer is created before data loads, so addFooter always has a view to add.
        footerView = ViewFactory.createEmptyView(activity);
        // Mode BOTH allows pulling from the top and from the bottom of the list.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Counted once, before loadData runs. ListView positions include header rows, so
        // subclasses can subtract this value to get data indexes.
        headerCount = mListView.getRefreshableView().getHeaderViewsCount();
        setListListener();
        loadData();
    }

    @Override
    void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetched whether or not the fragment is visible, so the store is reachable as soon as the
        // hint is first set.
        appointmentManager = LocalCacheDao.getInstance(activity);
        if (isVisibleToUser) {
            // Reloads reservations saved while the fragment was hidden, then refreshes the list so
            // item states match them.
            appointments = appointmentManager.getAppointments();
            handler.sendEmptyMessage(refreshMessage);
        }
    }


    @Override
    void onMessage(Message msg) {
        switch (msg.what) {
            case refreshMessage:
                // Hides the top recommendation block before each refresh; the refresh itself is
                // left to refreshData.
                if (mLiveTopLayout != null) mLiveTopLayout.setVisibility(View.GONE);
                refreshData();
                break;

            /** 开启预约*/
            case 18:
                // Any obj that is not a RecommendInfo is cast to LiveRecommendInfo, so the sender
                // must pass one of those two types.
                if(msg.obj instanceof RecommendInfo) {
                    addRecommendReservation((RecommendInfo) msg.obj);
                } else {
                    addLiveReservation((LiveRecommendInfo)msg.obj);
                }
                break;

            /** 取消预约*/
            case 19:
                // The object is passed on unchecked, because cancelAppointment itself branches on
                // both types.
                cancelAppointment(msg.obj);
                break;

            /** 跳转到节目详情页 */
            case startDetailMessage:
                Intent intent = new Intent(activity, ProgramDetailActivity.class);
                // arg1 goes into the intent as an int extra named program_id.
                intent.putExtra("program_id", msg.arg1);
                startActivityForResult(intent, detailRequestCode);
                break;
            default:
                // This branch also receives listChangedMessage.
                handleOtherMessage(msg);
                break;
        }
    }


    /**
     * 添加直播预约记录
     */
    protected void addLiveReservation(LiveRecommendInfo liveInfo) {
        // The live item's st and et are copied as-is into the start and end times, and no start or
        // end date is set.
        AppointmentInfo appointmentInfo = new AppointmentInfo();
        appointmentInfo.setFmName(liveInfo.fm_name);
        appointmentInfo.setFmId(liveInfo.fm_id);
        appointmentInfo.setFrequency(liveInfo.fm_frequency);
        appointmentInfo.setCoverUrl(liveInfo.cover);
        appointmentInfo.setProgramId(liveInfo.program_id);
        appointmentInfo.setProgramName(liveInfo.program_name);
        appointmentInfo.setStartTime(liveInfo.st);
        appointmentInfo.setEndTime(liveInfo.et);
        appointmentInfo.setType(AppointmentInfo.AppointmentType.APPOINTMENT_2);
        saveAppointment(appointmentInfo);
    }


    private void saveAppointment(AppointmentInfo appointmentInfo) {
        // Only a successful store write changes the in-memory list, shows the toast and posts a
        // list change. On failure, nothing visible happens.
        boolean ifSuccess = appointmentManager.saveAppointment(appointmentInfo);
        if(ifSuccess) {
            SocialActions.startShakeService(activity);
            ToastUtil.show(activity, resources.getString(R.string.live_reservation_success));
            appointments.add(appointmentInfo);
            handler.sendEmptyMessage(listChangedMessage);
        }
    }


    /**
     * 添加预约
     */
    protected void addRecommendReservation(RecommendInfo info) {
        AppointmentInfo appointmentInfo = new AppointmentInfo();
        appointmentInfo.setFmName(info.fm_name);
        appointmentInfo.setFmId(info.belong_fm_id);
        appointmentInfo.setCoverUrl(info.program_cover_url);
        // begin_time and end_time are each split into a date part and a time part through
        // TimeUtils.
        appointmentInfo.setStartData(TimeUtils.formatDate(info.begin_time));
        appointmentInfo.setEndData(TimeUtils.formatDate(info.end_time));
        appointmentInfo.setEndTime(TimeUtils.formatTime(info.end_time));//et
        appointmentInfo.setFrequency(info.frequency);
        appointmentInfo.setProgramId(info.belong_program_id);
        appointmentInfo.setProgramName(info.title);
        appointmentInfo.setStartTime(TimeUtils.formatTime(info.begin_time));
        appointmentInfo.setType(AppointmentInfo.AppointmentType.APPOINTMENT_2);
        saveAppointment(appointmentInfo);
    }


    /**
     * 删除预约
     */
    protected void cancelAppointment(Object liveInfo) {
        // Rebuilds a record from the item so deleteAppointment can match the stored one. For any
        // other object type the record stays unfilled, but the delete, the toast and the list
        // notice still run.
        AppointmentInfo info = new AppointmentInfo();
        if (liveInfo instanceof RecommendInfo) {
            RecommendInfo recommend = ((RecommendInfo) liveInfo);
            info.setFmName(recommend.fm_name);
            info.setFmId(recommend.belong_fm_id);
            info.setCoverUrl(recommend.img_url);
            info.setStartData(TimeUtils.formatDate(recommend.begin_time));
            info.setEndData(TimeUtils.formatDate(recommend.end_time));
            info.setEndTime(TimeUtils.formatTime(recommend.end_time));
            info.setFrequency(recommend.frequency);
            info.setProgramId(recommend.belong_program_id);
            info.setProgramName(recommend.title);
            info.setStartTime(TimeUtils.formatTime(recommend.begin_time));
            info.setType(AppointmentInfo.AppointmentType.APPOINTMENT_2);
        } else if (liveInfo instanceof LiveRecommendInfo) {
            LiveRecommendInfo recommend = ((LiveRecommendInfo) liveInfo);
            info.setFmName(recommend.fm_name);
            info.setFmId(recommend.fm_id);
            info.setFrequency(recommend.fm_frequency);
            info.setCoverUrl(recommend.cover);
            info.setProgramId(recommend.program_id);
            info.setProgramName(recommend.program_name);
            info.setStartTime(recommend.st);
            info.setEndTime(recommend.et);
            info.setType(AppointmentInfo.AppointmentType.APPOINTMENT_2);
        }
        // The result of the delete is not checked, so the cancel toast shows either way.
        appointmentManager.deleteAppointment(info);
        SocialActions.startShakeService(activity);
        ToastUtil.show(activity, resources.getString(R.string.live_reservation_cancel));
        // Removes the first in-memory entry with the same station id, program id and combined
        // start date and time.
        for (int i = 0; i < appointments.size(); i++) {
            AppointmentInfo appointment = appointments.get(i);
            // trim drops the joining space when either part is empty, so entries without a date
            // compare by start time alone.
            String infoTime = (info.getStartData() + " " + info.getStartTime()).trim();
            String aTime = (appointment.getStartData() + " " + appointment.getStartTime()).trim();
            if (info.getFmId() == appointment.getFmId() && info.getProgramId() == appointment.getProgramId() && infoTime.equals
                    (aTime)) {
                appointments.remove(i);
                // Stopping after one removal avoids skipping the element that shifts into index i.
                break;
            }
        }
        // Posted even when no entry matched.
        handler.sendEmptyMessage(listChangedMessage);
    }

    @Override
    void updatePlayState() {

    }

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 刷新数据
     */
    protected abstract void refreshData();

    /**
     * 处理其他消息（各自Fragment实现）
     *
     * @param msg Handle传入的消息
     */
    protected abstract void handleOtherMessage(Message msg);

    @OnClick(R.id.home_no_net_layout)
    public void onClickListener() {
        // Retry from the no-network panel: hide it, show the spinner, then reload through the
        // subclass.
        if (mNoNetLayout != null) mNoNetLayout.setVisibility(View.GONE);
        if (mTopLoadingLayout != null) mTopLoadingLayout.setVisibility(View.VISIBLE);
        refreshData();
    }

    public void addFooter() {
        if (mListView != null) {
            int fc = mListView.getRefreshableView().getFooterViewsCount();
            // Treats one footer as already present. With one existing footer, the first call adds
            // footerView and raises the count to 2, so later calls add nothing.
            if (fc <= 1) {
                mListView.getRefreshableView().addFooterView(footerView);
            }
        }
    }

    public void removeFooter() {
        if (mListView != null) {
            int fc = mListView.getRefreshableView().getFooterViewsCount();
            // With one footer or none, footerView is assumed absent and nothing is removed.
            if (fc <= 1) {
                return;
            }
            mListView.getRefreshableView().removeFooterView(footerView);
        }
    }

    protected void showLoading(boolean isShowLive) {
        // True shows only the spinner. False hides the spinner and shows the list, leaving the
        // no-network and empty panels as they were.
        if (isShowLive) {
            if (mTopLoadingLayout != null) mTopLoadingLayout.setVisibility(View.VISIBLE);
            if (mListView != null) mListView.setVisibility(View.GONE);
            if (mEmptyDataView != null) mEmptyDataView.setVisibility(View.GONE);
            if (mNoNetLayout != null) mNoNetLayout.setVisibility(View.GONE);
        } else {
            if (mTopLoadingLayout != null) mTopLoadingLayout.setVisibility(View.GONE);
            if (mListView != null) mListView.setVisibility(View.VISIBLE);
        }
    }

    protected void showNoNet(boolean isNoNet) {
        if (mTopLoadingLayout != null) mTopLoadingLayout.setVisibility(View.GONE);
        if (mListView != null) mListView.setVisibility(View.GONE);
        // mNoNetMessage and mNoNetImage are used only inside this check. They are bound in the
        // same pass as the layout, and the empty panel is not touched here.
        if (mNoNetLayout != null) {
            mNoNetLayout.setVisibility(View.VISIBLE);
            // True selects the no-network text and image. False selects the server-error pair.
            if (isNoNet) {
                mNoNetMessage.setText(R.string.no_net);
                mNoNetImage.setBackgroundResource(R.drawable.no_net);
            } else {
                mNoNetMessage.setText(R.string.net_error);
                mNoNetImage.setBackgroundResource(R.drawable.no_server_error);
            }
        }
    }

    protected void showList() {
        // Leaves only the list showing by hiding all three other states.
        if (mTopLoadingLayout != null) mTopLoadingLayout.setVisibility(View.GONE);
        if (mListView != null) mListView.setVisibility(View.VISIBLE);
        if (mNoNetLayout != null) mNoNetLayout.setVisibility(View.GONE);
        if (mEmptyDataView != null) mEmptyDataView.setVisibility(View.GONE);

    }

    protected void showEmpty(String emptyMessage) {
        if (mTopLoadingLayout != null) mTopLoadingLayout.setVisibility(View.GONE);
        if (mEmptyDataView != null) {
            mEmptyDataView.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty is true for null or "". Only a supplied message also reveals the
            // list, while the default message leaves the list's visibility unchanged.
            if (!TextUtils.isEmpty(emptyMessage)) {
                if (mListView != null) mListView.setVisibility(View.VISIBLE);
                mEmptyDataMessage.setText(emptyMessage);
            } else {
                mEmptyDataMessage.setText(resources.getString(R.string.discover_empty_view_value));
            }
        }
    }

    protected void hideEmpty() {
        if (mEmptyDataView != null) mEmptyDataView.setVisibility(View.GONE);
        // Unlike showList, this leaves the spinner and the no-network panel as they were.
        if (mListView != null) mListView.setVisibility(View.VISIBLE);
    }

    protected void setListListener() {
        // Unlike the other view helpers, this has no null check, so it must run after binding, as
        // initViews does. The listener receives this fragment.
        mListView.setOnScrollListener(new LiveMenuScrollListener(this));
    }
}
