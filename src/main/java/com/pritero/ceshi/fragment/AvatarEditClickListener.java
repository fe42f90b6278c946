package com.pritero.ceshi.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Each tap asks the gallery for an image; the pick comes back to the owner's onActivityResult
 * under REQUEST_AVATAR.
 */
class AvatarEditClickListener implements View.OnClickListener {

	final SettingFragment owner;

	AvatarEditClickListener(SettingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		this.owner.startActivityForResult(intent, SettingFragment.REQUEST_AVATAR);
	}
}
