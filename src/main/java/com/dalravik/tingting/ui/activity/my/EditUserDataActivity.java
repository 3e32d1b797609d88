/*
 * Lets the user edit a nickname, a signature and a head picture; the user id is shown but locked.
 * handleCreate fills the fields from intent extras. Tapping the head opens a two-item menu, and
 * processMessage turns the choice into a camera or gallery request. onActivityResult and
 * handleImageResult decode the image, crop it or thumbnail it to 200x200, write it to face_01.jpg
 * in the external cache, and show a rounded preview. A non-null imagePath is the shared flag for a
 * new picture. onRightTextClick uses it, together with the original values, to finish early,
 * upload the picture, or post a save message straight to handler.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.miniplayer.PopMenuDialog;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.util.AudioUploadTask;
import com.dalravik.tingting.util.ImageCropper;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.ImageUrlUtil;
import com.dalravik.tingting.view.RoundImageActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <p/>
 * 编辑用户资料
 */
public class EditUserDataActivity extends BaseOtherActivity {
    /**
     * The four view fields are filled by the generated binder before handleCreate runs.
     */
    @Bind(R.id.edt_edit_setname)
    EditText mEditName;

    @Bind(R.id.edit_signatrue)
    EditText mEditSignatrue;

    @Bind(R.id.edt_edit_setuserid)
    EditText mEidtUserId;

    @Bind(R.id.img_edit_head)
    ImageView mHeadImage;

    /**
     * The image MIME filter used for the gallery pick request.
     */
    public static final String MIME_TYPE_IMAGE = "image/*";
    public static final int REQUEST_NONE = 0;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    public static final int REQUEST_CROP = 3;

    /**
     * The head picture is cut to 200x200. These two values decide whether a picked image goes to
     * the crop step, and they set the thumbnail size.
     */
    private final int thumbWidth = 200;
    private final int thumbHeight = 200;
    /**
     * A subdirectory of the external cache directory that holds the saved face image.
     */
    private final String FACE_IMAGE_DIR = "/face_Image";
    /**
     * The original values from the intent, compared in onRightTextClick to detect edits.
     */
    private String faceUrl, nickName, signature;
    private int userId;
    /**
     * imagePath stays null until a picture has been written to the cache, and setting it marks the
     * picture as changed.
     */
    String pageType, nameInput, imagePath, signatureInput;
    int pickMode = 1;
    /**
     * The bitmap from a crop result, recycled in onDestroy.
     */
    private Bitmap bitmap = null;
    String uploadedImagePath = null;
    String uploadedImageUrl = null;
    Bundle savedExtras = null;


    /**
     * Shows the photo-or-gallery menu. The menu reports the chosen item to basicHandler, and
     * processMessage handles it.
     */
    @OnClick(R.id.img_edit_head)
    void OnClick(){
        PopMenuDialog.getInstance().show(this,new int[]{
                PopMenuDialog.EDIT_TAKEPHOTO,
                PopMenuDialog.EDIT_FROMPIC
        }, basicHandler);
    }


