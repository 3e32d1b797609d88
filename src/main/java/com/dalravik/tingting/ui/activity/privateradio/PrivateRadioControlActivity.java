/*
 * Provides one screen for creating a private radio, editing an existing radio, or editing a
 * programme, with the mode taken from the PAGE_MODE extra in handleCreate (82192 create radio,
 * 82198 radio control, 86294 programme control). In the two edit modes the incoming object is
 * cloned and the form is filled from the clone. The text watchers, click handlers and selector
 * results then write form changes back into that clone, so saveChanges can compare it with the
 * original by toString. A new cover is taken by camera or gallery, cropped or thumbnailed to
 * 200x200, saved as a local JPEG and flagged with coverChanged. Saving or creating then uploads
 * that file first, and the upload's completion message in processMessage resumes the waiting
 * create or update request.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.bean.DownloadAlbumInfo;
import com.dalravik.tingting.bean.PrivateRadioTag;
import com.dalravik.tingting.bean.ViewTypeBean;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.miniplayer.PopMenuDialog;
import com.dalravik.tingting.request.ChangeSingleToMoreRequest;
import com.dalravik.tingting.request.DeleteProgramRequest;
import com.dalravik.tingting.request.PrivateRadioAddRadioRequest;
import com.dalravik.tingting.request.PrivateRadioListDelItemRequest;
import com.dalravik.tingting.request.UpDateProgramRequest;
import com.dalravik.tingting.request.UpdateUserFmRequest;
import com.dalravik.tingting.response.MyPrivateRadioResponse.MyPrivateRadio;
import com.dalravik.tingting.response.PrivateFmProgramResponse.PrivateFmProgramInfo;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.util.AudioUploadTask;
import com.dalravik.tingting.util.ImageCropper;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.ImageUrlUtil;
import com.dalravik.tingting.util.IntentExtras;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 私人电台管理页编辑页面/项目创建页面
 */
public class PrivateRadioControlActivity extends BaseOtherActivity {

    // ///////////////////////////////
    // 成员变量
    // ///////////////////////////////
    // from extras
    private MyPrivateRadio originalRadio = null;
    /**
     * Working copy cloned from originalRadio in radio control mode. The form writes into it, and
     * saveChanges compares its toString with the original's to decide whether anything must be
     * sent. It is null in the other modes, and the code that touches it is reached only under
     * pageMode 82198.
     */
    MyPrivateRadio editRadio = null;

    /**
     * Programme as received in the DETAIL_DATA extra in programme control mode, kept as the
     * baseline for change detection.
     */
    private PrivateFmProgramInfo originalProgram = null;
    /**
     * Editable clone of originalProgram, used the way editRadio is used in radio mode; null
     * outside pageMode 86294.
     */
    PrivateFmProgramInfo editProgram = null;
    /**
     * Tags the user has chosen, held as CategoryItem entries in the form the style selector takes
     * and returns. A selector result replaces the whole list, and when creating a radio it is sent
     * as the comma-joined contentClassIds value.
     */
    private ArrayList<CategoryItem> selectedTags = new ArrayList<CategoryItem>();

    // request codes
    private final int REQUEST_STYLE_FM = 0x101;
    /**
     * Selector request codes. Both radio modes use the _FM pair and every other mode uses the
     * _PROGRAM pair. All four differ from the SOURCE_ codes that onActivityResult switches on
     * alongside them.
     */
    private final int REQUEST_TYPE_FM = 0x102;
    private final int REQUEST_STYLE_PROGRAM = 0x201;
    private final int REQUEST_TYPE_PROGRAM = 0x202;

    // access limit
    private final int ACL_OPEN = 0; //open to all
    /**
     * Values stored in the acl fields. A checked open box maps to ACL_OPEN (0) and an unchecked
     * one to ACL_CLOSED (1); the literal 0 and 1 passed to several requests follow the same
     * mapping.
     */
    private final int ACL_CLOSED = 1; //close to others

    // avatar size
    private final int AVATAR_WIDTH = 200;
    /**
     * Target cover size in pixels. Images larger than this in both dimensions go to the cropper,
     * and others are scaled to it directly.
     */
    private final int AVATAR_HEIGHT = 200;

    /**
     * Request codes for the image flow. Camera and gallery results become a cover in
     * handlePickedImage, and SOURCE_CROP carries the cropper's output back.
     */
    public static final int SOURCE_NONE = 0;
    public static final int SOURCE_CAMERA = 1;
    public static final int SOURCE_GALLERY = 2;
    public static final int SOURCE_CROP = 3;

    /**
     * Screen mode: 82192 creates a radio, 82198 edits a radio, 86294 edits a programme, and 86288
     * only leads saveChanges to go back. The value set here matches the default used when the
     * intent carries no mode.
     */
    int pageMode = 82192;

    /**
     * Content class currently chosen. It is seeded from the edited object in handleCreate and
     * replaced by the type selector's result. When the selector returns without RESULT_OK, it is
     * reset in place to id 0 and an empty name.
     */
    CategoryItem selectedCategory = new CategoryItem();

    /**
     * Set once a new cover has been saved to localCoverPath. While true, saving or creating
     * uploads that file first and finishes in the upload message handler instead of sending the
     * request directly.
     */
    private boolean coverChanged = false;

