/*
 * Shows and edits the signed-in user's profile. The views start from the cached values in
 * appConfigPB. Each row either edits its text in place (sex, birth date) or opens an editor screen
 * whose result comes back through onActivityResult by request code. The action-bar save button
 * sends all current texts plus the uploaded portrait id to "insider/modifying". Every onResume
 * asks "ads/index" for the address list and shows the entry with status 1. Changing the avatar
 * runs a permission check, then camera or album, a cropping screen with code 102, and finally an
 * upload whose returned id is kept in portrait for the next save.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.dialog.ActionSheetDialog;
import com.dratato.stampbusiness.dialog.MyAlertDialog;
import com.dratato.stampbusiness.dialog.ProgressDialog;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.http.call.FileUploadObserver;
import com.dratato.stampbusiness.http.retrofit.HttpResponseBody;
import com.dratato.stampbusiness.manager.ActivityStackManager;
import com.dratato.stampbusiness.mvp.model.AddressBean;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.mycutavatar.CutPictureAty;
import com.dratato.stampbusiness.utils.BitmapUtil;
import com.dratato.stampbusiness.utils.CacheDataUtil;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the IBaseView for every HttpsPresenter it creates, so replies to its plain requests
 * arrive in showResult, tagged with the request path.
 */
public class PersonalInformationActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.personal_user_inco)
    SimpleDraweeView personalUserInco;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.head_portrait_layout)
    RelativeLayout headPortraitLayout;
    @BindView(R.id.nick_name_layout)
    RelativeLayout nickNameLayout;
    @BindView(R.id.self_introduction_layout)
    RelativeLayout selfIntroductionLayout;
    @BindView(R.id.date_birth_layout)
    RelativeLayout dateBirthLayout;
    @BindView(R.id.industry_layout)
    RelativeLayout industryLayout;
    @BindView(R.id.sex_layout)
    RelativeLayout sexLayout;
    @BindView(R.id.phone_number_layout)
    RelativeLayout phoneNumberLayout;
    @BindView(R.id.receiving_address_left)
    TextView receivingAddressLeft;
    @BindView(R.id.receiving_address_layout)
    RelativeLayout receivingAddressLayout;
    @BindView(R.id.personal_layout)
    LinearLayout personalLayout;
    @BindView(R.id.login_out_text)
    TextView loginOutText;
    @BindView(R.id.introduction_text)
    TextView introductionText;
    @BindView(R.id.date_birth_text)
    TextView dateBirthText;
    @BindView(R.id.industry_text)
    TextView industryText;
    @BindView(R.id.sex_text)
    TextView sexText;
    @BindView(R.id.user_mobile)
    TextView userMobile;
    @BindView(R.id.user_nicname)
    TextView userNicname;
    @BindView(R.id.user_card)
    TextView userCard;
    /**
     * Together with the phone and name views below, filled from the status-1 address in
     * showResult.
     */
    @BindView(R.id.mReceivingGoodsAddress)
    TextView mReceivingGoodsAddress;
    @BindView(R.id.mReceivingGoodsPhone)
    TextView mReceivingGoodsPhone;
    @BindView(R.id.mReceivingGoodsName)
    TextView mReceivingGoodsName;
    @BindView(R.id.receiving_address_right)
    LinearLayout receivingAddressRight;

    /**
     * Created lazily for the first cropped image and reused by later uploads. It is shown before
     * the upload and dismissed on failure or when progress reaches 100.
     */
    private ProgressDialog progressDialog;

    /**
     * Server id of the uploaded avatar image, sent as the "portrait" field on save. It stays 0
     * until an upload reply with a "src" key sets it; a reply with id 57, for example, makes the
     * next save send "57".
     */
    private int portrait = 0;

    // 摄像头权限请求
    public int RC_CAMERA = 10000;
    // 存储权限请求
    public int RC_STORAGE = 10001;

    /**
     * Shared by requestPermissions, which clears it before asking, and onPermissionsGranted, which
     * checks and then sets it.
     */
    private boolean hasGrantedPermission = false;
    /**
     * Toggled only by onPermissionsDenied. A denial callback that finds it false just sets it and
     * returns; the next one clears it and goes on to the settings check. Nothing else resets it,
     * so this alternation carries over from one request to the next.
     */
    private boolean hasDeniedPermission = false;

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from ReceivingAddressActivity, so the shown
        // address follows edits made there. The empty request to "ads/index" replies to showResult
        // under that tag.
        super.onResume();
        Map<String, String> map = new HashMap<String, String>();
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, this);
        httpsPresenter.request(map, "ads/index", false);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {
        // The right text's container is the save button handled in onViewClicked.
        mActionBar.setTitle("个人信息").setRightText("保存");
        // Copies the cached profile into the views; the save later reads these views, so untouched
        // fields are sent back with their cached values.
        userId.setText(appConfigPB.getUid());
        userName.setText(appConfigPB.getUsername());
        FrescoUtil.display(personalUserInco, appConfigPB.getHeadPortrait(), true);
        introductionText.setText(appConfigPB.getBrief());
        dateBirthText.setText(appConfigPB.getBirthday());
        industryText.setText(appConfigPB.getIndustry());
        sexText.setText(appConfigPB.getSex());
        userMobile.setText(appConfigPB.getPhone());
        userNicname.setText(appConfigPB.getNicname());
        userCard.setText(appConfigPB.getCard());
    }

    /**
     * Builds the save request from what the views show now, not from appConfigPB, so text returned
     * by editor screens and pickers is included. The phone number is not part of it. The reply
     * reaches showResult tagged "insider/modifying".
     */
    private void collectionEvaluate() {
        Map<String, String> map = new HashMap<String, String>();
        // Appending "" turns the int into text; it is "0" when no avatar was uploaded during this
        // visit.
        map.put("portrait", portrait + "");
        map.put("brief", introductionText.getText().toString());
        // The birth field carries the displayed text as is, for example "2000-3-5" after picking a
        // date, or the cached birthday if it was not changed.
        map.put("birth", dateBirthText.getText().toString());
        map.put("industry", industryText.getText().toString());
        map.put("sex", sexText.getText().toString());
        map.put("nicname", userNicname.getText().toString());
        HttpsPresenter httpsPresenter = new HttpsPresenter(this, this);
        httpsPresenter.request(map, "insider/modifying");
    }

    /**
     * Opens a spinner-style date picker preset to today and writes the chosen date into
     * dateBirthText; nothing is sent until save.
     */
    private void dataDialog() {
        Calendar c = Calendar.getInstance(Locale.getDefault());
        DatePickerDialog dpd = new DatePickerDialog(
                this,
                DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so +1 gives the calendar month, and
                        // parts are not zero-padded: year 2000, monthOfYear 2 and day 5 give
                        // "2000-3-5".
                        dateBirthText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        // The back key and touches outside the dialog can't dismiss the picker.
        dpd.setCancelable(false);
        dpd.getDatePicker().setCalendarViewShown(false); // 隐藏日历视图
        dpd.show();
    }

    /**
     * Shows a custom confirm view. Cancel only closes it; confirm closes it and logs out.
     */
    private void loginOutDialog() {
        View view = View.inflate(this, R.layout.logout_dialog, null);
        TextView cancelText = view.findViewById(R.id.cancel_text);
        TextView confirmText = view.findViewById(R.id.confirm_text);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final Dialog mDialog = builder.create();
        mDialog.show();
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // clearPref, the start of the login screen and finishAllActivity share one try. If
                // clearPref throws, the trace is printed and the user stays on this screen.
                try {
                    AppConfigManager.getInitedAppConfig().clearPref();
                    Common.openActivity(PersonalInformationActivity.this, PasswordLoginActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                    ActivityStackManager.getManager().finishAllActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles only code "0"; replies with any other code are ignored here. The tag tells which
     * request replied.
     */
    @Override
    public void showResult(String code, String result, String requestTag) {
        if (code.equals("0")) {
            if (requestTag.equals("insider/modifying")) {
                ToastUtil.showShort("信息修改成功");
                // Once the server accepts the change, the screen closes and returns to the
                // previous one.
                finish();
            } else if (requestTag.equals("ads/index")) {
                if (!Common.empty(result)) {
                    // The reply's data text is parsed as a JSON array of AddressBean.
                    List<AddressBean> list = JSON.parseArray(result, AddressBean.class);
                    // Only the first address with status 1 is shown. If none has status 1, the
                    // three address fields are cleared.
                    for (AddressBean item : list) {
                        if (item.getStatus() == 1) {
                            mReceivingGoodsName.setText(item.getUsername());
                            mReceivingGoodsPhone.setText(item.getPhone());
                            // The address line is the province, district and county separated by
                            // single spaces, then three spaces before the street.
                            mReceivingGoodsAddress.setText(item.getProvince() + " " + item.getDistrict() + " " + item.getCounty() + "   " + item.getStree());
                            return;
                        }
                    }
                    mReceivingGoodsName.setText("");
                    mReceivingGoodsPhone.setText("");
                    mReceivingGoodsAddress.setText("");
                } else {
                    mReceivingGoodsName.setText("");
                    mReceivingGoodsPhone.setText("");
                    mReceivingGoodsAddress.setText("");
                }
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_information;
    }

    /**
     * One handler covers every row and the action-bar right container. Each case either edits a
     * view in place or opens a screen with a request code that onActivityResult matches: 1
     * nickname, 2 introduction, 3 industry, 4 phone, 200 address.
     */
    @OnClick({R.id.phone_number_layout, R.id.sex_layout, R.id.date_birth_layout, R.id.industry_layout, R.id.nick_name_layout,
            R.id.self_introduction_layout, R.id.login_out_text, R.id.head_portrait_layout,
            R.id.receiving_address_layout, R.id.commonui_actionbar_right_container})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.commonui_actionbar_right_container:
                collectionEvaluate();
                break;
            case R.id.head_portrait_layout:// 头像
                // Both sheet items go through requestPermissions with a single permission, and
                // that permission later decides camera versus album.
                ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
                dialog.setTitle("更换头像").addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        requestPermissions(new String[]{
                                Manifest.permission.CAMERA}
                        );
                    }
                }).addSheetItem("手机相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        requestPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        );
                    }
                });
                dialog.show();
                break;
            case R.id.receiving_address_layout:// 收货地址
                bundle = new Bundle();
                // The key "statue" with value 0 goes to ReceivingAddressActivity. Request code 200
                // has no case in onActivityResult; the address shown here refreshes through
                // onResume instead.
                bundle.putInt("statue", 0);
                Common.openActivity(this, ReceivingAddressActivity.class, bundle, 200, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.phone_number_layout:// 修改电话
                Common.openActivity(this, WritePhoneActivity.class, null, 4, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.sex_layout:// 性别
                ActionSheetDialog sexdialog = new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true);
                sexdialog.setTitle("选择性别")
                        .addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Sex only changes the displayed text until save sends it.
                                        sexText.setText("男");
                                    }
                                }
                        )
                        .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        sexText.setText("女");
                                    }
                                }
                        );
                sexdialog.show();
                break;
            case R.id.date_birth_layout:// 时间选择器
                dataDialog();
                break;
            case R.id.industry_layout:// 行业
                // Industry uses the same editor as the nickname but without the isEditNickname
                // bundle, and request code 3 routes its result to industryText.
                Common.openActivity(this, EditNickNameActivity.class, null, 3, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.nick_name_layout:// 昵称
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("isEditNickname", true);
                Common.openActivity(this, EditNickNameActivity.class, bundle2, 1, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.self_introduction_layout:// 自我介绍
                Common.openActivity(this, IntroductionActivity.class, null, 2, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.login_out_text:// 退出登录
                loginOutDialog();
                break;
        }
    }


    /**
     * Only permissions[0] is examined, to choose between the camera (with a new image path from
     * Common.getOneImagePathName) and the album (with an empty path). If the permission is held,
     * the picker opens at once. Otherwise hasGrantedPermission is cleared, EasyPermissions asks
     * with a rationale, and the outcome arrives through onPermissionsGranted or
     * onPermissionsDenied.
     */
    private void requestPermissions(String[] permissions) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // 有权限，直接拍照或者打开相册
            if (permissions[0].equals(Manifest.permission.CAMERA)) {// 相机
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());
            } else if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {// 相册
                Common.selectPhotoOrPhotograph(this, true, "");
            }
        } else {
            // 没有权限，申请权限
            hasGrantedPermission = false;
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                // RC_CAMERA tags this request, so EasyPermissions reports it back with code 10000;
                // the storage request below uses RC_STORAGE, 10001.
                EasyPermissions.requestPermissions(this, "打开相机之前需要获取相机权限", RC_CAMERA, permissions);
            } else if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(this, "打开相册之前需要获取本地存储权限", RC_STORAGE, permissions);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Hands the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // hasGrantedPermission is set on the first grant callback and reset before each new
        // request. Only the first grant callback per request opens the camera or album.
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
            // perms.get(0) decides camera or album, matching the single permission that
            // requestPermissions asked for. It uses the same picker calls as the already-granted
            // path.
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Common.selectPhotoOrPhotograph(this, true, "");
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // For example, the first denial callback after the screen opens only sets the flag and
        // returns. The second clears it and, if the permission is permanently denied, shows a
        // dialog that leads to the app settings with RC_CAMERA or RC_STORAGE. A denial that is not
        // permanent gets no dialog here.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
            return;
        }
        hasDeniedPermission = false;
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle("相机权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_CAMERA)
                        .build()
                        .show();
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle("存储权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_STORAGE)
                        .build()
                        .show();
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when resultCode is -1, Activity.RESULT_OK, so screens closed without a result
        // change nothing. Editor screens return their text in the "stringValue" extra. Camera and
        // album results are both sent on to CutPictureAty with code 102, whose "imgpath" result
        // starts the upload.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1:// 昵称
                    if (data != null) {
                        userNicname.setText(data.getStringExtra("stringValue"));
                    }
                    break;
                case 2:// 自我介绍
                    if (data != null) {
                        introductionText.setText(data.getStringExtra("stringValue"));
                    }
                    break;
                case 3:// 行业
                    if (data != null) {
                        industryText.setText(data.getStringExtra("stringValue"));
                    }
                    break;
                case 4:// 电话
                    // The phone editor returns no text. The number is read back from appConfigPB,
                    // so the display only changes if that screen updated appConfigPB.
                    userMobile.setText(appConfigPB.getPhone());
                    break;
                case Common.REQUEST_CODE_CAMERA:// 相机
                    Intent intent = new Intent(this, CutPictureAty.class);
                    // The camera result's intent is not read; the photo path comes from the cache
                    // under "photoPath".
                    intent.putExtra("path", CacheDataUtil.readObject("photoPath"));
                    startActivityForResult(intent, 102);
                    break;
                case Common.REQUEST_CODE_ALBUM:// 相册
                    if (data != null) {
                        Intent intent2 = new Intent(this, CutPictureAty.class);
                        // The album returns a Uri in data, and BitmapUtil.getPath turns it into
                        // the file path handed to the cropper.
                        intent2.putExtra("path", BitmapUtil.getPath(this, data.getData()));
                        startActivityForResult(intent2, 102);
                    }
                    break;
                case 102:
                    if (data != null) {
                        final String imagePath = data.getStringExtra("imgpath");
                        // An empty or missing crop path skips the upload, and the dialog is not
                        // shown.
                        if (!Common.empty(imagePath)) {
                            if (progressDialog == null) {
                                progressDialog = new ProgressDialog(this);
                            }
                            // onActivityResult already runs on the main thread, so runOnUiThread
                            // shows the dialog right away.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.show();
                                }
                            });
                            // The Handler is bound to the main looper, so the upload call is made
                            // 50 ms later on the main thread, after the dialog is shown.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    List<File> list = new ArrayList<File>();
                                    list.add(new File(imagePath));
                                    HttpsPresenter httpsPresenter = new HttpsPresenter(PersonalInformationActivity.this, PersonalInformationActivity.this);
                                    httpsPresenter.upLoadFile("api/upload", list, new FileUploadObserver<ResponseBody>() {

                                        @Override
                                        public void onUpLoadSuccess(ResponseBody mResponse) {
                                            // Bodies with content length 0 are skipped; a length
                                            // of -1, meaning unknown, still goes on to be read.
                                            if (mResponse.contentLength() != 0) {
                                                // Reads a clone of the source's buffer as UTF-8, so
                                                // only bytes already buffered are decoded and the
                                                // buffer itself is left in place.
                                                String result = mResponse.source().buffer().clone().readString(Charset.forName("UTF-8"));
                                                if (!Common.empty(result)) {
                                                    HttpResponseBody mHttpResponseBody = JSON.parseObject(result, HttpResponseBody.class);
                                                    // Reply codes: "0" is success, "2" means the account
                                                    // logged in on another device, and any other code
                                                    // shows the reply message if it has one.
                                                    if (mHttpResponseBody.getCode().equals("0")) {
                                                        if (!Common.empty(mHttpResponseBody.getData())) {
                                                            try {
                                                                // The data field is itself JSON text. Parse failures
                                                                // are printed and leave portrait and the avatar
                                                                // unchanged.
                                                                JSONObject jsonObject = JSON.parseObject(mHttpResponseBody.getData());
                                                                if (jsonObject.containsKey("src")) {
                                                                    // portrait takes the image id so the next save links
                                                                    // the profile to it. The avatar view shows the new
                                                                    // src at once, before any save.
                                                                    portrait = jsonObject.getIntValue("id");
                                                                    FrescoUtil.display(personalUserInco, jsonObject.getString("src"), true);
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    } else if (mHttpResponseBody.getCode().equals("2")) {
                                                        // The dialog can't be cancelled; its only button
                                                        // clears preferences and restarts at the login
                                                        // screen.
                                                        MyAlertDialog myAlertDialog = new MyAlertDialog(PersonalInformationActivity.this).builder();
                                                        myAlertDialog.setCanceledOnTouchOutside(false);
                                                        myAlertDialog.setCancelable(false);
                                                        myAlertDialog.setTitle("下线通知")
                                                                .setMsg("您的账号在其他设备登录，如非本人操作，请重新登录并前往设置页面修改密码。")
                                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        // Unlike the logout dialog, clearPref has its own
                                                                        // try here, so the move to the login screen happens
                                                                        // even if clearing throws.
                                                                        try {
                                                                            AppConfigManager.getInitedAppConfig().clearPref();
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        Common.openActivity(PersonalInformationActivity.this, PasswordLoginActivity.class, null,
                                                                                R.anim.push_right_in, R.anim.push_left_out);
                                                                        ActivityStackManager.getManager().finishAllActivity();
                                                                    }
                                                                });
                                                        if (!myAlertDialog.isShowing()) {
                                                            myAlertDialog.show();
                                                        }
                                                    } else {
                                                        if (!Common.empty(mHttpResponseBody.getMsg())) {
                                                            ToastUtil.showShort(mHttpResponseBody.getMsg());
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onUpLoadFail(Throwable e) {
                                            // On failure the throwable is logged as JSON and the
                                            // dialog is dismissed; portrait keeps its earlier
                                            // value.
                                            Log.e("e=", "" + JSON.toJSONString(e));
                                            progressDialog.dismiss();
                                        }

                                        @Override
                                        public void onProgress(int progress) {
                                            // On progress, the dialog is dismissed when reported
                                            // progress reaches 100.
                                            progressDialog.showProgress(progress);
                                            if (progress >= 100) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                    });
                                }
                            }, 50);
                        }
                    }
                    break;
                // Other codes, including 200 from the address screen, are ignored.
                default:
                    break;
            }
        }
    }
}
