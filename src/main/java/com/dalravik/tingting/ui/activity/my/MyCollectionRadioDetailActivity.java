/*
 * Lets the user create a new collected radio station or edit an existing one. handleCreate reads
 * the mode extra (1 creates and is the default, 0 edits) and, when editing, fills every field from
 * a serialized CollectionRadio. Country, language and type are chosen in SelectManagerActivity and
 * frequency in RateActivity, all started with request code 1. onActivityResult tells the replies
 * apart by resultCode and stores them in the shared selection fields. The done button checks name
 * and URL, then sends an AddCollectionRadioRequest through the add or the edit callback.
 */
package com.dalravik.tingting.ui.activity.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.CountryValue;
import com.dalravik.tingting.bean.LanguageValue;
import com.dalravik.tingting.bean.RadioTypeValue;
import com.dalravik.tingting.request.AddCollectionRadioRequest;
import com.dalravik.tingting.response.CollectionRadioResultResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.util.IntentExtras;
import com.umeng.analytics.MobclickAgent;

/**
 * 添加或编辑收藏电台的activity
 */
public class MyCollectionRadioDetailActivity extends BaseOtherActivity {

	/**
	 * Its red fragment is built as HTML in handleCreate.
	 */
	private TextView mustFillText; //必填提示文字
	
	/**
	 * DescriptionWatcher sets this to 200 minus the description length.
	 */
	private TextView numberText;//剩余可输入字数
	
	private RelativeLayout nationLayout,languageLayout,typeLayout,frequencyLayout;//国家、语言、类型、频率
	
	private TextView nationNameText, languageNameText, typeNameText,
	frequencyText; //国家、语言、类型、频率name
	
	private EditText nameEdit, urlEdit,introEdit;//名称、路径、描述
	
	private Button createButton;//完成
	/**
	 * These values go into the SELECT_TYPE extra so SelectManagerActivity knows which list to
	 * show. They are not used as request codes; every picker is started with request code 1.
	 */
	private final int nationRequestCode = 256,languageRequestCode=257,typeRequestCode=258;//选择类型 国家、语言、类型 
	
	/**
	 * The three selections stay null until a picker is first opened or fillFields runs. An id of
	 * -1 means opened but nothing chosen.
	 */
	private CountryValue country = null;
	private LanguageValue language = null;
	private RadioTypeValue radioType = null;
	
	//默认
	private int mode = 1;//创建或编辑，编辑--0，创建--1

	/**
	 * Set only in edit mode; its rec_id names the record that updateRadio changes.
	 */
	private CollectionRadioResultResponse.CollectionRadio collectionRadio;//编辑收藏电台时，用它来显示值

	@SuppressLint("InflateParams")
	@Override
	public View initContentView() {
		// bindViews finds every view and sets the listeners that handleCreate and onCustomClick
		// read later.
		View collectionRadioDetail = getContentView(R.layout.activity_my_collection_radio_detail);
		bindViews(collectionRadioDetail);

		return collectionRadioDetail;
	}

	private void bindViews(View collectionRadioDetail) {
		mustFillText = (TextView) collectionRadioDetail.findViewById(R.id.txt_add_must_fill);
		//剩余字数
		numberText = (TextView) collectionRadioDetail.findViewById(R.id.txt_count_text_number);
		//描述
		introEdit = (EditText) collectionRadioDetail.findViewById(R.id.edt_add_radio_desc);
		// setText in fillFields also fires this watcher, so the counter is right in edit mode as
		// well. numberText is bound just above, before any callback can run.
		introEdit.addTextChangedListener(new DescriptionWatcher());
		//电台名称
		nameEdit = (EditText) collectionRadioDetail.findViewById(R.id.edt_add_myradio);
		//URL
		urlEdit = (EditText) collectionRadioDetail.findViewById(R.id.edt_add_radio_load);
		//国家、语言、类型、频率名称
		nationNameText = (TextView) collectionRadioDetail.findViewById(R.id.txt_add_nation_name);
		languageNameText = (TextView) collectionRadioDetail.findViewById(R.id.txt_add_languge_name);
		typeNameText = (TextView) collectionRadioDetail.findViewById(R.id.txt_add_type_name);
		frequencyText = (TextView) collectionRadioDetail.findViewById(R.id.txt_add_pinlv_name);
		
		
		//国家、语言、类型、频率Layout
		nationLayout = (RelativeLayout) collectionRadioDetail.findViewById(R.id.add_nation);
		// The activity itself is the listener here; onCustomClick switches on these same ids.
		nationLayout.setOnClickListener(this);
		languageLayout = (RelativeLayout) collectionRadioDetail.findViewById(R.id.rlayout_add_languge);
		languageLayout.setOnClickListener(this);
		typeLayout = (RelativeLayout) collectionRadioDetail.findViewById(R.id.rlayout_add_type);
		typeLayout.setOnClickListener(this);
		frequencyLayout = (RelativeLayout) collectionRadioDetail.findViewById(R.id.rlayout_add_pinlv);
		frequencyLayout.setOnClickListener(this);
		//完成
		createButton = (Button) collectionRadioDetail.findViewById(R.id.btn_update_create_radio);
		createButton.setOnClickListener(this);
	
	}

