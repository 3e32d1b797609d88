/*
 * Renders special-topic entries either as list rows or as grid cells, chosen once by isGridMode,
 * and routes clicks to live or on-demand playback, topic pages, favorites, subscriptions or
 * downloads. Callers supply entries through setItems and the current playback target through
 * setPlayingInfo; getView reads both each time it binds a view, so a change shows only once views
 * are bound again. Entries split by their type string into frequency, special, vod or other, and
 * each kind has its own header, footer, tag and action-button rules. Click listeners are separate
 * classes built with this adapter and either the entry or a position read back from a view tag.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.Tags;
import com.dalravik.tingting.util.ContentType;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.response.SecondClass;
import com.dalravik.tingting.response.Speakers;
import com.dalravik.tingting.response.SpecialTopicsResponse;
import com.dalravik.tingting.response.SpecialTopicsResponse.SpecialTopicsInfo;
import com.dalravik.tingting.response.SpecialTopicsResponse.SpecilaTopicsInfoDetail;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.StringTruncator;
import com.dalravik.tingting.util.TagColorManager;
import com.dalravik.tingting.util.TagUtils;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.view.GifView;

import java.util.ArrayList;

public class SpecialTopicsTwinAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied; getCount and getItem treat null as an empty list.
	 */
	private ArrayList<SpecialTopicsResponse.SpecialTopicsInfo> items;
	Context context;

	/**
	 * These are compared with SpecialTopicsInfo.type to choose how an entry is drawn and what a
	 * click does; any other string, such as album, takes the generic detail branch.
	 */
	private final String frequencyType = "frequency";
	private final String specialType = "special";
	private final String vodType = "vod";

	/**
	 * View-type ids returned by getItemViewType must lie in 0..getViewTypeCount()-1 as BaseAdapter
	 * requires, hence 0 and 1 with a count of 2.
	 */
	final int typeHome = 0;
	final int typeSpecial =  1;
	int viewTypeCount = 2;
	
	/**
	 * Set by setPlayingInfo. playingId is matched against vod ids, and playingPubId against
	 * frequency pub ids, live fm ids, program ids and album ids. The constructor's -1 marks no
	 * entry unless one carries that id.
	 */
	private boolean isPlaying;
	private int playingId;
	private int playingPubId;
	/**
	 * Fixed at construction; it picks one view type for every position and also selects branches
	 * inside getView.
	 */
	private boolean isGridMode;
	private int selectedPosition;

	Handler handler;

	public SpecialTopicsTwinAdapter(Context context, boolean isGridMode, Handler handler) {
		selectedPosition = 0;
		
		playingId = -1;
		playingPubId = -1;
		this.context = context;
		this.isGridMode = isGridMode;
		this.handler = handler;
	}

	public void setItems(ArrayList<SpecialTopicsInfo> items) {
		this.items = items;
	}
	
	/**
	 * Only stores the values; rows already on screen keep their old playing marks until getView
	 * binds them again.
	 */
	public void setPlayingInfo(int playId, int playPubId, boolean isPlaying) {
		this.playingId = playId;
		this.playingPubId = playPubId;
		this.isPlaying = isPlaying;
	}

	@Override
	public int getCount() {
		return (items != null) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (items != null) ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Every position returns the same type, so one adapter never mixes list rows and grid
		// cells.
		return (isGridMode) ? typeSpecial : typeHome;
	}

	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}

	/**
	 * First inflates or reuses a holder for the current mode, then binds the entry. A grid holder
	 * fills only contentLayout, image, title and onliveImage, so every access to the other fields
	 * below must stay behind a list-mode check.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		switch (getItemViewType(position)) {
		case typeHome:
			
			if(convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_list_common_home_channel, parent, false);
				
				holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.listview_item_layout);
				holder.image = (ImageView) convertView.findViewById(R.id.image_coverUrl);
				holder.title = (TextView) convertView.findViewById(R.id.top_left_title);
				holder.actionButton = (TextView)convertView.findViewById(R.id.top_right_title);
				holder.liveText = (TextView) convertView.findViewById(R.id.home_listview_item_live);
				holder.messageTitle = (TextView) convertView.findViewById(R.id.message_title);
				holder.albumButton = (TextView) convertView.findViewById(R.id.text_goto_ablum);
				holder.secondTag = (TextView) convertView.findViewById(R.id.channel_sec_tag);
				holder.tagLayout = (LinearLayout) convertView.findViewById(R.id.tag_layout);
				holder.secondLayout = (RelativeLayout) convertView.findViewById(R.id.channel_sec_layout);
				holder.endsText = (TextView) convertView.findViewById(R.id.home_channel_ends);
				holder.level2Icon = (ImageView) convertView.findViewById(R.id.level_2);
				// The playing indicators start hidden; binding shows them only for an entry that
				// matches the playback target.
				holder.level2Icon.setVisibility(View.INVISIBLE);
				
				holder.level1Gif = (GifView) convertView.findViewById(R.id.level_1);
				holder.level1Gif.setVisibility(View.INVISIBLE);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			break;
		case typeSpecial:
			if(convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_special_toplics, parent, false);
				holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.content_layout);
				holder.image = (ImageView) convertView.findViewById(R.id.img);
				holder.image.setScaleType(ScaleType.FIT_XY);
				holder.title = (TextView) convertView.findViewById(R.id.title_name);
				holder.onliveImage = (ImageView) convertView.findViewById(R.id.onlive_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;

		default:
			break;
		}
		
		// 正常数据 设置视图数据
		SpecialTopicsInfo info = items.get(position);
		if (info != null) {
			// 频道
			if (frequencyType.equals(info.type)) {
				// 设置图片
				ImageLoader.getInstance().display(info.cover_base_url, holder.image);
				// List-mode frequency rows: the title carries the home_frequency prefix, the
				// second line and live badge are hidden, and the footer names the program on air.
				if (isGridMode == false) {
					// 标题简介
					String messageTitleLeft = context.getResources().getString(R.string.home_frequency);
					holder.title.setText(messageTitleLeft + info.name);
					holder.messageTitle.setText(""+info.recommendation);
					
					//隐藏第二条信息和Live标识
					holder.secondLayout.setVisibility(View.GONE);
					holder.liveText.setVisibility(View.GONE);

					// 设置底部信息 当前节目 or 下一节目 or 空
					if (info.program != null) {
						//当前有节目在播放,显示节目名称
						if (!TextUtils.isEmpty(info.program.program_name) && info.program.program_id > 0 && (TimeUtils.compareWithNow(info.program.st, info.program.et) == 0)) {
							// Reached only when the current program has a name, a positive id and
							// compareWithNow returns 0 for its start and end. Otherwise the next
							// program is tried with the same three tests. When neither passes the
							// footer is GONE, while a missing program object leaves it INVISIBLE,
							// so it still takes up space.
							String playerShowName = context.getResources().getString(R.string.online_play, info.program.program_name);
							holder.endsText.setText(playerShowName);
							holder.endsText.setVisibility(View.VISIBLE);
						} else if (info.program.next_program_info != null && !TextUtils.isEmpty(info.program.next_program_info.program_name) && info.program.next_program_info.program_id > 0 && (TimeUtils.compareWithNow(info.program.next_program_info.st, info.program.next_program_info.et) == 0)) {
							//当前没有节目在播放,显示下一节目名称
							String playerShowName = context.getResources().getString(R.string.online_play, info.program.next_program_info.program_name);
							holder.endsText.setText(playerShowName);	
							holder.endsText.setVisibility(View.VISIBLE);
						} else {
							holder.endsText.setVisibility(View.GONE);
						}
					} else {
						holder.endsText.setVisibility(View.INVISIBLE);
					}
					
					// Frequency rows match pub_id against playingPubId. For example,
					// setPlayingInfo(0, 42, false) shows both indicators on the row with pub_id
					// 42, with the gif paused.
					if(playingPubId == info.pub_id) {
						holder.level2Icon.setVisibility(View.VISIBLE);
						holder.level1Gif.setVisibility(View.VISIBLE);
						holder.level1Gif.setPaused(!isPlaying);
					} else {
						holder.level2Icon.setVisibility(View.GONE);
						holder.level1Gif.setVisibility(View.GONE);
					}
					
					// 收藏
					bindFavoriteButton(holder.actionButton, info, position);
					
					// 频道按钮
					SecondClass first_class = info.first_class;
					// The channel tag shows first_class.name shortened by truncateToFour and
					// colored by the class id. The click listener is attached even when the tag is
					// hidden and first_class is null.
					if (first_class != null && !TextUtils.isEmpty(first_class.name)) {
						holder.secondTag.setText(StringTruncator.truncateToFour(first_class.name));
						holder.secondTag.setVisibility(View.VISIBLE);
						TagColorManager.getInstance(context).applyTagColor(context, holder.secondTag, first_class.id);
					} else {
						holder.secondTag.setVisibility(View.GONE);
					}
					holder.secondTag.setOnClickListener(new SpecialTopicsChannelListener(this, info, first_class));

					// The click listener reads the position back from this tag, as handleItemClick
					// does by casting getTag() to Integer.
					holder.itemLayout.setTag(position);
					holder.itemLayout.setOnClickListener(new SpecialTopicsTwinClickListener(this));
				} else {
					// Grid frequency cells show only the name and the frequency icon, and clicks
					// go to the toggle listener.
					holder.title.setText(info.name);
					holder.onliveImage.setImageResource(R.drawable.special_topics_frequency_icon);
					holder.onliveImage.setVisibility(View.VISIBLE);
					holder.contentLayout.setTag(position);
					holder.contentLayout.setOnClickListener(new SpecialTopicsTwinToggleListener(this));
				}
			} else {
				// 点播，专辑，节目
				SpecilaTopicsInfoDetail detail = info.info;
				// Set for every non-frequency entry; in list mode it is overwritten below with a
				// type prefix.
				holder.title.setText(info.title);
				
				//设置图片
				if (detail != null) {
					ImageLoader.getInstance().display(detail.cover_base_url, holder.image);
					
					//直播标识
					boolean isLive = TimeUtils.isLiveNow(detail.show_times);
					if (isLive) {
						if (isGridMode) {
							holder.onliveImage.setImageResource(R.drawable.special_topics_onlive_icon);
							holder.onliveImage.setVisibility(View.VISIBLE);
						} else {
							holder.liveText.setVisibility(View.VISIBLE);
							holder.liveText.setText(context.getString(R.string.onlive));
							holder.liveText.setBackgroundResource(R.drawable.button_red_normal);
							holder.liveText.setTextColor(context.getResources().getColor(R.color.color_fa6567));
						}
					} else {
						// When not live, grid cells show the topic icon for special entries and
						// leave the icon INVISIBLE, still taking space, for all others.
						if (isGridMode) {
							if (info.type.equals(specialType)) {
								holder.onliveImage.setImageResource(R.drawable.special_topics_icon);
								holder.onliveImage.setVisibility(View.VISIBLE);
							} else {
								holder.onliveImage.setVisibility(View.INVISIBLE);
							}
						} else {
							holder.liveText.setVisibility(View.GONE);
						}
					}
					
					//播放状态
					if(!isGridMode) {
						if (!info.type.equals(specialType)) {
							holder.level2Icon.setVisibility(View.VISIBLE);
							holder.level1Gif.setVisibility(View.VISIBLE);
							updatePlayingIcon(detail, info.type, holder.level1Gif, holder.level2Icon, isLive);
						} else {
							holder.level1Gif.setVisibility(View.INVISIBLE);
							holder.level2Icon.setVisibility(View.INVISIBLE);
						}
					}
				} else {
					ImageLoader.getInstance().display(null, holder.image);
				}
				
				if (isGridMode == false) {
					if (detail != null) {
						// The tag prefers second_class.name, colored by first_class.id when
						// first_class exists. Only special entries fall back to first_class.name;
						// other types hide the tag. The listener receives both classes either way.
						SecondClass first_class = detail.first_class;
						//频道
						SecondClass second_class = detail.second_class;
						if (second_class != null && !TextUtils.isEmpty(second_class.name)) {
							holder.secondTag.setText(StringTruncator.truncateToFour(second_class.name));
							holder.secondTag.setVisibility(View.VISIBLE);
							if (first_class != null) {
								TagColorManager.getInstance(context).applyTagColor(context, holder.secondTag, first_class.id);
							}
						} else {
							if (info.type.equals(specialType)) {
								if (first_class != null && !TextUtils.isEmpty(first_class.name)) {
									holder.secondTag.setText(StringTruncator.truncateToFour(first_class.name));
									holder.secondTag.setVisibility(View.VISIBLE);
									TagColorManager.getInstance(context).applyTagColor(context, holder.secondTag, first_class.id);
								} else {
									holder.secondTag.setVisibility(View.GONE);
								}
							} else {
								holder.secondTag.setVisibility(View.GONE);
							}
						}
						holder.secondTag.setOnClickListener(new SpecialTopicsChannelOpenListener(this, info, second_class, first_class));
						
						//标签
						ArrayList<Tags> tag_list = detail.tag_list;
						TagUtils.setTags(context,holder.tagLayout, tag_list);
						holder.secondLayout.setVisibility(View.VISIBLE);
						//标题头信息 专辑、节目、特集、
						String text = "";
						if (specialType.equals(info.type)) {
							text = context.getResources().getString(R.string.home_special);
						} else if (1 == detail.album_type) {
							text = context.getResources().getString(R.string.home_program);
							
						} else if (2 == detail.album_type || 3 == detail.album_type) {
							text = context.getResources().getString(R.string.home_album);
						}
						holder.title.setText(text + info.title);
						//底部提示信息
						holder.endsText.setVisibility(View.VISIBLE);
						// Footer: hidden for special and belong_title for vod. For other types
						// album_title is set first, then replaced by the speaker line when
						// album_type is 2 or 3, and by belong_title otherwise.
						if(specialType.equals(info.type)) {
							holder.endsText.setVisibility(View.GONE);
						} else if(vodType.equals(info.type)) {
							holder.endsText.setText(detail.belong_title);
						} else {
							holder.endsText.setText(detail.album_title);
							if (2 == detail.album_type || 3 == detail.album_type) {
								String programMessage = null;
								ArrayList speakers_info_list = detail.speakers_info_list;
								String speaker_status_name = detail.speaker_status_name;
								// With no status name the subscribe_anchors string serves as the
								// label; a given name gets a colon appended. Each speaker name is
								// followed by two spaces, so status "Host" with speakers A and B
								// gives "Host:A  B  ". A null or empty list gives the label
								// followed by desc_info_null.
								if (TextUtils.isEmpty(speaker_status_name)) {
									speaker_status_name = context.getResources().getString(R.string.subscribe_anchors);
								} else {
									speaker_status_name = speaker_status_name + ":";
								}
								if (speakers_info_list != null && speakers_info_list.size() > 0) {
									StringBuilder builder = new StringBuilder();
									for (int i = 0; i < speakers_info_list.size(); i++) {
										String speakerName = ((Speakers) speakers_info_list.get(i)).name + "  ";
										builder.append(speakerName);
									}
									programMessage = speaker_status_name + builder.toString();
								} else {
									programMessage = speaker_status_name + context.getResources().getString(R.string.desc_info_null);
								}
								holder.endsText.setText(programMessage);
							} else {
								holder.endsText.setText(detail.belong_title);
							}
						}

						//查看所在专辑按钮
						holder.albumButton.setVisibility(View.VISIBLE);
						// The view-album button stays visible unless the entry is special, or is
						// vod with belong_album_type 0. In those cases the whole second line is
						// also hidden when the entry has no tags.
						if ((ContentType.TYPE_VOD == resolveAlbumType(info.type) && detail.belong_album_type == 0) || info.type.equals(specialType)) {
							holder.albumButton.setVisibility(View.GONE);
							if (tag_list == null || tag_list.size() == 0) {
								holder.secondLayout.setVisibility(View.GONE);
							}
						}
						holder.albumButton.setOnClickListener(new SpecialTopicsPlayMessageListener(this, detail, info));
						
						//收藏下载按钮
						holder.actionButton.setTag(position);
						if(specialType.equals(info.type)) {
							bindFavoriteButton(holder.actionButton, info, position);
						} else if(info.type.equals(vodType)) {
							//下载
							if(1 == detail.if_can_download) {
								// A cached item shows download_ends with no icon. An uncached one
								// shows the download icon, whose bounds are set from its minimum
								// size because setCompoundDrawables draws nothing without bounds.
								if (SocialActions.isInCache(detail.belong_album_id, detail.id)) {
									holder.actionButton.setCompoundDrawables(null, null, null, null);
									holder.actionButton.setText(context.getString(R.string.download_ends));
									holder.actionButton.setBackgroundResource(R.drawable.favorited_background);
								} else {
									Drawable drawable = context.getResources().getDrawable(R.drawable.download_icon);
									drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
									holder.actionButton.setCompoundDrawables(drawable, null, null, null);
									holder.actionButton.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
									holder.actionButton.setText(context.getString(R.string.download));
									holder.actionButton.setBackgroundResource(R.drawable.favorite_background);
								}
							} else {
								holder.actionButton.setCompoundDrawables(null, null, null, null);
								holder.actionButton.setText(context.getString(R.string.no_download));
								holder.actionButton.setBackgroundResource(R.drawable.favorited_background);
							}
							// Attached in all three download states, including when
							// if_can_download is not 1; it receives only the detail.
							holder.actionButton.setOnClickListener(new SpecialTopicsDownloadListener(this, detail));
						} else {
							if (1 == detail.is_end) {
								bindFavoriteButton(holder.actionButton, info, position);
							} else {
								bindSubscribeButton(holder.actionButton, info, position);
							}
						}
					} else {
						// Without a detail, only special items get a header. Other types clear
						// the recycled view's extra lines and action button.
						if(specialType.equals(info.type)) {
							String messageTitleLeft = context.getResources().getString(R.string.home_special);
							holder.title.setText(messageTitleLeft + info.title);
							holder.secondLayout.setVisibility(View.GONE);
							holder.secondTag.setVisibility(View.GONE);
							holder.endsText.setVisibility(View.GONE);
							bindFavoriteButton(holder.actionButton, info, position);
						} else {
							holder.secondLayout.setVisibility(View.GONE);
							holder.secondTag.setVisibility(View.GONE);
							holder.endsText.setVisibility(View.GONE);
							holder.liveText.setVisibility(View.GONE);
							holder.level1Gif.setVisibility(View.INVISIBLE);
							holder.level2Icon.setVisibility(View.INVISIBLE);
							holder.actionButton.setCompoundDrawables(null, null, null, null);
							holder.actionButton.setText("");
							holder.actionButton.setOnClickListener(null);
						}
					}
					
					//监听
					holder.itemLayout.setTag(position);
					holder.itemLayout.setOnClickListener(new SpecialTopicsTwinHeaderClickListener(this));
					
					//描述
					holder.messageTitle.setText(""+info.recommendation);
				} else {
					//Grid View
					holder.contentLayout.setTag(position);
					holder.contentLayout.setOnClickListener(new SpecialTopicsTwinFooterClickListener(this));
				}
			}
		}
		return convertView;
	}
	
	/**
	 * Chooses the id that identifies the entry's playback and compares it with the playback
	 * target. Vod uses fm_id when live and id otherwise, against playingId. Other types compare
	 * against playingPubId: fm_id when live, program_id for album_type 1 and id for 2 or 3. Any
	 * other album_type hides both indicators. On a match only the gif's pause state changes, so
	 * the visibility set by the caller stays.
	 */
	private void updatePlayingIcon(SpecilaTopicsInfoDetail info, String type, GifView gifView, ImageView imageView, boolean isLive) {
		if (type.equals(vodType)) {
			//正在播出
			int pubid = isLive ? info.fm_id : info.id;
			if(pubid == playingId) {
				gifView.setPaused(!isPlaying);
			} else {
				gifView.setVisibility(View.GONE);
				imageView.setVisibility(View.GONE);
			}
		} else {
			if (isLive) {
				if (info.fm_id == playingPubId) {
					gifView.setPaused(!isPlaying);
				} else {
					gifView.setVisibility(View.GONE);
					imageView.setVisibility(View.GONE);
				}
			} else {
				if (1 == info.album_type) {
					if(info.program_id == playingPubId) {
						gifView.setPaused(!isPlaying);
					} else {
						gifView.setVisibility(View.GONE);
						imageView.setVisibility(View.GONE);
					}
				} else {
					if (2 == info.album_type || 3 == info.album_type) {
						if(info.id == playingPubId) {
							gifView.setPaused(!isPlaying);
						} else {
							gifView.setVisibility(View.GONE);
							imageView.setVisibility(View.GONE);
						}
					} else {
						gifView.setVisibility(View.GONE);
						imageView.setVisibility(View.GONE);
					}
				}
			}
		}

	}
	
	private boolean hasPlayingItem() {
		for (int i = 0; i < items.size(); i++) {
			SpecialTopicsInfo info = items.get(i);
			if (info != null) {
				SpecilaTopicsInfoDetail detail = info.info;
				if (detail != null && detail.id == playingId) {
					return true;
				}
		
			} 
		}
		return false;
	}

	/**
	 * Frequency entries read getFMFavoriteState and others getFavoriteState. The favorited state
	 * drops the icon; the other state sets the collect icon with bounds from its minimum size,
	 * which setCompoundDrawables needs in order to draw it.
	 */
	private void bindFavoriteButton(final TextView actionButton, SpecialTopicsInfo info, int position) {
		boolean ifFavorite = info.getFavoriteState();
		if (frequencyType.equals(info.type)) {
			ifFavorite = info.getFMFavoriteState();
		}
		if (ifFavorite) {
			actionButton.setCompoundDrawables(null, null, null, null);
			actionButton.setText(context.getString(R.string.favorited));
			actionButton.setBackgroundResource(R.drawable.favorited_background);
		} else {
			Drawable drawable = context.getResources().getDrawable(R.drawable.radio_collect);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			actionButton.setCompoundDrawables(drawable, null, null, null);
			actionButton.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
			actionButton.setText(context.getString(R.string.common_favorite));
			actionButton.setBackgroundResource(R.drawable.favorite_background);
		}
		
		actionButton.setOnClickListener(new SpecialTopicsFavoriteListener(this, info, position));
	}
	
	/**
	 * Mirrors bindFavoriteButton, but is driven by getSubscribeStatu and uses the subscribe icon,
	 * the subscribe strings and the subscribe listener.
	 */
	private void bindSubscribeButton(final TextView actionButton, SpecialTopicsInfo info, int position) {
		boolean ifSubscribed = info.getSubscribeStatu();
		if (ifSubscribed) {
			actionButton.setCompoundDrawables(null, null, null, null);
			actionButton.setText(context.getString(R.string.subscribed));
			actionButton.setBackgroundResource(R.drawable.favorited_background);
		} else {
			Drawable drawable = context.getResources().getDrawable(R.drawable.subscribe_icon);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			actionButton.setCompoundDrawables(drawable, null, null, null);
			actionButton.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
			actionButton.setText(context.getString(R.string.common_subscribe));
			actionButton.setBackgroundResource(R.drawable.favorite_background);
		}
		
		actionButton.setOnClickListener(new SpecialTopicsSubscribeListener(this, info, position));
	}

	/**
	 * The clicked view must carry the Integer position tag set in getView. Frequency plays live by
	 * pub_id and special opens the topic page. Other types need a detail: they play live by fm_id
	 * when show_times is live now, otherwise vod plays by a built key and album calls
	 * toPlayDemand.
	 */
	void handleItemClick(View view) {
		int position = (Integer) view.getTag();
		SpecialTopicsInfo item = items.get(position);

		String type = item.type;
		int pub_id = item.pub_id;
		
		SpecilaTopicsInfoDetail detail = item.info;
		if(type.equals(frequencyType)) {
			EventTracker.getInstance().trackPlayLive(context, "topics");
			PlayOperationHelper.toPlayLive(item.pub_id);
		}else if(type.equals(specialType)) {
			ActivityLauncher.openSpecialTopic(context, Integer.valueOf(pub_id));
		}else if (detail != null) {
			if (TimeUtils.isLiveNow(detail.show_times)) {
				EventTracker.getInstance().trackPlayLive(context, "topics");
				PlayOperationHelper.toPlayLive(detail.fm_id);
			} else {
				if(type.equals(vodType)) {
					EventTracker.getInstance().trackPlayOnline(context, "topics");
					// Key from belong_album_type: 1 gives program_ plus belong_program_id, and 2
					// or 3 gives album_ plus belong_album_id, so type 2 with album 17 gives
					// album_17. Any other value leaves the key empty.
					String id = "";
					int album_type = detail.belong_album_type;
					if(album_type == 1) {
						id = "program_" + detail.belong_program_id;
					}else if (album_type == 2 || album_type == 3) {
						id = "album_" + detail.belong_album_id;
					}
					PlayOperationHelper.toPlayVod(id, Integer.valueOf(pub_id));
				} else if(type.equals("album")) {
					PlayOperationHelper.toPlayDemand(detail.album_type, detail.id, detail.program_id);
				}
			}
		}
	}

	/**
	 * Only vod maps to TYPE_VOD; every other string, special included, becomes TYPE_ALBUM. A null
	 * argument throws NullPointerException because equals is called on it.
	 */
	ContentType resolveAlbumType(String albumType) {
		ContentType type = ContentType.TYPE_ALBUM;
		if (albumType.equals(vodType)) {
			type = ContentType.TYPE_VOD;
		}
		return type;
	}


	/**
	 * Shared by both layouts. Fields the inflated layout lacks stay null; a grid holder has only
	 * contentLayout, image, title and onliveImage.
	 */
	class ViewHolder {
		LinearLayout itemLayout;
		TextView title;
		ImageView image;
		TextView actionButton;
		TextView messageTitle;

		RelativeLayout contentLayout;
		
		TextView liveText;
		TextView albumButton;
		TextView secondTag;
		LinearLayout tagLayout;
		RelativeLayout secondLayout;
		
		TextView endsText;
		
		ImageView onliveImage;
		
		ImageView level2Icon;
		GifView level1Gif;
	}
}
