/*
 * Collects identity details for one of two verification flows, chosen by the "statue" extra. Value
 * 0 shows the merchant fields (shop name, license image, region picker, street address) and starts
 * loading the region tree. Value 1 keeps only name, ID number, bank card and both ID-card images.
 * Tapping an image records its slot in imageStatue, then goes through an action sheet and
 * permission checks to the camera or album; onActivityResult hands the file to uploadPic, whose
 * reply stores the image URL and its upload id in the shared map. confirm validates and fills that
 * map before posting it, and showResult routes each reply by endpoint tag, opening a status screen
 * whose RESULT_OK return closes this one.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.dratato.stampbusiness.mvp.model.AuthenInfoBean;
import com.dratato.stampbusiness.mvp.model.GetCityModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.BitmapUtil;
import com.dratato.stampbusiness.utils.CacheDataUtil;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements IBaseView so each HttpsPresenter created here can hand its reply back to showResult,
 * tagged with the endpoint path that was called.
 */
public class AuthenticationActivity extends HeadActivity implements IBaseView {

    /**
     * Request code for opening the status screen; onActivityResult matches it and calls complete
     * when that screen returns RESULT_OK.
     */
    private static final int AuthenticationRequstCode = 3;
    @BindView(R.id.authentication_layout)
    LinearLayout authentication_layout;
    @BindView(R.id.real_name_edit)
    EditText real_name_edit;
    @BindView(R.id.ID_hint_number_edit)
    EditText ID_hint_number_edit;
    @BindView(R.id.id_card_front_imag)
    SimpleDraweeView id_card_front_imag;
    @BindView(R.id.id_card_back_imag)
    SimpleDraweeView id_card_back_imag;
    @BindView(R.id.bank_number_edit)
    EditText bank_number_edit;
    @BindView(R.id.merchant_name_edit)
    EditText merchant_name_edit;
    @BindView(R.id.business_license_text)
    TextView business_license_text;
    @BindView(R.id.business_license_imag)
    SimpleDraweeView business_license_imag;
    @BindView(R.id.check_inco)
    ImageView check_inco;
    @BindView(R.id.merchant_agreement_text)
    TextView merchant_agreement_text;
    @BindView(R.id.confrim_text)
    TextView confrim_text;
    @BindView(R.id.merchant_layout)
    LinearLayout merchant_layout;
    @BindView(R.id.location_text_left)
    TextView location_text_left;
    @BindView(R.id.location_descript)
    EditText location_descript;
    @BindView(R.id.location_text_layout)
    LinearLayout location_text_layout;
    /**
     * Taken from the "statue" extra, default 0. 0 selects the merchant layout and request, 1 the
     * personal ones; any other value shows the personal layout, but confirm then sends nothing.
     */
    private int statue;
    /**
     * Agreement checkbox state, 0 unchecked and 1 checked. Only the check_inco click flips it, and
     * confirm refuses to submit while it is 0.
     */
    private int checkValue;
    private ProgressDialog progressDialog;
    /**
     * Set from the "type" extra only when that extra is non-empty. "2" makes initBundleData fetch
     * the earlier submission to prefill the form, and the merchant request sends this value as its
     * "type" field.
     */
    private String type = "";

    /**
     * These three hold image URLs, from an upload's "src" or from prefilled data, and confirm only
     * checks that they are non-empty; the ids actually sent live in map under the same key names.
     */
    private String card_positive = "";//身份证正面
    private String card_side = "";//身份证反面
    private String license = "";//营业执照

    /**
     * 选择的省、市、区
     */
    private String mprovince = "";
    private String mcity = "";
    private String mdistrict = "";
    /**
     * 所有省
     */
    private List<GetCityModel> mProvinceList = new ArrayList<>();