    public static final String IMAGE_MIME_TYPE = "image/*";
    /**
     * Subfolder of the external cache dir where the picked cover is written as face_01.jpg,
     * overwriting any earlier pick.
     */
    private final String faceImageDir = "/face_Image";
    /**
     * Local JPEG that the upload task sends; it is set only after a pick or crop has been written.
     */
    private String localCoverPath = null;
    /**
     * Relative cover path returned by the upload. It stays empty until an upload finishes, so a
     * radio created without a new cover sends an empty cover path.
     */
    String coverPath = "";
    /**
     * Full cover url returned by the upload. It is stored on the edited radio or programme and
     * passed to the album cache.
     */
    private String coverUrl = "";
    /**
     * True means the left type button, sent as fm type 0; false means fm type 1.
     */
    boolean fmTypeLeft = true;
    /**
     * When set in radio control mode, saving calls changeSingleToMore instead of updateUserFm.
     */
    boolean fmTypeFixed = false;

    /**
     * Bitmap from the crop result, recycled in onDestroy; thumbnails made in handlePickedImage are
     * not kept here.
     */
    private Bitmap coverBitmap = null;

    // ///////////////////////////////
    // 布局文件控件
    // ///////////////////////////////
    EditText nameEdit;
    EditText descEdit;
    private TextView nameHeader;
    private TextView descHeader;
    private TextView countText;
    private TextView styleNameText;
    private TextView typeNameText;

    private ImageView coverView;

    private RelativeLayout coverLayout;
    private RelativeLayout styleLayout;
    private RelativeLayout typeLayout;
    private LinearLayout aboutLayout;

    private RadioGroup typeGroup;
    RadioButton leftTypeButton;
    RadioButton rightTypeButton;

    private Button deleteButton;

    CheckBox openCheckBox;

