/*
 * Static entry points for social actions: following and unfollowing albums and live items,
 * unliking content, adding or cancelling subscriptions, opening forward, comment, FM-section and
 * home-channel screens, building placeholder views and starting the shake service. Each network
 * method builds a request model and hands it to an asynchronous task or callback together with the
 * caller's Handler. Results come back as Messages whose what codes are the constants declared
 * here. The album cache helpers read and write AlbumCache.cacheMap, keyed first by content type
 * and then by album id. The subscribing flag makes subscribe drop calls made while it is set.
 */
package com.dalravik.tingting.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AlbumCache;
import com.dalravik.tingting.account.PlayerState;
import com.dalravik.tingting.bean.Forward;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.request.AddSubscribeRequest;
import com.dalravik.tingting.request.FollowLiveRequest;
import com.dalravik.tingting.request.FollowRequest;
import com.dalravik.tingting.request.UnLikeRequest;
import com.dalravik.tingting.services.ShakeService;
import com.dalravik.tingting.ui.activity.download.ForwardActivity;
import com.dalravik.tingting.ui.activity.fm.FmBySectActivity;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;
import com.dalravik.tingting.ui.activity.my.TingtingCommentActivity;

import java.util.HashMap;
import java.util.Map;

public class SocialActions {

    /**
     * Message.what codes delivered to callers' handlers. The follow and unfollow tasks send
     * MSG_FAILED when the response or its data is null, and otherwise the OK code that matches
     * their action.
     */
    public static final int MSG_FAILED = 0x1000;

    public static final int MSG_FOLLOW_ALBUM_OK = 0x1001;

    public static final int MSG_UNFOLLOW_ALBUM_OK = 0x1002;

    public static final int MSG_FOLLOW_LIVE_OK = 0x1003;

    public static final int MSG_UNFOLLOW_LIVE_OK = 0x1004;

    public static final int MSG_UNLIKE_OK = 0x1005;

    public static final int MSG_SUBSCRIBE_OK = 0x1006;

    public static final int MSG_SUBSCRIBE_FAILED = 0x1007;

    /**
     * Value placed in Message.arg1 by subscribeWithMessage.
     */
    public static final int ARG_SUBSCRIBE = 119;

    public static final int ARG_UNSUBSCRIBE = 120;

    public static final int ARG_UNLIKE = 121;

    public static final int VIEW_NO_DATA_TYPE = 0x1080;

    public static final int VIEW_LOADING_TYPE = 0x1081;

    // 是否正在提交收听请求
    static boolean subscribing = false;

