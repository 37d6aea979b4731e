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
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ReplyActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.et_Content)
    EditText etContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private HttpsPresenter mHttpsPresenter;
    private ProgressDialog progressDialog;
    private List<String> mList = new ArrayList<>();
    /**
     * Compressed file paths to upload; its size is the count the collected ids must reach before
     * the reply is posted.
     */
    private List<String> localPathList = new ArrayList<>();
    /**
     * Server ids joined into "thumb"; cleared at the start of each upload round and filled from
     * localUploadPicList once all ids are in.
     */
    private List<String> uploadPicList = new ArrayList<>();
    /**
     * Ids gathered from the individual upload responses of one round.
     */
    private List<String> localUploadPicList = new ArrayList<>();
    private PublishProductPicAdapter mAdapter;
    /**
     * Cap on mList entries, including the add tile. The picker allows picMaxNum - mList.size() + 1
     * more; with 3 photos plus the tile (size 4) that is 6 - 4 + 1 = 3.
     */
    private int picMaxNum = 6;
    /**
     * Request parameters for add_reply: pid and lid from the intent, show from the text box, and
     * thumb once pictures have uploaded.
     */
    private Map<String, String> map = new HashMap<>();

    private List<String> uploadPhotoList = new ArrayList<>();

    /**
     * Defaults kept when the intent has no extra or an empty one; pid falls back to "0".
     */
    private String lid = "";
    private String pid = "0";

    /**
     * Request codes shared by the EasyPermissions prompts and the settings dialog for the camera
     * and storage flows.
     */
    public int RC_CAMERA = 10000;
    public int RC_STORAGE = 10001;

    @Override
    protected void init() {
        mHttpsPresenter = new HttpsPresenter(this, this);
        progressDialog = new ProgressDialog(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A fresh instance has an empty mList, so this adds the add tile; the second branch only
        // applies if entries already exist below the cap.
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
                // A single entry can only be the add tile, so any tap opens the picker sheet.
                if (mList.size() == 1) {
                    addPic();
                } else {
                    if (mList.get(position).startsWith("drawable://")) {
                        addPic();
                    } else {
                        // The browser gets only real photo paths; position still lines up with
                        // this filtered list because the add tile sits at the end of mList.
                        List<String> list = new ArrayList<>();
                        int size = mList.size();
                        for (int i = 0; i < size; i++) {
                            if (!mList.get(i).startsWith("drawable://")) {
                                list.add(mList.get(i));
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isShowSave", false);
                        bundle.putInt("position", position);
                        bundle.putSerializable("images", (Serializable) list);
                        Common.openActivity(mContext, ImageBrowserActivity.class, bundle);
                    }
                }
            }
        });

        mAdapter.setOnDeleteClick(new PublishProductPicAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(View view, int position) {
                // Each list is trimmed only when the index exists in it, since uploadPicList and
                // localPathList can be shorter than mList.
                if (position < mList.size()) {
                    mList.remove(position);
                }
                if (position < uploadPicList.size()) {
                    uploadPicList.remove(position);
                }
                if (position < localPathList.size()) {
                    localPathList.remove(position);
                }
                // Restores the add tile after a delete from a full strip, where it had been
                // dropped; the last-entry check keeps it from being added twice.
                if (mList.size() < picMaxNum) {
                    if (!mList.get(mList.size() - 1).startsWith("drawable://")) {
                        mList.add("drawable://2131231044");
                    }
                }

                // The picture set changed, so earlier uploaded ids are dropped and the next submit
                // uploads again.
                map.remove("thumb");
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private boolean hasGrantedPermission = false;
    private boolean hasDeniedPermission = false;

    private void addPic(){
        // Reset so that the next onPermissionsGranted callback opens the camera or picker once.
        hasGrantedPermission = false;
        ActionSheetDialog aDialog = new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        // The first item leads to the camera and the second to the album picker; each goes through
        // requestPermissions, which picks the action from the permission passed.
        aDialog.addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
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
        aDialog.show();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("回复")
                .setLeftImage(R.drawable.ic_closeactivity)
                .setRightText("发表").setRightTextColor(getResources().getColor(R.color.tab_select));

        // Extras are copied only when non-empty; both values always go into map, so every
        // add_reply request carries them.
        if (!Common.empty(getIntent().getStringExtra("pid"))) {
            pid = getIntent().getStringExtra("pid");
        }

        if (!Common.empty(getIntent().getStringExtra("lid"))) {
            lid = getIntent().getStringExtra("lid");
        }

        map.put("pid",pid);
        map.put("lid",lid);

    }

    @Override
    public void showResult(String code, String msg, String apiName) {
        // Only a "0" code from add_reply is acted on; success returns RESULT_OK to the caller and
        // closes the screen.
        if (code.equals("0")) {
            if (apiName.equals("Treasure/add_reply")) {
                ToastUtil.showShort("回复成功");
                setResult(RESULT_OK);
                onBackPressed();
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reply;
    }

    /**
     * Chooses the action from the first permission in the array. If it is granted, the camera or
     * picker opens directly; otherwise EasyPermissions asks, and the outcome arrives at
     * onPermissionsGranted or onPermissionsDenied.
     */
    private void requestPermissions(String[] Permissions) {
        if (EasyPermissions.hasPermissions(this, Permissions)) {

            if(Permissions[0].equals(Manifest.permission.CAMERA)){
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());
            }

            if(Permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                // Clears the picker's static selection so earlier picks don't carry into this
                // session.
                PhotoWallAdapter.mSelectedImage = new ArrayList<>();
                // The add tile counts as a free slot, hence the +1.
                PhotoPickerActivity.actionStart(this, picMaxNum - mList.size() + 1, null, false, true);   //可选择的最多数量
            }
        } else {
            if(Permissions[0].equals(Manifest.permission.CAMERA)){
                EasyPermissions.requestPermissions(this, "打开相机之前需要获取相机权限", RC_CAMERA, Permissions);
            }

            if(Permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                EasyPermissions.requestPermissions(this, "打开相册之前需要获取本地存储权限", RC_STORAGE, Permissions);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int page, @NonNull List<String> perms) {
        // Guard so that only the first grant after addPic launches the camera or picker.
        if(!hasGrantedPermission) {
            hasGrantedPermission = true;
            if(perms.get(0).equals(Manifest.permission.CAMERA)){
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());
            }

            if(perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                PhotoPickerActivity.actionStart(this, picMaxNum-mList.size()+1, null, false, true);   //可选择的最多数量
            }
        }
    }

    @Override
    public void onPermissionsDenied(int page, @NonNull List<String> perms) {
        // The first denial is swallowed and the flag flips; only every second call reaches the
        // permanent-denial check, after which the flag resets.
        if(!hasDeniedPermission){
            hasDeniedPermission = true;
            return;
        }else{
            hasDeniedPermission = false;
        }
        // When the user has blocked further prompts, this offers to open the app settings, using
        // the matching request code.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if(perms.get(0).equals(Manifest.permission.CAMERA)){
                new AppSettingsDialog.Builder(this)
                        .setTitle("相机权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_CAMERA)
                        .build()
                        .show();
            }

            if(perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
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
        // Cancelled results are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Common.REQUEST_CODE_CAMERA:
                    // The camera path is read from the cache under "photoPath", not from data.
                    String fileName = (String) CacheDataUtil.readObject("photoPath");
                    ArrayList<String> list = new ArrayList<>();
                    list.add(fileName);
                    compressAndDisplay(list);
                    break;

                //多选图片返回
                case PhotoPickerActivity.REQUEST_CODE:
                    if (data != null) {
                        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        compressAndDisplay(photos);
                    } else {
                        // The picker returned nothing and at most the add tile is present: reset
                        // to a single add tile and redraw.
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
     * Decodes and compresses on a new thread while a loading dialog shows, then switches to the UI
     * thread to update the lists and close the dialog; photos must not be null.
     */
    private void compressAndDisplay(final ArrayList<String> photos){
        final RLoadingDialog dialog = new RLoadingDialog(this, true);
        if(!dialog.isShowing()){
            dialog.show();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final List<String> newPaths = new ArrayList<>();
                try {
                    int size = photos.size();

                    for (int i = 0; i < size; i++) {
                        int degree = BitmapUtil.getBitmapDegree(photos.get(i));
                        Matrix matrix;
                        String savePath = "";
                        // A non-zero degree means the compressed image is decoded, rotated by that
                        // many degrees and saved as PNG; otherwise the compressed path is used as
                        // is.
                        if (degree != 0) {
                            matrix = new Matrix();
                            matrix.postRotate(degree);
                            Bitmap oldbitmap = BitmapFactory.decodeFile(BitmapUtil.getimageCompress(photos.get(i)).get("path").toString());
                            Bitmap bitmap = Bitmap.createBitmap(oldbitmap, 0, 0, oldbitmap.getWidth(), oldbitmap.getHeight(), matrix, false);
                            savePath = BitmapUtil.saveBmpToSdPNG(bitmap, photos.get(i), 100);
                            newPaths.add(savePath);
                        } else {
                            savePath = BitmapUtil.getimageCompress(photos.get(i)).get("path").toString();
                            newPaths.add(savePath);
                        }
                    }
                } catch (Exception e) {
                    // Any failure ends the loop, but the UI update still runs and adds only the
                    // paths produced so far.
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The trailing marker is removed before appending so new paths land after
                        // existing photos. It is re-added only while under picMaxNum.
                        if (mList.size() > 0) {
                            if (mList.get(mList.size() - 1).startsWith("drawable://")) {
                                mList.remove(mList.size() - 1);
                            }
                        }
                        for (String path : newPaths) {
                            // A path already in mList is skipped, so it is neither shown nor
                            // uploaded twice.
                            if (!mList.contains(path)) {
                                localPathList.add(path);
                                mList.add(path);
                            }
                        }
                        // The add tile returns only while under the cap: 5 photos gives size 5 < 6
                        // and a tile, 6 photos gives none.
                        if (mList.size() < picMaxNum) {
                            mList.add("drawable://2131231044");
                        }
                        // New pictures invalidate earlier upload ids as well.
                        map.remove("thumb");
                        mAdapter.notifyDataSetChanged();
                        if(dialog != null && dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }
                });
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Starts one upload per existing file; each response adds its id, and whichever callback
     * brings the id count up to localPathList.size() posts the reply.
     */
    private void UploadPic(List<String> picPath) {
        final int size = picPath.size();
        localUploadPicList.clear();
        uploadPicList.clear();
        progressDialog.show();
        for (int i = 0; i < size; i++) {
            List<File> files = new ArrayList<>();
            File file = new File(picPath.get(i));
            // Missing files are skipped without a request.
            if (file.exists()) {
                files.add(new File(picPath.get(i)));
                mHttpsPresenter.upLoadFile("api/upload", files, new FileUploadObserver<ResponseBody>() {
                    @Override
                    public void onUpLoadSuccess(ResponseBody responseBody) {
                        if (responseBody.contentLength() != 0) {
                            // Reads the body from a clone of the buffered source, leaving the
                            // buffer itself unread, then parses it as HttpResponseBody.
                            HttpResponseBody result = JSON.parseObject(responseBody.source().buffer().clone().readString(Charset.forName("UTF-8")), HttpResponseBody.class);
                            Log.e("result=", String.valueOf(result.getData()));
                            if (result.getCode().equals("0")) {
                                if (!Common.empty(result.getData())) {
                                    JSONObject object = JSON.parseObject(result.getData());
                                    if (object.containsKey("id")) {
                                        localUploadPicList.add(object.getString("id"));
                                    }
                                }

                                //当本地图片集合和远程图片集合的size相匹配时,执行发布动作
                                if (localUploadPicList.size() == localPathList.size()) {

                                    uploadPicList.addAll(localUploadPicList);

                                    // Joins the ids with commas and no trailing comma, so ids 11,
                                    // 12 and 13 give "11,12,13".
                                    int size = uploadPicList.size();
                                    StringBuilder sb = new StringBuilder();
                                    for (int i = 0; i < size; i++) {
                                        if (i == size - 1) {
                                            sb.append(uploadPicList.get(i));
                                        } else {
                                            sb.append(uploadPicList.get(i) + ",");
                                        }
                                    }

                                    map.put("thumb", sb.toString());
                                    mHttpsPresenter.request(map, "Treasure/add_reply");
                                }

                            } else {
                                ToastUtil.showShort(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        progressDialog.showProgress(progress);
                        // The shared dialog closes as soon as a reported progress reaches 100.
                        if (progress >= 100) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onUpLoadFail(Throwable e) {
                        progressDialog.dismiss();
                        ToastUtil.showShort("图片上传失败");
                    }
                });
            }
        }
    }

    @OnClick(R.id.commonui_actionbar_right_container)
    public void onViewClicked() {

        // Empty text is rejected before anything is sent.
        if (Common.empty(etContent.getText().toString())) {
            ToastUtil.showShort("回复内容不能为空");
            return;
        }

        map.put("show", etContent.getText().toString());

        // With pictures, reuses the ids already in thumb from an earlier round if there are any,
        // and otherwise uploads first; without pictures, posts right away.
        if (localPathList.size() > 0) {

            if(map.containsKey("thumb") && !Common.empty(map.get("thumb"))){
                mHttpsPresenter.request(map, "Treasure/add_reply");
            }else{
                UploadPic(localPathList);   //先上传图片
            }
        } else {
            mHttpsPresenter.request(map, "Treasure/add_reply");
        }
    }
}
