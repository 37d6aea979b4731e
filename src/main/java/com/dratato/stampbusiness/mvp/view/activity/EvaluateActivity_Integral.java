/*
 * Runs a screen where the user rates one ordered item priced in cash and/or points (积分), writes a
 * text review, attaches up to six photos and submits it all to "Integral/evaluate". initBundleData
 * fills the product header and puts the order id in the shared request map, and init wires the
 * photo strip and the rating bar. Photos come in through addPic, then a permission check, then the
 * camera or PhotoPickerActivity, then onActivityResult and compressAndDisplay. Compression runs on
 * a worker thread and appends the results to the displayed list and the pending-upload list. On
 * submit, the review is sent at once, or UploadPic first uploads every pending file and sends it
 * when the last image id arrives.
 */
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

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/*
 * 积分商品评价
 * */
public class EvaluateActivity_Integral extends HeadActivity implements IBaseView {
    @BindView(R.id.mImage)              SimpleDraweeView mImage;
    @BindView(R.id.mTitle)              TextView mTitle;
    @BindView(R.id.mYear)               TextView mYear;
    @BindView(R.id.mStatus)             TextView mStatus;
    @BindView(R.id.mPrice)              TextView mPrice;
    @BindView(R.id.mPriceTip)           TextView mPriceTip;
    @BindView(R.id.mNum)                TextView mNum;
    @BindView(R.id.mLayout_Price)       LinearLayout mLayoutPrice;
    @BindView(R.id.mRatingBar)          ScaleRatingBar mRatingBar;
    @BindView(R.id.evaluate_edit)       EditText evaluate_edit;
    @BindView(R.id.mRecyclerView)       RecyclerView mRecyclerView;
    @BindView(R.id.submission_text)     TextView submission_text;
    @BindView(R.id.evaluate_layout)     RelativeLayout evaluate_layout;

    private PublishProductPicAdapter   mAdapter;
    private HttpsPresenter             mHttpsPresenter;
    private ProgressDialog             progressDialog;
    /**
     * Starts at 5 and is overwritten by the rating listener with the rating truncated to an int
     * (3.5 becomes 3), then sent as "star_level".
     */
    private int                        evaluateValue     = 5;                                                 //评分
    private OrderListModel             orderListModel    = new OrderListModel();
    private OrderDetailModel           detailModel       = new OrderDetailModel();

    private List<String> mList             = new ArrayList<>();
    /**
     * Filled in step with mList in compressAndDisplay and trimmed by the same position on delete;
     * UploadPic reads it to decide what to send.
     */
    private List<String> localPathList     = new ArrayList<>();                                               //上传到服务器的图片list
    /**
     * Emptied at the start of each upload round and joined into the "photo" parameter once the
     * round completes.
     */
    private List<String> uploadPicList     = new ArrayList<>();                                               //上传到服务器返回的图片ID
    /**
     * Collects ids one per successful single-file response; when its size matches the number of
     * local paths, it is copied into uploadPicList.
     */
    private List<String> localUploadPicList= new ArrayList<>();
    private int curPosition                = -1;
    /**
     * Caps the strip size, add tile included; the picker is asked for picMaxNum - mList.size() + 1
     * photos, so [a, b, tile] allows 6 - 3 + 1 = 4 more.
     */
    private int picMaxNum                  = 6;
    private List<String> uploadPhotoList   = new ArrayList<>();
    /**
     * Request parameters shared by submit and the upload callbacks: "oid", "text", "star_level"
     * and "photo"; "photo" is removed whenever the photo set changes so the next submit uploads
     * again.
     */
    private Map<String, String>            map                 =       new HashMap<>();