    @Override
    protected void onCustomClick(View v) {

    }

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_edit_data);
    }

    @Override
    public void handleCreate() {
        // The id is shown for reference only and cannot be edited.
        mEidtUserId.setEnabled(false);
        setCenterViewContent(R.string.edit_edit);
        setRightTextContent(R.string.edit_finish);
        setRightTextVisibility(View.VISIBLE);
        if (getIntent()!=null){
            pageType = getIntent().getStringExtra("pageType");
            // Only the ForegroundPageActivity entry passes a face URL and a signature. On the
            // other path, faceUrl and signature stay null, so the signature box starts empty.
            if (pageType.equals("ForegroundPageActivity")){
                userId = getIntent().getIntExtra("userid",0);
                faceUrl =  getIntent().getStringExtra("face_url");
                nickName = getIntent().getStringExtra("nickname");
                signature = getIntent().getStringExtra("sign");
            }else {
                userId = getIntent().getIntExtra("userid",0);
                nickName = getIntent().getStringExtra("nickname");
            }

            mEidtUserId.setText(String.valueOf(userId));
            mEditName.setText(nickName);
            mEditSignatrue.setText(signature);
            ImageLoader.getInstance().displayImage(faceUrl, mHeadImage);
        }
    }


    @Override
    protected void onRightTextClick() {
        nameInput = mEditName.getText().toString();
        signatureInput = mEditSignatrue.getText().toString();
        //判断用户资料是否修改过
        if (pageType.equals("ForegroundPageActivity")){
            // With no new picture and the name and signature unchanged, nothing is saved. For
            // example, if nickname "A" is left as "A" and the signature is untouched, the screen
            // just closes.
            if ( imagePath==null&&nameInput.equals(nickName)&&signatureInput.equals(signature)){
                finish();
                return;
            }
        }else {
            // signature is never set on this path, so this test comes down to no new picture and
            // an unchanged name. In that case the user is sent to HomeActivity with pageIndex 3.
            if ( imagePath==null&&nameInput.equals(nickName)&&signature==null){
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("pageIndex", 3);
                startActivity(intent);
                finish();
                return;
            }
        }
        //判断输入框是否为空
        if (TextUtils.isEmpty(nameInput)) {
            Toast.makeText(this, R.string.edit_name_null,
                    Toast.LENGTH_SHORT).show();
        } else {
            // A new picture is uploaded first. AudioUploadTask reports to handler, and the
            // progress dialog shown here covers the upload.
            if (imagePath!=null&&!TextUtils.isEmpty(imagePath)){
                showProgressDlg();
                AudioUploadTask commentTask = new AudioUploadTask(imagePath, "pic", "f", ApiUrls.UPLOAD_URL, handler);
                commentTask.start();
            }else {
                // save the profile without a new picture
                handler.sendEmptyMessage(AudioUploadTask.MSG_UPLOAD_SUCCESS);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result is ignored for every request code.
        if (resultCode != RESULT_CANCELED) {
            // The camera was told to write temp.jpg on external storage. That file's URI is passed
            // explicitly instead of relying on the result intent.
            if (requestCode == REQUEST_CAMERA) {
                File source = new File(Environment.getExternalStorageDirectory()
                        + "/temp.jpg");
                Uri uri = Uri.fromFile(source);
                handleImageResult(data, uri);
            }

            // The gallery and crop results need the returned intent.
            if (data != null) {
                if (requestCode== REQUEST_GALLERY) {
                    handleImageResult(data, null);
                }
                if (requestCode==REQUEST_CROP) {
                    try {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // If "data" is null, then the caller specified an URI for the output. Otherwise,
                            // a bitmap is returned.
                            Uri output_uri = data.getData();
                            if (output_uri != null) {
                                bitmap = ImageUrlUtil.decodeUri(this,output_uri);
                            } else {
                                bitmap = (Bitmap) extras.getParcelable("data");
                            }
                            if (bitmap != null) {
                                // The crop path and handleImageResult both write face_01.jpg, so a
                                // later pick replaces an earlier one. Setting imagePath is what
                                // marks the picture as changed in onRightTextClick.
                                File cacheDir = new File(getExternalCacheDir().toString() + FACE_IMAGE_DIR);
                                // mkdir creates only the last directory level, and its result is
                                // ignored when the directory already exists.
                                cacheDir.mkdir();
                                imagePath = getExternalCacheDir().toString() + FACE_IMAGE_DIR + "/face_01.jpg";
                                // The JPEG is written at quality 90 to the fixed path. This
                                // overwrites any earlier pick.
                                FileOutputStream fos = new FileOutputStream(imagePath);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                                fos.close();
                                // RoundImageActivity is created only to use toRoundBitmap for the
                                // circular preview.
                                RoundImageActivity roundImageActivity = new RoundImageActivity();
                                Bitmap roundBitmap = roundImageActivity.toRoundBitmap(bitmap);
                                mHeadImage.setImageBitmap(roundBitmap);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The base activity sees only results that were not cancelled and that carry an
                // intent.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Receives a camera result with an explicit file URI, or a gallery result with null, so the
     * intent's data URI is used. If there is still no URI, or decoding fails, nothing happens.
     */
    private void handleImageResult(Intent data, Uri output) {
        if (output == null) {
            output = data.getData();
        }
        if (output != null) {
            // This is a local bitmap, separate from the field that onDestroy recycles.
            Bitmap bitmap = ImageUrlUtil.decodeUri(this, output);
            if (bitmap != null) {
                int srcWidth = bitmap.getWidth();
                int srcHeight = bitmap.getHeight();
                // Only images wider and taller than 200 go to the crop step, whose result returns
                // as REQUEST_CROP. For example, 640x480 is cropped, while 150x800 goes straight to
                // the thumbnail branch.
                if (srcWidth > thumbWidth && srcHeight > thumbHeight) {
                    ImageCropper.startCrop(this, output, REQUEST_CROP,
                            thumbWidth, thumbHeight);
                } else {
                    try {
                        // extractThumbnail scales and center-crops to exactly 200x200, so a small
                        // image is scaled up.
                        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, thumbWidth, thumbHeight);
                        File cacheDir = new File(getExternalCacheDir().toString() + FACE_IMAGE_DIR);
                        cacheDir.mkdir();
                        imagePath = getExternalCacheDir().toString() + FACE_IMAGE_DIR + "/face_01.jpg";
                        FileOutputStream fos = new FileOutputStream(imagePath);
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.close();
                        RoundImageActivity roundImageActivity = new RoundImageActivity();
                        Bitmap roundBitmap = roundImageActivity.toRoundBitmap(thumbnail);
                        mHeadImage.setImageBitmap(roundBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void processMessage(Message msg) {
        super.processMessage(msg);
        switch (msg.what) {
            // The "output" extra is the MediaStore output key, so the camera saves the full
            // picture to temp.jpg, where onActivityResult reads it back.
            case PopMenuDialog.EDIT_TAKEPHOTO:
                Intent cameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra("output", Uri.fromFile(new File(
                        Environment.getExternalStorageDirectory(),
                        "temp.jpg")));
                startActivityForResult(cameraIntent, REQUEST_CAMERA);
                break;
            case PopMenuDialog.EDIT_FROMPIC:
                // Picks one image from external media storage, and the result returns as
                // REQUEST_GALLERY.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MIME_TYPE_IMAGE);
                startActivityForResult(intent, REQUEST_GALLERY);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking under the name "EditDataActivity"; it pairs with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart("EditDataActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EditDataActivity");
        MobclickAgent.onPause(this);
    }

    // handles the upload and save results
    private Handler handler = new EditUserDataHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the cropped bitmap, if any. bitmap is still null when no crop result arrived.
        ImageUrlUtil.recycleBitmap(bitmap);
    }
}
