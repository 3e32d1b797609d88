/*
 * Authentication info screen that shows text from its layout and tints chosen parts of it in
 * color_1fa7cb. handleCreate reads the text the layout placed in the bound views and wraps each in
 * a SpannableString. It then sets foreground color spans at fixed character ranges and writes the
 * result back. onResume and onPause report page start and end to Umeng analytics as a pair.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.umeng.analytics.MobclickAgent;

public class MyAuthActivity extends BaseOtherActivity {

	private Context context;
	@Bind(R.id.my_auth_title)
	TextView title;
	@Bind(R.id.my_auth_content1)
	TextView content1;
	@Bind(R.id.my_auth_content2)
	TextView content2;
	@Bind(R.id.my_auth_content3)
	TextView content3;
	@Bind(R.id.my_auth_youxiang)
	TextView youxiang;

	@Override
	protected void onCustomClick(View view) {
	}

	@Override
	public View initContentView() {
		this.context = this;
		return getContentView(R.layout.myauthentiction);
	}

	@Override
	public void handleCreate() {
		setCenterViewContent(R.string.my_authentication);
		setRightImageVisibility(View.INVISIBLE);
		// The span bounds below are fixed character offsets into the layout strings, so they line
		// up only with the current text, and an end past the text length makes setSpan throw. For
		// example, 13 to 19 colors the six characters at indexes 13 through 18.
		SpannableString mspan = new SpannableString(this.content1.getText());
		ForegroundColorSpan cfirst = new ForegroundColorSpan(
				getResources().getColor(R.color.color_1fa7cb));
		ForegroundColorSpan csecond = new ForegroundColorSpan(
				getResources().getColor(R.color.color_1fa7cb));
		ForegroundColorSpan cthird = new ForegroundColorSpan(
				getResources().getColor(R.color.color_1fa7cb));
		// Exclusive-exclusive spans do not grow when text is inserted at either edge.
		mspan.setSpan(cfirst, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mspan.setSpan(csecond, 20, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.content1.setText(mspan);

		SpannableString mspan2 = new SpannableString(this.content2.getText());
		mspan2.setSpan(cfirst, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mspan2.setSpan(csecond, 30, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mspan2.setSpan(cthird, 39, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.content2.setText(mspan2);

		SpannableString mspan3 = new SpannableString(this.content3.getText());
		mspan3.setSpan(cfirst, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mspan3.setSpan(csecond, 27, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mspan3.setSpan(cthird, 38, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.content3.setText(mspan3);

		SpannableString mspan4 = new SpannableString(this.youxiang.getText());
		// Colors from the first "s" to the end. The text must contain an "s", because otherwise
		// indexOf returns -1 and setSpan rejects a negative start.
		mspan4.setSpan(cthird,
				this.youxiang.getText().toString().indexOf("s"), 
				this.youxiang.getText().toString().length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.youxiang.setText(mspan4);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause, so analytics records the time spent on this screen.
		MobclickAgent.onPageStart("MyAuthActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyAuthActivity");
		MobclickAgent.onPause(this);
	}
}
