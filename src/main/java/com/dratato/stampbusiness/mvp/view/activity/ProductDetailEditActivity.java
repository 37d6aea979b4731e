package com.dratato.stampbusiness.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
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
import androidx.recyclerview.widget.GridLayoutManager;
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
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements IBaseView so that HttpsPresenter can report back through showResult.
 */
public class ProductDetailEditActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.et_Content)
    EditText et_Content;//品牌介绍

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private PublishProductPicAdapter mAdapter;//展示布局

    private HttpsPresenter mHttpsPresenter;

    private List<String> mList = new ArrayList<>();
    /**
     * Compressed local files not yet uploaded; on save, UploadPic sends exactly these.
     */
    private List<String> localPathList = new ArrayList<>();//本地图片路径
    /**
     * Server src values kept index-aligned with localUploadPicList. The delete handler removes the
     * same index from both, and the intent returns this list as brand_photo_path.
     */
    private List<String> uploadPicList = new ArrayList<>();
    /**
     * Server ids returned as brand_photo. Its size is compared with the picture count to tell when
     * every upload has finished.
     */
    private List<String> localUploadPicList = new ArrayList<>();

    /**
     * The add tile is appended only while mList holds fewer entries than this.
     */
    private int picMaxNum = 6;//定义图片上传最大值
    private ProgressDialog progressDialog;//上传进度弹框

    /**
     * Result intent filled in stages: onViewClicked adds the content, and the upload callbacks add
     * both picture lists before setResult.
     */
    Intent intent = new Intent();

    /**
     * Request codes given to EasyPermissions and AppSettingsDialog, so their results can be
     * matched to the camera or storage flow.
     */
    public int RC_CAMERA = 10000, RC_STORAGE = 10001;

    /**
     * Guards onPermissionsGranted so that the camera or picker opens only once per addPic call,
     * even if the grant callback fires more than once.
     */
    private boolean hasGrantedPermission = false;
    /**
     * Flipped on each denial, so the settings dialog is considered only on every second denial
     * callback.
     */
    private boolean hasDeniedPermission = false;//拒绝权限

    @Override
    protected void init() {
        mHttpsPresenter = new HttpsPresenter(this,this);

        progressDialog = new ProgressDialog(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        gridLayoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Copies the server pictures into the grid, then adds the add tile if there is room. For
        // example, 4 pictures give 5 entries, while 6 pictures give 6 entries and no add tile.
        if (uploadPicList.size()>0) {
            for (int i = 0, size = uploadPicList.size(); i < size; i++) {
                mList.add(uploadPicList.get(i));
            }

            if (mList.size()<picMaxNum) {
                mList.add("drawable://2131231044");
            }
        }else{
            // With no server pictures, mList is still empty at this point, so the grid starts with
            // the add tile alone.
            if (mList.size()==0) {
                mList.add("drawable://2131231044");
            }else{
                if (mList.size()<picMaxNum) {
                    mList.add("drawable://2131231044");
                }
            }
        }

        mAdapter = new PublishProductPicAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Under the init rules, a single entry can only be the add tile, so tapping it
                // opens the source sheet.
                if (mList.size() == 1) {
                    addPic();
                } else {
                    if (mList.get(position).startsWith("drawable://")){
                        addPic();
                    }else {
                        // Builds the browser list without the add tile. The tile is always last,
                        // so position still points at the same picture.
                        ArrayList<String> arrayList = new ArrayList<>();

                        for (int i = 0, size = mList.size(); i < size; i++) {
                            if (!mList.get(i).startsWith("drawable://")) {
                                arrayList.add(mList.get(i));
                            }
                        }

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isShowSave", false);
                        bundle.putInt("position", position);
                        bundle.putSerializable("images", arrayList);
                        Common.openActivity(mContext, ImageBrowserActivity.class, bundle);
                    }
                }
            }
        });

        mAdapter.setOnDeleteClick(new PublishProductPicAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(View view, int position) {
                // Removes the matching index from both server lists so that ids and src values
                // stay paired.
                if (uploadPicList.contains(mList.get(position))){
                    for (int i=0,size=uploadPicList.size();i<size;i++){
                        if (uploadPicList.get(i).equals(mList.get(position))){
                            localUploadPicList.remove(i);
                            uploadPicList.remove(i);
                            break;
                        }
                    }
                }
                if (localPathList.contains(mList.get(position))){
                    localPathList.remove(mList.get(position));
                }
                if (position<mList.size()) {
                    mList.remove(position);
                }
                // Puts the add tile back when deleting from a full grid. For example, 6 pictures
                // minus one leaves 5 pictures plus the tile. The tile is not added twice if it is
                // already last.
                if (mList.size()<picMaxNum) {
                    if (!mList.get(mList.size() - 1).startsWith("drawable://")) {
                        mList.add("drawable://2131231044");
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void addPic(){
        hasGrantedPermission = false;//申请多次权限回调时，给个标志
        ActionSheetDialog sheetDialog = new ActionSheetDialog(mContext).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // Each sheet item asks for the permission its source needs. requestPermissions then either
        // opens that source at once or first requests the permission.
        sheetDialog.addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                String[] permissions = {Manifest.permission.CAMERA};
                requestPermissions(permissions);
            }
        }).addSheetItem("手机相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions);
            }
        });
        sheetDialog.show();
    }

    @Override
    protected void initBundleData() {
        // The right-hand text belongs to the action bar container whose click onViewClicked
        // handles as save.
        mActionBar.setTitle("商品详情编辑").setRightText("保存");

        // Replaces the empty default lists with the lists passed in by the caller. The unchecked
        // casts assume the caller put List<String> values under these keys.
        if (!Common.empty(getIntent().getSerializableExtra("brand_photo_path"))){
            uploadPicList = (List<String>) getIntent().getSerializableExtra("brand_photo_path");
        }
        if (!Common.empty(getIntent().getSerializableExtra("brand_photo"))){
            localUploadPicList = (List<String>) getIntent().getSerializableExtra("brand_photo");
        }

        if (!Common.empty(getIntent().getStringExtra("content"))) {
            et_Content.setText(getIntent().getStringExtra("content"));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_detail_edit;
    }

    @Override
    public void showResult(String method, String code, String result) {
        // Only a method key of "0" closes the screen; any other result is ignored.
        if (method.equals("0")) {
            onBackPressed();
        }
    }

    @OnClick({R.id.commonui_actionbar_right_container})
    public void onViewClicked(View view) {
        if (Common.isFastClick())
            return;
        if (view.getId() == R.id.commonui_actionbar_right_container) {
            if (Common.empty(et_Content.getText().toString())) {
                ToastUtil.showShort("内容不能为空");
                return;
            }
            // The content goes into the result intent before any upload, so the upload callbacks
            // only need to add the picture lists.
            intent.putExtra("content", et_Content.getText().toString());
            hideKeyBoard();
            // If there are new local files, they are uploaded first and the upload callbacks
            // finish the screen. Otherwise the existing server pictures are returned at once, and
            // saving is refused when there are none.
            if (localPathList.size() > 0) {
                UploadPic(localPathList);
            } else {
                if (uploadPicList.size() > 0) {
                    setResult(Activity.RESULT_OK, intent);
                    onBackPressed();
                }else{
                    ToastUtil.showShort("至少上传一张图片");
                }
            }
        }
    }

    /**
     * 请求权限
     * @param permissions 请求的权限(数组类型)
     */
    private void requestPermissions(String[] permissions) {
        // Only permissions[0] decides which flow runs, because both callers pass a one-element
        // array.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            //有权限,开始选择图片
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                //拍照
                Common.selectPhotoOrPhotograph(this,false,Common.getOneImagePathName());
            }else if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Clears the picker's shared selection list before the picker opens.
                PhotoWallAdapter.mSelectedImage = new ArrayList<>();

                // The add tile counts as a free slot. With 2 pictures plus the tile, mList has 3
                // entries, so 6 - 3 + 1 = 4 more may be picked. With only the tile, the count is
                // 6.
                PhotoPickerActivity.actionStart(this, picMaxNum - mList.size() + 1, null, false, true);//当前没有图片时，选6张，有图片时，传剩余数量加1张
            }
        } else {
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                //没权限,去申请相机权限
                EasyPermissions.requestPermissions(this, "打开相机之前需要获取相机权限", RC_CAMERA, permissions);
            } else if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //没权限,去申请本地存储权限
                EasyPermissions.requestPermissions(this, "打开相册之前需要获取本地存储权限", RC_STORAGE, permissions);
            }
        }
    }

    /**
     * 重写onRequestPermissionsResult
     * @param requestCode 请求码
     * @param permissions 产生的权限(数组类型)
     * @param grantResults 是否授权
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The super call runs first; EasyPermissions then routes the outcome to
        // onPermissionsGranted or onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 权限申请成功
     * @param requestCode 请求码
     * @param perms 申请到的权限列表
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Handles only the first grant after addPic, then opens the source that matches the first
        // granted permission.
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                //拍照
                Common.selectPhotoOrPhotograph(this,false,Common.getOneImagePathName());
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PhotoPickerActivity.actionStart(this, picMaxNum - mList.size() + 1, null, false, true);//当前没有图片时，选6张，有图片时，传剩余数量加1张
            }

        }
    }

    /**
     * 权限申请失败
     * @param requestCode 请求码
     * @param perms 失败的权限列表
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The first denial only sets the flag. The second denial clears it and, if a permission is
        // permanently denied, offers the system settings page with the matching request code.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;

        } else {
            hasDeniedPermission = false;
            //这里验证是否永远拒绝了权限，如果永远拒绝了弹出设置页面
            if(EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Common.REQUEST_CODE_CAMERA: {
                    // The camera photo path is read from the photoPath cache entry, not from data.
                    String path = (String) CacheDataUtil.readObject("photoPath");
                    ArrayList<String> images = new ArrayList<>();
                    images.add(path);
                    //显示压缩后的图片
                    compressAndDisplay(images);
                }
                break;
                case PhotoPickerActivity.REQUEST_CODE: {
                    if (data != null) {
                        ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        //显示压缩后的图片
                        compressAndDisplay(selectedPhotos);
                    } else {
                        // When the picker returns without data and the grid holds only the add
                        // tile, the grid is reset to a single add tile.
                        if (mList.size()<=1) {
                            mList.clear();
                            mList.add("drawable://2131231044");
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * 显示压缩后的图片
     */
    private void compressAndDisplay(ArrayList<String> photos) {
        // Shown while compression runs; the worker thread dismisses it on both success and
        // failure.
        final RLoadingDialog dialog = new RLoadingDialog(this,true);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        // Compression and rotation run off the UI thread. Only the list update is posted back with
        // runOnUiThread, because mList backs the adapter.
        Runnable compressRun = new Runnable() {
            @Override
            public void run() {
                try {
                    int size = photos.size();
                    final List<String> newPaths = new ArrayList<>();

                    for (int i=0;i<size;i++) {
                          /*拍照上传时图片旋转处理*/
                        int degree = BitmapUtil.getBitmapDegree(photos.get(i));
                        // When BitmapUtil reports a rotation, the compressed file is decoded,
                        // rotated by that many degrees and saved as PNG. Otherwise the compressed
                        // path is used as it is.
                        if (degree != 0) {
                            Matrix m = new Matrix();
                            m.postRotate(degree);
                            Bitmap bmp = BitmapFactory.decodeFile(BitmapUtil.getimageCompress(photos.get(i)).get("path").toString());
                            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, false);
                            String localPath = BitmapUtil.saveBmpToSdPNG(bmp,photos.get(i),100);//保存旋转后的图片到sd卡
                            newPaths.add(localPath);
                        } else {
                            String localPath = BitmapUtil.getimageCompress(photos.get(i)).get("path").toString();
                            newPaths.add(localPath);
                        }
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Removes the trailing add tile so that new pictures go before it, and
                            // the tile can be re-added at the end.
                            if (mList.size()>0){
                                if (mList.get(mList.size()-1).startsWith("drawable://")){
                                    mList.remove(mList.size()-1);
                                }
                            }
                            for (String localPath : newPaths) {
                                // Skips paths already shown, so picking the same file again adds
                                // nothing to mList or localPathList.
                                if (!mList.contains(localPath)) {
                                    localPathList.add(localPath);//添加本地地址
                                    mList.add(localPath);
                                }
                            }
                            // Restores the add tile only while there is room. For example, 5
                            // pictures get the tile, 6 do not.
                            if (mList.size()<picMaxNum) {
                                mList.add("drawable://2131231044");
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        };

        Thread compressThread = new Thread(compressRun);
        compressThread.start();
    }

    /**
     * 获取完整的图片后开始上传服务器
     */
    private void UploadPic(List<String> localPath) {
        int size = localPath.size();

        final RLoadingDialog dialog = new RLoadingDialog(this,true);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        progressDialog.show();

        // Starts one upload request for each listed file that exists and skips missing ones. Each
        // request reports back through its own callbacks.
        for (int i=0;i<size;i++){
            final List<File> fileList = new ArrayList<>();
            if (new File(localPath.get(i)).exists()){
                fileList.add(new File(localPath.get(i)));

                mHttpsPresenter.upLoadFile("api/upload", fileList, new FileUploadObserver<ResponseBody>() {
                    @Override
                    public void onUpLoadSuccess(ResponseBody responseBody) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (responseBody.contentLength() != 0) {
                            // Reads a clone of the Okio buffer, so the response source itself is
                            // not consumed.
                            String result = responseBody.source().buffer().clone().readString(Charset.forName("UTF-8"));
                            HttpResponseBody httpResponseBody = JSON.parseObject(result, HttpResponseBody.class);
                            Log.e("result=", String.valueOf(httpResponseBody.getData()));
                            // A code of "0" means success. The returned id and src are appended in
                            // the order the callbacks arrive.
                            if (httpResponseBody.getCode().equals("0")) {
                                if (!Common.empty(httpResponseBody.getData())) {
                                    JSONObject data = JSON.parseObject(httpResponseBody.getData());
                                    if (data.containsKey("id")){
                                        localUploadPicList.add(data.getString("id"));
                                    }
                                    if (data.containsKey("src")){
                                        uploadPicList.add(data.getString("src"));
                                    }
                                }
                                // Finishes only when the number of ids equals the picture count,
                                // leaving out the trailing add tile if there is one. For example,
                                // 3 pictures plus the tile need 3 ids.
                                if (mList.get(mList.size()-1).startsWith("drawable://")){
                                    if (localUploadPicList.size()==(mList.size()-1)) {
                                        intent.putExtra("brand_photo_path", (Serializable) uploadPicList);
                                        intent.putExtra("brand_photo", (Serializable) localUploadPicList);
                                        setResult(Activity.RESULT_OK, intent);
                                        onBackPressed();
                                    }
                                }else{
                                    if (localUploadPicList.size()==mList.size()) {
                                        intent.putExtra("brand_photo_path", (Serializable) uploadPicList);
                                        intent.putExtra("brand_photo", (Serializable) localUploadPicList);
                                        setResult(Activity.RESULT_OK, intent);
                                        onBackPressed();
                                    }
                                }
                            } else {
                                ToastUtil.showShort(httpResponseBody.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onUpLoadFail(Throwable e) {
                        // On any failed request, both dialogs close and a failure toast is shown.
                        // The other requests keep running.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        progressDialog.dismiss();
                        ToastUtil.showShort("上传失败");
                    }

                    @Override
                    public void onProgress(int progress) {
                        progressDialog.showProgress(progress);
                        // A progress value of 100 or more closes the progress dialog.
                        if (progress >= 100) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }
        }
    }

}
