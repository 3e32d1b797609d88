/*
 * Builds share content for WeChat Moments, WeChat, Sina Weibo and QQ and opens the share panel
 * through ShareAction. share derives each platform's text and title from the ShareType, with one
 * private builder per platform, while shareToAll passes caller-written text through small builders
 * that have no per-type logic. Private FM and live titles are read as two parts separated by "/",
 * and a title with no slash gets a leading one, so "Show" splits into "" and "Show". countChars
 * supplies the width used to cap Special-topic text, and an empty image URL falls back to the app
 * icon.
 */
package com.dalravik.tingting.util;

import android.app.Activity;
import android.text.TextUtils;

import com.dalravik.tingting.R;
import com.dalravik.tingting.category.ShareType;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareUtil {

	/**
	 * 按分享类型为各平台构建分享内容并打开分享面板
	 */
	public static void share(ShareType shareType, Activity activity, String title, String desc, String imgUrl,
			String shareUrl, UMShareListener listener) {
		ShareAction shareListener = new ShareAction(activity);
		// The panel shows Moments, WeChat, Weibo and QQ in this order, and the same listener
		// receives callbacks for all four.
		shareListener.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.SINA,SHARE_MEDIA.QQ);
		shareListener.setListenerList(listener,listener,listener,listener);
		ShareContent contentSina = buildSinaContent(shareType, activity, title, desc, imgUrl, shareUrl);
		ShareContent contentWeixin = buildWeixinContent(shareType, activity, title, desc, imgUrl, shareUrl);
		ShareContent contentWeixinQuery = buildWeixinCircleContent(shareType, activity, title, desc, imgUrl, shareUrl);
		ShareContent contentQq = buildQqContent(shareType, activity, title, imgUrl, shareUrl);
		// Contents are listed in the same order as the display list: Moments, WeChat, Weibo, QQ.
		shareListener.setContentList(contentWeixinQuery,contentWeixin,contentSina,contentQq);
		shareListener.open();
	}
	
	/**
	 * 计算字数：非单字节字符算1个，单字节字符每两个算1个
	 */
	public static int countChars(String s){
		int charCount = 0;
		String tag = "[^\\x00-\\xff]";
		// Null or empty input returns 0.
		if(!TextUtils.isEmpty(s)){
			int len = s.length();//字符串的长度，双字节字符算1个  
			// The pattern matches any character above U+00FF, and each match counts as one whole
			// unit.
			Pattern p = Pattern.compile(tag);  
			Matcher m = p.matcher(s);
			while (m.find()){  
				charCount++;  
			}  
			int singleByteCount = len-charCount;  
			
			// Single-byte chars count as half and round up. For example, "abc你好" has len 5 and 2
			// wide chars, so singleByteCount 3 becomes 4, giving 2+2=4.
			if(singleByteCount%2 != 0){
				singleByteCount = singleByteCount + 1;
				charCount = charCount + singleByteCount/2;
			}else{
				charCount = charCount + singleByteCount/2;
			}
		}
		return charCount;
	}
	
	/**
	 * 新浪内容创建
	 */
	private static ShareContent buildSinaContent(ShareType shareType, Activity activity, String titleSource, String desc,
			String imgUrl, String shareUrl) {
		String sinaText = null;
		ShareContent contentSina = new ShareContent();
		// ShareAlbum and ShareVod use the title alone when there is no description, and title and
		// description together otherwise.
		if (shareType == ShareType.ShareAlbum || shareType == ShareType.ShareVod) {
			if (TextUtils.isEmpty(desc)) {
				sinaText = activity.getString(R.string.share_sina_content1, titleSource);
			} else {
				sinaText = activity.getString(R.string.share_sina_content2, titleSource, desc);
			}
		} else if (shareType == ShareType.SharePrivateFm) {
			if(titleSource.indexOf("/") == -1){
				titleSource = "/" + titleSource;
			}
			String[] array = titleSource.split("/");
			// With fewer than two parts, this branch chooses no Weibo text.
			if (array.length > 1) {
				sinaText = activity.getString(R.string.share_sina_content3, array[0], array[1]);
				// This longer form is always built but replaces content3 only when desc is not
				// empty.
				String semiFmTitle = activity.getString(R.string.share_sina_content4, array[0], array[1], desc);
				if (!TextUtils.isEmpty(desc)) {
					sinaText = semiFmTitle;
				}
			}
		} else if (shareType == ShareType.ShareLive) {
			if(titleSource.indexOf("/") == -1){
				titleSource = "/" + titleSource;
			}
			String[] array = titleSource.split("/");
			// Two or more parts are joined by a space, so "Chan/Show" gives "Chan Show". A bare
			// "Show" becomes "/Show" and gives " Show" with a leading space.
			if (array.length > 0) {
				if (array.length >= 2) {
					String livename = array[0] + " " + array[1];
					sinaText = activity.getString(R.string.share_sina_content1, livename);
				} else {
					sinaText = activity.getString(R.string.share_sina_content1, array[0]);
				}
			}
		} else if (shareType == ShareType.ShareSpecial) {
			String share_qq_special_content = activity.getString(R.string.share_qq_special_content);
			// The countChars width is compared with 117. A wider title is cut to its first 117
			// characters and the description is left out.
			int titleLength = countChars(titleSource);//计算字数
			//属文章主题标题长度超过限制时，进行处理
			if (titleLength > 117) {
				String stitle = titleSource.substring(0, 117);
				sinaText = activity.getString(R.string.share_weibo_special_title) + "《" + stitle + "》。" 
						+ activity.getString(R.string.share_weibo_special_content);
			} else {
				// lin is the width left for the description. For example, a title of width 100
				// leaves 17, so a wider description is cut to its first 17 characters.
				int lin = 117 - titleLength;
				String smdesc = desc;
				if (countChars(desc) > lin) {
					smdesc = desc.substring(0, lin);
				}
				sinaText = activity.getString(R.string.share_weibo_special_title) + "《" + titleSource + "》。" + 
						smdesc + activity.getString(R.string.share_weibo_special_content);
			}
		}
		// Weibo content gets no target URL, so the link is appended to the text itself.
		contentSina.mText = sinaText + shareUrl;
		System.out.println("SinaWeibo share conent : " + contentSina.mText.toString());
		if (TextUtils.isEmpty(imgUrl)) {
			contentSina.mMedia = new UMImage(activity, R.drawable.icon);
		} else {
			contentSina.mMedia = new UMImage(activity, imgUrl);
		}
		return contentSina;
	}

	/**
	 * 微信内容创建
	 */
	private static ShareContent buildWeixinContent(ShareType shareType, Activity activity, String _title, String desc,
			String imgUrl, String shareUrl) {
		ShareContent contentWeixin = new ShareContent();
		String weixinText = null;
		// These types use the description as the body, falling back to share_weixin_content when
		// it is empty.
		if (shareType == ShareType.ShareAlbum || shareType == ShareType.ShareVod || shareType == ShareType.SharePrivateFm) {
			if (TextUtils.isEmpty(desc)) {
				weixinText = activity.getString(R.string.share_weixin_content);
			} else {
				weixinText = desc;
			}
		} else if (shareType == ShareType.ShareLive) {
			weixinText = activity.getString(R.string.share_weixin_content);
		} else if (shareType == ShareType.ShareSpecial) {
			weixinText = desc;
			// Special-topic bodies are capped at width 32 by cutting them to their first 32
			// characters.
			if(countChars(weixinText) >32){
				weixinText = weixinText.substring(0,32);
			}
		}
		contentWeixin.mText = weixinText;
		if (TextUtils.isEmpty(imgUrl)) {
			contentWeixin.mMedia = new UMImage(activity, R.drawable.icon);
		} else {
			contentWeixin.mMedia = new UMImage(activity, imgUrl);
		}
		if (shareType == ShareType.SharePrivateFm) {
			if(_title.indexOf("/") == -1){
				_title = "/" + _title;
			}
			String[] array = _title.split("/");
			// With two parts, the title is formatted from both; for example, "Show" is formatted
			// from "" and "Show". Otherwise _title is left as it is.
			if (array.length > 1) {
				_title = activity.getString(R.string.share_weixin_content2, array[0], array[1]);
			}
		} else if (shareType == ShareType.ShareLive) {
			if(_title.indexOf("/") == -1){
				_title = "/" + _title;
			}
			String[] array = _title.split("/");
			if (array.length > 0) {
				if (array.length >= 2) {
					String livename = array[0] + " " + array[1];
					_title = livename;
				} else {
					_title = array[0];
				}
			}
		} else if (shareType == ShareType.ShareSpecial) {
			int titleLength = countChars(_title);
			// A special title wider than 14 is cut to 14 characters plus "...", then wrapped in 《》
			// after share_weixin_special_title.
			if(titleLength > 14){
				_title = _title.substring(0,14)+"...";
			}
			_title = activity.getString(R.string.share_weixin_special_title) +"《" +_title+
					"》";
			
		}
		contentWeixin.mTitle = _title;
		contentWeixin.mTargetUrl = shareUrl;
		return contentWeixin;
	}

	/**
	 * 微信朋友圈内容创建
	 */
	private static ShareContent buildWeixinCircleContent(ShareType shareType, Activity activity, String _title,
			String desc, String imgUrl, String shareUrl) {
		ShareContent contentFriendCircle = new ShareContent();
		String _text = null;
		// ShareAlbum and ShareVod format share_weixin_circle_content with the whole title.
		if (shareType == ShareType.ShareAlbum || shareType == ShareType.ShareVod) {
			_text = activity.getString(R.string.share_weixin_circle_content, _title);
		} else if (shareType == ShareType.SharePrivateFm) {
			if(_title.indexOf("/") == -1){
				_title = "/" + _title;
			}
			String[] array = _title.split("/");
			if (array.length > 1) {
				_text = activity.getString(R.string.share_weixin_content2, array[0], array[1]);
			}
		} else if (shareType == ShareType.ShareLive) {
			if(_title.indexOf("/") == -1){
				_title = "/" + _title;
			}
			String[] array = _title.split("/");
			if (array.length > 0) {
				if (array.length >= 2) {
					String livename = array[0] + " " + array[1];
					_text = activity.getString(R.string.share_weixin_circle_content, livename);
				} else {
					_text = activity.getString(R.string.share_weixin_circle_content, array[0]);
				}
			}

		} else if (shareType == ShareType.ShareSpecial) {
			// Special topics cap the title at width 30 and build the text from a fixed literal
			// placed around it.
			_title = countChars(_title)>30?_title.substring(0, 30):_title;
			_text = "听听【"+_title+"】"+"，你要的都在这里！--悦音电台";
		}
		contentFriendCircle.mText = _text;
		if (TextUtils.isEmpty(imgUrl)) {
			contentFriendCircle.mMedia = new UMImage(activity, R.drawable.icon);
		} else {
			contentFriendCircle.mMedia = new UMImage(activity, imgUrl);
		}
		// The title repeats the body text.
		contentFriendCircle.mTitle = _text;
		contentFriendCircle.mTargetUrl = shareUrl;
		return contentFriendCircle;
	}

	/**
	 * QQ内容创建
	 */
	private static ShareContent buildQqContent(ShareType shareType, Activity activity, 
			String _title, String imgUrl,String shareUrl) {
		ShareContent contentQq = new ShareContent();
		// share_qq_content is the QQ title for every type except ShareSpecial, which replaces it
		// below.
		String qqTitle = activity.getString(R.string.share_qq_content);
		String qqText = null;
		if (shareType == ShareType.ShareAlbum || shareType == ShareType.ShareVod) {
			qqText = _title;
		} else if (shareType == ShareType.SharePrivateFm) {
			if(_title.indexOf("/") == -1){
				_title = "/" + _title;
			}
			String[] array = _title.split("/");
			if (array.length > 1) {
				// Private FM text uses only the second part of the split title.
				qqText = activity.getString(R.string.share_qq_content2, array[1]);
			}
		} else if (shareType == ShareType.ShareLive) {
			if(_title.indexOf("/") == -1){
				_title = "/" + _title;
			}
			String[] array = _title.split("/");
			if (array.length > 0) {
				if (array.length >= 2) {
					String livename = array[0] + " " + array[1];
					qqText = livename;
				} else {
					qqText = array[0];
				}
			}
		} else if (shareType == ShareType.ShareSpecial) {
			// Special titles wider than 13 are cut to 13 characters and shown as app_name followed
			// by the title in 《》.
			if(countChars(_title) >13){
				_title =  _title.substring(0,13);
			}
			qqTitle = activity.getString(R.string.app_name) +"《"+_title+"》";
			qqText = activity.getString(R.string.share_qq_special_content);
		}
		contentQq.mText = qqText;
		if (TextUtils.isEmpty(imgUrl)) {
			contentQq.mMedia = new UMImage(activity, R.drawable.icon);
		} else {	
			contentQq.mMedia = new UMImage(activity, imgUrl);
		}
		contentQq.mTitle = qqTitle;
		contentQq.mTargetUrl = shareUrl;
		return contentQq;
	}

	/**
	 * 使用自定义标题和文案分享到各平台
	 */
	public static void shareToAll(Activity activity,  String customShareTitle,String customShareText,String _text,
			String imgUrl, String shareUrl,UMShareListener listener) {
		ShareAction shareListener = new ShareAction(activity);
		shareListener.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.SINA,SHARE_MEDIA.QQ);
		// A single callback is set for every platform instead of a per-platform listener list.
		shareListener.setCallback(listener);
		UMImage umImage;
		// One UMImage instance is shared by all four contents.
		if (TextUtils.isEmpty(imgUrl)) {
			umImage = new UMImage(activity, R.drawable.icon);
		} else {
			umImage = new UMImage(activity, imgUrl);
		}
		// Weibo and the text-only content use _text, while the other two use the custom title and
		// text.
		ShareContent contentSina = buildSinaTextContent(_text, shareUrl, umImage);
		ShareContent contentWeixin = buildTextContent(_text, shareUrl, umImage);
		ShareContent contentWeixinQuery = buildContentWithTitle(customShareTitle, customShareText, shareUrl, umImage);
		ShareContent contentQq = buildContent(customShareTitle, customShareText,shareUrl, umImage);

		// The text-only content takes the Moments slot and the custom title-and-text content takes
		// the WeChat slot, following the display list order.
		shareListener.setContentList(contentWeixin,contentWeixinQuery,contentSina,contentQq);
		shareListener.open();
	}

	/**
	 * shareToAll 内容创建 
	 */
	private static ShareContent buildContent(String _title, String _text, String shareUrl, UMImage umImage) {
		ShareContent contentQq = new ShareContent();
		contentQq.mMedia = umImage;
		contentQq.mTargetUrl = shareUrl;
		// The caller's title and text are used unchanged, and no width capping applies here.
		contentQq.mText = _text;
		contentQq.mTitle = _title;
		return contentQq;
	}

	/**
	 * shareToAll 新浪参数
	 */
	private static ShareContent buildSinaTextContent( String _text,  String shareUrl, UMImage umImage) {
		ShareContent contentSina = new ShareContent();
		contentSina.mMedia = umImage;
		// As in buildSinaContent, the link is appended to the text because no target URL is set.
		contentSina.mText = _text + shareUrl;
		return contentSina;
	}

	/**
	 * shareToAll 内容创建 
	 */
	private static ShareContent buildTextContent( String _text, String shareUrl, UMImage umImage) {
		ShareContent contentWeixin = new ShareContent();
		contentWeixin.mMedia = umImage;
		contentWeixin.mText = _text;
		// The title is set to the same text as the body.
		contentWeixin.mTitle = _text;
		contentWeixin.mTargetUrl = shareUrl;
		return contentWeixin;
	}

	/**
	 * shareToAll 内容创建 
	 */
	private static ShareContent buildContentWithTitle(String _title,  String _text, String shareUrl,  UMImage umImage) {
		ShareContent contentWeixinQuery = new ShareContent();
		contentWeixinQuery.mMedia = umImage;
		contentWeixinQuery.mTargetUrl = shareUrl;
		contentWeixinQuery.mText = _text;
		contentWeixinQuery.mTitle = _title;
		return contentWeixinQuery;
	}

}
