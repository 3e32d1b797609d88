/*
 * Shows a horizontal row of white labels: an optional title, then up to three identity names, each
 * of which reports its id to a listener when tapped. Every setter stores its input and rebuilds
 * all children through buildViews, so changing only the title also recreates the identity labels.
 * Text size comes from the text_size_48 dimension unless the first IdentityView styleable
 * attribute overrides it.
 */
package com.dalravik.tingting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AnchorIdentityInfo;

import java.util.ArrayList;

public class IdentityView extends LinearLayout {
	
	private String title;
	private ArrayList<AnchorIdentityInfo> anchorIdentities;
	private float textSize;
	OnIdentityClickListener listener;
	
	public IdentityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		// applyDimension with COMPLEX_UNIT_PX returns the pixel offset unchanged, so this is
		// simply the default size in pixels.
		textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_48), getResources().getDisplayMetrics());
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IdentityView);
		// Reads index 0 of R.styleable.IdentityView; when the attribute is absent, the default
		// above is kept.
		textSize = typedArray.getDimension(0, textSize);
		typedArray.recycle();
	}
	
	private void buildViews(Context context) {
		// Drops the previous labels so that repeated setter calls never stack up rows.
		this.removeAllViews();
		if(!TextUtils.isEmpty(title)) {
			TextView txtView = new TextView(context);
			txtView.setText(title+" : ");
			txtView.setTextColor(0xFFFFFFFF);
			txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			addView(txtView, params);
		}
		if(anchorIdentities != null && anchorIdentities.size() > 0) {
			// at most three identities are shown
			int count = 3;
			if(anchorIdentities.size() <= count) {
				count = anchorIdentities.size();
			}
			for(int i = 0; i < count; i++) {
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.gravity = Gravity.CENTER;
				final AnchorIdentityInfo item = anchorIdentities.get(i);
				TextView txtView = new TextView(context);
				txtView.setTextColor(0xFFFFFFFF);
				txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				Drawable productIcon = context.getResources().getDrawable(R.drawable.detail_person);
				// setCompoundDrawables draws with the bounds as given, and a new drawable's bounds
				// are empty, so they are set to its minimum size for the icon to appear.
				productIcon.setBounds(0, 0, productIcon.getMinimumWidth(), productIcon.getMinimumHeight());
				txtView.setCompoundDrawablePadding(3);
				// ICONTYPE_ONE items get a person icon on the right and no comma. Other items are
				// joined by commas, except the last one shown: with five plain items the row reads
				// "A," "B," "C".
				if(item.getType() == AnchorIdentityInfo.AnchorIconType.ICONTYPE_ONE) {
					txtView.setText(item.getName());
					txtView.setCompoundDrawables(null, null, productIcon, null);
				} else {
					if (i == count - 1){
						txtView.setText(item.getName());
					} else {
						txtView.setText(item.getName() + ",");
					}
				}
				
				txtView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The listener field is read at tap time, so a listener set after the row
						// is built still receives clicks.
						if(listener != null) {
							listener.onIdentityClick(item.getId());
						}
					}
				});
				addView(txtView, params);
			}
		}
	}
	
	public void setListener(OnIdentityClickListener listener) {
		this.listener = listener;
	}
	
	public void setTitle(String title) {
		this.title = title;
		buildViews(getContext());
		requestLayout();
		invalidate();
	}
	
	public void setIdentities(ArrayList<AnchorIdentityInfo> identities) {
		this.anchorIdentities = identities;
		buildViews(getContext());
		requestLayout();
		invalidate();
	}
	
	public void setTitleAndIdentities(String title, ArrayList<AnchorIdentityInfo> identities) {
		this.title = title;
		this.anchorIdentities = identities;
		buildViews(getContext());
		requestLayout();
		invalidate();
	}
	
	public interface OnIdentityClickListener {
		void onIdentityClick(int id);
	}
	
}
