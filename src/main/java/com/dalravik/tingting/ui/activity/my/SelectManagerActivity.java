/*
 * Lets the user pick one country, language or radio content type from a grid and hands the choice
 * back to the caller as an activity result. handleCreate reads the mode from the intent, seeds
 * selectedItem from the current value passed in EXTRA_SELECT_VALUE and starts the matching list
 * request. onItemClick keeps a single selected entry in items, pushes the list back to
 * styleAdapter and copies the entry's id and name into the value object for the current mode.
 * onBackPressed then returns that value object with a per-mode result code, or does a plain back
 * when nothing was seeded.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.bean.CountryValue;
import com.dalravik.tingting.bean.LanguageValue;
import com.dalravik.tingting.bean.RadioTypeValue;
import com.dalravik.tingting.request.GetCountryRequest;
import com.dalravik.tingting.request.GetLanguageRequest;
import com.dalravik.tingting.request.GetTypeRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.CustomStyleAdapter;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.view.CustomStyleGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;

public class SelectManagerActivity extends BaseOtherActivity implements AdapterView.OnItemClickListener {

	CustomStyleGridView typeGridView;
	
	CustomStyleAdapter styleAdapter;

	private CountryValue selectedCountry = null;

	private LanguageValue selectedLanguage = null;
	
	private RadioTypeValue selectedRadioType = null;
	
	/**
	 * Mode values the caller sends in EXTRA_SELECT_MODE; handleCreate, onItemClick and
	 * onBackPressed all switch on them, so a new mode needs a case in each.
	 */
	private final int countryMode = 0x100, languageMode = 0x101, typeMode = 0x102;
	
	/**
	 * Stays countryMode when the intent carries no mode extra.
	 */
	private int mode = countryMode;
	
	LinkedList<CategoryItem> items = new LinkedList<CategoryItem>();

	/**
	 * Set by each setup path and by each click; onBackPressed returns a result only when this is
	 * non-null, so an unrecognised mode, which runs no setup, ends in a plain back.
	 */
	CategoryItem selectedItem = null;
	
	/**
	 * -1 means no grid entry has been tapped yet, so the first tap has no earlier entry to clear.
	 */
	int selectedPosition = -1;

	@Override
	public View initContentView() {
		View view = getContentView(R.layout.activity_type_category);
		 typeGridView = (CustomStyleGridView) view.findViewById(R.id.private_radio_type_tag_gridView);
		return view;
	}

	@Override
	public void handleCreate() {
		
		setRightLayoutHide();
		setCenterViewContent(R.string.my_private_radio_control_select_type_text);
		mode = getIntent().getIntExtra(IntentExtras.EXTRA_SELECT_MODE, mode);
		switch (mode) {
		case countryMode:
			setupCountry();
			break;
		case languageMode:
			setupLanguage();
			break;
		case typeMode:
			setupType();
			break;

		default:
			break;
		}
	}

	private void setupLanguage() {
		setCenterViewContent(R.string.my_collection_radio_select_language_top_value);
		// EXTRA_SELECT_VALUE must hold a LanguageValue here; if the extras or that value are
		// absent, a NullPointerException follows here or in the block below.
		selectedLanguage = (LanguageValue) getIntent().getExtras().getSerializable(IntentExtras.EXTRA_SELECT_VALUE);
		{
			// The preselected item mirrors the incoming value with order 0 and selected flag 1, so
			// backing out without any tap still returns that value.
			selectedItem = new CategoryItem();
			selectedItem.setId(selectedLanguage.lang_id);
			selectedItem.setName(selectedLanguage.lang_name);
			selectedItem.setOrderId(0);
			selectedItem.setSelected(1);
		}
		loadLanguages(true);
	}
	
	private void setupCountry(){
		setCenterViewContent(R.string.my_collection_radio_select_country_top_value);
		selectedCountry = (CountryValue) getIntent().getExtras().getSerializable(IntentExtras.EXTRA_SELECT_VALUE);
		{
			selectedItem = new CategoryItem();
			selectedItem.setId(selectedCountry.country_id);
			selectedItem.setName(selectedCountry.country_name);
			selectedItem.setOrderId(0);
			selectedItem.setSelected(1);
		}
		loadCountries(true);
	}
	private void setupType(){
		setCenterViewContent(R.string.my_collection_radio_select_type_top_value);
		selectedRadioType = (RadioTypeValue) getIntent().getExtras().getSerializable(IntentExtras.EXTRA_SELECT_VALUE);
		{
			selectedItem = new CategoryItem();
			selectedItem.setId(selectedRadioType.content_class_id);
			selectedItem.setName(selectedRadioType.content_class_name);
			selectedItem.setOrderId(0);
			selectedItem.setSelected(1);
		}
		loadTypes(true);
	}
	
	private void loadTypes(boolean useCache){
		GetTypeRequest request = new GetTypeRequest();
		new SelectContentTypeCallback(this, this, useCache).execute(request);
	}
	private void loadCountries(boolean useCache) {
		GetCountryRequest request = new GetCountryRequest();
		new SelectCountryCallback(this, this, useCache).execute(request);
		
	}

	private void loadLanguages(boolean useCache) {
		GetLanguageRequest request = new GetLanguageRequest();
		new SelectLanguageCallback(this, this, useCache).execute(request);
	}
	
	

	@Override
	protected void onCustomClick(View view) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Requires items and styleAdapter to be filled before any tap. Worked case: tapping 2 then
		// 5 sets entry 2 to 1, then entry 5 to 1 and entry 2 back to 0, leaving selectedPosition
		// at 5; tapping 5 again keeps it at 1 because the clear is skipped for the same position.
		items.get(position).setSelected(1);
		selectedItem = items.get(position);
		if(selectedPosition != -1 && selectedPosition != position){
			items.get(selectedPosition).setSelected(0);
		}
		selectedPosition = position;
		
		// Passing the whole list back redraws the grid with the changed flags.
		styleAdapter.replaceCategories(items);
		switch (mode) {
		case countryMode:
			// The value object read from the intent is updated in place; a fresh one is made only
			// when none was seeded.
			if (selectedCountry == null) {
				selectedCountry = new CountryValue();
			}
			selectedCountry.setCountry_id(selectedItem.getId());
			selectedCountry.setCountry_name(selectedItem.getName());
			break;
		case languageMode:
			if (selectedLanguage == null) {
				selectedLanguage = new LanguageValue();
			}
			selectedLanguage.setLang_id(selectedItem.getId());;
			selectedLanguage.setLang_name(selectedItem.getName());
			break;
			
		case typeMode:
			if(selectedRadioType == null ){
				selectedRadioType = new RadioTypeValue();
			}
			selectedRadioType.setContent_class_id(selectedItem.getId());
			selectedRadioType.setContent_class_name(selectedItem.getName());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onLeftImageClick() {
		onBackPressed();
	}
	@Override
	public void onBackPressed() {
		if(selectedItem!=null){
			Intent intent = new Intent(SelectManagerActivity.this,MyCollectionRadioDetailActivity.class);
			Bundle bundle = new Bundle();
			switch (mode) {
			case countryMode:
				bundle.putSerializable(IntentExtras.EXTRA_SELECT_VALUE, selectedCountry);
				break;
			case languageMode:
				bundle.putSerializable(IntentExtras.EXTRA_SELECT_VALUE, selectedLanguage);
				break;
			case typeMode:
				bundle.putSerializable(IntentExtras.EXTRA_SELECT_VALUE, selectedRadioType);
				break;
			default:
				break;
			}
			intent.putExtras(bundle);
			//返回带值
			switch (mode) {
			// Result codes 1, 2 and 3 follow the mode order country, language, type; the typeMode
			// case runs on into default, which adds nothing.
			case countryMode:
				setResult(1, intent);
				break;
			case languageMode:
				setResult(2, intent);
				break;
				
			case typeMode:
				setResult(3,intent);
			default:
				break;
			}
			finish();
		}else{
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Both lifecycle hooks use the same page name so Umeng can pair each start with its end.
		MobclickAgent.onPageStart("SelectManageActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SelectManageActivity");
		MobclickAgent.onPause(this);
	}
}
