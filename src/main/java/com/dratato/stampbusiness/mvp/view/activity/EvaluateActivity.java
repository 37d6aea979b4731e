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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.http.call.FileUploadObserver;
import com.dratato.stampbusiness.http.retrofit.HttpResponseBody;
import com.dratato.stampbusiness.mvp.model.OrderDetailModel;
import com.dratato.stampbusiness.mvp.model.OrderListModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.BitmapUtil;
import com.dratato.stampbusiness.utils.CacheDataUtil;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.RLoadingDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;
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
 * 说明：评价
 */
public class EvaluateActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mYear)
    TextView mYear;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mNum)
    TextView mNum;
    @BindView(R.id.mStatus)
    TextView mStatus;
    @BindView(R.id.mLayout_Price)
    LinearLayout mLayoutPrice;
    @BindView(R.id.mPriceTip)
    TextView mPriceTip;
    @BindView(R.id.mRatingBar)
    ScaleRatingBar mRatingBar;
    @BindView(R.id.evaluate_edit)
    EditText evaluate_edit;
    @BindView(R.id.evaluate_layout)
    RelativeLayout evaluate_layout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.submission_text)
    TextView submission_text;

    /**
     * Star count sent as "star_level"; it stays 5 until the rating bar reports a change.
     */
    private int evaluateValue = 5;
    private OrderListModel orderListModel = new OrderListModel();
    private OrderDetailModel detailModel = new OrderDetailModel();
    private HttpsPresenter mHttpsPresenter;
    private PublishProductPicAdapter mAdapter;
    /**
     * Entries shown by the adapter: local photo paths, followed by the placeholder tile whenever
     * fewer than picMaxNum entries exist.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Compressed local files waiting to be uploaded, appended together with their mList entries.
     */
    private List<String> localPathList = new ArrayList<>();
    /**
     * Server ids from the last completed upload round, joined into the "photo" parameter.
     */
    private List<String> uploadPicList = new ArrayList<>();
    /**
     * Ids gathered during the current upload round; the round completes once this list is as long
     * as localPathList.
     */
    private List<String> localUploadPicList = new ArrayList<>();
    private ProgressDialog progressDialog;
    private int curPosition = -1;
    private int picMaxNum = 6; // 最多发布照片数量
    private List<String> uploadPhotoList = new ArrayList<>();
    /**
     * Request parameters: "oid", "text", "star_level" and "photo". "photo" is removed whenever the
     * photo set changes, so the next submit uploads again.
     */
    private Map<String, String> map = new HashMap<>();

    public int RC_CAMERA = 10000;
    public int RC_STORAGE = 10001;

    /**
     * Lets onPermissionsGranted act only once per addPic call; addPic resets it.
     */
    private boolean hasGrantedPermission = false;
    /**
     * Toggles on each denial callback, so the settings dialog is considered only on every second
     * denial.
     */
    private boolean hasDeniedPermission = false;

    @Override
    protected void init() {
        mHttpsPresenter = new HttpsPresenter(this, this);
        progressDialog = new ProgressDialog(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list starts empty here, so this seeds the placeholder tile whose tap opens the photo
        // choices.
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
                // A size of 1 means only the placeholder is present, so any tap adds a photo.
                if (mList.size() == 1) {
                    addPic();
                } else {
                    String path = mList.get(position);
                    // A real photo opens the browser with only the real photos; because the
                    // placeholder sits last, the tapped position is also valid in that filtered
                    // list.
                    if (!path.startsWith("drawable://")) {
                        ArrayList<String> imgList = new ArrayList<>();
                        int count = mList.size();
                        for (int index = 0; index < count; index++) {
                            if (!mList.get(index).startsWith("drawable://")) {
                                imgList.add(mList.get(index));
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isShowSave", false);
                        bundle.putInt("position", position);
                        bundle.putSerializable("images", imgList);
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
                // Each list is trimmed at the same position only when it is long enough, so a
                // photo not yet uploaded does not touch uploadPicList.
                if (position < mList.size()) {
                    mList.remove(position);
                }
                if (position < uploadPicList.size()) {
                    uploadPicList.remove(position);
                }
                if (position < localPathList.size()) {
                    localPathList.remove(position);
                }
                // Changing the photo set invalidates earlier upload ids.
                map.remove("photo");
                // Restores the placeholder after a deletion from a full list, e.g. six photos
                // minus one leaves five, the last entry is a photo, so the tile is appended.
                if (mList.size() < picMaxNum && !mList.get(mList.size() - 1).startsWith("drawable://")) {
                    mList.add("drawable://2131231044");
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // Casting truncates a fractional rating, e.g. 3.5 becomes 3.
                evaluateValue = (int) rating;
            }
        });
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("评价");
        // "item" takes precedence over "detailModel"; if neither extra is present, no "oid" is put
        // in the map.
        if (!Common.empty(getIntent().getSerializableExtra("item"))) {
            orderListModel = (OrderListModel) getIntent().getSerializableExtra("item");
            // Only the first product of the order is shown.
            FrescoUtil.display(mImage, orderListModel.getProduct().get(0).getP_photo());
            mTitle.setText(orderListModel.getProduct().get(0).getP_title());
            mYear.setText(orderListModel.getProduct().get(0).getYear());
            mPrice.setText(orderListModel.getProduct().get(0).getPrice());
            mNum.setText("x" + orderListModel.getProduct().get(0).getP_number());
            map.put("oid", orderListModel.getId());
        } else if (!Common.empty(getIntent().getSerializableExtra("detailModel"))) {
            detailModel = (OrderDetailModel) getIntent().getSerializableExtra("detailModel");
            FrescoUtil.display(mImage, detailModel.getP_photo());
            mTitle.setText(detailModel.getP_title());
            mYear.setText(detailModel.getYear());
            mPrice.setText(detailModel.getP_price());
            mNum.setText("x" + detailModel.getP_number());
            map.put("oid", detailModel.getId());
        }
    }

    private void addPic() {
        // Resets the grant guard so the permission callback for this choice can open the camera or
        // picker.
        hasGrantedPermission = false;
        new ActionSheetDialog(mContext)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        String[] perms = {Manifest.permission.CAMERA};
                        requestPermissions(perms);
                    }
                }).addSheetItem("手机相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(perms);
            }
        }).show();
    }

    @Override
    public void showResult(String message, String code, String TAG) {
        // Only a "0" result for the evaluate call counts as success; the screen then writes a
        // "true" flag under "refreshingmyorderlist" and closes.
        if (message.equals("0") && TAG.equals("Collection/evaluate")) {
            ToastUtil.showShort("评价成功");
            SPUtil.putString("refreshingmyorderlist", "true");
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evaluate;
    }

    @OnClick(R.id.submission_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submission_text:
                // An empty text blocks submission before any upload starts.
                if (Common.empty(evaluate_edit.getText().toString())) {
                    ToastUtil.showShort("请输入评价内容");
                } else {
                    map.put("text", evaluate_edit.getText().toString());
                    map.put("star_level", evaluateValue + "");
                    // With local photos, ids already in "photo" from an earlier completed upload
                    // are reused; otherwise the files are uploaded first and UploadPic sends the
                    // review once all ids arrive.
                    if (localPathList.size() > 0) {
                        if (map.containsKey("photo") && !Common.empty(map.get("photo"))) {
                            mHttpsPresenter.request(map, "Collection/evaluate");
                        } else {
                            UploadPic(localPathList);
                        }
                    } else {
                        mHttpsPresenter.request(map, "Collection/evaluate");
                    }
                }
                break;
        }
    }

    /**
     * Dispatches on the first permission: if it is already held, the camera or picker opens
     * directly; otherwise EasyPermissions asks, and the answer returns through
     * onPermissionsGranted or onPermissionsDenied.
     */
    private void requestPermissions(String[] permissions) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(EvaluateActivity.this, false, Common.getOneImagePathName());
            } else if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Clears the picker adapter's shared static selection so earlier picks are not
                // preselected.
                PhotoWallAdapter.mSelectedImage = new ArrayList<>();
                // Free slots count the placeholder as one, e.g. two photos plus the tile give 6 -
                // 3 + 1 = 4 more photos.
                PhotoPickerActivity.actionStart(EvaluateActivity.this, picMaxNum - mList.size() + 1, null, false, true);
            }
        } else {
            // Ask for one permission
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                EasyPermissions.requestPermissions(this, "打开相机之前需要获取相机权限", RC_CAMERA, permissions);
            } else if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(this, "打开相册之前需要获取本地存储权限", RC_STORAGE, permissions);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls the granted or denied callback
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, EvaluateActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the first grant after addPic acts; later grant callbacks return early.
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
        } else {
            return;
        }
        if (perms.get(0).equals(Manifest.permission.CAMERA)) {
            Common.selectPhotoOrPhotograph(EvaluateActivity.this, false, Common.getOneImagePathName());
        } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PhotoPickerActivity.actionStart(EvaluateActivity.this, picMaxNum - mList.size() + 1, null, false, true);
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The first denial only sets the flag; the next one resets it and, if the permission is
        // permanently denied, offers the app settings.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
        } else {
            hasDeniedPermission = false;
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                // Disabled perms, show dialog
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

        // Canceled or failed results from the camera or picker are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case Common.REQUEST_CODE_CAMERA:
                // The camera result carries no path, so the path stored in the cache under
                // "photoPath" is used.
                String path = (String) CacheDataUtil.readObject("photoPath");
                ArrayList<String> dataList = new ArrayList<String>();
                dataList.add(path);
                compressAndDisplay(dataList);
                break;

            case PhotoPickerActivity.REQUEST_CODE:
                if (data != null) {
                    compressAndDisplay(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                } else {
                    // When the picker returns no data and no photos exist, the list is rebuilt as
                    // the placeholder alone.
                    if (mList.size() <= 1) {
                        mList.clear();
                        mList.add("drawable://2131231044");
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    private void compressAndDisplay(final ArrayList<String> dataList) {
        final RLoadingDialog loadingDialog = new RLoadingDialog(this, true);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Decoding, compressing and rotating run on a worker thread; only the list changes are
        // posted back to the UI thread.
        Runnable runnable = new Runnable() {
            public void run() {
                final List<String> newPaths = new ArrayList<>();
                try {
                    int count = dataList.size();
                    for (int index = 0; index < count; index++) {
                        // A nonzero orientation means the compressed image is decoded, rotated by
                        // that many degrees with the matrix and saved as a PNG; otherwise the
                        // compressed file's path is used as is.
                        int degree = BitmapUtil.getBitmapDegree(dataList.get(index));
                        if (degree != 0) {
                            Matrix m = new Matrix();
                            m.postRotate(degree);
                            Bitmap bitmap = BitmapFactory.decodeFile(BitmapUtil.getimageCompress(dataList.get(index)).get("path").toString());
                            Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
                            String imagePath = BitmapUtil.saveBmpToSdPNG(bmp, dataList.get(index), 100);
                            newPaths.add(imagePath);
                        } else {
                            String imagePath = BitmapUtil.getimageCompress(dataList.get(index)).get("path").toString();
                            newPaths.add(imagePath);
                        }

                    }
                    // mList is read by the adapter, so it is changed only on the UI thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // The placeholder is removed first so new photos go before it, then it
                            // is added again if room remains.
                            if (mList.size() > 0 && mList.get(mList.size() - 1).startsWith("drawable://")) {
                                mList.remove((mList.size() - 1));
                            }
                            for (String imagePath : newPaths) {
                                // Paths already shown are skipped, so the same file is not listed
                                // or uploaded twice.
                                if (!mList.contains(imagePath)) {
                                    localPathList.add(imagePath);
                                    mList.add(imagePath);
                                }
                            }
                            map.remove("photo");
                            // E.g. four photos plus the tile and two new picks: the tile is
                            // removed, six photos remain, and no tile is added back.
                            if (mList.size() < picMaxNum) {
                                mList.add("drawable://2131231044");
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    // The dialog is dismissed once the update has been posted; the list update
                    // itself runs later on the UI thread.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

            }

        };
        new Thread(runnable).start();
    }

    private void UploadPic(List<String> picList) {
        // Each call starts a fresh round: both id lists are cleared, and every file that exists
        // gets its own upload request.
        int count = picList.size();
        localUploadPicList.clear();
        uploadPicList.clear();
        progressDialog.show();
        for (int index = 0; index < count; index++) {
            List<File> file = new ArrayList<>();
            if (new File(picList.get(index)).exists()) {
                file.add(new File(picList.get(index)));
                mHttpsPresenter.upLoadFile("api/upload", file, new FileUploadObserver<ResponseBody>() {
                    @Override
                    public void onUpLoadSuccess(ResponseBody responseBody) {
                        // An empty body adds no id for that file.
                        if (responseBody.contentLength() == 0) {
                            return;
                        }
                        BufferedSource source = responseBody.source();
                        Buffer buffer = source.buffer();
                        // Reading a clone leaves the source buffer unread.
                        Buffer cloneBuffer = buffer.clone();
                        String string = cloneBuffer.readString(Charset.forName("UTF-8"));
                        HttpResponseBody response = JSON.parseObject(string, HttpResponseBody.class);
                        Log.e("result=", String.valueOf(response.getData()));
                        // Code "0" means the upload succeeded; the returned data is a JSON object
                        // whose "id" identifies the file.
                        if (response.getCode().equals("0")) {
                            if (!Common.empty(response.getData())) {
                                JSONObject jsonObject = JSON.parseObject(response.getData());
                                if (jsonObject.containsKey("id")) {
                                    localUploadPicList.add(jsonObject.getString("id"));
                                }
                            }
                            // The review is sent when the last id arrives, e.g. with three local
                            // photos the third successful reply triggers it.
                            if (localUploadPicList.size() == localPathList.size()) {
                                uploadPicList.addAll(localUploadPicList);
                                int count = uploadPicList.size();
                                StringBuilder content = new StringBuilder("");
                                for (int index = 0; index < count; index++) {
                                    // The last id gets no trailing comma, giving "a,b,c".
                                    if (index == count - 1) {
                                        content.append(uploadPicList.get(index));
                                    } else {
                                        content.append(uploadPicList.get(index) + ",");
                                    }
                                }
                                map.put("photo", content.toString());
                                mHttpsPresenter.request(map, "Collection/evaluate");
                            }
                        } else {
                            ToastUtil.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onUpLoadFail(Throwable e) {
                        // A failed upload closes the progress dialog and asks the user to retry;
                        // the review is not sent.
                        progressDialog.dismiss();
                        ToastUtil.showShort("图片上传失败，请重试");
                    }

                    @Override
                    public void onProgress(int progress) {
                        //带进度的View
                        progressDialog.showProgress(progress);
                        // The progress dialog closes once an upload reports 100 percent.
                        if (progress >= 100) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }
        }
    }
}
