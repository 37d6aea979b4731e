package com.dratato.stampbusiness.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.BitmapUtil;
import com.dratato.stampbusiness.utils.CacheDataUtil;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.RLoadingDialog;
import com.zalveria.myphotowall.activity.PhotoPickerActivity;
import com.zalveria.myphotowall.adapter.PhotoWallAdapter;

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

public class FeedBackActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.et_Phone)
    EditText etPhone;
    @BindView(R.id.et_Content)
    EditText etContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private HttpsPresenter mHttpsPresenter;
    private ProgressDialog progressDialog;
    private List<String> mList = new ArrayList<>(); //图片列表数据源,用来显示
    private List<String> localPathList = new ArrayList<>(); //图片本地列表
    private List<String> uploadPicList = new ArrayList<>(); //上传到服务器返回所有图片的id
    private List<String> localUploadPicList = new ArrayList<>(); //已加载到本地的图片的id
    private PublishProductPicAdapter mAdapter;//图片列表适配器
    /**
     * Caps the entries in mList, add tile included, and sets how many pictures the picker may
     * return.
     */
    private int picMaxNum = 6;
    /**
     * Request parameters shared by submit and the upload callbacks: "phone", "show" and "photo".
     * Every change to the picture set removes "photo", so the next submit uploads again instead of
     * reusing old ids.
     */
    private Map<String, String> map = new HashMap<>();

    public int RC_CAMERA = 10000; //相机请求码
    public int RC_STORAGE = 10001; //本地存储空间请求码
    /**
     * Guards onPermissionsGranted so one grant launches the camera or picker only once; addPic
     * resets it before each new choice.
     */
    private boolean hasGrantedPermission = false;
    /**
     * Toggles on every onPermissionsDenied call so only every second denial reaches the
     * settings-dialog check.
     */
    private boolean hasDeniedPermission = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        mHttpsPresenter = new HttpsPresenter(this, this);
        progressDialog = new ProgressDialog(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // mList is still empty here, so the first branch runs and the list starts with just the
        // add tile.
        if (mList.size() == 0) {
            mList.add("drawable://2131231044");
        } else if (mList.size() < picMaxNum) {
            mList.add("drawable://2131231044");
        }

        mAdapter = new PublishProductPicAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A size of one means only the add tile is shown. A real picture opens
                // ImageBrowserActivity with every non-drawable entry. The adapter position works
                // as the image index because the tile only ever sits at the end.
                if (mList.size() == 1) {
                    addPic();
                } else if (!mList.get(position).startsWith("drawable://")) {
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
        });

        mAdapter.setOnDeleteClick(new PublishProductPicAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(View v, int position) {
                // The same index is removed from all three lists, each guarded by its size. The
                // add tile comes back when room frees up and the last entry is a picture. For
                // example, six pictures with no tile: deleting one leaves five, so the tile is
                // appended.
                if (position < mList.size()) {
                    mList.remove(position);
                }

                if (position < uploadPicList.size()) {
                    uploadPicList.remove(position);
                }
                if (position < localPathList.size()) {
                    localPathList.remove(position);
                }
                if (mList.size() < picMaxNum) {
                    if (!mList.get(mList.size() - 1).startsWith("drawable://")) {
                        mList.add("drawable://2131231044");
                    }
                }
                map.remove("photo");
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    private void addPic() {
        // Resetting the flag lets the next grant callback launch the chosen action once.
        hasGrantedPermission = false;
        ActionSheetDialog sheetDialog = new ActionSheetDialog(mContext).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("手机拍照",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Camera shooting needs CAMERA. The album item below asks for
                                // WRITE_EXTERNAL_STORAGE.
                                requestPermissions(new String[]{Manifest.permission.CAMERA});
                            }
                        })
                .addSheetItem("手机相册",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                            }
                        });
        sheetDialog.show();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("意见反馈")
                .setRightText("提交")
                .setRightTextColor(getResources().getColor(R.color.tab_select));
    }

    @Override
    public void showResult(String code, String msg, String api) {
        // Only code "0" for the feedback api is handled: a success toast, then the screen closes.
        // Other codes and apis are ignored here.
        if (code.equals("0")) {
            //意见反馈
            if (api.equals("insider/feedback")) {
                ToastUtil.showShort( "提交意见反馈成功");
                onBackPressed();
            }

        }
    }

    @OnClick(R.id.commonui_actionbar_right_container)
    public void onViewClicked() {
        // Each field is stored in map as soon as it passes its check, so returning on empty
        // content still leaves "phone" set.
        if (Common.empty(etPhone.getText().toString())) {
            ToastUtil.showShort("请输入联系电话");
            return;
        }
        map.put("phone", etPhone.getText().toString());

        if (Common.empty(etContent.getText().toString())) {
            ToastUtil.showShort("请输入您的建议");
            return;
        }
        map.put("show", etContent.getText().toString());

        // With pictures and a non-empty cached "photo", the request goes out directly. Otherwise
        // UploadPic uploads first and sends the request itself once all ids are back.
        if (localPathList.size() > 0) {
            if (map.containsKey("photo") && !Common.empty(map.get("photo"))) {
                mHttpsPresenter.request(map, "insider/feedback");
            } else {
                UploadPic(localPathList);
            }
        } else {
            mHttpsPresenter.request(map, "insider/feedback");
        }
    }

    /**
     * 请求相关权限
     *
     * @param permissions
     */
    private void requestPermissions(String[] permissions) {
        // Only permissions[0] decides the action, and each caller passes a single permission.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (permissions[0].equals(Manifest.permission.CAMERA)) { //判断是否有相机权限,有则操作,没有则请求
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());
            } else if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { //判断是否有本地存储权限,有则操作,没有则请求
                // The picker's shared selection is replaced with an empty list before it opens.
                PhotoWallAdapter.mSelectedImage = new ArrayList<>();
                // The limit counts the add tile as a free slot. With two pictures plus the tile it
                // is 6 - 3 + 1 = 4.
                PhotoPickerActivity.actionStart(this, picMaxNum - mList.size() + 1,
                        null, false, true);
            }
        } else {
            // Without the permission, the request carries RC_CAMERA or RC_STORAGE, and the outcome
            // returns through onRequestPermissionsResult.
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                EasyPermissions.requestPermissions(this, "打开相机之前需要获取相机权限", RC_CAMERA, permissions);
            } else if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(this, "打开相册之前需要获取本地存储权限", RC_STORAGE, permissions);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        /*防止申请到相机权限的回调里又多次执行回调*/
        if (!hasGrantedPermission) { //所以要加上flag控制一下
            hasGrantedPermission = true;
            // This repeats the action requestPermissions would have taken, keyed on the first
            // granted permission.
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PhotoPickerActivity.actionStart(this, picMaxNum - mList.size() + 1,
                        null, false, true);
            }
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The flag starts false, so the first call only sets it and returns. The second call
        // clears it and goes on, and the pattern repeats.
        if (!hasDeniedPermission) { //所以要加上hasDeniedPermission控制一下
            hasDeniedPermission = true;
            return;
        }
        hasDeniedPermission = false;

        // Only a permanent denial shows the settings dialog, titled for the permission and
        // carrying its matching request code.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the list stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Common.REQUEST_CODE_CAMERA: //相机拍照返回
                    // The camera result's path is read from CacheDataUtil under "photoPath", not
                    // from the intent.
                    String photoPath = (String) CacheDataUtil.readObject("photoPath");
                    ArrayList<String> photoList = new ArrayList<>();
                    photoList.add(photoPath);
                    compressAndDisplay(photoList);
                    break;
                case PhotoPickerActivity.REQUEST_CODE: //相册图片返回
                    if (data != null) {
                        compressAndDisplay(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    } else {
                        // No data with at most one entry resets the list to the single add tile.
                        // Otherwise the existing pictures are kept.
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

    /***
     * 压缩和显示对应的图片
     * @param photoPathArray 图片原始数组
     */
    private void compressAndDisplay(final ArrayList<String> photoPathArray) {

        // The loading dialog is shown on the UI thread before the work moves to a new Thread.
        final RLoadingDialog dialog = new RLoadingDialog(FeedBackActivity.this, true);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    int photoPathArraySize = photoPathArray.size();
                    final ArrayList<String> compressedPaths = new ArrayList<>();
                    for (int i = 0; i < photoPathArraySize; i++) {
                        // A nonzero degree from BitmapUtil means the compressed image is decoded,
                        // rotated by that degree and saved as a PNG. Otherwise the compressed path
                        // is used as is.
                        int degree = BitmapUtil.getBitmapDegree(photoPathArray.get(i));
                        if (degree != 0) {
                            Matrix m = new Matrix();
                            m.postRotate(degree);
                            Bitmap bmp = BitmapFactory.decodeFile(BitmapUtil.getimageCompress(photoPathArray.get(i)).get("path").toString());
                            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, false);
                            String path = BitmapUtil.saveBmpToSdPNG(bmp, photoPathArray.get(i), 100);
                            compressedPaths.add(path);
                        } else {
                            String compressFile = BitmapUtil.getimageCompress(photoPathArray.get(i)).get("path").toString();
                            compressedPaths.add(compressFile);
                        }
                    }

                    // List and adapter changes run on the UI thread. The add tile is taken off
                    // first so new pictures follow the existing ones, and paths already in mList
                    // are skipped. The tile returns only below picMaxNum. For example, four
                    // pictures plus the tile and two picked gives six pictures and no tile.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mList.size() > 0 && mList.get(mList.size() - 1).startsWith("drawable://")) {
                                mList.remove(mList.size() - 1);
                            }
                            for (String path : compressedPaths) {
                                if (!mList.contains(path)) {
                                    localPathList.add(path);
                                    mList.add(path);
                                }
                            }
                            if (mList.size() < picMaxNum) {
                                mList.add("drawable://2131231044");
                            }
                            // New pictures make any cached upload ids incomplete, so "photo" is
                            // dropped.
                            map.remove("photo");
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        };

        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Both id lists are cleared and the files that exist on disk are counted as uploadCount. Then
     * one "api/upload" request is sent per existing file, and missing paths are skipped in both
     * loops. Ids are collected in the order the responses arrive.
     */
    private void UploadPic(List<String> list) {
        int picListSize = list.size();
        localUploadPicList.clear();
        uploadPicList.clear();
        int existCount = 0;
        for (int i = 0; i < picListSize; i++) {
            if (new File(list.get(i)).exists()) existCount++;
        }
        final int uploadCount = existCount;
        progressDialog.show();
        for (int i = 0; i < picListSize; i++) {
            List<File> imgFiles = new ArrayList<>();
            File uploadPicFile = new File(list.get(i));
            if (!uploadPicFile.exists()) continue;
            imgFiles.add(uploadPicFile);
            mHttpsPresenter.upLoadFile("api/upload", imgFiles, new FileUploadObserver<ResponseBody>() {
                @Override
                public void onUpLoadSuccess(ResponseBody responseBody) {
                    // The body is read by cloning the source buffer into a UTF-8 string and
                    // parsing it as HttpResponseBody. A data object with an "id" key supplies the
                    // picture id.
                    if (responseBody.contentLength() != 0) {
                        BufferedSource source = responseBody.source();
                        Buffer buffer = source.buffer();
                        String json = buffer.clone().readString(Charset.forName("UTF-8"));
                        HttpResponseBody body = JSON.parseObject(json, HttpResponseBody.class);
                        Log.e("result=", String.valueOf(body.getData()));
                        if (body.getCode().equals("0")) {
                            // This snapshot is taken before the add, so comparing sizes afterwards
                            // shows whether this response contributed an id.
                            int idCount = localUploadPicList.size();
                            if (!Common.empty(body.getData())) {
                                JSONObject object = JSON.parseObject(body.getData());
                                if (object.containsKey("id")) {
                                    localUploadPicList.add(object.getString("id"));
                                }
                            }
                            // Submits only once an id has been collected for every uploaded file. For
                            // example, ids "5" and "9" become "5,9".
                            if (localUploadPicList.size() == idCount) {
                                progressDialog.dismiss();
                                ToastUtil.showShort("图片上传失败");
                            } else if (localUploadPicList.size() == uploadCount) {
                                uploadPicList.addAll(localUploadPicList);
                                int picListSize = uploadPicList.size();
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < picListSize; i++) {
                                    // The last id gets no trailing comma.
                                    if (i == (picListSize - 1)) {
                                        stringBuilder.append(uploadPicList.get(i));
                                    } else {
                                        stringBuilder.append(uploadPicList.get(i) + ",");
                                    }
                                }
                                map.put("photo", stringBuilder.toString());
                                mHttpsPresenter.request(map, "insider/feedback");
                            }
                        } else {
                            // A nonzero code shows the server's message.
                            ToastUtil.showShort(body.getMsg());
                        }
                    }
                }

                @Override
                public void onUpLoadFail(Throwable e) {
                    // A failed upload closes the dialog and shows a toast.
                    progressDialog.dismiss();
                    ToastUtil.showShort("图片上传失败");
                }

                @Override
                public void onProgress(int progress) {
                    // Progress goes to the dialog, which closes once a reported value reaches 100.
                    progressDialog.showProgress(progress);
                    if (progress >= 100) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }

}
