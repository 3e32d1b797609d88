/*
 * Offers three choices in a popup window: take a photo with the camera, pick one from the gallery,
 * or cancel. Both photo choices call startActivityForResult on the given activity and close the
 * popup, and the activity tells the results apart by request code. initData finds the three rows
 * and initViews sets this popup as their click listener, so initData has to run first.
 */
package com.dalravik.tingting.miniplayer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dalravik.tingting.R;

import java.io.File;

public class TakePhotoPopup extends BasePopupWindow {
    private RelativeLayout take;
    private RelativeLayout frompic;
    private RelativeLayout editcancle;
    /**
     * This activity launches the camera and gallery, so it receives their results.
     */
    private Activity mActivity;

    public TakePhotoPopup(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.takephoto_pop;
    }

    @Override
    protected void initViews() {
        // These fields are only set by initData.
        take.setOnClickListener(this);
        frompic.setOnClickListener(this);
        editcancle.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        take = (RelativeLayout) findView(R.id.take);
        frompic = (RelativeLayout) findView(R.id.frompic);
        editcancle = (RelativeLayout) findView(R.id.editcancle);
    }

    @Override
    protected void onDelayedClick(View v, PopupWindow mPopupWindow) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Request code 1 marks a camera result. EXTRA_OUTPUT makes the camera save the full
            // image to temp.jpg at the root of external storage.
            case R.id.take: {
                // 指定调用相机拍照后照片的储存路径
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), "temp.jpg")));
                mActivity.startActivityForResult(intent, 1);
                popupWindow.dismiss();
                break;
            }
            // Request code 2 marks a gallery result. Any image type on external media can be
            // chosen.
            case R.id.frompic: {
                /***
                 * 从相册中取图片
                 */
                Intent intent = new Intent(Intent.ACTION_PICK,
                        null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                mActivity.startActivityForResult(intent, 2);
                popupWindow.dismiss();
                break;
            }
            // Cancel only closes the popup.
            case R.id.editcancle:
                popupWindow.dismiss();
                break;
        }
    }
}
