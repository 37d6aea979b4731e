/*
 * Builds an online appraisal request. The user picks a collection kind from tags loaded from
 * "Appraisal/ifi", adds photos from the camera or the gallery, and enters an estimated price and a
 * description. New photos are compressed on a worker thread and added to mList, which the
 * horizontal strip shows, and to localPathList. On commit, UploadPic sends each existing file to
 * "api/upload" and collects the returned ids. Once every id has arrived, it joins them into the
 * "thumb" entry of the shared map and sends "Appraisal/raise". showResult handles both server
 * replies. Camera and storage permissions pass through the EasyPermissions callbacks before either
 * picker opens.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.PublishProductPicAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.dialog.ActionSheetDialog;
import com.dratato.stampbusiness.dialog.ProgressDialog;
import com.dratato.stampbusiness.http.call.FileUploadObserver;
import com.dratato.stampbusiness.http.retrofit.HttpResponseBody;
import com.dratato.stampbusiness.mvp.model.KindModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.BitmapUtil;
import com.dratato.stampbusiness.utils.CacheDataUtil;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.RLoadingDialog;
import com.zalveria.myphotowall.activity.PhotoPickerActivity;
import com.zalveria.myphotowall.adapter.PhotoWallAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 线上鉴定Activity
 */
public class CheckActivity_OnLine extends HeadActivity implements IBaseView {

    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.et_Content)
    EditText etContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mFlowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.et_Price)
    EditText etPrice;

    private PublishProductPicAdapter mAdapter;
    private List<String> mList = new ArrayList<>();
    private List<String> localPathList = new ArrayList<>();//本地图片地址
    private List<String> uploadPicList = new ArrayList<>();//已上传图片的id
    private List<String> localUploadPicList = new ArrayList<>();//本次上传返回的图片id
    private List<KindModel> kindList = new ArrayList<>();//藏品种类
    /**
     * Caps mList, add entry included: the add entry is appended only while mList has fewer items
     * than this, so nine photos leave no add entry.
     */
    private int picMaxNum = 9;//最多可提交的图片数量
    /**
     * Parameters for "Appraisal/raise". The map is kept between submits, so once "thumb" is set,
     * later commits reuse it instead of uploading again.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Stays "1" until the kinds arrive. It is then replaced by the first kind's id, and by the id
     * of each tapped tag.
     */
    private String app_type = "1";//藏品种类

    private HttpsPresenter mHttpsPresenter;//网络请求

    /**
     * Request codes passed to EasyPermissions and to AppSettingsDialog, one for the camera and one
     * for storage.
     */
    public int RC_CAMERA = 10000;
    public int RC_STORAGE = 10001;
    /**
     * Reset in addPic each time the sheet opens, so onPermissionsGranted acts only on its first
     * callback after that.
     */
    private boolean hasGrantedPermission = false;//权限授予 防止重复弹出授予权限提示框
    /**
     * Toggled on every onPermissionsDenied call; only the calls that find it already true go on to
     * the settings dialog.
     */
    private boolean hasDeniedPermission = false;//权限拒绝 防止重复弹出再次拒绝监听回调
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the commit click through
        // CheckActivity_OnLine_ViewBinding; the view fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_online;
    }

    @Override
    protected void init() {
        // The activity is passed as the view, so replies from request() come back to showResult
        // with their apiPath. The kinds request is sent at once, and its reply fills the tag
        // layout.
        mHttpsPresenter = new HttpsPresenter(this, this);
        mHttpsPresenter.request(new HashMap<String, String>(), "Appraisal/ifi", true);
        progressDialog = new ProgressDialog(this);
        // Horizontal strip of thumbnails.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The strip starts with the add entry alone.
        mList.add("drawable://2131231044");
        mAdapter = new PublishProductPicAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A single item is taken to be the add entry, so any tap opens the picker.
                if (mList.size() == 1) {
                    addPic();
                } else {
                    // A photo tap opens the browser with only photo paths. position still indexes
                    // mList, which lines up with imgs because the add entry is last. For example,
                    // with [a, b, add], tapping b passes position 1 and images [a, b].
                    if (!mList.get(position).startsWith("drawable://")) {
                        ArrayList<String> imgs = new ArrayList<>();
                        int size = mList.size();
                        for (int i = 0; i < size; i++) {
                            if (!mList.get(i).startsWith("drawable://")) {
                                imgs.add(mList.get(i));
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isShowSave", false);
                        bundle.putInt("position", position);
                        bundle.putSerializable("images", imgs);
                        Common.openActivity(mContext, ImageBrowserActivity.class, bundle);
                    } else {
                        addPic();
                    }
                }
            }
        });
        mAdapter.setOnDeleteClick(new PublishProductPicAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The same position is removed from all three lists. The bounds checks skip lists
                // that are shorter, such as uploadPicList before any upload.
                if (position < mList.size()) {
                    mList.remove(position);
                }
                if (position < uploadPicList.size()) {
                    uploadPicList.remove(position);
                }
                if (position < localPathList.size()) {
                    localPathList.remove(position);
                }
                // The add entry comes back once the strip drops below the cap while ending in a
                // photo. For example, deleting one of nine photos leaves eight photos plus the add
                // entry.
                if (mList.size() < picMaxNum && !mList.get(mList.size() - 1).startsWith("drawable://")) {
                    mList.add("drawable://2131231044");
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void addPic() {
        // Re-arms onPermissionsGranted for this round of picking.
        hasGrantedPermission = false;
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext).builder().setCancelable(
                true).setCanceledOnTouchOutside(true);
        actionSheetDialog.addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // requestPermissions branches on the first array element only, so each
                        // choice passes a single permission.
                        requestPermissions(new String[]{Manifest.permission.CAMERA});
                    }
                }).addSheetItem("手机相册", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                });
        actionSheetDialog.show();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("线上鉴定");
    }

    @OnClick({R.id.btn_Commit})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before anything is validated or sent.
        if (Common.isFastClick()) {
            return;
        }
        hideKeyBoard();
        switch (view.getId()) {
            case R.id.btn_Commit:
                // Both fields are required. A missing one returns before the map is touched.
                if (Common.empty(etPrice.getText().toString())) {
                    ToastUtil.showShort("请填写商品预估价值");
                    return;
                }
                if (Common.empty(etContent.getText().toString())) {
                    ToastUtil.showShort("请描述一下您的藏品");
                    return;
                }
                // The map is overwritten on each commit; "typeof" is always "1".
                map.put("price", etPrice.getText().toString());
                map.put("show", etContent.getText().toString());
                map.put("typeof", "1");
                map.put("app_type", app_type);
                // If there are photos and no "thumb" yet, they are uploaded first, and UploadPic
                // sends the raise once all ids are back. If "thumb" was set by an earlier commit,
                // the raise is resent with it. Without photos, the raise is sent without "thumb".
                if (localPathList.size() > 0) {
                    if (!map.containsKey("thumb") || Common.empty(map.get("thumb"))) {
                        UploadPic(localPathList);
                    } else {
                        mHttpsPresenter.request(map, "Appraisal/raise");
                    }
                } else {
                    mHttpsPresenter.request(map, "Appraisal/raise");
                }
                break;
        }
    }

    @Override
    public void showResult(String result_code, String result_data, String apiPath) {
        // Only result code "0" is handled; other codes do nothing here.
        if (result_code.equals("0")) {
            if (apiPath.equals("Appraisal/raise")) {
                if (!Common.empty(result_data)) {
                    JSONObject jsonObject = JSON.parseObject(result_data);
                    // is_pay defaults to 0, so a reply without that key is treated as needing no
                    // payment.
                    int is_pay = 0;
                    if (jsonObject.containsKey("is_pay")) {
                        is_pay = jsonObject.getIntValue("is_pay");
                    }
                    Bundle bundle = new Bundle();
                    // The payment data from the reply is passed on, and this screen finishes so
                    // that going back from payment does not return here.
                    if (is_pay==1) {//需要支付
                        if (jsonObject.containsKey("price")) {
                            bundle.putString("priceValue", jsonObject.getString("price"));
                        }
                        if (jsonObject.containsKey("number")) {
                            bundle.putString("number", jsonObject.getString("number"));
                        }
                        if (jsonObject.containsKey("back_pay_time")) {
                            bundle.putLong("time", jsonObject.getLongValue("back_pay_time"));
                        }
                        bundle.putBoolean("isCheck", true);
                        bundle.putString("payType", "check_online");
                        Common.openActivity(this, PaymentActivity.class, bundle, R.anim.anim_right_in,
                                R.anim.anim_left_out);
                        finish();
                    } else {//不需要支付
                        // No payment is needed, so the screen is simply left.
                        onBackPressed();
                    }
                }
            } else if (apiPath.equals("Appraisal/ifi")) {
                // Cleared before refilling, so a repeated reply does not duplicate tags.
                kindList.clear();
                if (!Common.empty(result_data)) {
                    kindList.addAll(JSON.parseArray(result_data, KindModel.class));
                }
                if (kindList.size() > 0) {
                    // The first kind is shown as selected and its id becomes app_type.
                    kindList.get(0).setCheck(true);
                    app_type = kindList.get(0).getId();
                    mFlowLayout.setVisibility(View.VISIBLE);
                    // Each tag view takes its selected state from the kind's isCheck flag, so
                    // re-rendering shows the current choice.
                    TagAdapter<KindModel> adapter = new TagAdapter<KindModel>(kindList) {
                        @Override
                        public View getView(FlowLayout parent, int position, KindModel o) {
                            View view = LayoutInflater.from(mContext).inflate(
                                    R.layout.item_kind_check, mFlowLayout, false);
                            TextView mTitle = (TextView) view.findViewById(R.id.mTitle);
                            mTitle.setSelected(kindList.get(position).isCheck());
                            mTitle.setText(kindList.get(position).getName());
                            return view;
                        }
                    };
                    mFlowLayout.setAdapter(adapter);
                    mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Single choice: a tap sets app_type and marks only the tapped kind.
                            // notifyDataChanged then redraws every tag from those flags. Returning
                            // true marks the click as handled.
                            app_type = kindList.get(position).getId();
                            int size = kindList.size();
                            for (int i = 0; i < size; i++) {
                                if (i == position) {
                                    kindList.get(i).setCheck(true);
                                } else {
                                    kindList.get(i).setCheck(false);
                                }
                            }
                            mFlowLayout.getAdapter().notifyDataChanged();
                            return true;
                        }
                    });
                } else {
                    // With no kinds the selector is hidden, and app_type keeps its current value.
                    mFlowLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 请求权限
     */
    private void requestPermissions(String[] registers) {
        // Only registers[0] decides the branch, both here and in the callbacks.
        boolean hasPermission = EasyPermissions.hasPermissions(CheckActivity_OnLine.this, registers);
        if (hasPermission) {
            if (registers[0].equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(CheckActivity_OnLine.this, false,
                        Common.getOneImagePathName());
            } else if (registers[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Clears the picker's shared selection before opening it. The limit is the number
                // of further photos allowed, because mList counts the add entry. For example,
                // three photos plus the add entry give 9 - 4 + 1 = 6.
                PhotoWallAdapter.mSelectedImage = new ArrayList<>();
                PhotoPickerActivity.actionStart(CheckActivity_OnLine.this,
                        picMaxNum - mList.size() + 1, null, false, true);
            }
        } else {
            // Otherwise, permission is asked with a rationale. The answer comes back through
            // onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
            if (registers[0].equals(Manifest.permission.CAMERA)) {
                EasyPermissions.requestPermissions(CheckActivity_OnLine.this,
                        "打开相机之前需要获取相机权限", RC_CAMERA, registers);
            } else if (registers[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(CheckActivity_OnLine.this,
                        "打开相册之前需要获取本地存储权限", RC_STORAGE, registers);
            }
        }
    }

    /**
     * 权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted and
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 同意授予权限
     *
     * @param requestCode 请求码
     * @param perms       成功获取权限列表
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the same camera or gallery target as requestPermissions' granted branch, chosen by
        // the first granted permission. It runs at most once per addPic.
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(CheckActivity_OnLine.this, false,
                        Common.getOneImagePathName());
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PhotoPickerActivity.actionStart(CheckActivity_OnLine.this,
                        picMaxNum - mList.size() + 1, null, false, true);
            }
        }
    }

    /**
     * 拒绝授予权限
     *
     * @param requestCode 请求码
     * @param perms       拒绝获取权限列表
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The first call only sets the flag and returns. The next call clears it and goes on, so
        // the settings prompt appears on every second call.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
            return;
        } else {
            hasDeniedPermission = false;
        }
        // 如果需要获取权限的界面拒绝了某项或某几项权限的获取
        // 则判断用户是否点击“拒绝并不再提醒”按钮，如果点击了，
        // 则弹出提示框提示用户去设置中自行修改应用权限
        if (EasyPermissions.somePermissionPermanentlyDenied(CheckActivity_OnLine.this, perms)) {
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                new AppSettingsDialog.Builder(this).setTitle("相机权限已经被您拒绝").setRationale(
                        "如果不打开权限则无法使用该功能,点击确定去打开权限").setRequestCode(RC_CAMERA).build().show();
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AppSettingsDialog.Builder(this).setTitle("存储权限已经被您拒绝").setRationale(
                        "如果不打开权限则无法使用该功能,点击确定去打开权限").setRequestCode(RC_STORAGE).build().show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //对用户行为进行判断。-1是操作完成
        if (resultCode == -1) {
            switch (requestCode) {
                //照相机
                case Common.REQUEST_CODE_CAMERA:
                    // The camera photo's path is read from the cache under "photoPath".
                    String filePath = (String) CacheDataUtil.readObject("photoPath");
                    //这里list用于本地文件直接压缩回显
                    ArrayList<String> list = new ArrayList<>();
                    list.add(filePath);
                    compressAndDisplay(list);
                    break;
                //相册选择
                case PhotoPickerActivity.REQUEST_CODE:
                    // Without data, a strip holding at most one item is reset to only the add
                    // entry.
                    if (data != null) {
                        ArrayList<String> selectImage = data.getStringArrayListExtra(
                                "SELECTED_PHOTOS");
                        compressAndDisplay(selectImage);
                    } else {
                        if (mList.size() <= 1) {
                            mList.clear();
                            mList.add("drawable://2131231044");
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 压缩并回显
     *
     * @param selectImage ：图片地址列表
     */
    private void compressAndDisplay(final ArrayList<String> selectImage) {
        //加载提示
        final RLoadingDialog dialog = new RLoadingDialog(this, true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Runnable runnable = new Runnable() {//创建一个Runnable线程
            @Override
            public void run() {
                try {
                    // Each image is compressed through BitmapUtil. When getBitmapDegree reports a
                    // nonzero angle, the compressed file is decoded, rotated by that angle with a
                    // Matrix and saved again as PNG, and the new path is used. Otherwise the
                    // compressed path is used as it is.
                    final int size = selectImage.size();
                    // Compressed paths are collected here and put into the strip on the UI thread.
                    final List<String> newPaths = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        int bitmapDegree = BitmapUtil.getBitmapDegree(selectImage.get(i));
                        if (bitmapDegree != 0) {
                            Matrix m = new Matrix();
                            m.postRotate(bitmapDegree);
                            Bitmap bmp = BitmapFactory.decodeFile(
                                    BitmapUtil.getimageCompress(selectImage.get(i)).get(
                                            "path").toString());
                            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(),
                                    m, false);
                            String pathTemp = BitmapUtil.saveBmpToSdPNG(bmp, selectImage.get(i),
                                    100);
                            newPaths.add(pathTemp);
                        } else {
                            String path = BitmapUtil.getimageCompress(selectImage.get(i)).get(
                                    "path").toString();
                            newPaths.add(path);
                        }
                    }
                    //在主线程上Runnable
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The trailing add entry is removed so new images are appended before
                            // it. A path already in the strip is skipped, so localPathList and
                            // mList grow together.
                            if (mList.size() > 0 && mList.get(mList.size() - 1).startsWith(
                                    "drawable://")) {
                                mList.remove(mList.size() - 1);
                            }
                            for (String newPath : newPaths) {
                                if (!mList.contains(newPath)) {
                                    localPathList.add(newPath);
                                    mList.add(newPath);
                                }
                            }
                            // The add entry is appended only below the cap. For example, eight
                            // photos get it back, while nine do not.
                            if (mList.size() < picMaxNum) {
                                mList.add("drawable://2131231044");
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    // The dialog is dismissed right after the list update is posted.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    // On any failure the dialog is dismissed, and the strip is left unchanged
                    // because the UI update was never posted.
                    e.printStackTrace();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        };
        // Compression runs on its own thread to keep the UI responsive.
        Thread thread = new Thread(runnable);
        //以线程方式开启
        thread.start();
    }

    /**
     * 多图片上传
     *
     * @param paths 本地图片路径列表
     */
    private void UploadPic(List<String> paths) {
        // uploadCount is the number of ids to wait for, so paths whose files are missing are
        // skipped. For example, three paths with one deleted file give 2.
        int size = paths.size();
        int existCount = 0;
        for (int i = 0; i < size; i++) {
            if (new File(paths.get(i)).exists()) {
                existCount++;
            }
        }
        final int uploadCount = existCount;
        // Ids from an earlier batch are dropped, so the count check applies to this batch alone.
        localUploadPicList.clear();
        // The dialog is dismissed in onProgress once progress reaches 100, or when an upload
        // fails.
        progressDialog.show();
        // Each existing file is sent in its own request, with a one-file list.
        for (int i = 0; i < size; i++) {
            List<File> uploadFileList = new ArrayList<>();
            File pic = new File(paths.get(i));
            if (pic.exists()) {
                uploadFileList.add(new File(paths.get(i)));
                mHttpsPresenter.upLoadFile("api/upload", uploadFileList,
                        new FileUploadObserver<ResponseBody>() {
                            @Override
                            public void onUpLoadSuccess(ResponseBody responseBody) {
                                // An empty body is ignored. Otherwise a clone of the buffered
                                // bytes is read as UTF-8, which leaves the body's own buffer
                                // unread.
                                long contentLength = responseBody.contentLength();
                                if (contentLength != 0) {
                                    BufferedSource source = responseBody.source();
                                    Buffer buffer = source.buffer();
                                    //读取返回内容
                                    String json = buffer.clone().readString(Charset.forName("UTF-8"));
                                    HttpResponseBody result = JSON.parseObject(json,
                                            HttpResponseBody.class);
                                    Log.e("result=", String.valueOf(result.getData()));
                                    // On code "0", the returned id is recorded if the data has
                                    // one. On any other code, the server message is shown.
                                    if (result.getCode().equals("0")) {
                                        if (!Common.empty(result.getData())) {
                                            JSONObject jsonObject = JSON.parseObject(
                                                    result.getData());
                                            if (jsonObject.containsKey("id")) {
                                                localUploadPicList.add(
                                                        jsonObject.getString("id"));
                                            }
                                        }
                                        // Appraisal/raise is sent only when the number of returned
                                        // ids equals the number of files uploaded. The ids are joined
                                        // with commas, for example three ids become "a,b,c".
                                        if (localUploadPicList.size() == uploadCount) {
                                            // Ids are appended to uploadPicList, which persists
                                            // between submits and is trimmed by the delete
                                            // handler.
                                            uploadPicList.addAll(localUploadPicList);
                                            int psize = uploadPicList.size();
                                            StringBuilder sb = new StringBuilder();
                                            for (int i = 0; i < psize; i++) {
                                                if (i == psize - 1) {
                                                    sb.append(uploadPicList.get(i));
                                                } else {
                                                    sb.append(uploadPicList.get(i) + ",");
                                                }
                                            }
                                            // Once "thumb" is stored, later commits skip the
                                            // upload in onViewClicked.
                                            map.put("thumb", sb.toString());
                                            mHttpsPresenter.request(map, "Appraisal/raise");
                                        }
                                    } else {
                                        ToastUtil.showShort(result.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onUpLoadFail(Throwable e) {
                                // A failure hides the dialog. Ids already collected stay in
                                // localUploadPicList until the next UploadPic clears them.
                                progressDialog.dismiss();
                                ToastUtil.showShort("图片上传失败，请重试");
                            }

                            @Override
                            public void onProgress(int progress) {
                                // Shows the reported percentage and closes the dialog at 100.
                                progressDialog.showProgress(progress);
                                if (progress >= 100) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
            }
        }
    }
}
