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
import com.dratato.stampbusiness.adapter.EvalutionPicAdapter;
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

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发布寻宝灵感
 */

public class PublishTreasureInspirationActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.et_Title)
    EditText etTitle;
    @BindView(R.id.et_Content)
    EditText et_Content;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private HttpsPresenter mHttpsPresenter;
    //适配器集合
    private List<String> mList = new ArrayList<>();
    /**
     * Compressed file paths in the order they were added to the grid; publishing uploads every one
     * of them that still exists on disk.
     */
    private List<String> localPathList = new ArrayList<>();//本地路径图片集合
    /**
     * Holds the ids that were joined into "thumb" after every upload of a publish attempt
     * succeeded; it is cleared at the start of each upload run.
     */
    private List<String> uploadPicList = new ArrayList<>();//已上传的图片ID
    /**
     * Collects ids as upload responses arrive, so its order follows response order rather than the
     * order of localPathList.
     */
    private List<String> localUploadPicList = new ArrayList<>();//本地图片上传后返回的ID
    private EvalutionPicAdapter mAdapter;
    //当前点击的图片位置
    private int curPosition = -1;
    private ProgressDialog progressDialog;
    /**
     * The limit counts the add tile too: mList holds at most picMaxNum entries, and the tile is
     * left off once photos fill every slot.
     */
    private int picMaxNum = 6;//最多放置图片数量
    /**
     * Post parameters "title", "show" and, after a successful upload, "thumb". The map survives
     * between publish attempts, so a finished upload is not repeated when nothing has changed.
     */
    private Map<String, String> map = new HashMap<>();//上传数据

    @Override
    protected void init() {
        mHttpsPresenter = new HttpsPresenter(this, this);
        progressDialog = new ProgressDialog(this);
        //初始化RecyclerView
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // An empty list gets just the add tile. Otherwise the tile is appended only while the list
        // is below picMaxNum.
        if (mList.size() == 0) {
            mList.add("drawable://2131231044");
        } else {
            if (mList.size() < picMaxNum) {
                mList.add("drawable://2131231044");
            }
        }
        //创建适配器并设置数据
        mAdapter = new EvalutionPicAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        //选择图片
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                curPosition = position;
                // A single entry can only be the add tile, so tapping it opens the camera/album
                // choice.
                if (mList.size() == 1) {
                    addPic();
                } else {
                    if (mList.get(position).startsWith("drawable://")) {
                        addPic();
                    } else {
                        // The browser receives only real photo paths. Because the add tile is
                        // always the last entry, position still points at the same photo inside
                        // images.
                        ArrayList<String> images = new ArrayList<>();
                        int size = mList.size();
                        for (int i = 0; i < size; i++) {
                            if (!mList.get(i).startsWith("drawable://")) {
                                images.add(mList.get(i));
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isShowSave", false);//是否显示下载原图
                        bundle.putInt("position", position);//当前下标
                        bundle.putSerializable("images", images);
                        Common.openActivity(mContext, ImageBrowserActivity.class, bundle);
                    }
                }
            }
        });

        //删除图片
        mAdapter.setOnDeleteClick(new EvalutionPicAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(View view, int position) {
                // All three lists are trimmed at the same index, so this relies on photos sitting
                // at matching positions in mList, uploadPicList and localPathList.
                if (position < mList.size()) {
                    mList.remove(position);
                }
                if (position < uploadPicList.size()) {
                    uploadPicList.remove(position);
                }
                if (position < localPathList.size()) {
                    localPathList.remove(position);
                }
                // Deleting from a full grid of six photos leaves five, so the add tile is appended
                // again; a grid that already ends with the tile is left as is.
                if (mList.size() < picMaxNum) {
                    if (!mList.get(mList.size() - 1).startsWith("drawable://")) {
                        mList.add("drawable://2131231044");
                    }
                }
                // Dropping "thumb" makes the next publish upload the remaining photos again,
                // instead of reusing ids that include the deleted one.
                map.remove("thumb");
                // The whole list is refreshed, since the add tile may have been appended.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stops the camera or picker from opening twice: reset on every addPic and set by the first
     * grant callback.
     */
    private boolean hasGrantedPermission = false;
    /**
     * Flips on each denial callback, so the settings dialog is considered only on every second
     * denial.
     */
    private boolean hasDeniedPermission = false;

    //选择拍照还是相册
    private void addPic() {
        hasGrantedPermission = false;
        ActionSheetDialog dialog = new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // requestPermissions branches on the first permission alone, so each sheet
                        // item passes exactly one.
                        requestPermissions(new String[]{android.Manifest.permission.CAMERA});
                    }
                }).addSheetItem("手机相册", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                });
        dialog.show();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_publish_treasure_inspiration;
    }

    @Override
    protected void initBundleData() {
        // The right-hand action bar text acts as the publish button handled by onViewClicked.
        mActionBar.setTitle("去寻宝").setRightText("发布").setRightTextColor(getResources().getColor(R.color.green_publish));
    }

    @Override
    public void showResult(String code, String msg, String data) {
        // Only code "0" is acted on: a toast is shown and the screen closes through onBackPressed.
        if (code.equals("0")) {
            ToastUtil.showShort("发布成功，可在我的寻宝中查看");
            onBackPressed();
        }
    }

    @OnClick({R.id.commonui_actionbar_right_container})
    public void onViewClicked(View view) {
        if (Common.isFastClick()) {//防止重复提交
            return;
        }
        if (view.getId() == R.id.commonui_actionbar_right_container) {
            // The title is the only required field; the body text may be empty.
            if (Common.empty(etTitle.getText().toString())) {
                ToastUtil.showShort("标题不能为空");
                return;
            }
            map.put("title", etTitle.getText().toString());
            map.put("show", et_Content.getText().toString());
            hideKeyBoard();
            // With local photos, a non-empty "thumb" means the current set was already uploaded,
            // so the post is sent at once. Otherwise UploadPic runs first and posts from its own
            // callback.
            if (localPathList.size() > 0) {//有本地图片
                if (map.containsKey("thumb") && (!Common.empty(map.get("thumb")))) {
                    mHttpsPresenter.request(map, "Treasure/puslic_post");
                } else {
                    UploadPic(localPathList);
                }
            } else {//没有本地图片
                mHttpsPresenter.request(map, "Treasure/puslic_post");
            }
        }
    }

    /**
     * Request codes passed to EasyPermissions and reused for the matching app settings dialog.
     */
    public int RC_CAMERA = 10000;//授权码
    public int RC_STORAGE = 10001;//授权码

    private void requestPermissions(String[] permissions) {
        // If the permission is already held, the camera or picker opens straight away. Otherwise
        // the outcome comes back through onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());
            } else if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Resets the picker's static selection list before opening it from this path.
                PhotoWallAdapter.mSelectedImage = new ArrayList<String>();
                // The limit counts the add tile held in mList: two photos plus the tile gives 6 -
                // 3 + 1 = 4 more photos.
                PhotoPickerActivity.actionStart(this, picMaxNum - mList.size() + 1, null, false, true);
            }
        } else if (permissions[0].equals(Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(this, "打开相机之前需要获取相机权限", RC_CAMERA, permissions);
        } else if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, "打开相册之前需要获取本地存储权限", RC_STORAGE, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PhotoPickerActivity.actionStart(this, picMaxNum - mList.size() + 1, null, false, true);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
        } else {
            hasDeniedPermission = false;
            // The settings dialog appears only for a permanently denied permission, with the same
            // request code used when asking.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                    new AppSettingsDialog.Builder(this)
                            .setTitle("相机权限已经被您拒绝")
                            .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                            .setRequestCode(RC_CAMERA)
                            .build().show();
                } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AppSettingsDialog.Builder(this)
                            .setTitle("存储权限已经被您拒绝")
                            .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                            .setRequestCode(RC_STORAGE)
                            .build().show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored and the grid stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Common.REQUEST_CODE_CAMERA: {
                    // The camera photo's path is read from CacheDataUtil under "photoPath", not
                    // from the returned intent.
                    String photoPath = (String) CacheDataUtil.readObject("photoPath");
                    ArrayList<String> photos = new ArrayList<String>();
                    photos.add(photoPath);
                    compressAndDisplay(photos);
                }
                break;
                case PhotoPickerActivity.REQUEST_CODE:
                    // A picker result without data leaves the photos untouched, unless the grid
                    // holds at most the add tile; in that case it is reset to just that tile.
                    if (data != null) {
                        ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        compressAndDisplay(list);
                    } else {
                        if (mList.size() <= 1) {//清空所有图片
                            mList.clear();
                            mList.add("drawable://2131231044");
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    //压缩存储并显示图片
    private void compressAndDisplay(final ArrayList<String> photos) {
        // The loading dialog covers the work on a new thread, and mList is changed only inside the
        // runOnUiThread block.
        RLoadingDialog rLoadingDialog = new RLoadingDialog(this, true);
        if (!rLoadingDialog.isShowing()) {
            rLoadingDialog.show();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    int size = photos.size();
                    // New photos are collected here and listed on the UI thread, where the trailing
                    // add tile is removed first so that they go before it. It is re-added only
                    // while fewer than picMaxNum entries remain.
                    final List<String> paths = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        // A nonzero degree from BitmapUtil means the compressed file is decoded,
                        // turned by that angle with a Matrix and saved through saveBmpToSdPNG.
                        // With zero, the compressed file's path is used as is.
                        int degree = BitmapUtil.getBitmapDegree(photos.get(i));
                        if (degree != 0) {
                            Matrix m = new Matrix();
                            m.postRotate(degree);
                            Bitmap bitmap = BitmapFactory.decodeFile(BitmapUtil.getimageCompress(photos.get(i)).get("path").toString());
                            String path = BitmapUtil.saveBmpToSdPNG(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false), photos.get(i), 100);
                            paths.add(path);
                        } else {
                            String path = BitmapUtil.getimageCompress(photos.get(i)).get("path").toString();
                            paths.add(path);
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mList.size() > 0) {
                                if (mList.get(mList.size() - 1).startsWith("drawable://")) {
                                    mList.remove(mList.size() - 1);
                                }
                            }
                            for (String path : paths) {
                                // A path already listed is skipped, so it is added neither to
                                // mList nor to localPathList a second time.
                                if (!mList.contains(path)) {
                                    localPathList.add(path);
                                    mList.add(path);
                                }
                            }
                            if (mList.size() < picMaxNum) {//小于最大显示数量时
                                mList.add("drawable://2131231044");
                            }
                            // New photos invalidate any earlier upload, so the next publish
                            // uploads again.
                            map.remove("thumb");
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    if (rLoadingDialog != null && rLoadingDialog.isShowing()) {
                        rLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (rLoadingDialog != null && rLoadingDialog.isShowing()) {
                        rLoadingDialog.dismiss();
                    }
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Sends each existing file in its own request and posts only after every request has returned
     * an id.
     */
    private void UploadPic(final List<String> list) {
        int length = list.size();
        progressDialog.show();
        localUploadPicList.clear();
        uploadPicList.clear();
        // Counts only files that exist, so the completion check waits just for the uploads
        // actually started; missing files are skipped in the loop below.
        int count = 0;
        for (int i = 0; i < length; i++) {
            if (new File(list.get(i)).exists()) {
                count++;
            }
        }
        final int uploadCount = count;
        for (int i = 0; i < length; i++) {
            List<File> files = new ArrayList<>();
            if (new File(list.get(i)).exists()) {
                files.add(new File(list.get(i)));
            } else {//文件不存在时
                continue;
            }
            mHttpsPresenter.upLoadFile("api/upload", files, new FileUploadObserver<ResponseBody>() {
                @Override
                public void onUpLoadSuccess(ResponseBody responseBody) {
                    if (responseBody.contentLength() != 0) {
                        // Reading from a clone of the buffer leaves the response source's own
                        // bytes unconsumed.
                        String json = responseBody.source().buffer().clone().readString(Charset.forName("UTF-8"));
                        HttpResponseBody httpResponseBody = com.alibaba.fastjson.JSON.parseObject(json, HttpResponseBody.class);
                        Log.e("result=", String.valueOf(httpResponseBody.getData()));
                        // An id is recorded only for code "0" with non-empty data that contains an
                        // "id" key.
                        if (httpResponseBody.getCode().equals("0")) {
                            if (!Common.empty(httpResponseBody.getData())) {
                                JSONObject jsonObject = JSON.parseObject(httpResponseBody.getData());
                                if (jsonObject.containsKey("id")) {
                                    localUploadPicList.add(jsonObject.getString("id"));
                                }
                            }
                            //执行成功后，将ID数组传给上传参数
                            if (localUploadPicList.size() == uploadCount) {
                                uploadPicList.addAll(localUploadPicList);
                                int length = uploadPicList.size();
                                StringBuilder ids = new StringBuilder();
                                for (int i = 0; i < length; i++) {
                                    if (i == length - 1) {
                                        ids.append(uploadPicList.get(i));
                                    } else {
                                        ids.append(uploadPicList.get(i) + ",");
                                    }
                                }
                                map.put("thumb", ids.toString());
                                mHttpsPresenter.request(map, "Treasure/puslic_post");
                            }
                        } else {
                            // A non-zero code shows the server's message, and no post is sent from
                            // this response.
                            ToastUtil.showShort(httpResponseBody.getMsg());
                        }
                    }
                }

                @Override
                public void onUpLoadFail(Throwable e) {
                    progressDialog.dismiss();
                    ToastUtil.showShort("图片上传失败");
                }

                @Override
                public void onProgress(int progress) {
                    progressDialog.showProgress(progress);
                    // The progress dialog is closed as soon as any reported progress reaches 100.
                    if (progress >= 100) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }
}
