/*
 * A contact row with a nickname label and a checkbox, inflated from its own layout by every
 * constructor. Callers set the text and the checked state through the two setters.
 */
package com.pritero.ceshi.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritero.ceshi.R;

public class ContactListItemView extends RelativeLayout {
	private TextView nickname;
	private CheckBox checkBox;
	public ContactListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	public ContactListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	public ContactListItemView(Context context) {
		super(context);
		initViews();
	}
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// This attaches the inflated layout to this view, so the lookups below must come after it
		// or they find nothing.
		inflater.inflate(R.layout.view_contact_list_item, this, true);
		nickname = (TextView)findViewById(R.id.view_contact_list_item_nickname);
		checkBox = (CheckBox)findViewById(R.id.view_contact_list_item_check);
	}
	public void setNickname(String nickname) {
		this.nickname.setText(nickname);
	}
	/**
	 * Only sets the box; no change listener is attached here.
	 */
	public void setCheck(boolean checked){
		this.checkBox.setChecked(checked);
	}
}