    /**
     * Request codes handed to EasyPermissions and AppSettingsDialog for the camera and storage
     * requests.
     */
    public int RC_CAMERA                = 10000;
    public int RC_STORAGE               = 10001;
    /**
     * Reset in addPic, so only the first grant callback after opening the sheet launches the
     * camera or picker.
     */
    private boolean hasGrantedPermission        = false;
    /**
     * Alternates on each denial callback, so the settings dialog is considered only on every
     * second one.
     */
    private boolean hasDeniedPermission         = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void init() {
        mHttpsPresenter = new HttpsPresenter(this, this);
        progressDialog  = new ProgressDialog(this);

        LinearLayoutManager   linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // mList is empty on a fresh start, so it holds just the add tile here; both branches add
        // the same entry.
        if (mList.size() == 0) {
            mList.add("drawable://2131231044");
        } else if (mList.size() < picMaxNum) {
            mList.add("drawable://2131231044");
        }
        mAdapter = new PublishProductPicAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping the lone tile or any tile entry opens the source sheet; tapping a photo opens
        // the browser with every non-tile path. The tile is only ever appended at the end, so the
        // tapped position indexes the filtered list the same way.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(mList.size() == 1) {
                    addPic();
                } else {
                    if(mList.get(position).startsWith("drawable://")) {
                        addPic();
                    } else {
                        ArrayList<String> selectedPhotos = new ArrayList<>();
                        for (int i = 0; i < mList.size(); i++) {
                            if(!mList.get(i).startsWith("drawable://")) {
                                selectedPhotos.add(mList.get(i));
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isShowSave",  false);
                        bundle.putInt("position",  position);
                        bundle.putSerializable("images",  selectedPhotos);
                        Common.openActivity(mContext, ImageBrowserActivity.class, bundle);
                    }
                }
            }
        });

        //果删除图片，下面数据也要删除并且要重新填充
        mAdapter.setOnDeleteClick(new PublishProductPicAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(View v, int position) {
                // Removes the entry at this position from mList, uploadPicList and localPathList,
                // each only when the index is in range, and drops "photo" so a later submit
                // re-uploads the remaining files.
                if(position < mList.size()) {
                    mList.remove(position);
                }
                if(position < uploadPicList.size()) {
                    uploadPicList.remove(position);
                }
                map.remove("photo");
                if(position < localPathList.size()) {
                    localPathList.remove(position);
                }

                // A full strip has no tile, so deleting one of six photos leaves five with a photo
                // last, and a tile is appended; tileAdded makes the adapter get an insert that
                // matches that change.
                boolean tileAdded = false;
                if(mList.size() < picMaxNum) {                                 //如果小于6张，list最后一张要添加的图标
                    if(!mList.get(mList.size() - 1).startsWith("drawable://")) {
                        mList.add("drawable://2131231044");
                        tileAdded = true;
                    }
                }
                // The removal is reported first, then the insert at the new last index, matching
                // the order of the list edits above.
                mAdapter.notifyItemRemoved(position);
                if(tileAdded) {
                    mAdapter.notifyItemInserted(mList.size() - 1);
                }
            }
        });

        // Keeps evaluateValue in step with the bar; only the last value before submit is sent.
        mRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                evaluateValue =  (int)rating;
            }
        });
    }

    /**
     * Prefers the "item" extra over "detailModel"; for an OrderListModel only the first product is
     * shown. If neither extra is present, the header stays empty and map gets no "oid".
     */
    @Override
    protected void initBundleData() {
        mActionBar.setTitle("评价");
        if(!Common.empty(getIntent().getSerializableExtra("item"))){
            orderListModel = (OrderListModel)getIntent().getSerializableExtra("item");
            FrescoUtil.display(mImage, orderListModel.getProduct().get(0).getP_photo());
            mTitle.setText(orderListModel.getProduct().get(0).getP_title());
            mYear.setText(orderListModel.getProduct().get(0).getYear());
            // Price text is cash only when points are empty, points only when cash is empty,
            // otherwise both, e.g. price 10 and points 200 give "¥10+200积分".
            if(Common.empty( orderListModel.getProduct().get(0).getInteg_moeny())) {
                mPrice.setText("¥" + orderListModel.getProduct().get(0).getP_price());
            } else {
                if(Common.empty( orderListModel.getProduct().get(0).getP_price())) {
                    mPrice.setText(orderListModel.getProduct().get(0).getInteg_moeny() + "积分");
                } else {
                    mPrice.setText("¥" + orderListModel.getProduct().get(0).getP_price() + "+" + orderListModel.getProduct().get(0).getInteg_moeny() + "积分");
                }
            }
            mNum.setText("x" + orderListModel.getProduct().get(0).getP_number());
            map.put("oid",  orderListModel.getId());
        } else if(!Common.empty(getIntent().getSerializableExtra("detailModel"))) {
            detailModel = (OrderDetailModel)getIntent().getSerializableExtra("detailModel");
            FrescoUtil.display(mImage, detailModel.getP_photo());
            mTitle.setText(detailModel.getP_title());
            mYear.setText(detailModel.getYear());
            if(Common.empty( detailModel.getInteg_moeny())) {
                mPrice.setText("¥" + detailModel.getP_price());
            } else {
                if(Common.empty( detailModel.getP_price())) {
                    mPrice.setText(detailModel.getInteg_moeny() + "积分");
                } else {
                    mPrice.setText("¥" + detailModel.getP_price() + "+" + detailModel.getInteg_moeny() + "积分");
                }
            }
            mNum.setText("x" + detailModel.getP_number());
            map.put("oid",  detailModel.getId());
        }
    }

    /**
     * Both sheet items go through requestPermissions, which launches directly when the permission
     * is already held or asks for it otherwise.
     */
    private void addPic() {
        hasGrantedPermission = false;
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        actionSheetDialog.addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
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
        actionSheetDialog.show();
    }

    /**
     * Acts only on result "0" for "Integral/evaluate": shows a toast, stores "true" under
     * "refreshingmyorderlist" in SPUtil and closes the screen; other results and urls are ignored
     * here.
     */
    @Override
    public void showResult(String result, String msg, String url) {
        if(result.equals("0")) {
            if(url.equals("Integral/evaluate")){
                ToastUtil.showShort("评价成功");
                SPUtil.putString("refreshingmyorderlist", "true");
                finish();
            }
        }
    }

    @OnClick({R.id.submission_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submission_text:
                // Empty text stops the submit before any parameter is written, so a rejected tap
                // leaves map unchanged.
                if(Common.empty(evaluate_edit.getText().toString())) {
                    ToastUtil.showShort("请输入评价内容");
                    return;
                }
                map.put("text",          evaluate_edit.getText().toString());
                map.put("star_level",    evaluateValue+"");
                // With pending photos, an existing non-empty "photo" string is reused, because
                // every change to the photo set removes that key; otherwise UploadPic runs and
                // submits from its callback. Without photos the review goes out at once.
                if(localPathList.size() > 0 ) {
                    if(map.containsKey("photo") && !Common.empty(map.get("photo"))) {
                        mHttpsPresenter.request(map, "Integral/evaluate");
                    } else {
                        UploadPic(localPathList);
                    }
                } else {
                    mHttpsPresenter.request(map, "Integral/evaluate");
                }
                break;
        }
    }

    /**================================ 权限认领 =============================*/
    /*检查拍照权限*/
    private void requestPermissions(String[] needPermissions) {
        // Only the first permission in the array decides which branch runs.
        if (EasyPermissions.hasPermissions(this, needPermissions)) {
            if (needPermissions[0].equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(this,false, Common.getOneImagePathName());
            } else if (needPermissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Replaces the picker's shared selection list with an empty one before opening it,
                // so earlier picks are not carried over.
                PhotoWallAdapter.mSelectedImage = new ArrayList<String>();
                PhotoPickerActivity.actionStart(this, picMaxNum - mList.size() + 1, null, false, true);
            }
        } else {
            if (needPermissions[0].equals(Manifest.permission.CAMERA)) {
                // EasyPermissions shows the rationale and later reports through
                // onPermissionsGranted or onPermissionsDenied with the matching request code.
                EasyPermissions.requestPermissions(this, "打开相机之前需要获取相机权限", RC_CAMERA, needPermissions);
            } else if (needPermissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(this, "打开相册之前需要获取本地存储权限", RC_STORAGE, needPermissions);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can dispatch to the granted and denied
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /*获取权限成功*/
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Lets only the first grant after addPic through, since later callbacks would open the
        // camera or picker a second time.
        if(!hasGrantedPermission) {
            hasGrantedPermission = true;
        } else {
            return;
        }
        if (perms.get(0).equals(Manifest.permission.CAMERA)) {
            Common.selectPhotoOrPhotograph(this,false, Common.getOneImagePathName());
        } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PhotoPickerActivity.actionStart(this, picMaxNum - mList.size() + 1, null, false, true);
        }
    }
    //获取权限失败
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The first denial only sets the flag; the next one resets it and shows a settings dialog
        // if the permission was permanently denied, titled for the camera or storage.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
        } else {
            hasDeniedPermission = false;
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                    new AppSettingsDialog.Builder(this).setTitle("相机权限已经被您拒绝").setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限").setRequestCode(RC_CAMERA).build().show();
                } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AppSettingsDialog.Builder(this).setTitle("存储权限已经被您拒绝").setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限").setRequestCode(RC_STORAGE).build().show();
                }
            }
        }
    }
    /**================================ 获取图片压缩 =============================*/
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped without touching the strip.
        if(resultCode != RESULT_OK) return ;
        switch (requestCode) {
            //拍照返回
            case Common.REQUEST_CODE_CAMERA:
                // The camera result carries no path in the Intent; the path is read from the
                // object cached under "photoPath".
                String path =  (String) CacheDataUtil.readObject("photoPath");
                ArrayList<String> selectedPhotos = new ArrayList<>();
                selectedPhotos.add(path);
                compressAndDisplay(selectedPhotos);
                break;
            //相册返回
            case PhotoPickerActivity.REQUEST_CODE:
                if(null != data) {
                    ArrayList<String> selectedPhotos_1 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    compressAndDisplay(selectedPhotos_1);
                } else {
                    // With no picker data and at most one entry, the strip is reset to just the
                    // add tile.
                    if(mList.size() <= 1) {
                        mList.clear();
                        mList.add("drawable://2131231044");
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    //压缩list内图片并加载
    private void compressAndDisplay(ArrayList<String> selectedPhotos) {
        // Shows a loading dialog, compresses on a new thread and posts the list changes to the UI
        // thread, because mList and the adapter are touched there.
        final RLoadingDialog rLoadingDialog = new RLoadingDialog(this, true);
        if (!rLoadingDialog.isShowing()) rLoadingDialog.show();
        final Runnable compressRun = new Runnable() {
            @Override
            public void run() {
                try {
                    int selectedLength      = selectedPhotos.size();
                    final List<String> compressedPaths = new ArrayList<>();

                    /*处理图片*/
                    for(int i = 0; i < selectedLength; i ++) {
                        int degree              = 0;
                        String compressPath     = "";
                        degree = BitmapUtil.getBitmapDegree(selectedPhotos.get(i));

                        // A nonzero degree means the compressed file is decoded, rotated by that
                        // many degrees with a Matrix and saved again as PNG at quality 100;
                        // otherwise the compressed path is used as it is.
                        if(degree != 0) {
                            Matrix matrix       = new Matrix();
                            matrix.postRotate(degree);
                            String uploadPath   = BitmapUtil.getimageCompress(selectedPhotos.get(i)).get("path").toString();   //此路径即为压缩过后的图片路径
                            Bitmap bm           = BitmapFactory.decodeFile(uploadPath);                     //构建图片对象
                            bm                  = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, false);
                            compressPath        = BitmapUtil.saveBmpToSdPNG(bm, selectedPhotos.get(i),100);
                            compressedPaths.add(compressPath);
                        } else {
                            String uploadPath   = BitmapUtil.getimageCompress(selectedPhotos.get(i)).get("path").toString();   //此路径即为压缩过后的图片路径
                            compressedPaths.add(uploadPath);
                        }
                    }

                    /*刷新*/
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            /*首先移除添加图标*/
                            if (mList.size() > 0) {
                                if(mList.get(mList.size() - 1).startsWith("drawable://")) {
                                    mList.remove(mList.size() - 1);
                                }
                            }
                            for (String compressed : compressedPaths) {
                                // A path already in the strip is skipped, so it is not uploaded
                                // twice.
                                if(!mList.contains(compressed)) {
                                    localPathList.add(compressed);                                 //添加到压缩图片list
                                    mList.add(compressed);                                         //添加到显示图片list
                                    // Any stored id string no longer matches the photo set once a
                                    // photo is added.
                                    map.remove("photo");
                                }
                            }
                            if(mList.size() < picMaxNum) {
                                mList.add("drawable://2131231044");
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                    if(rLoadingDialog != null && rLoadingDialog.isShowing())rLoadingDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(rLoadingDialog.isShowing()) rLoadingDialog.dismiss();
                            ToastUtil.showShort("图片处理失败");
                        }
                    });
                }
            }
        };
        new Thread(compressRun).start();
    }

    /*上传图片*/
    private void UploadPic(List<String> localPathList) {
        // The parameter shadows the field of the same name; every check below, including the
        // completion count, uses the passed list.
        final int size = localPathList.size();
        for(int i = 0; i < size; i ++) {
            if(!new File(localPathList.get(i)).exists()) {
                ToastUtil.showShort("图片上传失败");
                return;
            }
        }
        // Both id lists are emptied so a retried round starts counting from zero.
        localUploadPicList.clear();
        uploadPicList.clear();
        progressDialog.show();                                //打开进度条
        // Each file goes up in its own single-file request. A missing file stops the round before
        // any request is sent.
        for(int i = 0; i < size; i ++) {
            List<File> files = new ArrayList<>();
            File file = new File(localPathList.get(i));
            if(!file.exists()) continue;
            files.add(new File(localPathList.get(i)));
            mHttpsPresenter.upLoadFile("api/upload", files, new FileUploadObserver<ResponseBody>() {
                @Override
                public void onUpLoadSuccess(ResponseBody responseBody) {
                    //上传成功解析返回的数据 可能数据返回的不一样，
                    if(responseBody.contentLength() != 0 ) {
                        // Reads the text from a clone of the source's buffer, which leaves the
                        // original buffer unconsumed.
                        String result_json   = responseBody.source().buffer().clone().readString(Charset.forName("UTF-8"));
                        HttpResponseBody httpResponseBody =  JSON.parseObject(result_json, HttpResponseBody.class);            //body就是与服务端约定的实体
                        Log.e("result=", String.valueOf(httpResponseBody.getData()));
                        // Code "0" with an "id" in the data JSON counts as one uploaded file; any
                        // other code shows the server's message instead.
                        if(httpResponseBody.getCode().equals("0")) {
                            if(!Common.empty(httpResponseBody.getData())) {
                                JSONObject  object = JSON.parseObject(httpResponseBody.getData());
                                if(object.containsKey("id")) {
                                    localUploadPicList.add(object.getString("id"));                      //把服务器返回的图片ID添加到上传成功的list里面
                                }
                            }
                            // Ids are appended in the order responses arrive, not in localPathList
                            // order; when the count matches, they are joined with commas, e.g.
                            // ["12","15","20"] becomes "12,15,20", and the review is submitted.
                            if(localUploadPicList.size() == localPathList.size()) {
                                uploadPicList.addAll(localUploadPicList);                                //全部图片上传完成之后将成功的list添加到上传到服务器图片list里面
                                int size    = uploadPicList.size();
                                StringBuilder     photoIds      = new StringBuilder();
                                for(int i = 0; i < size; i ++) {
                                    if(i == size - 1) {
                                        photoIds.append(uploadPicList.get(i));
                                    } else {
                                        photoIds.append(uploadPicList.get(i)+",");
                                    }
                                }
                                map.put("photo",      photoIds.toString());
                                mHttpsPresenter.request(map, "Integral/evaluate");
                            }
                        } else {
                            ToastUtil.showShort(httpResponseBody.getMsg());
                        }
                    }
                }
                @Override
                public void onUpLoadFail(Throwable e) {
                    //上传失败
                    progressDialog.dismiss();
                    ToastUtil.showShort("图片上传失败");
                }
                @Override
                public void onProgress(int progress) {
                    progressDialog.showProgress(progress);
                    if (progress >= 100) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }
}
