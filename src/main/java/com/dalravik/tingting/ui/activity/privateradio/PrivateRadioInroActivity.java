/*
 * Shows the details of a private radio passed in as the PRIVATE_RADIO serializable extra. It fills
 * a category line, style tags, an intro and a play count. Each text line is built from a string
 * resource and passed to CountFormatter.setColorSpan with the grey 999999 color and the range 0 to
 * 3.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.PrivateRadioTag;
import com.dalravik.tingting.response.MyPrivateRadioResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.view.StyleIdentityView;

import java.util.ArrayList;

public class PrivateRadioInroActivity extends BaseOtherActivity {

	private TextView introView;
	private TextView categoryView;
	private StyleIdentityView styleView;
	private TextView playNumView;

	@Override
	protected void onCustomClick(View v) {
		
	}

	@Override
	public View initContentView() {
		View view = LayoutInflater.from(this).inflate(R.layout.item_priavte_radio_info, null);
		
		introView = (TextView) view.findViewById(R.id.my_private_radio_detail_intro);
		categoryView = (TextView) view.findViewById(R.id.my_private_radio_detail_intro_category);
		styleView = (StyleIdentityView) view.findViewById(R.id.my_private_radio_detail_intro_style);
		playNumView = (TextView) view.findViewById(R.id.my_private_radio_detail_intro_play_num);

		return view;
	}

	@Override
	public void handleCreate() {
		setCenterViewContent(R.string.common_intro);

		// The extra must be present, because its user_fm fields are read right away.
		MyPrivateRadioResponse.MyPrivateRadio radio = (MyPrivateRadioResponse.MyPrivateRadio) getIntent().getSerializableExtra(IntentExtras.PRIVATE_RADIO);

		String content;
		content = getString(R.string.my_private_radio_detail_type_text, radio.user_fm.content_class_name);
		CountFormatter.setColorSpan(categoryView, getResources().getColor(R.color.color_999999), content, 0, 3, 0);
		// buildTags may return null when the radio has no tags.
		styleView.setTitleAndTags(getString(R.string.my_private_radio_detail_style_text), buildTags(radio));

		content = getString(R.string.my_private_radio_detail_intro_text, radio.user_fm.intro);
		CountFormatter.setColorSpan(introView, getResources().getColor(R.color.color_999999), content, 0, 3, 0);

		content = getString(R.string.my_private_radio_detail_play_num_text, radio.user_fm.total_play_times);
		CountFormatter.setColorSpan(playNumView, getResources().getColor(R.color.color_999999), content, 0, 3, 0);
	
	}

	/**
	 * Copies each tag's id and name into a new PrivateRadioTag list. It returns null, not an empty
	 * list, when the radio or its tag list is null or the tag list is empty.
	 */
	private ArrayList<PrivateRadioTag> buildTags(MyPrivateRadioResponse.MyPrivateRadio radio) {
		ArrayList<PrivateRadioTag> tags = null;
		if (radio == null || radio.user_fm.tags_list == null || radio.user_fm.tags_list.size() == 0) {
			return tags;
		}
		tags = new ArrayList<PrivateRadioTag>();
		for (int i = 0; i < radio.user_fm.tags_list.size(); i++) {
			PrivateRadioTag tag = new PrivateRadioTag();
			tag.setTag_id(radio.user_fm.tags_list.get(i).getTag_id());
			tag.setTag_name(radio.user_fm.tags_list.get(i).getTag_name());
			tags.add(tag);
		}
		return tags;
	}
}
