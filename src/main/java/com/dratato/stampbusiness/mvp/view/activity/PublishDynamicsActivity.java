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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.EvalutionPicAdapter;
import com.dratato.stampbusiness.adapter.KindAdapter_Check_Circle;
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
 * Both the HttpsPresenter requests and showResult use this activity as their IBaseView. showResult
 * tells replies apart by the url argument.
 */
public class PublishDynamicsActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.et_Title)
    EditText etTitle;
    @BindView(R.id.et_Content)
    EditText et_Content;
    @BindView(R.id.mRadioButton_Kind1)
    RadioButton mRadioButtonKind1;
    @BindView(R.id.mRadioButton_Kind2)
    RadioButton mRadioButtonKind2;
    @BindView(R.id.mRadioButton_Kind3)
    RadioButton mRadioButtonKind3;
    @BindView(R.id.mRadioButton_Kind4)
    RadioButton mRadioButtonKind4;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Renders mList. Its item and delete callbacks report grid positions that index straight into
     * mList.
     */
    private EvalutionPicAdapter mAdapter;

    private List<String> mList = new ArrayList<>();
    /**
     * Compressed local paths of the chosen photos, in the same order as the real entries of mList.
     * These are the files UploadPic sends.
     */
    private List<String> localPathList = new ArrayList<>();
    /**
     * Server ids of uploaded photos. It is filled only when every upload has returned an id, and
     * it is cleared at the start of each UploadPic run.
     */
    private List<String> uploadPicList = new ArrayList<>();
    /**
     * Ids collected one by one as upload responses arrive. Their order follows response arrival,
     * not photo order.
     */
    private List<String> localUploadPicList = new ArrayList<>();
    /**
     * Number of uploads still in flight. Each existing file adds one, and each success or failure
     * callback takes one away.
     */
    private int pendingUploadCount = 0;
    private HttpsPresenter mHttpsPresenter;
    /**
     * Id of the selected category. It starts as the first id from article/getcate and is sent as
     * "cate" on release.
     */
    private String cate = "";
    private ProgressDialog progressDialog;
    /**
     * Maximum grid entries, counting the placeholder while it is present.
     */
    private int picMaxNum = 6;
    /**
     * Request body for Article/release. It keeps "title", "show", "cate" and, after a complete
     * upload, "thumb" between publish attempts.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Categories parsed from article/getcate. The entry with check set to true is drawn as
     * selected.
     */
    private List<KindModel> mKindList = new ArrayList<>();
    private KindAdapter_Check_Circle mAdapter_Kind;
    @BindView(R.id.mLayout_Kind)
    RelativeLayout mLayout_Kind;
    @BindView(R.id.mRecyclerView_Kind)
    RecyclerView mRecyclerView_Kind;

    @Override
    protected void init() {
        mHttpsPresenter = new HttpsPresenter(this, this);
        progressDialog = new ProgressDialog(this);

        //九宫格
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        mLayoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());//设置item增加，移除动画
        // mList is empty at this point, so the first branch runs and the grid opens with only the
        // add placeholder.
        if (mList.size() == 0) {
            mList.add("drawable://2131231044");
        } else if (mList.size() < picMaxNum) {
            mList.add("drawable://2131231044");
        }
        mAdapter = new EvalutionPicAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A size of one means only the placeholder is present, so any tap opens the
                // add-photo sheet.
                if (mList.size() == 1) {
                    addPic();
                } else {
                    // Tapping a real photo opens the browser on the photos alone. The placeholder
                    // is always last, so the tapped position is also valid in showPicList. For
                    // example, tapping position 1 of [a, b, placeholder] opens b.
                    if (!mList.get(position).startsWith("drawable://")) {
                        ArrayList<String> showPicList = new ArrayList<>();
                        int size = mList.size();
                        for (int i = 0; i < size; i++) {
                            if (!mList.get(i).startsWith("drawable://")) {
                                showPicList.add(mList.get(i));
                            }
                        }
                        Bundle bundle = new Bundle();
                        //仅仅是浏览
                        bundle.putBoolean("isShowSave", false);
                        bundle.putInt("position", position);
                        bundle.putSerializable("images", showPicList);
                        Common.openActivity(mContext, ImageBrowserActivity.class, bundle);
                    } else {
                        addPic();
                    }
                }
            }
        });

        //删除图片
        mAdapter.setOnDeleteClick(new EvalutionPicAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The same position is removed from the upload id and local path lists, which
                // keeps them lined up with mList. Each removal is bounds-checked because those
                // lists can be shorter.
                if (position < mList.size())
                    mList.remove(position);
                if (position < uploadPicList.size())
                    uploadPicList.remove(position);
                if (position < localPathList.size())
                    localPathList.remove(position);
                // After a delete there is room again, so a placeholder is appended unless one
                // already ends the list. This stops two add buttons from appearing.
                if (mList.size() < picMaxNum) {
                    if (!mList.get(mList.size() - 1).startsWith("drawable://"))
                        mList.add("drawable://2131231044");
                }
                // The set of images has changed, so any earlier upload result is dropped, and the
                // next publish uploads again.
                map.remove("thumb");
                mAdapter.notifyDataSetChanged();
            }
        });

        //类型选择
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps each radio button to a fixed category name under "cate". onViewClicked
                // later puts the cate field under the same key.
                if (i == R.id.mRadioButton_Kind1) {
                    map.put("cate", "瓷器");
                } else if (i == R.id.mRadioButton_Kind2) {
                    map.put("cate", "字画");
                } else if (i == R.id.mRadioButton_Kind3) {
                    map.put("cate", "古玩");
                } else if (i == R.id.mRadioButton_Kind4) {
                    map.put("cate", "玉器");
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecyclerView_Kind.setLayoutManager(layoutManager);
        mRecyclerView_Kind.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Kind = new KindAdapter_Check_Circle(mKindList);
        mRecyclerView_Kind.setAdapter(mAdapter_Kind);
        mAdapter_Kind.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: the tapped category becomes cate and every other entry is
                // unchecked before the list redraws.
                cate = mKindList.get(position).getId();
                int size = mKindList.size();
                for (int i = 0; i < size; i++) {
                    if (i == position) {
                        mKindList.get(i).setCheck(true);
                    } else {
                        mKindList.get(i).setCheck(false);
                    }
                }
                mAdapter_Kind.notifyDataSetChanged();
            }
        });
        // This local map is separate from the field map, so "type"=2 goes only to article/getcate
        // and never into the release body.
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        new HttpsPresenter(this, this).request(map, "article/getcate");//获取类型
    }

    private void addPic() {
        // Clearing the flag lets onPermissionsGranted act once for the sheet item picked next.
        hasGrantedPermission = false;
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        actionSheetDialog.addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Camera branch. The first array element decides which action follows in
                // requestPermissions and in the grant callback.
                requestPermissions(new String[]{Manifest.permission.CAMERA});
            }
        }).addSheetItem("手机相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });
        actionSheetDialog.show();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("发布文章");
    }

    @Override
    public void showResult(String result, String data, String url) {
        // Only a result code of "0" is handled. Other codes leave the screen unchanged.
        if (result.equals("0")) {
            if (url.equals("Article/release")) {
                ToastUtil.showShort("发布成功");
                onBackPressed();
            } else if (url.equals("article/getcate")) {
                mKindList.clear();
                if (!Common.empty(data)) {
                    mKindList.addAll(JSON.parseArray(data, KindModel.class));
                    // The first category is pre-selected, and cate is set to its id below, so
                    // publishing without a tap still sends a category.
                    mKindList.get(0).setCheck(true);
                    mAdapter_Kind.notifyDataSetChanged();
                }
                // If no categories arrive, the category row is hidden and cate keeps its earlier
                // value.
                if (mKindList.size() > 0) {
                    mLayout_Kind.setVisibility(View.VISIBLE);
                    cate = mKindList.get(0).getId();
                } else {
                    mLayout_Kind.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.btn_Publish})
    public void onViewClicked(View v) {
        // Ignores rapid repeat taps so one article is not released twice.
        if (Common.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.btn_Publish) {
            if (Common.empty(etTitle.getText().toString())) {
                ToastUtil.showShort("标题不能为空");
                return;
            } else {
                map.put("title", etTitle.getText().toString());
            }
            if (Common.empty(et_Content.getText().toString())) {
                ToastUtil.showShort("内容不能为空");
                return;
            } else {
                map.put("show", et_Content.getText().toString());
            }
            // Overwrites any "cate" set by the radio group with the id chosen in the category
            // list.
            map.put("cate", cate);
            hideKeyBoard();
            // With no photos the article is released at once without "thumb". With photos it
            // reuses ids from an earlier complete upload if "thumb" is still set; otherwise it
            // uploads first.
            if (localPathList.size() > 0) {
                if (map.containsKey("thumb") && !Common.empty(map.get("thumb"))) {
                    mHttpsPresenter.request(map, "Article/release");
                } else {
                    UploadPic(localPathList);
                }
            } else {
                mHttpsPresenter.request(map, "Article/release");
            }
        }
    }

    /**
     * Request codes shared by EasyPermissions and the settings dialog for the camera and storage
     * requests.
     */
    public int RC_CAMERA = 10000;
    public int RC_STORAGE = 10001;

    private void requestPermissions(String[] params) {
        // If permission is already held, the action starts at once. Otherwise EasyPermissions
        // asks, and onPermissionsGranted starts the same action.
        if (EasyPermissions.hasPermissions(this, params)) {
            if (params[0].equals(Manifest.permission.CAMERA)) {
                //执行相应权限申请成功后的操作
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());
            } else if (params[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Resets the picker's static selection so photos picked earlier are not carried
                // into this pick.
                PhotoWallAdapter.mSelectedImage = new ArrayList<String>();
                // Free slots are picMaxNum - mList.size() + 1, where the +1 counts the
                // placeholder's slot. For example, two photos plus the placeholder give 6 - 3 + 1
                // = 4.
                PhotoPickerActivity.actionStart(this, picMaxNum - mList.size() + 1, null, false, true);
            }
        } else {
            if (params[0].equals(Manifest.permission.CAMERA)) {
                //没有权限，申请权限
                EasyPermissions.requestPermissions(this, "打开相机之前需要获取相机权限", RC_CAMERA, params);
            } else if (params[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //没有权限，申请权限
                EasyPermissions.requestPermissions(this, "打开相册之前需要获取本地存储权限", RC_STORAGE, params);
            }
        }
    }

    //权限申请结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给 EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //权限申请成功后的回调
    private boolean hasGrantedPermission = false;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Acts only on the first grant after addPic reset the flag, so one sheet choice opens at
        // most one camera or picker.
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //权限申请成功，并选择照片
                PhotoPickerActivity.actionStart(this, picMaxNum - mList.size() + 1, null, false, true);
            }
        }
    }

    //权限申请失败后的回调
    private boolean hasDeniedPermission = false;

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // This flag alternates: one denial only sets it, and the next denial clears it and may
        // show the settings dialog. The dialog appears only if a permission is permanently denied.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
        } else {
            hasDeniedPermission = false;
            //用户选择了拒绝并且不再提示
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                    new AppSettingsDialog.Builder(this).setTitle("相机权限已经被您拒绝").setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限").setRequestCode(RC_CAMERA).build().show();
                } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AppSettingsDialog.Builder(this).setTitle("存储权限已经被您拒绝").setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限").setRequestCode(RC_STORAGE).build().show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the grid keeps its entries.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Common.REQUEST_CODE_CAMERA: // 拍照
                    // The camera returns no path in the intent. The photo path is read from
                    // CacheDataUtil under "photoPath" instead.
                    String path = (String) CacheDataUtil.readObject("photoPath");
                    ArrayList<String> list = new ArrayList<>();
                    list.add(path);
                    compressAndDisplay(list);
                    break;
                case PhotoPickerActivity.REQUEST_CODE: //相册
                    if (data != null) {
                        ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        compressAndDisplay(selectedPhotos);
                    } else {
                        // A successful pick with no data resets a grid that holds at most one
                        // entry back to the lone placeholder.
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


    private void compressAndDisplay(ArrayList<String> photos) {
        RLoadingDialog rLoadingDialog = new RLoadingDialog(this, true);
        if (!rLoadingDialog.isShowing())
            rLoadingDialog.show();
        // Compression and rotation run on a worker thread. The grid update is posted back to the
        // UI thread.
        final Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                final List<String> newPaths = new ArrayList<>();
                try {
                    // Each photo is compressed. One with a non-zero EXIF-style rotation is also
                    // decoded, rotated by that angle and saved as a PNG at quality 100, so it
                    // shows upright.
                    int size = photos.size();
                    for (int i = 0; i < size; i++) {
                        int degrees = BitmapUtil.getBitmapDegree(photos.get(i));
                        if (degrees != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(degrees);
                            Bitmap bm = BitmapFactory.decodeFile(BitmapUtil.getimageCompress(photos.get(i)).get("path").toString());
                            Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, false);
                            String path = BitmapUtil.saveBmpToSdPNG(bitmap, photos.get(i), 100);
                            newPaths.add(path);
                        } else {
                            String path = BitmapUtil.getimageCompress(photos.get(i)).get("path").toString();
                            newPaths.add(path);

                        }
                    }
                } catch (Exception e) {
                    // An exception ends the loop early. Paths already in newPaths are still shown,
                    // and the rest of the batch is dropped.
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops the trailing placeholder so new paths are appended after the existing
                        // photos. It is added back below if there is still room.
                        if (mList.size() > 0) {
                            if (mList.get(mList.size() - 1).startsWith("drawable://")) {
                                mList.remove(mList.size() - 1);
                            }
                        }
                        for (String path : newPaths) {
                            // A path already in the grid is skipped, so picking the same photo
                            // twice does not duplicate it in mList or localPathList.
                            if (!mList.contains(path)) {
                                localPathList.add(path);
                                mList.add(path);
                                map.remove("thumb");
                            }
                        }
                        // The placeholder comes back only while fewer than picMaxNum entries are
                        // held. For example, five photos plus a new one make six, so no
                        // placeholder is added.
                        if (mList.size() < picMaxNum) {
                            mList.add("drawable://2131231044");
                        }
                        mAdapter.notifyDataSetChanged();
                        if (rLoadingDialog != null) {
                            if (rLoadingDialog.isShowing())
                                rLoadingDialog.dismiss();
                        }
                    }
                });
            }
        };
        // A plain thread runs the work off the UI thread. The grid changes happen only in the
        // runOnUiThread block.
        Thread thread = new Thread(mRunnable);
        thread.start();
    }

    //上传服务端
    private void UploadPic(final List<String> photoPaths) {
        int size = photoPaths.size();
        progressDialog.show();
        // Resets the collected ids and the pending count, so a retry after a partial failure
        // starts from nothing.
        localUploadPicList.clear();
        uploadPicList.clear();
        pendingUploadCount = 0;
        for (int index = 0; index < size; index++) {
            // A one-file list, separate from the field mList, so each photo goes up in its own
            // request to api/upload.
            final List<File> mList = new ArrayList<>();
            File file = new File(photoPaths.get(index));
            if (file.exists()) {
                // Files missing on disk are skipped and add nothing to the pending count.
                pendingUploadCount++;
                mList.add(new File(photoPaths.get(index)));
                mHttpsPresenter.upLoadFile("api/upload", mList, new FileUploadObserver<ResponseBody>() {
                    @Override
                    public void onUpLoadSuccess(ResponseBody responseBody) {
                        pendingUploadCount--;
                        if (pendingUploadCount == 0) {
                            progressDialog.dismiss();
                        }
                        // An empty body is ignored apart from the pending count, so no id is added
                        // for it.
                        if (responseBody.contentLength() != 0) {
                            BufferedSource source = responseBody.source();
                            // Reads a copy of the source's buffer, which leaves the response's own
                            // buffer unconsumed.
                            Buffer buffer = source.buffer().clone();
                            String result = buffer.readString(Charset.forName("UTF-8"));
                            HttpResponseBody httpResult = JSON.parseObject(result, HttpResponseBody.class);
                            Log.e("result=", String.valueOf(httpResult.getData()));
                            if (httpResult.getCode().equals("0")) {
                                if (!Common.empty(httpResult.getData())) {
                                    JSONObject jsonObject = JSON.parseObject(httpResult.getData());
                                    if (jsonObject.containsKey("id")) {
                                        localUploadPicList.add(jsonObject.getString("id"));
                                    }
                                }
                                // Release fires only when ids match local paths in count. For
                                // example, three photos returning ids 7, 9 and 8 in that order
                                // give "thumb" = "7,9,8", and then Article/release is requested.
                                if (localUploadPicList.size() == localPathList.size()) {
                                    uploadPicList.addAll(localUploadPicList);
                                    int size = uploadPicList.size();
                                    StringBuilder builder = new StringBuilder();
                                    for (int index = 0; index < size; index++) {
                                        if (index == size - 1) {
                                            builder.append(uploadPicList.get(index));
                                        } else {
                                            builder.append(uploadPicList.get(index) + ",");
                                        }
                                    }
                                    map.put("thumb", builder.toString());
                                    mHttpsPresenter.request(map, "Article/release");
                                }
                            } else {
                                ToastUtil.showShort(httpResult.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onUpLoadFail(Throwable e) {
                        // A failed upload still counts down so the progress dialog can close. Its
                        // id never arrives, so release does not fire in this run.
                        pendingUploadCount--;
                        if (pendingUploadCount == 0) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showShort("图片上传失败");

                    }

                    //上传进度回调
                    @Override
                    public void onProgress(int progress) {
                        // Progress is reported per file, but the dialog closes only when that
                        // report reaches 100 and no upload is still pending.
                        progressDialog.showProgress(progress);
                        // The dialog is dismissed only once no upload is still running.
                        if (progress >= 100 && pendingUploadCount == 0) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_publish_circle;
    }


}