	@Override
	public void handleCreate() {
		setRightImageVisibility(View.INVISIBLE);
		//标题
		setCenterViewContent(R.string.my_collection_radio_detail_title_text_value);
		// The format string takes the red fragment, wrapped in a font tag, as its argument.
		// Html.fromHtml then turns the tag into colored text.
		String first=getString(R.string.my_collection_radio_detail_frist_text_value,"<font color=\"#fa6567\">"+getResources().getString(R.string.my_collection_radio_detail_frist_red_value)+"</font>");
		mustFillText.setText(Html.fromHtml(first));
		//传1表示创建，传0表示编辑，默认值为1
		mode = getIntent().getIntExtra(IntentExtras.MODE,1);
		//编辑
		if(mode==0){

			// The caller must put a serializable CollectionRadio under this exact key when it
			// passes mode 0.
			collectionRadio = (CollectionRadioResultResponse.CollectionRadio) getIntent().getExtras().get("editCollectionRadio");
			fillFields(collectionRadio);

		}
	}

	/**
	 * Rebuilds the three value objects from the flat record fields. This makes all three non-null
	 * in edit mode, which the update branch of onCustomClick depends on. The pickers also receive
	 * them as the current selection.
	 */
	private void fillFields(CollectionRadioResultResponse.CollectionRadio collectionRadio) {
		nameEdit.setText(collectionRadio.name);
		urlEdit.setText(collectionRadio.url);
		introEdit.setText(collectionRadio.intro);
		frequencyText
				.setText(collectionRadio.frequency);

		country = new CountryValue();
		country.setCountry_id(collectionRadio.country_id);
		country.setCountry_name(collectionRadio.country_name);
		language = new LanguageValue();
		language.setLang_id(collectionRadio.lang_id);
		language.setLang_name(collectionRadio.lang_name);
		radioType = new RadioTypeValue();
		radioType.setContent_class_id(collectionRadio.content_class_id);
		// content_class_name is an object, and only its name field is kept.
		radioType.setContent_class_name((collectionRadio.content_class_name)
				.name);

		nationNameText.setText(country.getCountry_name());
		languageNameText.setText(language.getLang_name());
		typeNameText.setText(radioType.getContent_class_name());

	}


	//各个控件的点击
	@Override
	protected void onCustomClick(View v) {
		switch (v.getId()) {
		case R.id.add_nation://国家
			openNationSelect();

			break;
		case  R.id.rlayout_add_languge://语言
			openLanguageSelect();

			break;
		case  R.id.rlayout_add_type://类型
			openTypeSelect();

			break;
		case  R.id.rlayout_add_pinlv://频率
			openRateActivity();

			break;
		// Only the first failing check shows a toast: an empty name is reported before an empty
		// URL.
		case  R.id.btn_update_create_radio://完成
			//点击完成，表单验证

			//电台名称不能为空
			if(TextUtils.isEmpty(nameEdit.getText().toString())){
				showToast(R.string.my_collection_radio_edit_no_radio_name);
			}else if(TextUtils.isEmpty(urlEdit.getText().toString())){//电台路径不能为空
				showToast(R.string.my_collection_radio_edit_no_radio_url);

			}else{//完成
				// In create mode a null selection or an id of -1 is sent as 0. Never opening the
				// country picker leaves country null, so 0 is sent. Opening it and backing out
				// leaves the placeholder with id -1, which is also sent as 0.
				if(mode==1){
					createRadio(nameEdit.getText().toString(), urlEdit.getText().toString(),
							TextUtils.isEmpty(introEdit.getText().toString())?"":introEdit.getText().toString(),
									(country != null&&country.getCountry_id() != -1)?country.getCountry_id():0,
									(language != null&&language.getLang_id() != -1)?language.getLang_id():0,
									(radioType != null&&radioType.getContent_class_id() != -1)?radioType.getContent_class_id():0,
									TextUtils.isEmpty(frequencyText.getText().toString())?"":frequencyText.getText().toString(), true);
				}else{
					//更新
					updateRadio(collectionRadio.rec_id, nameEdit.getText().toString(), urlEdit.getText().toString(),
							TextUtils.isEmpty(introEdit.getText().toString())?"":introEdit.getText().toString(),
									country.getCountry_id(),
									language.getLang_id(),
									radioType.getContent_class_id(),
									TextUtils.isEmpty(frequencyText.getText().toString())?"":frequencyText.getText().toString(), true);
				}

			
			}
			break;
		}
	}

	//更新
	private void updateRadio(int recId,String name,String addr,String desc,int country,int language,int type,String rate,boolean isShowDialog) {
		
		// The constructor that takes recId updates an existing record. createRadio uses the one
		// without it.
		AddCollectionRadioRequest request=new AddCollectionRadioRequest(recId, name, addr, desc, country, language, type, rate);
		new CollectionRadioEditCallback(this,this, isShowDialog).execute(request);
	
	}