    /**
     * Handles messages posted to basicHandler. The two cover menu choices launch the camera or the
     * gallery. Message 28929 carries the finished cover upload and continues whatever save or
     * create was waiting on it. The base handler is called for every message after the switch.
     */
    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            // 事件处理
            case PopMenuDialog.EDIT_TAKEPHOTO:
                // 调用照相功能
                Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its photo to temp.jpg in the external storage root. For
                // SOURCE_CAMERA, onActivityResult rebuilds the same path, because the result
                // intent need not carry a uri when EXTRA_OUTPUT is set.
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                startActivityForResult(intentCamera, SOURCE_CAMERA);
                break;
            case PopMenuDialog.EDIT_FROMPIC:
                Intent intentGallery = new Intent(Intent.ACTION_PICK, null);
                intentGallery.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_MIME_TYPE);
                startActivityForResult(intentGallery, SOURCE_GALLERY);
                break;
            // The bundle holds the uploaded cover's relative path under "path" and its full url
            // under "url". Both are stored before the mode-specific request that uses them.
            case 28929:
                // 封面上传完成
                Bundle bundle = msg.getData();
                coverPath = bundle.getString("path");
                coverUrl = bundle.getString("url");
                // In radio control mode the new cover is recorded on the clone first. The code
                // then either converts the radio type or sends the full update; only the update
                // branch refreshes the cached album entry.
                if (pageMode == 82198) {
                    editRadio.user_fm.setCover_base_url(coverUrl);
                    editRadio.user_fm.setRelative_cover_url(coverPath);
                    if (fmTypeFixed) {
                        changeSingleToMore(editRadio.user_fm.user_fm_id, false);
                    } else {
                        updateUserFm(editRadio.user_fm.user_fm_id, TextUtils.isEmpty(nameEdit.getText()) ? "" : nameEdit.getText().toString(),
                        selectedCategory.getId(),
                        coverPath,
                        openCheckBox.isChecked() ? 0 : 1,
                        TextUtils.isEmpty(descEdit.getText()) ? "" : descEdit.getText().toString(),
                        joinTagIds(editRadio.user_fm.tags_list));
                        // The cache stores the full url, whereas the request above sent the
                        // relative path.
                        cacheAlbumInfo(TextUtils.isEmpty(nameEdit.getText()) ? "" : nameEdit.getText().toString(), coverUrl);
                    }
                } else if (pageMode == 82192) {
                    // In create mode, coverPath now holds the uploaded path, so createRadio sends
                    // it with the current form values.
                    createRadio(fmTypeLeft);
                } else if (pageMode == 86294) {
                    // In programme mode, the update uses the name, intro, class and tags already
                    // written into editProgram, plus the new relative cover path.
                    editProgram.programme.setCover_url(coverUrl);
                    editProgram.programme.setRelative_cover_url(coverPath);
                    updateProgram(editProgram.programme.fm_programme_id,
                            editProgram.programme.programme_name,
                            editProgram.programme.programme_intro,
                            editProgram.programme.content_class_id,
                            joinTagIds(editProgram.programme.tags_list),
                            editProgram.programme.relative_cover_url,
                            openCheckBox.isChecked() ? ACL_OPEN : ACL_CLOSED);
                } else if (pageMode == 86288) {
                }
            default:
                break;
        }
        super.processMessage(msg);
    }

    /**
     * Sends a ChangeSingleToMoreRequest for the given radio id; ChangeSingleToMoreCallback runs
     * it.
     */
    private void changeSingleToMore(int fmId ,boolean isProgress) {
        ChangeSingleToMoreRequest request = new ChangeSingleToMoreRequest(fmId);
        new ChangeSingleToMoreCallback(this, this,isProgress).execute(request);
    }

    /**
     * Inflates the form and binds each view that handleCreate and fillFields later use, so it has
     * to run before them. The text watchers mirror typed text into the edited object.
     */
    @SuppressLint("InflateParams")
    @Override
    public View initContentView() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.activity_my_private_radio_detail01, null);
        nameEdit = (EditText) view.findViewById(R.id.my_private_radio_edit_name);
        descEdit = (EditText) view.findViewById(R.id.my_private_radio_edit_desc);
        nameHeader = (TextView) view.findViewById(R.id.my_private_radio_edit_name_header);
        descHeader = (TextView) view.findViewById(R.id.my_private_radio_edit_desc_header);
        aboutLayout = (LinearLayout) view.findViewById(R.id.my_private_radio_control_text_about);
        typeGroup = (RadioGroup) view.findViewById(R.id.my_private_radio_fm_type);
        leftTypeButton = (RadioButton) view.findViewById(R.id.my_private_radio_fm_type_left_btn);
        rightTypeButton = (RadioButton) view.findViewById(R.id.my_private_radio_fm_type_right_btn);
        coverLayout = (RelativeLayout) view.findViewById(R.id.my_private_radio_edit_cover);
        styleLayout = (RelativeLayout) view.findViewById(R.id.my_private_radio_edit_style);
        typeLayout = (RelativeLayout) view.findViewById(R.id.my_private_radio_edit_type);
        openCheckBox = (CheckBox) view.findViewById(R.id.my_private_radio_edit_open_view);
        countText = (TextView) view.findViewById(R.id.my_private_radio_count_text_number);
        deleteButton = (Button) view.findViewById(R.id.my_private_radio_del_btn);
        coverView = (ImageView) view.findViewById(R.id.my_private_radio_edit_cover_view);
        styleNameText = (TextView) view.findViewById(R.id.my_private_radio_edit_style_name);
        typeNameText = (TextView) view.findViewById(R.id.my_private_radio_edit_type_name);
        // Set listeners
        nameEdit.addTextChangedListener(new NameWatcher());
        descEdit.addTextChangedListener(new IntroWatcher());
        // The activity is the listener for all seven views, and onCustomClick tells them apart by
        // view id.
        coverLayout.setOnClickListener(this);
        styleLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        openCheckBox.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        leftTypeButton.setOnClickListener(this);
        rightTypeButton.setOnClickListener(this);
        return view;
    }

    /**
     * Builds an UpdateUserFmRequest from the given fields and runs it through
     * UpdateUserFmCallback. Callers pass acl as 0 for open and 1 for closed, and tagIds as a comma
     * list from joinTagIds.
     */
    protected void updateUserFm(int userFmId, String fmName, int contentClassId, String cover_url_relative, int acl, String intro, String tagIds) {
        UpdateUserFmRequest request = new UpdateUserFmRequest(userFmId, fmName, contentClassId, cover_url_relative, acl, intro, tagIds);
        new UpdateUserFmCallback(this, this).execute(request);
    }

    /**
     * Same pattern for programmes: an UpDateProgramRequest run by UpdateProgramCallback.
     */
    public void updateProgram(int fmProgrammeId, String programName,String programIntro,int contentClassId,String tagIds,String cover_url_relative,int acl){
        UpDateProgramRequest request = new UpDateProgramRequest(fmProgrammeId, programName, programIntro, contentClassId, tagIds, cover_url_relative, acl);
        new UpdateProgramCallback(this, this).execute(request);
    }

    /**
     * Joins tag ids with commas and no trailing comma. Tags with ids 3, 7 and 12 give "3,7,12", a
     * single tag gives just its id, and a null or empty list gives an empty string.
     */
    protected String joinTagIds(ArrayList<PrivateRadioTag> tagsList) {
        StringBuilder ids = new StringBuilder("");
        if (tagsList != null && tagsList.size() > 0) {
            int size = tagsList.size();
            for (int i = 0; i < size; i ++) {
                // Every element except the last gets a trailing comma.
                if (i != size - 1) {
                    ids.append(tagsList.get(i).getTag_id() + ",");
                } else {
                    ids.append(tagsList.get(i).getTag_id());
                }
            }
            return ids.toString();
        }
        return "";

    }

    /**
     * Same join for CategoryItem ids, used to send selectedTags when a radio is created; items
     * with ids 4 and 9 give "4,9".
     */
    protected String joinCategoryIds(ArrayList<CategoryItem> tagsList) {
        StringBuilder ids = new StringBuilder("");
        if (tagsList != null && tagsList.size() > 0) {
            int size = tagsList.size();
            for (int i = 0; i < size; i ++) {
                if (i != size - 1) {
                    ids.append(tagsList.get(i).getId() + ",");
                } else {
                    ids.append(tagsList.get(i).getId());
                }
            }
            return ids.toString();
        }
        return "";
    }

    /**
     * Reads the page mode, defaulting to create, and sets up the title bar and form for it. In the
     * two edit modes it clones the DETAIL_DATA object so the original stays available for
     * comparison in saveChanges. It also converts the object's tags into selected CategoryItems
     * for the style selector, seeds selectedCategory from its content class, and fills the form.
     */
    @Override
    public void handleCreate() {
        pageMode = getIntent().getIntExtra(IntentExtras.PAGE_MODE, 82192);
        if (pageMode == 82192) { //RADIO CREATE
            setCenterViewContent(R.string.my_private_radio_control_title_text_create);
            deleteButton.setText(R.string.my_private_radio_control_create);
            // Create mode has no save action in the title bar; the bottom button, relabelled
            // above, submits instead.
            setRightLayoutHide();
            coverView.setImageResource(R.drawable.private_fm_bg);
        } else if (pageMode == 82198) { //RADIO CONTROL
            setCenterViewContent(R.string.my_private_radio_control_title_text_control);
            setRightTextVisibility(View.VISIBLE);
            setRightTextContent(R.string.my_private_radio_control_title_right_view);
            // Expects a serializable MyPrivateRadio under DETAIL_DATA; without it the clone call
            // below fails.
            originalRadio = (MyPrivateRadio) getIntent().getExtras().getSerializable(IntentExtras.DETAIL_DATA);
            editRadio = (MyPrivateRadio) originalRadio.clone();
            // Each tag becomes a CategoryItem marked selected, with its list position as order id;
            // tags [a, b] give order ids 0 and 1.
            if (editRadio.user_fm.tags_list != null && editRadio.user_fm.tags_list.size() > 0) {
                int size = editRadio.user_fm.tags_list.size();
                for (int i = 0; i < size; i ++) {
                    CategoryItem item = new CategoryItem();
                    item.setId(editRadio.user_fm.tags_list.get(i).tag_id);
                    item.setName(editRadio.user_fm.tags_list.get(i).tag_name);
                    item.setOrderId(i);
                    item.setSelected(1);
                    selectedTags.add(item);
                }
            }
            // The current content class becomes the preselected item handed to the type selector.
            selectedCategory.setId(editRadio.user_fm.content_class_id);
            selectedCategory.setName(editRadio.user_fm.content_class_name);
            selectedCategory.setOrderId(0);
            selectedCategory.setSelected(1);
            // fillFields sets the text fields, which fires the watchers and writes the same values
            // back into editRadio.
            fillFields(editRadio);
        } else if (pageMode == 86294) { //PROGRAM CONTROL
            setCenterViewContent(R.string.my_private_radio_control_title_text_control);
            setRightTextVisibility(View.VISIBLE);
            setRightTextContent(R.string.my_private_radio_control_title_right_view);
            // Programme mode mirrors the radio branch, using a PrivateFmProgramInfo from the same
            // extra.
            originalProgram = (PrivateFmProgramInfo) getIntent().getExtras().getSerializable(IntentExtras.DETAIL_DATA);
            editProgram = (PrivateFmProgramInfo) originalProgram.clone();

            if (editProgram.programme.tags_list != null && editProgram.programme.tags_list.size() > 0) {
                int size = editProgram.programme.tags_list.size();
                for (int i = 0; i < size; i ++) {
                    CategoryItem item = new CategoryItem();
                    item.setId(editProgram.programme.tags_list.get(i).tag_id);
                    item.setName(editProgram.programme.tags_list.get(i).tag_name);
                    item.setOrderId(i);
                    item.setSelected(1);
                    selectedTags.add(item);
                }
            }
            selectedCategory.setId(editProgram.programme.content_class_id);
            selectedCategory.setName(editProgram.programme.content_class_name);
            selectedCategory.setOrderId(0);
            selectedCategory.setSelected(1);
            fillFields(editProgram);
        }
    }

    /**
     * Copies the edited object's values into the form. The cast follows pageMode, so callers must
     * pass a MyPrivateRadio in mode 82198 or a PrivateFmProgramInfo in mode 86294. An empty name
     * or intro leaves that field unset, so its hint stays visible.
     */
    private void fillFields(ViewTypeBean program) {
        if (pageMode == 82198) {
            MyPrivateRadio radio = (MyPrivateRadio)program;
            if (!TextUtils.isEmpty(radio.user_fm.fm_name)) {
                nameEdit.setText(radio.user_fm.fm_name);
            }
            if (!TextUtils.isEmpty(radio.user_fm.intro)) {
                descEdit.setText(radio.user_fm.intro);
            }
            // Shows the cover from its full url through the shared ImageLoader.
            ImageLoader.getInstance().displayImage(radio.user_fm.cover_base_url,coverView,true);
            if (!TextUtils.isEmpty(radio.user_fm.content_class_name)) {
                typeNameText.setText(radio.user_fm.content_class_name);
            }
            // Tag names are shown separated by spaces with a trailing space, for example "jazz
            // rock ".
            if (radio.user_fm.tags_list != null && radio.user_fm.tags_list.size() > 0) {
                int size = radio.user_fm.tags_list.size();
                StringBuilder tagsName = new StringBuilder();
                for (int i = 0; i < size; i ++) {
                    tagsName.append(radio.user_fm.tags_list.get(i).tag_name + " ");
                }
                styleNameText.setText(tagsName.toString());
            }
            // acl 0 checks the open box, and any other value unchecks it.
            if (radio.user_fm.acl == ACL_OPEN) {
                openCheckBox.setChecked(true);
            } else {
                openCheckBox.setChecked(false);
            }
            // A radio already of type 1 cannot be switched back. Both type buttons stop responding
            // and the right one stays checked, with fmTypeLeft false so later requests treat the
            // radio as type 1.
            if (radio.user_fm.fm_type == 1) {
                leftTypeButton.setClickable(false);
                rightTypeButton.setClickable(false);
                rightTypeButton.setChecked(true);
                fmTypeLeft = false;
                fmTypeFixed = false;
            }
        } else if (pageMode == 86294) {
            PrivateFmProgramInfo programInfo = (PrivateFmProgramInfo)program;
            if (!TextUtils.isEmpty(programInfo.programme.programme_name)) {
                nameEdit.setText(programInfo.programme.programme_name);
            }
            if (!TextUtils.isEmpty(programInfo.programme.programme_intro)) {
                descEdit.setText(programInfo.programme.programme_intro);
            }
            ImageLoader.getInstance().displayImage(programInfo.programme.cover_url,coverView,true);
            if (!TextUtils.isEmpty(programInfo.programme.content_class_name)) {
                typeNameText.setText(programInfo.programme.content_class_name);
            }
            if (programInfo.programme.tags_list != null && programInfo.programme.tags_list.size() > 0) {
                int size = programInfo.programme.tags_list.size();
                StringBuilder tagsName = new StringBuilder();
                for (int i = 0; i < size; i ++) {
                    tagsName.append(programInfo.programme.tags_list.get(i).tag_name + " ");
                }
                styleNameText.setText(tagsName.toString());
            }
            if (programInfo.programme.acl == ACL_OPEN) {
                openCheckBox.setChecked(true);
            } else {
                openCheckBox.setChecked(false);
            }
            // Programmes have no radio type or about block, and their labels, hint and bottom
            // button text switch to programme wording.
            typeGroup.setVisibility(View.GONE);
            aboutLayout.setVisibility(View.GONE);
            nameHeader.setText(R.string.my_private_radio_control_program_name);
            descHeader.setText(R.string.my_private_radio_control_program_about);
            descEdit.setHint(R.string.my_private_radio_control_program_about_hint);
            deleteButton.setText(R.string.my_private_radio_control_delete_program);
        }
    }

    /**
     * Dispatches clicks for the views registered in initContentView, updating the edit model where
     * the page mode has one.
     */
    @Override
    protected void onCustomClick(View v) {
        switch (v.getId()) {
            // Choosing the left type clears any pending conversion and, when editing a radio, sets
            // its fm_type to 0.
            case R.id.my_private_radio_fm_type_left_btn:
                fmTypeFixed = false;
                fmTypeLeft = true;
                if (pageMode == 82198) {
                        editRadio.user_fm.fm_type = 0;
                }
                break;
            // In radio control mode, choosing the right type only opens a confirmation dialog, and
            // only while the left type is current; fmTypeLeft is not changed here. In other modes
            // the choice is recorded at once.
            case R.id.my_private_radio_fm_type_right_btn:
                if (pageMode == 82198) {
                    //change to more
                    if (fmTypeLeft == true) {
                        showChangeTypeDialog();
                    }

                } else {
                    fmTypeLeft = false;
                }
                break;
            // The menu's choices come back to basicHandler as EDIT_TAKEPHOTO or EDIT_FROMPIC and
            // are handled in processMessage.
            case R.id.my_private_radio_edit_cover: //xiugai
                PopMenuDialog.getInstance().show(this, new int[]{PopMenuDialog.EDIT_TAKEPHOTO,
                        PopMenuDialog.EDIT_FROMPIC}, basicHandler);
                break;
            case R.id.my_private_radio_edit_style:
                openStyleSelector();
                break;
            case R.id.my_private_radio_edit_type:
                openTypeSelector();
                break;
            case R.id.my_private_radio_edit_open_view:
                // Writing acl into the clone lets saveChanges notice the change through the
                // toString comparison.
                if (pageMode == 82198) {
                    editRadio.user_fm.acl = openCheckBox.isChecked() ? ACL_OPEN : ACL_CLOSED;
                } else if (pageMode == 86294) {
                    editProgram.programme.acl = openCheckBox.isChecked() ? ACL_OPEN : ACL_CLOSED;
                }
                break;
            case R.id.my_private_radio_del_btn:
                // The same bottom button creates in create mode, after requiring a non-empty name,
                // and deletes in the two edit modes.
                if (pageMode == 82192) {
                    //create
                    if (TextUtils.isEmpty(nameEdit.getText())) {
                        showToast(R.string.my_private_radio_control_name_empty);
                    } else {
                        submitCreate();
                    }
                } else if (pageMode == 82198) {
                    //delete
                    deleteRadioItem(originalRadio.user_fm.user_fm_id, true);
                } else if (pageMode == 86294) {
                    //delete
                    deleteProgram(editProgram.programme.fm_programme_id, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends a DeleteProgramRequest for the programme id through DeleteProgramCallback.
     */
    private void deleteProgram(int programmeId,boolean isProgress){
        DeleteProgramRequest request = new DeleteProgramRequest(programmeId);
        new DeleteProgramCallback(this, this,isProgress).execute(request);
    }

    /**
     * Starts creation. With a new cover, the file is uploaded first and creation resumes in
     * processMessage when the upload message arrives. Otherwise the radio is created at once with
     * the current coverPath.
     */
    private void submitCreate() {
        showProgressDlg();
        if (coverChanged) {
            new AudioUploadTask(localCoverPath, "pic", "c", ApiUrls.UPLOAD_URL,
                    basicHandler).start();
        } else {
            createRadio(fmTypeLeft);
        }
    }

    /**
     * The two calls differ only in fmType: 0 for the left type and 1 for the right. The parameter
     * hides the field of the same name, so the value passed in decides. The chosen tags go in as
     * contentClassIds, and tagIds is sent empty.
     */
    private void createRadio(boolean fmTypeLeft) {
        if (fmTypeLeft) {
            addRadio(nameEdit.getText().toString(), selectedCategory != null ? selectedCategory.getId() : 0,
                    coverPath, openCheckBox.isChecked() ? 0 : 1,
                    TextUtils.isEmpty(descEdit.getText()) ? "" : descEdit.getText().toString(),
                    "", joinCategoryIds(selectedTags), 0, false);
        } else {
            addRadio(nameEdit.getText().toString(), selectedCategory != null ? selectedCategory.getId() : 0,
                    coverPath, openCheckBox.isChecked() ? 0 : 1,
                    TextUtils.isEmpty(descEdit.getText()) ? "" : descEdit.getText().toString(),
                    "", joinCategoryIds(selectedTags), 1, false);
        }
    }

    /**
     * Wraps the fields in a PrivateRadioAddRadioRequest and runs it with AddRadioCallback.
     */
    protected void addRadio(String fmName, int contentClassId, String cover_url_relative, int acl,
                            String intro, String tagIds, String contentClassIds, int fmType, boolean isProgress){
        PrivateRadioAddRadioRequest request = new PrivateRadioAddRadioRequest(fmName,
                                            contentClassId,
                                            cover_url_relative,
                                            acl,
                                            intro,
                                            tagIds,
                                            contentClassIds,
                                            fmType
                );
        new AddRadioCallback(this, this,isProgress).execute(request);
    }

    /**
     * Opens the type selector with the current category preselected. The request code tells
     * onActivityResult whether to update the radio model or the programme model.
     */
    private void openTypeSelector() {
        Intent intent = new Intent(this, TypeSelectManagerActivity.class);
        intent.putExtra(IntentExtras.CATEGORY_ITEM, selectedCategory);
        if (pageMode == 82192 || pageMode == 82198) { //FM CREATE & CONTROL
            startActivityForResult(intent, REQUEST_TYPE_FM);
        } else {
            startActivityForResult(intent, REQUEST_TYPE_PROGRAM);
        }
    }

    /**
     * Opens the style selector with the current tags as a parcelable list; the result replaces
     * selectedTags.
     */
    private void openStyleSelector() {
        Intent intent = new Intent(this, StyleSelectManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(IntentExtras.TAG_LIST,
                selectedTags);
        intent.putExtras(bundle);
        if (pageMode == 82192 || pageMode == 82198) { //FM CREATE & CONTROL
            startActivityForResult(intent, REQUEST_STYLE_FM);
        } else {
            startActivityForResult(intent, REQUEST_STYLE_PROGRAM);
        }
    }

    /**
     * Routes results from the camera, gallery, cropper and the two selectors. Image results end in
     * a saved local cover. Selector results update the displayed text and, in the edit modes, the
     * cloned object. The gallery and crop cases return early on missing data, which skips the base
     * call.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SOURCE_CAMERA: // 拍照上传
                if (resultCode == Activity.RESULT_OK) {
                    // Uses the file the camera was told to write, so the result intent's uri is
                    // not needed.
                    handlePickedImage(data,Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/temp.jpg")));
                }
                break;
            case SOURCE_GALLERY: // 本地图册
                // Only the data intent is checked here, not the result code.
                if (data != null) {
                    handlePickedImage(data, null);
                } else {
                    return;
                }
                break;
            case SOURCE_CROP: //cropped images
                if (data == null) {
                    return;
                } else {
                    try {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // Prefers decoding the returned uri and falls back to the bitmap under
                            // the "data" extra.
                            Uri uri = data.getData();
                            if (uri != null) {
                                coverBitmap = ImageUrlUtil.decodeBitmap(this,uri);
                            } else {
                                coverBitmap = (Bitmap) extras.getParcelable("data");
                            }
                            if (coverBitmap != null) {
                                // Writes the crop as JPEG at quality 90 to face_Image/face_01.jpg
                                // in the external cache dir. That path becomes localCoverPath for
                                // the next upload.
                                File dir = new File(getExternalCacheDir().toString() + faceImageDir);
                                dir.mkdir();
                                localCoverPath = getExternalCacheDir().toString() + faceImageDir + "/face_01.jpg";
                                FileOutputStream fileOutputStream = new FileOutputStream(localCoverPath);
                                coverBitmap.compress(CompressFormat.JPEG, 90, fileOutputStream);
                                closeStream(fileOutputStream);
                                coverView.setImageBitmap(coverBitmap);
                                coverChanged = true;
                            }
                        }

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // On RESULT_OK the returned list replaces selectedTags, and when editing a radio its
            // tags_list is rebuilt from it. Any other result clears the tags from both the screen
            // and the model.
            case REQUEST_STYLE_FM:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    selectedTags = bundle.getParcelableArrayList(IntentExtras.TAG_LIST);
                    int size = selectedTags.size();
                    if (pageMode == 82198) {
                        if (editRadio.user_fm.tags_list == null) {
                            editRadio.user_fm.tags_list = new ArrayList<PrivateRadioTag>();
                        }
                        editRadio.user_fm.tags_list.clear();
                    }

                    // The display text is the names joined with trailing spaces, as in fillFields.
                    StringBuilder tagsName = new StringBuilder("");
                    for (int i = 0; i < size; i ++) {
                        if (pageMode == 82198) {
                            PrivateRadioTag tag = new PrivateRadioTag();
                            tag.tag_id = (selectedTags.get(i).getId());
                            tag.tag_name = (selectedTags.get(i).getName());
                            editRadio.user_fm.tags_list.add(tag);
                        }
                        tagsName.append(selectedTags.get(i).getName() + " ");
                    }
                    styleNameText.setText(tagsName.toString());
                } else {
                    if (pageMode == 82198 && editRadio.user_fm.tags_list != null) {
                        editRadio.user_fm.tags_list.clear();
                    }
                    selectedTags.clear();
                    styleNameText.setText("");
                }
                break;
            // On RESULT_OK the selector's CategoryItem replaces selectedCategory, and when editing
            // a radio it also sets the radio's class id and name. Any other result resets the
            // category to id 0 and an empty name.
            case REQUEST_TYPE_FM:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    selectedCategory = bundle.getParcelable(IntentExtras.CATEGORY_ITEM);
                    if (pageMode == 82198) {
                        editRadio.user_fm.content_class_id = selectedCategory.getId();
                        editRadio.user_fm.content_class_name = selectedCategory.getName();
                    }

                    typeNameText.setText(selectedCategory.getName());
                } else {
                    if (pageMode == 82198) {
                        editRadio.user_fm.content_class_id = 0;
                        editRadio.user_fm.content_class_name = "";
                    }

                    // The reset changes selectedCategory in place, so the next selector call
                    // receives id 0.
                    selectedCategory.setId(0);
                    selectedCategory.setName("");
                    typeNameText.setText("");
                }
                break;
            // Programme counterpart of REQUEST_STYLE_FM; it writes into editProgram only in mode
            // 86294.
            case REQUEST_STYLE_PROGRAM:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    selectedTags = bundle.getParcelableArrayList(IntentExtras.TAG_LIST);
                    int size = selectedTags.size();
                    if (pageMode == 86294) {
                        editProgram.programme.tags_list.clear();
                    }

                    StringBuilder tagsName = new StringBuilder("");
                    for (int i = 0; i < size; i ++) {
                        if (pageMode == 86294) {
                            PrivateRadioTag tag = new PrivateRadioTag();
                            tag.tag_id = (selectedTags.get(i).getId());
                            tag.tag_name = (selectedTags.get(i).getName());
                            editProgram.programme.tags_list.add(tag);
                        }
                        tagsName.append(selectedTags.get(i).getName() + " ");
                    }
                    styleNameText.setText(tagsName.toString());
                } else {
                    if (pageMode == 86294) {
                        editProgram.programme.tags_list.clear();
                    }
                    selectedTags.clear();
                    styleNameText.setText("");
                }
                break;
            // Programme counterpart of REQUEST_TYPE_FM.
            case REQUEST_TYPE_PROGRAM:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    selectedCategory = bundle.getParcelable(IntentExtras.CATEGORY_ITEM);
                    if (pageMode == 86294) {
                        editProgram.programme.content_class_id = selectedCategory.getId();
                        editProgram.programme.content_class_name = selectedCategory.getName();
                    }

                    typeNameText.setText(selectedCategory.getName());
                } else {
                    if (pageMode == 86294) {
                        editProgram.programme.content_class_id = 0;
                        editProgram.programme.content_class_name = "";
                    }

                    selectedCategory.setId(0);
                    selectedCategory.setName("");
                    typeNameText.setText("");
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns a camera or gallery image into the cover. A non-null uri argument takes precedence
     * over the intent's data, so the camera case works without a uri in the result. Images wider
     * and taller than 200 pixels go to the cropper and come back as SOURCE_CROP. Anything else is
     * scaled, centre-cropped to 200x200 and saved at once: 640x480 goes to the cropper, while
     * 150x800 becomes a thumbnail.
     */
    private void handlePickedImage(Intent data, Uri uri) {
        if (uri == null) {
            uri = data.getData();
        }
        if (uri != null) {
            Bitmap bitmap = ImageUrlUtil.decodeBitmap(this,uri);
            // An image that does not decode leaves the cover unchanged.
            if (bitmap != null) {
                //判断图片大小
                int coverBtmWidth = bitmap.getWidth();
                int coverBtmHeight = bitmap.getHeight();
                if (coverBtmWidth > AVATAR_WIDTH && coverBtmHeight > AVATAR_HEIGHT) {
                    ImageCropper.startCrop(this, uri, SOURCE_CROP, AVATAR_WIDTH, AVATAR_HEIGHT);
                } else {
                    try {
                        // The thumbnail is saved to the same face_01.jpg path as the crop result,
                        // then shown and flagged as changed.
                        Bitmap thumbnailBitmap = ThumbnailUtils.extractThumbnail(bitmap, AVATAR_WIDTH, AVATAR_HEIGHT);
                        File dir = new File(getExternalCacheDir().toString() + faceImageDir);
                        dir.mkdir();
                        localCoverPath = getExternalCacheDir().toString() + faceImageDir + "/face_01.jpg";
                        FileOutputStream fileOutputStream = new FileOutputStream(localCoverPath);
                        thumbnailBitmap.compress(CompressFormat.JPEG, 90, fileOutputStream);
                        closeStream(fileOutputStream);
                        coverView.setImageBitmap(thumbnailBitmap);
                        coverChanged = true;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } //else not a decodable bitmap file
        }
    }

    /**
     * Closes the stream and only logs a failure.
     */
    private void closeStream(FileOutputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The title bar's left image acts as back.
     */
    @Override
    protected void onLeftImageClick() {
        onBackPressed();
    }

    /**
     * The title bar's right text saves.
     */
    @Override
    protected void onRightTextClick() {
        saveChanges();
    }

    /**
     * Saves from the title bar. In the edit modes, nothing is sent and the screen closes when the
     * clone's toString matches the original's and no cover was picked. Otherwise a progress dialog
     * shows and the cover upload, type conversion or plain update starts, in that order of
     * precedence. Create mode and the other modes just go back, since creating uses the bottom
     * button.
     */
    private void saveChanges() {
        if (pageMode == 82192) {
            //add radio
            onBackPressed();
        } else if (pageMode == 82198) {
            //update radio
            if (originalRadio.toString().equals(editRadio.toString()) && !coverChanged) {
                onBackPressed();
            } else {
                showProgressDlg();
                // With a new cover, the upload's completion message continues the save in
                // processMessage, which also handles a pending type conversion.
                if (coverChanged) {//upload cover
                    new AudioUploadTask(localCoverPath, "pic", "c", ApiUrls.UPLOAD_URL,
                            basicHandler).start();
                } else if (fmTypeFixed) {
                    // The type conversion is sent on its own, without the field update.
                    showProgressDlg();
                    changeSingleToMore(editRadio.user_fm.user_fm_id,false);
                } else { //no cover change
                    // No new cover was picked, so the request reuses the radio's current relative
                    // cover path.
                    updateUserFm(editRadio.user_fm.user_fm_id, TextUtils.isEmpty(nameEdit.getText()) ? "" : nameEdit.getText().toString(),
                            selectedCategory.getId(),
                            editRadio.user_fm.relative_cover_url,
                            openCheckBox.isChecked() ? 0 : 1,
                            TextUtils.isEmpty(descEdit.getText()) ? "" : descEdit.getText().toString(),
                            joinTagIds(editRadio.user_fm.tags_list));
                    // Without an upload, the cached cover is the existing full url.
                    cacheAlbumInfo(TextUtils.isEmpty(nameEdit.getText()) ? "" : nameEdit.getText().toString(), editRadio.user_fm.cover_base_url);
                }
            }
        } else if (pageMode == 86288) {
            onBackPressed();
        } else if (pageMode == 86294) {
            //update program
            if (originalProgram.toString().equals(editProgram.toString()) && !coverChanged) {
                onBackPressed();
            } else {
                showProgressDlg();
                // Same order for programmes, without a type conversion step.
                if (coverChanged) {//upload cover
                    new AudioUploadTask(localCoverPath, "pic", "c", ApiUrls.UPLOAD_URL,
                            basicHandler).start();
                } else {
                    // The fields come from editProgram, which the watchers and selectors keep
                    // current.
                    updateProgram(editProgram.programme.fm_programme_id, editProgram.programme.programme_name,editProgram.programme.programme_intro,
                            editProgram.programme.content_class_id,joinTagIds(editProgram.programme.tags_list),
                            editProgram.programme.relative_cover_url, openCheckBox.isChecked() ? 0 : 1);
                }
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Mirrors the name field into the clone in the edit modes; in create mode the name is read
     * from the field only on submit.
     */
    public class NameWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (pageMode == 82198) {
                editRadio.user_fm.fm_name = s.toString();
            } else if (pageMode == 86294) {
                editProgram.programme.setProgramme_name(s.toString());
            }
        }
    }

    public class IntroWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Remaining count against a limit of 200 characters; 35 typed characters show 165.
            int number = 200 - s.length();
            countText.setText(String.valueOf(number));
            // In the edit modes the text also goes into the clone.
            if (pageMode == 82198) {
                editRadio.user_fm.intro = s.toString();
            } else if (pageMode == 86294) {
                editProgram.programme.setProgramme_intro(s.toString());
            }
        }

    }

    /**
     * Writes the radio's name and cover url into the local download cache entry keyed by the radio
     * id, with album type -1 and is_end 0. editRadio must be set, which holds only in radio
     * control mode.
     */
    public void cacheAlbumInfo(String fmName, String cover_url) {
        DownloadAlbumInfo album = new DownloadAlbumInfo();
        album.setAlbum_id(editRadio.user_fm.user_fm_id);
        album.setAlbumType(-1);
        album.setCover_url(cover_url);
        album.setIs_end(0);
        album.setTitle(fmName);
        LocalCacheDao.getInstance(this).updateDownloadAlbum(album);
    }

    /**
     * Sends a delete for the radio by id through DeleteRadioItemCallback; the caller takes the id
     * from originalRadio.
     */
    private void deleteRadioItem(int id,boolean isProgress) {
        PrivateRadioListDelItemRequest request = new PrivateRadioListDelItemRequest(id);
        new DeleteRadioItemCallback(this, this,isProgress).execute(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the page timing pairs
        // up.
        MobclickAgent.onPageStart("PrivateRadioControlActivity");
        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PrivateRadioControlActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the cropped bitmap held in coverBitmap.
        ImageUrlUtil.recycleBitmap(coverBitmap);
    }

    /**
     * Asks before converting a radio to the right type. Cancel goes to RevertCheckClickListener
     * and confirm goes to ConfirmFmTypeClickListener. Touches outside the dialog do not dismiss
     * it.
     */
    private void showChangeTypeDialog() {
        mAlertDialog = new CommonDialog.Builder(this)
                .setMessage(R.string.my_private_radio_control_change_radio_type)
                .setNegativeButton(getResources().getString(R.string.cancel), new RevertCheckClickListener(this))
                .setPositiveButton(getResources().getString(R.string.ok), new ConfirmFmTypeClickListener(this))
                .create();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mAlertDialog.getWindow().getAttributes();
        // 70% of the display width, for example 756 px on a screen 1080 px wide.
        lp.width = (int) (display.getWidth() * 0.7); // 宽度设置为屏幕宽度的0.7
        mAlertDialog.getWindow().setAttributes(lp);// 设置生效
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
    }
}
