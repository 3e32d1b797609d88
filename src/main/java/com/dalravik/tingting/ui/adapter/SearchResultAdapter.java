/*
 * Renders the rows of a search list from one untyped list. The row kind comes from flags checked
 * in a fixed order: hot words first, then history, then plain text, and otherwise the numeric
 * resultKind. Each bind method reuses convertView only when its tag already holds the matching
 * holder type; otherwise it inflates the layout and tags it with a new ButterKnife-bound holder.
 * Rows with buttons get a new click object on every bind, which captures the position and current
 * state and forwards them to a listener set through a setter; while that listener is null the
 * click does nothing. Callers swap data through updateItems, which stores the new list and flags
 * and then calls notifyDataSetChanged.
 */
package com.dalravik.tingting.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.SearchHistoryItem;
import com.dalravik.tingting.response.SearchByKeyWordRespone.SearchResult;
import com.dalravik.tingting.response.SearchByVodWordResponse.VodResult;
import com.dalravik.tingting.response.SearchRadioResponse.RadioResult;
import com.dalravik.tingting.response.SearchSubscribeResultResponse.SubscribeResult;
import com.dalravik.tingting.util.ContentType;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.TimeUtils;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
	public Context context;
	/**
	 * Item types must match the flags. Hot words and plain text use toString, history rows cast to
	 * SearchHistoryItem, and each resultKind casts to its own response type in getView.
	 */
	public List<?> items;
	/**
	 * isHotWords wins over every other flag in getView and also turns off the history view types.
	 */
	public boolean isHotWords;
	public boolean isPlainText;
	/**
	 * Picks the binder when no text flag applies: 4352 keyword rows, 4353 subscribe rows, 4354
	 * radio rows, 4355 vod or album rows. Other values produce no row view.
	 */
	public int resultKind;
	public boolean isHistory;
	/**
	 * The listeners start null. Each click class checks for null before calling, so clicks are
	 * ignored until one is set.
	 */
	public OnClearClickListener clearClickListener=null;
	public OnSubItemClickListener subItemClickListener=null;
	public OnFavoriteClickListener favoriteClickListener=null;
	/**
	 * Read only by bindKeywordResult. radio or vod hides the right-hand type text; null or any
	 * other value shows typeName.
	 */
	public ContentType resultType;
	/**
	 * A value of 1 makes the vod add button follow in_userfm and use SearchResultAddToFmClick. Any
	 * other value uses in_userfm_programme and SearchResultAddToProgrammeClick.
	 */
	public int listMode;
	/**
	 * Consulted only for resultKind 4355: true binds VodResult rows, false binds SubscribeResult
	 * items as album rows.
	 */
	public boolean useVodResult=true;
	public OnAddClickListener addClickListener=null;
	/**
	 * Takes effect the next time getView binds a keyword row; it does not call
	 * notifyDataSetChanged itself.
	 */
	public void setResultType(ContentType resultType){
		this.resultType=resultType;
	}

	/**
	 * Leaves listMode at 0, so vod rows use the programme flag, and keeps useVodResult at true.
	 */
	public SearchResultAdapter(Context context,List<?> items,boolean isHotWords,boolean isPlainText,boolean isHistory,int searchType) {
		this.context = context;
		this.items = items;
		this.isHotWords = isHotWords;
		this.isPlainText = isPlainText;
		this.resultKind=searchType;
		this.isHistory = isHistory;
	}
	
	/**
	 * Also fixes listMode and useVodResult, which matter only for resultKind 4355.
	 */
	public SearchResultAdapter(Context context,List<?> items,boolean isHotWords,boolean isPlainText,boolean isHistory,int searchType, int listMode, boolean useVodResult) {
		this.context = context;
		this.items = items;
		this.isHotWords = isHotWords;
		this.isPlainText = isPlainText;
		this.resultKind=searchType;
		this.listMode=listMode;
		this.useVodResult=useVodResult;
		this.isHistory = isHistory;
	}

	@Override
	public int getCount() {
		// A null or empty list reports zero rows, so getView is not asked for any.
		if(items==null||items.size()<=0){
			return 0;
		}
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a missing or empty list; other positions go straight to List.get.
		if(items==null||items.size()<=0){
			return null;
		}
		return items.get(position);
	}
	
	public List<?> getItems(){
		return this.items;
	}
	
	/**
	 * Keeps the current listMode and useVodResult. Only the list, the three flags and resultKind
	 * change before the list is told to redraw.
	 */
	public void updateItems(List<?> items,boolean isHotWords,boolean isPlainText,boolean isHistory,int searchType){
		this.items = items;
		this.isHotWords = isHotWords;
		this.isPlainText = isPlainText;
		this.isHistory  = isHistory;
		this.resultKind=searchType;
		notifyDataSetChanged();
	}
	
	/**
	 * Replaces all the state getView reads, including the vod mode settings, and then redraws.
	 */
	public void updateItems(List<?> items,boolean isHotWords,boolean isPlainText,boolean isHistory,int searchType, int listMode, boolean useVodResult){
		this.items = items;
		this.isHotWords = isHotWords;
		this.isPlainText = isPlainText;
		this.isHistory  = isHistory;
		this.resultKind=searchType;
		this.listMode=listMode;
		this.useVodResult=useVodResult;
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemViewType(int position) {
		// Mirrors the branch order in getView: history types apply only when hot words are off.
		// Example: an item with typeKey 4097 yields 4097, and an unknown key such as 5 falls back
		// to 4096.
		if(!isHotWords&&isHistory){
			// 4096: history entry, 4097: clear button
			SearchHistoryItem temp=(SearchHistoryItem) items.get(position);
			switch (temp.getTypeKey()) {
			case 4096:
				return 4096;
			case 4097:
				return 4097;

			default:
				return 4096;
			}
		}else{
			// Every other mode returns BaseAdapter's default type.
			return super.getItemViewType(position);
		}
	}

	@Override
	public long getItemId(int position) {
		if(items==null||items.size()<=0){
			return 0;
		}
		// The row id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result=null;
		// The checks run in this order, so isHotWords overrides isHistory and isPlainText, and
		// isPlainText overrides resultKind.
		if (isHotWords) {
			result = bindHotWord(convertView,items.get(position).toString(),position);
		}else if(isHistory){
			SearchHistoryItem tempitem=(SearchHistoryItem) items.get(position);
			// In this branch isHotWords is already false, so getItemViewType returns only 4096 or
			// 4097 here.
			switch (getItemViewType(position)) {
			case 4096:
				result= bindHistoryItem(convertView, tempitem, position);
				break;
			case 4097:
				result=getClearBtnView(convertView);
				break;
			default:
				break;
			}
		} else if (isPlainText) {
			result=bindPlainText(convertView,items.get(position).toString(),position);
		} else {
			switch (resultKind) {
			case 4352:
				result=bindKeywordResult(convertView,(SearchResult) items.get(position),position);
				break;
			case 4354:
				result=bindRadioResult(convertView,(RadioResult) items.get(position),position);
				break;
			case 4355:
				// Example: resultKind 4355 with useVodResult false casts the item to
				// SubscribeResult and shows item_search_by_album instead of the vod layout.
				if(useVodResult){
					result=bindVodResult(convertView,(VodResult) items.get(position),position);
				}else{
					result=bindAlbumResult(convertView,(SubscribeResult) items.get(position), position);
				}
				break;
				
			case 4353:
				result=bindSubscribeResult(convertView, (SubscribeResult) items.get(position), position);
				break;

			default:
				break;
			}
		}
		return result;
	}
	
	public void setClearClickListener(OnClearClickListener listener){
		clearClickListener=listener;
	}
	
	/**
	 * Carries no position, since onClearClick takes no arguments.
	 */
	class SearchResultClearClick implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			if(clearClickListener!=null){
				clearClickListener.onClearClick();
			}
		} 
	}

	/**
	 * Captures the row's position and favorite state at bind time. Each bind installs a new
	 * instance, so a recycled view reports the row it currently shows.
	 */
	class SearchResultToggleClick implements View.OnClickListener{

		int position;
		boolean subed;
		public SearchResultToggleClick (int position,boolean subed) {
			this.position=position;
			this.subed=subed;
		}
		@Override
		public void onClick(View v) {
			if(favoriteClickListener!=null){
				favoriteClickListener.onFavoriteClick(position, subed);
			}
		}
		
	}
	/**
	 * The state passed on is the in_userfm value seen when the row was bound; it is not re-read at
	 * click time.
	 */
	public class SearchResultAddToFmClick implements View.OnClickListener{
		private int state,position;
		public SearchResultAddToFmClick(int position,int state){
			this.position=position;
			this.state=state;
		}
		@Override
	    public void onClick(View v) {
			if ( addClickListener != null ){
				addClickListener.onAddClick(position, state);
			}
	     }
	}
	
	/**
	 * Passes the row's in_userfm_programme value to addClickListener, in the same way as
	 * SearchResultAddToFmClick.
	 */
	public class SearchResultAddToProgrammeClick implements View.OnClickListener{
		private int state,position;
		public SearchResultAddToProgrammeClick(int position, int state){
			this.position=position;
			this.state=state;
		}
		@Override
	    public void onClick(View v) {
			if ( addClickListener != null ){
				addClickListener.onAddClick(position, state);
			}
	     }
	}
	
	/**
	 * Sends position and is_subscribe to subItemClickListener, so the id argument of
	 * onSubItemClick receives the subscribe flag.
	 */
	public class SearchResultSubscribeClick implements View.OnClickListener{
		private int state,position;
		public SearchResultSubscribeClick(int position, int state){
			this.position=position;
			this.state=state;
		}
		@Override
	    public void onClick(View v) {
			if ( subItemClickListener != null ){
				subItemClickListener.onSubItemClick(position, state);
			}
	     }
	}
	
	@SuppressLint("InflateParams")
	private View getClearBtnView(View convertView){
		View result=null;
		ClearBtnHolder holder=null;
	      if(convertView==null){
	    	  result=inflateLayout(R.layout.item_search_clear_btn);
	    	  holder=createClearBtnHolder(result);
	    	  result.setTag(holder);
	      }else if(!(convertView.getTag() instanceof ClearBtnHolder)){
	    	  result=inflateLayout(R.layout.item_search_clear_btn);
	    	  holder=createClearBtnHolder(result);
	    	  result.setTag(holder);
	      }else{
	    	  result=convertView;
	    	  holder=(ClearBtnHolder)result.getTag();
	      }
	      // The listener is set on each call, for new and recycled rows alike.
	      holder.clearBtnText.setOnClickListener(new SearchResultClearClick());
	      return result;
	}
	
	@SuppressLint("InflateParams")
	private View bindKeywordResult(View convertView,SearchResult result,int position){
		View resultView=null;
		ViewHolder holder = null;
		if (convertView == null) {
			resultView=inflateLayout(R.layout.item_search_normal);
			holder =createViewHolder(resultView);
			resultView.setTag(holder);
		}else if(!( convertView.getTag() instanceof ViewHolder)){
			resultView=inflateLayout(R.layout.item_search_normal);
			holder =createViewHolder(resultView);
			resultView.setTag(holder);
		}else {
			resultView=convertView;
			holder =(ViewHolder) resultView.getTag();
		}
		// The color is reset because a recycled item_search_normal row may have been hot-word row
		// 0, which carries the highlight color.
		holder.leftText.setTextColor(context.getResources().getColor(R.color.color_333333));
		holder.leftText.setText(result.name.trim());
		if(resultType==ContentType.radio||resultType==ContentType.vod){
			holder.rightText.setText(null);
		}else{
			holder.rightText.setText(result.typeName);
		}
	

		return resultView;
	}
	
	private View bindRadioResult(View convertView,RadioResult result,int position){
		RadioHolder holder=null;
		View resultView=null;
		if(convertView==null){
			resultView=inflateLayout(R.layout.item_search_radio);
			holder=createRadioHolder(resultView);
			resultView.setTag(holder);
		}else if(!(convertView.getTag() instanceof RadioHolder)){
			resultView=inflateLayout(R.layout.item_search_radio);
			holder=createRadioHolder(resultView);
			resultView.setTag(holder);
		}else{
			resultView=convertView;
			holder=(RadioHolder) resultView.getTag();
		}
		// The background shows the favorite state, and the click object gets the same is_fav
		// value, so the listener receives the state the icon displays.
		if(result.is_fav){
			holder.favoritesView.setBackgroundResource(R.drawable.search_add_radio_selected);
		}else{
			holder.favoritesView.setBackgroundResource(R.drawable.search_add_radio_normal);
		}		
		holder.favoritesView.setOnClickListener(new SearchResultToggleClick(position, result.is_fav));
		holder.radioNameText.setText(result.title);
		// The program name is inserted into a string resource template, so result.playing must be
		// non-null here.
		holder.radioPlayingText.setText(context.getString(R.string.search_interface_radio_program_name,result.playing.program_name));
		return resultView;
	}

	private View bindVodResult(View convertView,VodResult result,int position){
		VodHolder holder=null;
		View resultView=null;
		if(convertView==null){
			resultView=inflateLayout(R.layout.item_myfavoritevod);
			holder=createVodHolder(resultView);
			resultView.setTag(holder);
		}else if(!(convertView.getTag() instanceof VodHolder)){
			resultView=inflateLayout(R.layout.item_myfavoritevod);
			holder=createVodHolder(resultView);
			resultView.setTag(holder);
		}else{
			resultView=convertView;
			holder=(VodHolder) resultView.getTag();
		}
		// list mode 1 uses the user FM flag, any other mode the user programme flag
		if(listMode == 1){
			// 0 shows ic_common_add_img and any other value shows add_vod_to_radio_even. Example:
			// listMode 2 with in_userfm_programme 1 shows add_vod_to_radio_even and installs
			// SearchResultAddToProgrammeClick(position, 1).
			if(result.in_userfm == 0)
				holder.addBtn.setBackgroundResource(R.drawable.ic_common_add_img);
			else
				holder.addBtn.setBackgroundResource(R.drawable.add_vod_to_radio_even);

		}else{
			if(result.in_userfm_programme == 0)
				holder.addBtn.setBackgroundResource(R.drawable.ic_common_add_img);
			else
				holder.addBtn.setBackgroundResource(R.drawable.add_vod_to_radio_even);
		}
		
		// The click object is chosen by the same listMode test, so it reports the flag the icon
		// was drawn from.
		if(listMode == 1){
			holder.addBtn.setOnClickListener(new SearchResultAddToFmClick(position, result.in_userfm));
		}else{
			holder.addBtn.setOnClickListener(new SearchResultAddToProgrammeClick(position, result.in_userfm_programme));
		}
		holder.titleText.setText(result.title);
		holder.ablumName.setText(result.album_title);
		holder.playCount.setText(CountFormatter.format(result.play_times));
		holder.playTime.setText(TimeUtils.format(result.duration));
		return resultView;
	}
	

	private View bindAlbumResult(View convertView,SubscribeResult result,int position){
		AlbumHolder holder=null;
		View resultView=null;
		if(convertView==null){
			resultView=inflateLayout(R.layout.item_search_by_album);
			holder=createAlbumHolder(resultView);
			resultView.setTag(holder);
		}else if(!(convertView.getTag() instanceof AlbumHolder)){
			resultView=inflateLayout(R.layout.item_search_by_album);
			holder=createAlbumHolder(resultView);
			resultView.setTag(holder);
		}else{
			resultView=convertView;
			holder=(AlbumHolder) resultView.getTag();
		}
		ImageLoader.getInstance().display(result.img,holder.headView);
		holder.ablumNameText.setText(result.title);
		holder.playNum.setText(CountFormatter.format(result.play_times));
		// Concatenating onto an empty string makes setText receive a String; an int would be taken
		// as a resource id.
		holder.aduioNum.setText(""+result.vod_num);
		return resultView;
	}

	private View bindSubscribeResult(View convertView,SubscribeResult result,int position){
		SubscribeHolder holder=null;
		View resultView=null;
		if(convertView==null){
			resultView=inflateLayout(R.layout.item_search_subscribe);
			holder=createSubscribeHolder(resultView);
			resultView.setTag(holder);
		}else if(!(convertView.getTag() instanceof SubscribeHolder)){
			resultView=inflateLayout(R.layout.item_search_subscribe);
			holder=createSubscribeHolder(resultView);
			resultView.setTag(holder);
		}else{
			resultView=convertView;
			holder=(SubscribeHolder) resultView.getTag();
		}
		ImageLoader.getInstance().display(result.img,holder.ablumView);
		holder.ablumNameText.setText(result.title);
		// Same String conversion as in bindAlbumResult.
		holder.ablumVodNumberText.setText(""+result.vod_num);
		holder.ablumPlayUpdateTimeText.setText(TimeUtils.format(TimeUtils.TimeFormat.TimeFormat1, result.mtime));
		// Any nonzero is_subscribe counts as subscribed for the icon, and the raw value goes to
		// the click object.
		if(result.is_subscribe !=0 ){
			holder.subscribeView.setBackgroundResource(R.drawable.search_subscribe_button_selected);
		}else{
			holder.subscribeView.setBackgroundResource(R.drawable.search_subscribe_button_normal);
		}
		holder.subscribeView.setOnClickListener(new SearchResultSubscribeClick(position, result.is_subscribe));
		return resultView;
	}
	
	private View bindPlainText(View convertView,String itemString,int position){
		ViewHolder holder=null;
		View result=null;
		if(convertView==null){
			result=inflateLayout(R.layout.item_search_normal);
			holder=createViewHolder(result);
			result.setTag(holder);
		}else if(!(convertView.getTag() instanceof ViewHolder)){
			result=inflateLayout(R.layout.item_search_normal);
			holder=createViewHolder(result);
			result.setTag(holder);
		}else{
			result=convertView;
			holder=(ViewHolder) result.getTag();
		}
		
		holder.leftText.setTextColor(context.getResources().getColor(R.color.color_333333));
		holder.leftText.setText(itemString);
		// rightText is blanked because keyword rows share this layout and would otherwise leave
		// their type text on a recycled view.
		holder.rightText.setText("");
		return result;
	}
	
	private View bindHistoryItem(View convertView,SearchHistoryItem itemString,int position){
		ViewHolder holder=null;
		View result=null;
		if(convertView==null){
			result=inflateLayout(R.layout.item_search_normal);
			holder=createViewHolder(result);
			result.setTag(holder);
		}else if(!(convertView.getTag() instanceof ViewHolder)){
			result=inflateLayout(R.layout.item_search_normal);
			holder=createViewHolder(result);
			result.setTag(holder);
		}else{
			result=convertView;
			holder=(ViewHolder) result.getTag();
		}
		
		holder.leftText.setTextColor(context.getResources().getColor(R.color.color_333333));
		// Only the history text is shown; getView has already used the item's type key to choose
		// this binder.
		holder.leftText.setText(itemString.getHistory());
		holder.rightText.setText("");
		return result;
	}
	
	private View bindHotWord(View convertView,String itemString,int position){
		ViewHolder holder=null;
		View result=null;
		if(convertView==null){
			result=inflateLayout(R.layout.item_search_normal);
			holder=createViewHolder(result);
			result.setTag(holder);
		}else if(!(convertView.getTag() instanceof ViewHolder)){
			result=inflateLayout(R.layout.item_search_normal);
			holder=createViewHolder(result);
			result.setTag(holder);
		}else{
			result=convertView;
			holder=(ViewHolder) result.getTag();
		}
		// Only the first hot word gets the highlight color. Other positions reset to the normal
		// color, since the view may be a recycled row 0.
		if(position==0){
			holder.leftText.setTextColor(context.getResources().getColor(R.color.item_search_hot_word_color));
		}else{
			holder.leftText.setTextColor(context.getResources().getColor(R.color.color_333333));
		}
		holder.leftText.setText(itemString);
		return result;
	}

	
	/**
	 * Inflates with no parent view, using the adapter's context. Every bind method creates its
	 * rows through here.
	 */
	public View inflateLayout(int id){
		View result=null;
		LayoutInflater inflater=LayoutInflater.from(context);
		result=inflater.inflate(id, null);
		return result;
	}
	
	/**
	 * Each create method only wraps the holder constructor, where ButterKnife.bind fills the
	 * fields through the matching ViewBinder.
	 */
	public ViewHolder createViewHolder(View convertView){
		ViewHolder holder=new ViewHolder(convertView);
		return holder;
	}
	
	public ClearBtnHolder createClearBtnHolder(View convertView){
		ClearBtnHolder holder=new ClearBtnHolder(convertView);
		return holder;
	}
	
	/**
	 * Holder for item_search_normal rows. The fields are package-private, so the ViewBinder in
	 * this package can assign them.
	 */
	static class ViewHolder{
		@Bind(R.id.select_item_left_value) TextView leftText;
		@Bind(R.id.select_item_right_type) TextView rightText;
		ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
	/**
	 * Holder for the clear-history row, whose clickable view is a RelativeLayout.
	 */
	static class ClearBtnHolder{
		@Bind(R.id.search_history_clear_layout_btn) RelativeLayout clearBtnText;
		ClearBtnHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
	private RadioHolder createRadioHolder(View convertView){
		RadioHolder holder=new RadioHolder(convertView);
		return holder;
	}
	
	/**
	 * Holds the radio row views; favoritesView receives both the favorite icon and the toggle
	 * listener.
	 */
	static class RadioHolder{
		@Bind(R.id.item_search_radio_subscribe_btn) ImageView favoritesView ;
		@Bind(R.id.item_search_radio_left_layout_top_radio_name_text) TextView radioNameText;
		@Bind(R.id.item_search_radio_left_layout_playing) TextView radioPlayingText;
		RadioHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
	private VodHolder createVodHolder(View convertView){
		VodHolder holder=new VodHolder(convertView);
		return holder;
	}
	
	/**
	 * Holds the views of item_myfavoritevod, which is reused here for vod search results.
	 */
	static class VodHolder{
		
		@Bind(R.id.my_favorite_item_fav_btn) ImageView addBtn;
		@Bind(R.id.my_favorite_item_title) TextView titleText;
		@Bind(R.id.my_favorite_item_forword) TextView ablumName;
		@Bind(R.id.my_favorite_item_play_count) TextView playCount;
		@Bind(R.id.my_favorite_item_play_time) TextView playTime;
		VodHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
	
	public SubscribeHolder createSubscribeHolder(View convertView){
		SubscribeHolder holder=new SubscribeHolder(convertView);
		return holder;
	}
	
	/**
	 * Holds the subscribe row views; subscribeView gets its icon and click listener from
	 * is_subscribe.
	 */
	static class SubscribeHolder{
		@Bind(R.id.item_search_subscribe_subscribe_btn) ImageView subscribeView;
		@Bind(R.id.item_search_subscribe_left_layout_left_imageview) ImageView ablumView;
		@Bind(R.id.item_search_subscribe_left_layout_top_album_name_text) TextView ablumNameText;
		@Bind(R.id.item_search_subscribe_left_layout_vod_num)  TextView ablumVodNumberText;
		@Bind(R.id.item_search_subscribe_left_layout_updatetime)  TextView ablumPlayUpdateTimeText;
		SubscribeHolder(View view){
			ButterKnife.bind(this, view);
		}
	}

	private AlbumHolder createAlbumHolder(View convertView){
		AlbumHolder holder=new AlbumHolder(convertView);
		return holder;
	}
	
	/**
	 * Holds the album row views shown for resultKind 4355 when useVodResult is false.
	 */
	static class AlbumHolder{
		@Bind(R.id.my_search_listview_item_album) ImageView headView;
		@Bind(R.id.my_search_listview_item_title) TextView ablumNameText;
		@Bind(R.id.my_search_listview_item_play) TextView playNum;
		@Bind(R.id.my_search_listview_item_program_num) TextView aduioNum;
		
		AlbumHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
	/**
	 * The click objects read this field at click time, so a new listener also applies to rows that
	 * are already bound.
	 */
	public void setSubItemClickListener(OnSubItemClickListener subItemClickListener){
		this.subItemClickListener = subItemClickListener;
	}
	/**
	 * Called with no arguments when the clear-history row is tapped.
	 */
	public interface OnClearClickListener{
		void onClearClick();
	}
	public void setFavoriteClickListener(OnFavoriteClickListener favoriteClickListener){
		this.favoriteClickListener = favoriteClickListener;
	}
	public interface OnSubItemClickListener{
		void onSubItemClick(int position, int id);
	}
	/**
	 * isadd receives the row's is_fav value from bind time, not a computed action.
	 */
	public interface OnFavoriteClickListener{
		void onFavoriteClick(int position,boolean isadd);
	}
	
	public void setAddClickListener(OnAddClickListener addClickListener){
		this.addClickListener = addClickListener;
	}
	/**
	 * The parameter named listMode receives the row's in_userfm or in_userfm_programme flag, not
	 * the adapter's listMode.
	 */
	public interface OnAddClickListener{
		void onAddClick(int position,int listMode);
	}
}