    /**
     * Request body shared by the whole screen: uploadPic writes the card_positive, card_side and
     * license ids, and confirm adds the form fields. Entries are never removed, so values from an
     * earlier attempt stay until overwritten.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {

        // The extras are read before any layout choice, because statue decides which views are
        // visible and type decides whether to prefill.
        statue = getIntent().getIntExtra("statue", 0);
        if (!Common.empty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        }

        // The merchant flow starts loading the region list here; if the list is still empty when
        // the region row is tapped, onViewClicked falls back to apiGetCity.
        if (statue == 0) {
            mActionBar.setTitle(getResources().getString(R.string.merchant_authentication_text));
            merchant_layout.setVisibility(View.VISIBLE);
            business_license_imag.setVisibility(View.VISIBLE);
            business_license_text.setVisibility(View.VISIBLE);
            merchant_agreement_text.setText(getResources().getString(R.string.merchant_agreement_text));
            location_text_layout.setVisibility(View.VISIBLE);
            location_descript.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            new HttpsPresenter(this, this).request(params, "api/getCity", false);
        } else {
            mActionBar.setTitle(getResources().getString(R.string.personal_authentication_text));
            merchant_layout.setVisibility(View.GONE);
            business_license_imag.setVisibility(View.GONE);
            business_license_text.setVisibility(View.GONE);
            merchant_agreement_text.setText(getResources().getString(R.string.user_agreement_text));
            location_text_layout.setVisibility(View.GONE);
            location_descript.setVisibility(View.GONE);
        }

        // Nothing has changed checkValue before this point, so this picks the unchecked icon; the
        // click handler repeats the same icon choice after each toggle.
        if (checkValue == 0) {
            check_inco.setImageResource(R.drawable.check_noselect_inco);
        } else {
            check_inco.setImageResource(R.drawable.check_select_inco);
        }

        // "2" requests the earlier submission under the "insider/authen_info" tag; showResult
        // refills name, ID number, bank card and both ID-card images from it, while merchant-only
        // fields stay empty.
        if (type.equals("2")) {//重新提交
            Map<String, String> param = new HashMap<>();
            new HttpsPresenter(this, this).request(param, "insider/authen_info");

        }
    }

    /**
     * 获取城市地区接口
     */
    private void apiGetCity() {
        // Reached only from a region tap while mProvinceList is empty. The reply lands in
        // showResult under the same "api/getCity" tag and refills the list, but the picker is not
        // opened, so the user taps the row again to see it.
        Map<String, String> params = new HashMap<>();
        new HttpsPresenter(this, this).execute(params, "api/getCity");
    }