	//创建电台
	private void createRadio(String name,String addr,String desc,int country,int language,int type,String rate,boolean isShowDialog) {

		AddCollectionRadioRequest request=new AddCollectionRadioRequest(name, addr,desc, country, language, type, rate);
		new CollectionRadioAddCallback(this,this, isShowDialog).execute(request);
	
	}

	/**
	 * 
	 *打开频率页面
	 */

	private void openRateActivity() {
		// Passes the current frequency text, or an empty string if none has been set.
		Intent intent = new Intent(this, RateActivity.class);
		if (TextUtils.isEmpty(frequencyText.getText().toString())) {//初始空字符
			intent.putExtra(IntentExtras.RATE, "");
		}else{
			intent.putExtra(IntentExtras.RATE, frequencyText.getText().toString());
		}
		// Request code 1 is shared by all pickers; onActivityResult tells them apart by
		// resultCode.
		startActivityForResult(intent, 1);
	}




	/**
	 * 
	 * 打开国家选择
	 */
	private void openNationSelect() {
		Intent intent2nation = new Intent(this, SelectManagerActivity.class);
		Bundle bundle = new Bundle();
		//第一次
		if (country == null) {
			country = new CountryValue();
			country.setCountry_id(-1);
			country.setCountry_name("");
		}
		//传值给SelectManagerActivity
		bundle.putSerializable(IntentExtras.SELECTED_VALUE, country);
		intent2nation.putExtras(bundle);
		intent2nation.putExtra(IntentExtras.SELECT_TYPE, nationRequestCode);
		startActivityForResult(intent2nation, 1);
	}
	
	/**
	 * 
	 * 打开语言选择
	 */
	private void openLanguageSelect() {
		Intent intent2Language = new Intent(this, SelectManagerActivity.class);
		Bundle bundle = new Bundle();
		if (language == null) {
			language = new LanguageValue();
			//初始化赋值，-1表示未选择
			language.setLang_id(-1);
			language.setLang_name("");
		}
		//传值给SelectManagerActivity
		bundle.putSerializable(IntentExtras.SELECTED_VALUE, language);
		intent2Language.putExtras(bundle);
		intent2Language.putExtra(IntentExtras.SELECT_TYPE, languageRequestCode);
		startActivityForResult(intent2Language, 1);
	}
	
	
	
	/**
	 * 
	 * 打开类型选择
	 */
	private void openTypeSelect() {
		Intent intent2Type = new Intent(this, SelectManagerActivity.class);
		Bundle bundle = new Bundle();
		if (radioType == null) {
			radioType = new RadioTypeValue();
			radioType.setContent_class_id(-1);
			radioType.setContent_class_name("");
		}
		//传值给SelectManagerActivity
		bundle.putSerializable(IntentExtras.SELECTED_VALUE, radioType);
		intent2Type.putExtras(bundle);
		intent2Type.putExtra(IntentExtras.SELECT_TYPE, typeRequestCode);
		startActivityForResult(intent2Type, 1);
	}

	/**
	 * Switches on resultCode, not requestCode: 1 is country, 2 language, 3 type and 4 frequency.
	 * Any other code, such as a cancel (0), falls to default and leaves the state and data
	 * untouched.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (resultCode) {
		case 1:
			// Replaces the selection object with the one returned, so its id is what onCustomClick
			// sends.
			country = (CountryValue) data.getExtras().getSerializable(IntentExtras.SELECTED_VALUE);
			nationNameText.setText(country.getCountry_name());
			break;
		case 2:
			language = (LanguageValue) data.getExtras().getSerializable(IntentExtras.SELECTED_VALUE);
			languageNameText.setText(language.getLang_name());
			break;
		case 3:
			radioType = (RadioTypeValue) data.getExtras().getSerializable(IntentExtras.SELECTED_VALUE);
			typeNameText.setText(radioType.getContent_class_name());
			break;
		case 4:
			// Frequency comes back as a plain String under the same key, not as a serializable
			// object.
			String frequency = data.getStringExtra(IntentExtras.SELECTED_VALUE);
			frequencyText.setText(frequency);
			break;
		default:
			break;
		}
		//执行父类方法
		super.onActivityResult(requestCode, resultCode, data);

	}
	

	
	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with onPageEnd in onPause so the analytics agent can time this page.
		MobclickAgent.onPageStart("MyCollectionRadioDetailActivity"); //统计页面
		MobclickAgent.onResume(this);
	}


	@Override
	protected void onPause() {
		super.onPause(); 
		MobclickAgent.onPageEnd("MyCollectionRadioDetailActivity");
		MobclickAgent.onPause(this);
	}
	/**
	 * Only afterTextChanged does any work.
	 */
	public class DescriptionWatcher implements TextWatcher{

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {


		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// For example, a 35-character description shows 165.
			numberText.setText(String.valueOf(200-s.length()));
		}
		
	}

}