    /**
     * Runs on AsyncTask.THREAD_POOL_EXECUTOR, so it can overlap other tasks, while the other
     * network calls here use execute() and wait in AsyncTask's default serial queue. The handler
     * receives MSG_FOLLOW_ALBUM_OK with the response data, or MSG_FAILED.
     */
    public static void followAlbum(Context context, int albumId, Handler handler) {
        FollowRequest reqModel = new FollowRequest(albumId);

        FollowAlbumTask task = new FollowAlbumTask(context, ApiUrls.FOLLOW_ALBUM_URL,
                false, handler);

        // 并行加载数据
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, reqModel);
    }

    /**
     * Uses the same request model as followAlbum, sent to the unfollow URL. The handler receives
     * MSG_UNFOLLOW_ALBUM_OK with the data, or MSG_FAILED.
     */
    public static void unfollowAlbum(Context context, int albumId, Handler handler) {

        FollowRequest reqModel = new FollowRequest(albumId);

        UnfollowAlbumTask task = new UnfollowAlbumTask(context, ApiUrls.UNFOLLOW_ALBUM_URL,
                false, handler);

        task.execute(reqModel);
    }

    /**
     * Both id and type go into the request model. The live tasks report MSG_FOLLOW_LIVE_OK or
     * MSG_FAILED and, unlike the album tasks, leave the follow count untouched.
     */
    public static void followLive(Context context, String id, int type, Handler handler) {

        FollowLiveRequest reqModel = new FollowLiveRequest(id, type);

        FollowLiveTask task = new FollowLiveTask(context, ApiUrls.FOLLOW_LIVE_URL,
                false, handler);
        task.execute(reqModel);
    }

    /**
     * Counterpart of followLive that uses the unfollow URL. The handler gets MSG_UNFOLLOW_LIVE_OK
     * with the data, or MSG_FAILED.
     */
    public static void unfollowLive(Context context, String id, int type, Handler handler) {

        FollowLiveRequest reqModel = new FollowLiveRequest(id, type);

        UnfollowLiveTask task = new UnfollowLiveTask(context, ApiUrls.UNFOLLOW_LIVE_URL,
                false, handler);

        task.execute(reqModel);
    }

    public static void unLike(Context context, ContentType streamType, int id, Handler handler, String sourceType) {

    	//类型
        String cataType = null;

    	// Maps the content type to the category string the request carries, for example TYPE_VOD
    	// becomes "vod". Any other ContentType leaves cataType null, and a null streamType throws
    	// NullPointerException at the switch.
    	switch (streamType) {
    		case TYPE_ALBUM:
    			cataType = "album";
    			break;
    		case TYPE_VOD:
    			cataType = "vod";
    			break;
    		case TYPE_FM:
    			cataType = "fm";
    			break;
    		case TYPE_SPECIAL:
    			cataType = "special";
    			break;
    	}

        UnLikeRequest reqModel = new UnLikeRequest(cataType, id, sourceType);
        ResponseMessageCallback messageCallback = new ResponseMessageCallback(context, false, handler);
        messageCallback.execute(reqModel);
    }
    
    /**
     * 添加或取消收听，请求未完成时忽略重复调用
     */
    public static void subscribe(final Context context, Handler handler, SubscribeItem item, boolean isFromAlbum) {

        if (subscribing){
            return;
        }

        // Set before the request is built, so any later call returns at the check above until the
        // flag is cleared.
        subscribing = true;

        // 收听的时候记录状态
        PlayerState.getInstance().setBuffering(true);

        // The item's current state picks the endpoint. An item already subscribed goes to the
        // cancel URL and any other item goes to the add URL, so repeated calls toggle the
        // subscription.
        String subscribeUrl = ApiUrls.ADD_SUBSCRIBE_URL;//当前没有在收听里面则添加收听
        if (item.isSubscribed()) { //当前点播文件已有收听标记
        	subscribeUrl = ApiUrls.CANCEL_SUBSCRIBE_URL;//取消收听链接
        }

        AddSubscribeRequest request = new AddSubscribeRequest(item.getId());// 根据选择的专辑id生成请求body
        SubscribeCallback callback = new SubscribeCallback(context, subscribeUrl, isFromAlbum, item, context, handler);
        callback.execute(request);
    }

    /**
     * Works like subscribe but has no in-flight guard and no player-state change. The caller
     * supplies the Message, which is filled in here and passed to the callback with the handler.
     * An isSubscribe of true means the album is currently subscribed, so the cancel URL is used.
     */
    public static void subscribeWithMessage(Context context, int albumId, boolean isSubscribe, Handler handler,
                                            Message message) {

        String subscribeUrl = ApiUrls.ADD_SUBSCRIBE_URL;
        if(isSubscribe){ //当前在收听里面则取消收听
            subscribeUrl = ApiUrls.CANCEL_SUBSCRIBE_URL;
        }

        AddSubscribeRequest request = new AddSubscribeRequest(albumId);
        // arg1 is ARG_SUBSCRIBE for both adding and cancelling; isSubscribe travels to the
        // callback as a separate argument.
        message.arg1 = ARG_SUBSCRIBE;
        AddSubscribeCallback callback = new AddSubscribeCallback(context, subscribeUrl, false, isSubscribe, message,
                handler);
        callback.execute(request);
    }

    /**
     * Copies the forward's fields into extras for ForwardActivity. The id is sent as a String, and
     * a null nick name becomes an empty string so that extra is never null.
     */
    public static void openForward(Context context, Forward forward) {

        Intent fIntent = new Intent(context, ForwardActivity.class);
        fIntent.putExtra("forwardId", String.valueOf(forward.getForwardId()));
        fIntent.putExtra("forwardTitle", forward.getForwardTitle());
        fIntent.putExtra("forwardCoverUrl", forward.getForwardCoverUrl());
        fIntent.putExtra("forwardNickName",
                forward.getForwardNickName() == null ? "" : forward.getForwardNickName());
        fIntent.putExtra("forwardType", forward.getForwardType());
        fIntent.putExtra("forwardUrlType", forward.getForwardUrlType());
        fIntent.putExtra("forwardFMFrequency", forward.getForwardFMFrequency());
        fIntent.putExtra("forwardVodAlbumId", forward.getForwardVodAlbumId());
        context.startActivity(fIntent);
    }

    /**
     * Values go into the Bundle as given, nulls included, before the comment activity is started
     * from context.
     */
    public static void openComment(Context context, String commentType, String commentTitle, String commentId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("CommentType", commentType);
        bundle.putString("CommentTitle", commentTitle);
        bundle.putString("CommentId", commentId);
        intent.putExtras(bundle);
        intent.setClass(context, TingtingCommentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Content type 0 is looked up under key -2, so isInCache(0, 7) checks cacheMap.get(-2) for key
     * 7. A missing type map gives false. A present entry counts as cached because addToCache
     * stores "" rather than null.
     */
    public static boolean isInCache(int contentType, int albumId) {

    	if (contentType == 0) contentType = -2;
        if (AlbumCache.cacheMap.get(contentType) == null) {
            return false;
        }
        return AlbumCache.cacheMap.get(contentType).get(albumId) != null;
    }

    /**
     * Creates the per-type map on first use, with the type key used exactly as passed. Adding the
     * same album again just overwrites its "" value.
     */
    public static void addToCache(int contentType, int albumId) {

    	if (AlbumCache.cacheMap.get(contentType) == null) {
            Map<Integer, String> albums = new HashMap<Integer, String>();
            albums.put(albumId, "");
            AlbumCache.cacheMap.put(contentType, albums);
        } else {
            AlbumCache.cacheMap.get(contentType).put(albumId, "");
        }
    }

    /**
     * Applies the same 0 to -2 key mapping as isInCache. Removing an album or type that is absent
     * does nothing.
     */
    public static void removeFromCache(int contentType, int albumId) {

    	if (contentType == 0) contentType = -2;
        if (AlbumCache.cacheMap.get(contentType) != null) {
            AlbumCache.cacheMap.get(contentType).remove(albumId);
        }
    }

    public static void openFmBySection(Context context, int typeId, String typeName){

        Intent intent = new Intent(context, FmBySectActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("typeId", typeId);
        mBundle.putString("typeName", typeName);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    /**
     * Reuses the current screen when it is already a HomeChannelActivity in music-page mode: it
     * switches channel in place and returns instead of stacking a new activity. getClass().equals
     * matches only that exact class, not subclasses.
     */
    public static void openHomeChannel(Activity context, int secondId){

        if (context.getClass().equals(HomeChannelActivity.class)) {
            HomeChannelActivity homeChannelActivity = (HomeChannelActivity)context;
            String isMusicPage = homeChannelActivity.pageType;
            if (isMusicPage != null && isMusicPage.equals("musicPage")) { // 直接跳到相应的页面
                homeChannelActivity.selectChannelById(secondId);
                return;
            }
        }
        // In every other case a new HomeChannelActivity is started with secondId and isMusicPage
        // set to "musicPage", the value the check above compares pageType against.
        Intent intent = new Intent(context, HomeChannelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("secondId", secondId); // 一级菜单ID
        bundle.putString("isMusicPage", "musicPage");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static View createEmptyView(Context context) {
        // getDimension returns the dip_28 size already converted to pixels, and the cast to int
        // below truncates any fraction.
        float mDensity = context.getResources().getDimension(R.dimen.dip_28);

        TextView mEmptyView = new TextView(context);
        mEmptyView.setWidth(LayoutParams.FILL_PARENT);
        mEmptyView.setHeight((int) mDensity);
        mEmptyView.setText(context.getResources().getString(R.string.no_Data));
        mEmptyView.setTextColor(context.getResources().getColor(R.color.color_b7b7b7));
        mEmptyView.setGravity(Gravity.CENTER_HORIZONTAL);

        return mEmptyView;
    }

    public static View createLoadingView(Context context) {

        // Inflated with a null parent, so the root's layout parameters from the XML are dropped
        // and the caller must attach the view itself.
        return LayoutInflater.from(context).inflate(R.layout.loading, null);
    }

    public static View createNoNetworkView(Context context, Handler handler) {

        View noNetworkView = LayoutInflater.from(context).inflate(R.layout.no_network, null);

        LinearLayout noNetworkRefresh = (LinearLayout)noNetworkView.findViewById(R.id.no_netWork_linearLayout);
        // Only the no_netWork_linearLayout area is clickable, and its clicks go to a
        // PlayClickListener holding the caller's handler.
        noNetworkRefresh.setOnClickListener(new PlayClickListener(handler));
        return noNetworkView;
    }

    public static View createCheckNetView(Context context, Handler handler) {

        View checkNetView = LayoutInflater.from(context).inflate(R.layout.check_net, null);

        // Clicks on the close button go to a ShareClickListener built on the same handler.
        checkNetView.findViewById(R.id.check_net_close).setOnClickListener(new ShareClickListener(handler));
        return checkNetView;
    }

    public static void startShakeService(Activity activity) {
        // Explicit intent to ShakeService with SERVICE_NAME as its action. If the service is
        // already running, startService delivers the intent again rather than creating a second
        // instance.
        Intent intent = new Intent(activity, ShakeService.class);
        intent.setAction(ShakeService.SERVICE_NAME);
        activity.startService(intent);
    }

}