    /**
     * Checks fields top to bottom, stops at the first empty one with a toast, and puts each field
     * into map right after its check passes. Example: a merchant with name, ID and bank card
     * filled but no shop name gets username, card and bank_card added to map, then the shop-name
     * toast, and nothing is sent.
     */
    private void confirm() {
        if (Common.empty(real_name_edit.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.real_hint_name), Toast.LENGTH_SHORT).show();
            return;
        }
        map.put("username", real_name_edit.getText().toString());
        if (Common.empty(ID_hint_number_edit.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.ID_hint_number), Toast.LENGTH_SHORT).show();
            return;
        }
        map.put("card", ID_hint_number_edit.getText().toString());
        if (Common.empty(bank_number_edit.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.bank_hint_number), Toast.LENGTH_SHORT).show();
            return;
        }
        map.put("bank_card", bank_number_edit.getText().toString());
        if (statue == 0) {//商家认证
            if (Common.empty(merchant_name_edit.getText().toString())) {
                Toast.makeText(this, getResources().getString(R.string.merchant_hint_name), Toast.LENGTH_SHORT).show();
                return;
            }
            map.put("name", merchant_name_edit.getText().toString());
            // The license check uses the displayed URL, while the id sent to the server is the
            // "license" entry uploadPic stored in map.
            if (Common.empty(license)) {
                Toast.makeText(this, getResources().getString(R.string.business_license_text), Toast.LENGTH_SHORT).show();
                return;
            }

            // Region presence is judged by the label text, which only the picker's select callback
            // writes.
            if (Common.empty(location_text_left.getText().toString())) {
                ToastUtil.showShort("请选择所在地区");
                return;
            }
            // The picker's second-level name goes under "district" and its third-level name under
            // "county"; all three are whatever the picker last selected.
            map.put("province", mprovince);
            map.put("district", mcity);
            map.put("county", mdistrict);
            if (Common.empty(location_descript.getText().toString())) {
                ToastUtil.showShort("请填写具体地址");
                return;
            }
            map.put("stree", location_descript.getText().toString());

            if (checkValue == 0) {
                Toast.makeText(this, getResources().getString(R.string.agreement_text), Toast.LENGTH_SHORT).show();
                return;
            }
            map.put("type", type);

            // Merchant data posts to "insider/shop" and personal data to "insider/authen"; a
            // success reply from either opens the same status screen.
            new HttpsPresenter(this, this).execute(map, "insider/shop");
        } else if (statue == 1) {//个人认证

            // Only the personal flow checks the two ID-card images before submitting.
            if (Common.empty(card_positive)) {
                ToastUtil.showShort("请上传身份证正面");
                return;
            }
            if (Common.empty(card_side)) {
                ToastUtil.showShort("请上传身份证背面");
                return;
            }

            if (checkValue == 0) {
                Toast.makeText(this, getResources().getString(R.string.agreement_text), Toast.LENGTH_SHORT).show();
                return;
            }
            new HttpsPresenter(this, this).execute(map, "insider/authen");
        }
    }

    private void complete() {
        // Hands the launching intent back with RESULT_OK and closes; called only when the status
        // screen returns RESULT_OK.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void showResult(String code, String data, String callTag) {
        // Only code "0" is acted on; replies with any other code are ignored here, and unmatched
        // tags fall through silently.
        if (code.equals("0")) {//成功
            if (callTag.equals("api/getCity")) {
                if (!Common.empty(data)) {
                    mProvinceList.clear();
                    // Clearing first keeps repeated loads from duplicating provinces; empty data
                    // leaves the previous list in place.
                    mProvinceList.addAll(JSON.parseArray(data,GetCityModel.class));
                }
            }else if (callTag.equals("insider/authen")) {
                Bundle bundle = new Bundle();
                bundle.putInt("statue",statue);
                bundle.putString("type","");
                // Opened for a result with AuthenticationRequstCode and a blank "type", so the
                // status screen's RESULT_OK return reaches complete through onActivityResult.
                Common.openActivity(this,AuthenticationStatueActivity.class,bundle,AuthenticationRequstCode,R.anim.anim_right_in,R.anim.anim_left_out);
            }
            else if (callTag.equals("insider/authen_info")) {
                if (!Common.empty(data)){
                    // Restoring card_positive and card_side lets confirm's personal image checks
                    // pass without uploading again, and the URLs are shown in both image views.
                    AuthenInfoBean mAuthenInfoBean = JSON.parseObject(data, AuthenInfoBean.class);
                    real_name_edit.setText(mAuthenInfoBean.getUsername());
                    ID_hint_number_edit.setText(mAuthenInfoBean.getCard());
                    bank_number_edit.setText(mAuthenInfoBean.getBank_card());
                    card_positive = mAuthenInfoBean.getCard_positive();
                    FrescoUtil.display(id_card_front_imag,card_positive,true);
                    card_side = mAuthenInfoBean.getCard_side();
                    FrescoUtil.display(id_card_back_imag,card_side,true);
                }
            }else if (callTag.equals("insider/shop")){
                Bundle bundle = new Bundle();
                bundle.putInt("statue",statue);
                bundle.putString("type","");
                Common.openActivity(this,AuthenticationStatueActivity.class,bundle,AuthenticationRequstCode,R.anim.anim_right_in,R.anim.anim_left_out);
            }
        }
    }

    @OnClick({R.id.id_card_front_imag, R.id.id_card_back_imag, R.id.business_license_imag, R.id.check_inco, R.id.confrim_text, R.id.location_text_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_card_front_imag:
                // The slot is recorded before the dialog opens, because the upload reply arrives
                // later and uses imageStatue to decide which field, map key and view to update.
                imageStatue = 0;
                phtoDialog();
                break;
            case R.id.id_card_back_imag:
                imageStatue = 1;
                phtoDialog();
                break;
            case R.id.business_license_imag:
                imageStatue = 2;
                phtoDialog();
                break;
            case R.id.check_inco:
                // Flips between 0 and 1, then redraws the icon for the new state.
                if (checkValue == 0) {
                    checkValue = 1;
                } else {
                    checkValue = 0;
                }
                if (checkValue == 0) {
                    check_inco.setImageResource(R.drawable.check_noselect_inco);
                } else {
                    check_inco.setImageResource(R.drawable.check_select_inco);
                }
                break;
            case R.id.confrim_text:
                confirm();
                break;
            case R.id.location_text_layout:
                hideKeyBoard();
                // With no region data yet, this only starts loading it and returns without opening
                // the picker.
                if (mProvinceList.size() == 0) {
                    apiGetCity();
                    return;
                }
                showCity();
                break;
        }
    }

    private int imageStatue;//0正面 1反面 2执照
    /**
     * Offers camera or album; each item passes its single permission to requestPermissions, which
     * opens the chosen source once access is held.
     */
    private void phtoDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        dialog.setTitle("选择图片").addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                requestPermissions(new String[]{Manifest.permission.CAMERA});
            }
        }).addSheetItem("手机相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });

        dialog.show();
    }

    /**
     * 省，市，县弹出层
     */
    private void showCity() {
        // In the select callback, options1 indexes mProvinceList, options2 that entry's getShi()
        // list and options3 that entry's getQu() list. Example: (1, 0, 2) reads
        // mProvinceList.get(1).getShi().get(0).getQu().get(2) for the third name.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                mprovince = mProvinceList.get(options1).getName();
                mcity = mProvinceList.get(options1).getShi().get(options2).getName();
                mdistrict = mProvinceList.get(options1).getShi().get(options2).getQu().get(options3).getName();
                location_text_left.setText(Common.getAddress(mprovince, mcity, mdistrict));
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setLineSpacingMultiplier(2f)
                .setTitleText("")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(0xFFF6F8FE)//标题背景颜色
                .setBgColor(0xFFF6F8FE)//滚轮背景颜色
                .setContentTextSize(20)//滚轮文字大小
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部是否dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // The picker takes three parallel lists: province names; for each province, its getShi()
        // names; for each of those, its getQu() names. Indices must line up with mProvinceList so
        // the select callback can index back into it; a province with two getShi() entries yields
        // a two-element sublist and two getQu() name lists.
        List<String> mProvinceStringList = new ArrayList<>();
        int size = mProvinceList.size();
        for (int i = 0; i < size; i++) {
            mProvinceStringList.add(mProvinceList.get(i).getName());
        }
        List<List<String>> mShiStringList = new ArrayList<>();
        size = mProvinceList.size();
        for (int i = 0; i < size; i++) {
            List<String> mShiList = new ArrayList<>();
            int shiSize = mProvinceList.get(i).getShi().size();
            for (int j = 0; j < shiSize; j++) {
                mShiList.add(mProvinceList.get(i).getShi().get(j).getName());
            }
            mShiStringList.add(mShiList);
        }
        List<List<List<String>>> mQuStringList = new ArrayList<>();
        size = mProvinceList.size();
        for (int i = 0; i < size; i++) {
            List<List<String>> mShiQuList = new ArrayList<>();
            int shiSize = mProvinceList.get(i).getShi().size();
            for (int j = 0; j < shiSize; j++) {
                List<String> mQuList = new ArrayList<>();
                int quSize = mProvinceList.get(i).getShi().get(j).getQu().size();
                for (int k = 0; k < quSize; k++) {
                    mQuList.add(mProvinceList.get(i).getShi().get(j).getQu().get(k).getName());
                }
                mShiQuList.add(mQuList);
            }
            mQuStringList.add(mShiQuList);
        }

        pvOptions.setPicker(mProvinceStringList, mShiStringList, mQuStringList);
        pvOptions.show();
    }

    /**
     * Only permission[0] is examined. If access is already held it opens the camera (with a fresh
     * path from getOneImagePathName) or the album directly; otherwise it clears
     * hasGrantedPermission and asks through EasyPermissions with RC_CAMERA or RC_STORAGE.
     */
    private void requestPermissions(String[] permission) {
        if (EasyPermissions.hasPermissions(this, permission)) {//判断权限是否获取
            if (permission[0].equals(Manifest.permission.CAMERA)) {//请求拍照权限
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());//拍照
            } else if (permission[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//请求本地读取权限
                Common.selectPhotoOrPhotograph(this, true, "");//相册
            }
        } else {//没有权限申请权限
            hasGrantedPermission = false;
            if (permission[0].equals(Manifest.permission.CAMERA)) {//请求拍照权限
                EasyPermissions.requestPermissions(this, "打开相机之前需要获取相机权限", RC_CAMERA, permission);
            } else if (permission[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//请求本地读取权限
                EasyPermissions.requestPermissions(this, "打开相册之前需要获取本地存储权限", RC_STORAGE, permission);
            }
        }
    }

    /**
     * These codes tag the permission requests and are reused by AppSettingsDialog for the same
     * permission.
     */
    public int RC_CAMERA = 10000;
    public int RC_STORAGE = 10001;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private boolean hasGrantedPermission = false;
    private boolean hasDeniedPermission = false;

    /**
     * 同意授权后的回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // This flag is reset before each request, so only the first grant per request opens the
        // camera or gallery.
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
            // The first granted permission picks the action, mirroring the direct path in
            // requestPermissions.
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Common.selectPhotoOrPhotograph(this, true, "");
            }
        }
    }

    /**
     * 拒绝授权回调
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Calls alternate: when the flag is false, a call only sets it and returns; the next call
        // clears it and goes on. Trace: first denial sets true and returns, second sets false and
        // checks for permanent denial, third returns again.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
            return;
        } else {
            hasDeniedPermission = false;
        }

        // The settings dialog appears only for permanent denial, titled by the first denied
        // permission and tagged with that permission's request code.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                new AppSettingsDialog
                        .Builder(this)
                        .setTitle("相机权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_CAMERA)
                        .build()
                        .show();
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AppSettingsDialog
                        .Builder(this)
                        .setTitle("存储权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_STORAGE)
                        .build()
                        .show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything other than RESULT_OK, such as a cancelled camera or album, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Common.REQUEST_CODE_CAMERA://拍照
                    // The camera result does not use the intent; the file path comes from the
                    // cache entry "photoPath".
                    uploadPic((String) CacheDataUtil.readObject("photoPath"));
                    break;
                case Common.REQUEST_CODE_ALBUM://本地相册
                    if (data != null) {
                        // The album returns a content Uri in data, which BitmapUtil.getPath turns
                        // into a file path for upload.
                        String path = BitmapUtil.getPath(this, data.getData());
                        uploadPic(path);
                    }
                    break;
                case AuthenticationRequstCode://上传认证信息完成回调
                    complete();
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadPic(final String imagePath) {
        // One progress dialog is created lazily and reused across uploads. The upload itself is
        // posted 50 ms later on a Handler bound to the calling thread's looper.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        progressDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<File> files = new ArrayList<>();
                files.add(new File(imagePath));
                new HttpsPresenter(AuthenticationActivity.this, AuthenticationActivity.this).upLoadFile("api/upload", files, new FileUploadObserver<ResponseBody>() {
                    @Override
                    public void onUpLoadSuccess(ResponseBody responseBody) {
                        // An empty body is skipped. Cloning the source's buffer reads its buffered
                        // bytes as UTF-8 into a separate copy.
                        if (responseBody.contentLength() != 0) {
                            String result = responseBody.source().buffer().clone().readString(Charset.forName("UTF-8"));
                            if (!Common.empty(result)) {
                                HttpResponseBody resultBody = JSON.parseObject(result, HttpResponseBody.class);
                                // "0" means success, "2" triggers the forced-logout dialog, and
                                // any other code shows the server message when it has one.
                                if (resultBody.getCode().equals("0")) {//成功
                                    if (!Common.empty(resultBody.getData())) {
                                        try {
                                            JSONObject jsonObject = JSON.parseObject(resultBody.getData());
                                            // Nothing changes unless the data has "src". The URL
                                            // goes to the slot's field and view, and getIntValue
                                            // turns a missing "id" into 0, so "0" would be stored
                                            // in map.
                                            if (jsonObject.containsKey("src")){
                                                if (imageStatue == 0){
                                                    card_positive = jsonObject.getString("src");
                                                    // Ids are stored as strings because map is a
                                                    // string-to-string request body.
                                                    map.put("card_positive", jsonObject.getIntValue("id") + "");
                                                    FrescoUtil.display(id_card_front_imag,card_positive, true);
                                                }else if (imageStatue == 1){
                                                    card_side = jsonObject.getString("src");
                                                    map.put("card_side", jsonObject.getIntValue("id") + "");
                                                    FrescoUtil.display(id_card_back_imag,card_side, true);
                                                }
                                                else if (imageStatue == 2){
                                                    license = jsonObject.getString("src");
                                                    map.put("license", jsonObject.getIntValue("id") + "");
                                                    FrescoUtil.display(business_license_imag,license, true);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (resultBody.getCode().equals("2")) {
                                    // The dialog cannot be dismissed; its button clears stored
                                    // preferences (errors are only printed), opens
                                    // PasswordLoginActivity, then finishes every activity held by
                                    // ActivityStackManager.
                                    final MyAlertDialog myAlertDialog = new MyAlertDialog(AuthenticationActivity.this).builder();
                                    myAlertDialog.setCanceledOnTouchOutside(false);
                                    myAlertDialog.setCancelable(false);
                                    myAlertDialog.setTitle("下线通知").setMsg("您的账号在其他设备登录，如非本人操作，请重新登录并前往设置页面修改密码。")
                                            .setPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        AppConfigManager.getInitedAppConfig().clearPref();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    Common.openActivity(AuthenticationActivity.this, PasswordLoginActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                                                    ActivityStackManager.getManager().finishAllActivity();
                                                }
                                            });
                                    // A fresh dialog is built on every "2" reply, so this check
                                    // applies to that instance only.
                                    if (!myAlertDialog.isShowing()) {
                                        myAlertDialog.show();
                                    }
                                } else {
                                    if (!Common.empty(resultBody.getMsg())) {
                                        ToastUtil.showShort(resultBody.getMsg());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onUpLoadFail(Throwable e) {
                        Log.e("e=", "" + JSON.toJSONString(e));
                        // The failure path dismisses the progress dialog itself and shows a toast.
                        progressDialog.dismiss();
                        ToastUtil.showShort("上传失败");
                    }

                    @Override
                    public void onProgress(int progress) {
                        // onUpLoadSuccess never dismisses the dialog; it closes here once reported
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
