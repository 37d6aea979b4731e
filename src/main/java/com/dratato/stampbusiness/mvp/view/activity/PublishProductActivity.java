/*
 * Screen for creating or editing a product listing, either fixed-price (typeof "1") or auction
 * (typeof "2"). initBundleData reads the intent extras, and in edit mode it fetches the stored
 * product, which showResult loads into the form through initData. Pictures come from the camera or
 * the album picker after a permission check. compressAndDisplay rotates and compresses them on a
 * background thread, then appends them to mList, the list the adapter shows. The submit button
 * checks the fields and writes them into the shared map. It then uploads each local picture as a
 * separate request, and the last upload callback sends Store/addproduct once it has as many
 * returned ids as there are images shown.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.PublishProductPicAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.dialog.ActionSheetDialog;
import com.dratato.stampbusiness.dialog.ProgressDialog;
import com.dratato.stampbusiness.http.call.FileUploadObserver;
import com.dratato.stampbusiness.http.retrofit.HttpResponseBody;
import com.dratato.stampbusiness.mvp.model.KindModel;
import com.dratato.stampbusiness.mvp.model.PublishProductDetailModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.BitmapUtil;
import com.dratato.stampbusiness.utils.CacheDataUtil;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.TimeUtil;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.RLoadingDialog;
import com.zalveria.myphotowall.activity.PhotoPickerActivity;
import com.zalveria.myphotowall.adapter.PhotoWallAdapter;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * mActionBar and mContext come from HeadActivity. As an IBaseView, this screen gets every
 * presenter response through showResult, whichever presenter instance sent the request.
 */
public class PublishProductActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.et_Title)
    EditText etTitle;
    @BindView(R.id.mLayout_Year)
    LinearLayout mLayoutYear;
    @BindView(R.id.mYear)
    TextView mYear;
    @BindView(R.id.et_EnsureMoney)
    EditText etEnsureMoney;
    @BindView(R.id.mRadioButton1)
    RadioButton mRadioButton1;
    @BindView(R.id.mRadioButton2)
    RadioButton mRadioButton2;
    @BindView(R.id.mKind)
    TextView mKind;
    @BindView(R.id.et_Price)
    EditText etPrice;
    @BindView(R.id.mNum)
    TextView mNum;
    @BindView(R.id.btn_Add)
    TextView btnAdd;
    @BindView(R.id.btn_Reduce)
    TextView btnReduce;
    @BindView(R.id.et_Degree)
    EditText etDegree;
    @BindView(R.id.et_LowestPrice)
    EditText etLowestPrice;
    @BindView(R.id.mStartTime)
    TextView mStartTime;
    @BindView(R.id.mEndTime)
    TextView mEndTime;
    @BindView(R.id.mUnit1)
    TextView mUnit1;
    @BindView(R.id.mUnit2)
    TextView mUnit2;
    @BindView(R.id.mUnit3)
    TextView mUnit3;
    @BindView(R.id.mUnit4)
    TextView mUnit4;
    @BindView(R.id.mLayout_StartTime)
    LinearLayout mLayoutStartTime;
    @BindView(R.id.mLayout_EndTime)
    LinearLayout mLayoutEndTime;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLayout_EnsureMoney)
    LinearLayout mLayoutEnsureMoney;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mLayout_Num)
    LinearLayout mLayoutNum;
    @BindView(R.id.mLayout_Degree)
    LinearLayout mLayoutDegree;
    @BindView(R.id.mLayout_LowestPrice)
    LinearLayout mLayoutLowestPrice;
    @BindView(R.id.mLayout_Price)
    LinearLayout mLayoutPrice;
    @BindView(R.id.mLayout_Kind)
    LinearLayout mLayoutKind;
    @BindView(R.id.mLayout_EditNum)
    LinearLayout mLayoutEditNum;

    /**
     * Wraps mList by reference, so every change to mList must be followed by notifyDataSetChanged
     * before the strip shows it.
     */
    private PublishProductPicAdapter mAdapter;
    /**
     * Used for uploads and for the final submit. The category lookups and the detail fetch build
     * their own presenter instances, but their replies still arrive in showResult.
     */
    private HttpsPresenter mHttpsPresenter;
    /**
     * Shown when uploads start, updated from onProgress, and dismissed at 100 percent or on
     * failure.
     */
    private ProgressDialog progressDialog;

    private List<String> mList = new ArrayList<>();
    /**
     * Compressed local files produced by compressAndDisplay. Submit uploads only these, and
     * deleting an entry removes its path here too.
     */
    private List<String> localPathList = new ArrayList<>();
    /**
     * The "src" values returned by uploads. The delete handler removes the same index from this
     * list and from localUploadPicList, so the two are read as parallel lists.
     */
    private List<String> uploadPicList = new ArrayList<>();
    /**
     * The "id" values returned by uploads. These are joined with commas into the thumb parameter.
     */
    private List<String> localUploadPicList = new ArrayList<>();

    /**
     * Sets how many pictures the strip holds before the placeholder stops being re-added. With 1,
     * a single image fills the strip.
     */
    private int picMaxNum = 1;//最大上传图片数量

    /**
     * Request parameters gathered over the life of the screen: typeof, pid, ifi_id, then the form
     * values at submit. It is never cleared, so keys written by an earlier attempt, including
     * thumb, stay for later taps.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Stock count for fixed-price items. The reduce button keeps it at 1 or more.
     */
    private int num = 1;
    /**
     * These dates preset the start, end and year pickers when they open. myStartDate also sets the
     * lower bound of the end picker.
     */
    private Date myStartDate = new Date();
    /**
     * Empty for a new product. A non-empty value from the intent switches the screen to edit mode
     * and is sent as pid.
     */
    private String pid = "";
    private String typeof = "1";//1：一口价商品；2：竞拍商品
    private Date myEndDate = new Date();
    private Date myYearDate = new Date();

    /**
     * Holds the description text and detail photo lists. These are filled from the fetched product
     * or from the detail editor result, and submit requires both.
     */
    private PublishProductDetailModel detailModel = new PublishProductDetailModel();

    /**
     * Taken from the intent, default true. It relabels the first radio button and sets stop to "2"
     * (true) or "0" (false) in the category request.
     */
    private boolean isShop = true;

    /**
     * Request codes passed to EasyPermissions and to AppSettingsDialog. RC_STORAGE is 10001.
     */
    public int RC_CAMERA = 10000;
    public int RC_STORAGE = RC_CAMERA + 1;
    /**
     * Reset by addPic so that onPermissionsGranted opens the camera or album only once per add
     * action.
     */
    private boolean hasGrantedPermission = false;
    /**
     * Flipped on each denial callback, so only every second call reaches the permanently-denied
     * check.
     */
    private boolean hasDeniedPermission = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_publish_product;
    }

    @Override
    protected void init() {

        mHttpsPresenter = new HttpsPresenter(this, this);
        progressDialog = new ProgressDialog(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        //针对Recyclerview内的图片缓存
        mLayoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The placeholder is added only while pid is still empty at this point. Both branches add
        // the same entry, and from an empty list only the first branch can apply.
        if (Common.empty(pid)) {
            if (mList.size() == 0) {
                mList.add("drawable://2131231044");
            } else if (mList.size() < picMaxNum) {
                mList.add("drawable://2131231044");
            }
        }

        // The adapter shares mList, so later additions from initData and compressAndDisplay show
        // up after notifyDataSetChanged.
        mAdapter = new PublishProductPicAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A lone placeholder opens the add sheet. A lone picked image opens the browser,
                // since with picMaxNum 1 there is no room for another; deleting it frees the slot.
                if (mList.size() == 1 && mList.get(0).startsWith("drawable://")) {
                    addPic();
                } else {
                    // Otherwise the tapped entry decides: a placeholder opens the add sheet, and
                    // an image opens the browser.
                    if (mList.get(position).startsWith("drawable://")) {
                        addPic();
                    } else {//查看大图
                        //放大图片
                        ArrayList<String> data = new ArrayList<>();
                        for (int i = 0, j = mList.size(); i < j; i++) {
                            if (!mList.get(i).startsWith("drawable://")) {
                                data.add(mList.get(i));
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isShowSave", false);
                        bundle.putInt("position", position);
                        bundle.putSerializable("images", data);
                        Common.openActivity(mContext, ImageBrowserActivity.class, bundle);
                    }
                }
            }
        });

        mAdapter.setOnDeleteClick(new PublishProductPicAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The lookups read mList.get(position), so both removals from the side lists must
                // happen before the entry is removed from mList. The first matching src index is
                // removed from both uploadPicList and localUploadPicList.
                if (uploadPicList.contains(mList.get(position))) {//如果上传图片列表包含了该图片，将该项删除
                    for (int i = 0, j = uploadPicList.size(); i < j; i++) {
                        if (uploadPicList.get(i).equals(mList.get(position))) {
                            localUploadPicList.remove(i);
                            uploadPicList.remove(i);
                            break;
                        }
                    }
                }
                if (localPathList.contains(mList.get(position))) {
                    localPathList.remove(mList.get(position));
                }
                // Guards against a position that is out of range for the list as it is now.
                if (position < mList.size()) {
                    mList.remove(position);
                }
                // Restores the add slot. An emptied list gets a placeholder, and a list below
                // picMaxNum gets one only if its last entry is not already a placeholder. With
                // picMaxNum 1, deleting the only image leaves size 0, so a placeholder is added.
                if (mList.size() == 0) {
                    mList.add("drawable://2131231044");
                } else if (mList.size() < picMaxNum) {
                    if (!mList.get(mList.size() - 1).startsWith("drawable://")) {
                        mList.add("drawable://2131231044");
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Fixed-price and auction categories come from different endpoints, so the shown
                // category is cleared on every switch. Submit checks mKind's text, so the user has
                // to pick a category again.
                mKind.setText("");
                if (i == R.id.mRadioButton1) {
                    typeof = "1";
                    // Fixed-price shows quantity and deposit. Auction hides quantity and shows
                    // increment, reserve price, start time and end time.
                    mLayoutNum.setVisibility(View.VISIBLE);
                    mLayoutEnsureMoney.setVisibility(View.VISIBLE);
                    mLayoutDegree.setVisibility(View.GONE);
                    mLayoutLowestPrice.setVisibility(View.GONE);
                    mLayoutStartTime.setVisibility(View.GONE);
                    mLayoutEndTime.setVisibility(View.GONE);
                } else if (i == R.id.mRadioButton2) {
                    typeof = "2";
                    mLayoutNum.setVisibility(View.GONE);
                    mLayoutEnsureMoney.setVisibility(View.VISIBLE);
                    mLayoutDegree.setVisibility(View.VISIBLE);
                    mLayoutLowestPrice.setVisibility(View.VISIBLE);
                    mLayoutStartTime.setVisibility(View.VISIBLE);
                    mLayoutEndTime.setVisibility(View.VISIBLE);
                }
                // Keeps the submitted typeof in step with the selected button.
                map.put("typeof", typeof);
            }
        });
    }

    private void addPic() {
        // A new add action allows one more grant callback to open the camera or album.
        hasGrantedPermission = false;
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                //权限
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
        mActionBar.setTitle("发布商品").setRightText("发布");

        // typeof is replaced only by a non-empty extra, so it falls back to "1".
        if (!Common.empty(getIntent().getStringExtra("typeof"))) {
            typeof = getIntent().getStringExtra("typeof");
        }
        isShop = getIntent().getBooleanExtra("isShop", true);
        if (isShop) {
            mRadioButton1.setText("大宗质保商品");
        }

        map.put("typeof", typeof);

        if (!Common.empty(getIntent().getStringExtra("pid"))) {//传过来就是编辑商品,要先获取商品详细数据
            pid = getIntent().getStringExtra("pid");
            // This local map shadows the field, so the detail request carries only pid and typeof
            // and leaves the shared parameters alone.
            Map<String, String> map = new HashMap<>();
            map.put("pid", pid);
            map.put("typeof", typeof);
            // The reply comes back to showResult under the path Store/product_info.
            new HttpsPresenter(this, this).request(map, "Store/product_info");
        }
        // Written after the edit check, so new products send pid as "".
        map.put("pid", pid);
    }

    @Override
    public void showResult(String result, String data, String path) {
        if (result.equals("0")) {
            if (path.equals("Shopping/cate")) {//选择分类
                if (!Common.empty(data)) {
                    List<KindModel> kindModelList = JSON.parseArray(data, KindModel.class);

                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext)
                            .builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true);
                    // Items are added in list order. The click handler reads which as one-based,
                    // so which 1 selects index 0.
                    for (int i = 0, j = kindModelList.size(); i < j; i++) {
                        actionSheetDialog.addSheetItem(kindModelList.get(i).getTitle(), ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mKind.setText(kindModelList.get(which - 1).getTitle());
                                        // ifi_id carries the category id to the submit request,
                                        // and mKind only shows its title.
                                        map.put("ifi_id", kindModelList.get(which - 1).getId());
                                    }
                                });
                    }
                    actionSheetDialog.show();
                }
            } else if (path.equals("Auction/tages")) {//选择竞拍分类
                if (!Common.empty(data)) {
                    // Same handling as above, but the categories come from the auction endpoint.
                    List<KindModel> kindModelList = JSON.parseArray(data, KindModel.class);
                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext)
                            .builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true);
                    for (int i = 0, j = kindModelList.size(); i < j; i++) {
                        actionSheetDialog.addSheetItem(kindModelList.get(i).getTitle(), ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mKind.setText(kindModelList.get(which - 1).getTitle());
                                        map.put("ifi_id", kindModelList.get(which - 1).getId());
                                    }
                                });
                    }
                    actionSheetDialog.show();
                }
            } else if (path.equals("Store/product_info")) {//商品详情
                if (!Common.empty(data)) {
                    // Replaces the whole model, including the content and brand_photo lists that
                    // submit checks.
                    detailModel = JSON.parseObject(data, PublishProductDetailModel.class);
                    initData();
                }
            } else {
                // Writes "true" under refreshproductmanage in SPUtil before the screen closes.
                SPUtil.putString("refreshproductmanage", "true");
                if (Common.empty(pid)) {
                    ToastUtil.showShort("发布商品成功");
                } else {
                    ToastUtil.showShort("编辑商品成功");
                }
                finish();
            }
        }
    }

    //初始化商品详情
    private void initData() {
        // Fills the form from detailModel after the detail fetch returns.
        etTitle.setText(detailModel.getTitle());
        mYear.setText(detailModel.getYear());
        etEnsureMoney.setText(detailModel.getBond());

        etPrice.setText(detailModel.getPrice());
        //一口价商品
        if (detailModel.getTypeof() == 1) {
            // setChecked fires the radio group listener when the checked button changes. That
            // clears mKind and toggles the layouts, which is why the category title is written
            // only further down.
            mRadioButton1.setChecked(true);
            num = detailModel.getStock();
            mNum.setText(num + "");
        }
        //竞拍商品
        else if (detailModel.getTypeof() == 2) {
            mRadioButton2.setChecked(true);
            etDegree.setText(detailModel.getAdd_price());
            etLowestPrice.setText(detailModel.getGuard_price());
            // The server times are in seconds, so they are multiplied by 1000L to get
            // milliseconds. The long literal makes the product long, so large second values do not
            // overflow int.
            mStartTime.setText(TimeUtil.longToString(detailModel.getStart_time() * 1000L, "yyyy-MM-dd"));
            mEndTime.setText(TimeUtil.longToString(detailModel.getEnd_time() * 1000L, "yyyy-MM-dd"));
            // The dates are re-parsed at day precision to preset the start and end pickers.
            myStartDate = TimeUtil.longToDate(detailModel.getStart_time() * 1000L, "yyyy-MM-dd");
            myEndDate = TimeUtil.longToDate(detailModel.getEnd_time() * 1000L, "yyyy-MM-dd");
        }

        mKind.setText(detailModel.getIfi_id_title());
        map.put("ifi_id", detailModel.getIfi_id());
        myYearDate = TimeUtil.stringToDate(detailModel.getYear(), "yyyy-MM-dd");

        // The stored main image is appended for display only and does not go into localPathList.
        // An edit with no new pictures therefore submits li_photo as thumb.
        mList.add(detailModel.getLi_photo_path());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only strings[0] is checked. If the permission is already held, the camera or album opens at
     * once. If not, EasyPermissions asks with a rationale, and the grant or denial arrives later
     * in onPermissionsGranted or onPermissionsDenied.
     */
    private void requestPermissions(String[] strings) {
        if (EasyPermissions.hasPermissions(this, strings)) {
            // 已有权限，直接打开相机或相册
            if (strings[0].equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(PublishProductActivity.this, false, Common.getOneImagePathName());
            } else if (strings[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Clears the picker's static selection before the album opens.
                PhotoWallAdapter.mSelectedImage = new ArrayList<String>();
                // The count assumes one placeholder in mList. With mList holding only the
                // placeholder and picMaxNum 1, it is 1 - 1 + 1 = 1.
                PhotoPickerActivity.actionStart(this, picMaxNum - mList.size() + 1, null, false, true);
            }
        } else {
            //去请求对应的权限
            if (strings[0].equals(Manifest.permission.CAMERA)) {
                EasyPermissions.requestPermissions(this, "打开相机之前需要获取相机权限", RC_CAMERA, strings);
            } else if (strings[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(this, "打开相册之前需要获取本地存储权限", RC_STORAGE, strings);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The first call after addPic goes ahead and sets the flag. Every later call returns until
        // addPic resets it.
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
        } else {
            return;
        }
        // Opens the same target as the already-granted path in requestPermissions, chosen by the
        // first granted permission.
        if (perms.get(0).equals(Manifest.permission.CAMERA)) {
            Common.selectPhotoOrPhotograph(PublishProductActivity.this, false, Common.getOneImagePathName());
        } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PhotoPickerActivity.actionStart(this, picMaxNum - mList.size() + 1, null, false, true);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The first call only sets the flag and returns. The next call clears it and goes on, and
        // the pattern then repeats.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
            return;
        } else {
            hasDeniedPermission = false;
        }

        // 用户勾选了不再询问，那么弹出一个对话框询问用户是否去设置中开启权限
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
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 is the one ProductDetailEditActivity is opened with. Each extra
                // overwrites the model only when non-empty.
                case 1:
                    //详情编辑
                    if (!Common.empty(data)) {
                        if (!Common.empty(data.getSerializableExtra("brand_photo")))
                            detailModel.setBrand_photo((List<String>) data.getSerializableExtra("brand_photo"));
                        if (!Common.empty(data.getSerializableExtra("brand_photo_path")))
                            detailModel.setBrand_photo_path((List<String>) data.getSerializableExtra("brand_photo_path"));
                        if (!Common.empty(data.getStringExtra("content")))
                            detailModel.setContent(data.getStringExtra("content"));
                    } else {//没有返回数据，则将提交的图片和介绍参数设置为空
                        // Submit writes photo and content again from detailModel before sending,
                        // so these blanks last only until the next successful submit check.
                        map.put("photo", "");
                        map.put("content", "");
                    }
                    break;
                case Common.REQUEST_CODE_CAMERA:
                    // The camera result is read from the path cached under photoPath, and not from
                    // the intent.
                    String filePath = (String) CacheDataUtil.readObject("photoPath");
                    ArrayList<String> resultslist = new ArrayList<>();
                    resultslist.add(filePath);
                    compressAndDisplay(resultslist);
                    break;
                case PhotoPickerActivity.REQUEST_CODE:
                    if (data != null) {
                        // The picker returns its chosen paths under SELECTED_PHOTOS.
                        compressAndDisplay(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    } else {
                        // Without data, a strip holding one entry or none is reset to a single
                        // placeholder.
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

    //压缩图片，显示进入列表
    private void compressAndDisplay(final ArrayList<String> data) {
        // The loading dialog is shown before the worker thread starts, and it is dismissed when
        // the loop ends or throws.
        final RLoadingDialog dialog = new RLoadingDialog(this, true);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        Runnable pictureTool = new Runnable() {
            @Override
            public void run() {
                try {
                    String filePath;
                    int j = data.size();
                    final List<String> fileNames = new ArrayList<>();
                    for (int i = 0; i < j; i++) {
                        // A non-zero rotation angle for the file means the image is compressed,
                        // decoded, rotated by that angle and saved again as PNG at quality 100.
                        // Otherwise the compressed file is used as it is.
                        int degree = BitmapUtil.getBitmapDegree(data.get(i));
                        //判断图片是否需要旋转，如果需要旋转才执行旋转操作
                        if (degree != 0) {
                            filePath = data.get(i);
                            final Matrix matrix = new Matrix();
                            matrix.postRotate(degree);

                            // The rotation is applied to the compressed image, not to the original
                            // file.
                            Bitmap bitmap = BitmapFactory.decodeFile(BitmapUtil.getimageCompress(filePath).get("path").toString());

                            bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                                    bitmap.getWidth(), bitmap.getHeight(), matrix,
                                    false);
                            String fileName = BitmapUtil.saveBmpToSdPNG(bitmap, data.get(i), 100);
                            fileNames.add(fileName);
                        } else {//无需旋转，压缩后直接显示
                            filePath = data.get(i);
                            String fileName = BitmapUtil.getimageCompress(filePath).get("path").toString();
                            fileNames.add(fileName);
                        }
                    }

                    // The lists are changed and the adapter refreshed on the UI thread. The
                    // compression above runs on a plain background thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The trailing placeholder is dropped first so the new images are
                            // appended after the existing ones, and appended again below if there
                            // is still room.
                            if (mList.size() > 0 && mList.get(mList.size() - 1).startsWith("drawable://")) {
                                // The placeholder is removed only when it is the last entry.
                                mList.remove(mList.size() - 1);
                            }
                            for (String fileName : fileNames) {
                                // Paths already shown are skipped, so neither mList nor
                                // localPathList gets duplicates.
                                if (!mList.contains(fileName)) {
                                    localPathList.add(fileName);
                                    mList.add(fileName);
                                }
                            }
                            // With picMaxNum 1 and one image added, the size is 1, so no
                            // placeholder comes back.
                            if (mList.size() < picMaxNum) {
                                mList.add("drawable://2131231044");
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                }
            }
        };
        // A plain thread is started for each call, so two quick additions can compress in
        // parallel.
        new Thread(pictureTool).start();
    }

    //上传图片
    private void UploadPic(List<String> uploadPics) {
        int picSize = uploadPics.size();
        progressDialog.show();
        for (int i = 0; i < picSize; i++) {
            List<File> picFiles = new ArrayList<>();
            if (new File((uploadPics.get(i))).exists())
                picFiles.add(new File(uploadPics.get(i)));
            else
                continue;
            mHttpsPresenter.upLoadFile("api/upload", picFiles, new FileUploadObserver<ResponseBody>() {
                @Override
                public void onUpLoadSuccess(ResponseBody responseBody) {
                    // An empty body yields no id, so that upload never counts toward the total.
                    if (responseBody.contentLength() == 0)
                        return;

                    // Reads a copy of the buffered body as UTF-8 and parses it into the common
                    // response wrapper.
                    String str = responseBody.source().buffer().clone().readString(Charset.forName("UTF-8"));
                    HttpResponseBody httpResponseBody = JSON.parseObject(str, HttpResponseBody.class);
                    Log.e("result=", String.valueOf(httpResponseBody.getData()));

                    if (httpResponseBody.getCode().equals("0")) {
                        if (!Common.empty(httpResponseBody.getData())) {
                            JSONObject jsonObject = JSON.parseObject(httpResponseBody.getData());
                            // id and src are added independently, so a reply missing one key
                            // leaves the two lists with different lengths.
                            if (jsonObject.containsKey("id"))
                                localUploadPicList.add(jsonObject.getString("id"));
                            if (jsonObject.containsKey("src"))
                                uploadPicList.add(jsonObject.getString("src"));
                        }

                        // Both branches do the same thing except for the count. The count is every
                        // entry when the last entry is an image, and every entry but the trailing
                        // placeholder otherwise. For example, a strip of one image plus a
                        // placeholder needs 1 id.
                        if (!mList.get(mList.size() - 1).startsWith("drawable://")) {
                            if (localUploadPicList.size() == mList.size()) {
                                // Ids are joined with commas and no trailing comma: ids 12 and 15
                                // give "12,15".
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0, j = localUploadPicList.size(); i < j; i++) {
                                    if (i == j - 1)
                                        stringBuilder.append(localUploadPicList.get(i));
                                    else
                                        stringBuilder.append(localUploadPicList.get(i) + ",");
                                }
                                // Once thumb is non-empty, later submit taps send directly and do
                                // not upload again.
                                map.put("thumb", stringBuilder.toString());
                                mHttpsPresenter.request(map, "Store/addproduct");
                            }
                        } else {
                            if (localUploadPicList.size() == mList.size() - 1) {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0, j = localUploadPicList.size(); i < j; i++) {
                                    if (i == j - 1)
                                        stringBuilder.append(localUploadPicList.get(i));
                                    else
                                        stringBuilder.append(localUploadPicList.get(i) + ",");
                                }
                                map.put("thumb", stringBuilder.toString());
                                mHttpsPresenter.request(map, "Store/addproduct");
                            }
                        }
                    } else {
                        ToastUtil.showShort(httpResponseBody.getMsg());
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
                    // The dialog is dismissed at 100 percent, which can happen before the server
                    // reply is parsed.
                    if (progress >= 100) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }

    @OnClick({R.id.commonui_actionbar_right_container, R.id.mLayout_Year, R.id.mLayout_Kind, R.id.mLayout_StartTime, R.id.mLayout_EndTime, R.id.btn_Add, R.id.btn_Reduce, R.id.btn_EditDetail})
    public void onViewClicked(final View view) {
        // Ignores repeated taps that Common.isFastClick reports as too quick, and hides the
        // keyboard before handling the tap.
        if (Common.isFastClick()) {
            return;
        }
        hideKeyBoard();
        switch (view.getId()) {
            case R.id.commonui_actionbar_right_container:
                // Fields are checked in screen order, and the first empty one shows a toast and
                // stops. Each value is put into map as soon as it passes, so a stopped attempt
                // leaves the earlier values in map.
                if (Common.empty(etTitle.getText().toString())) {
                    ToastUtil.showShort("请输入产品标题名称");
                    return;
                }
                map.put("title", etTitle.getText().toString());
                if (Common.empty(mYear.getText().toString())) {
                    ToastUtil.showShort("请选择年代");
                    return;
                }
                map.put("year", mYear.getText().toString());
                if (Common.empty(mKind.getText().toString())) {
                    ToastUtil.showShort("请选择分类");
                    return;
                }

                if (mRadioButton1.isChecked()) {//一口价商品
                    // The quantity comes from the counter label, which always holds a number of 1
                    // or more.
                    map.put("number", mNum.getText().toString());
                    if (Common.empty(etEnsureMoney.getText().toString())) {
                        ToastUtil.showShort("请输入保证金金额");
                        return;
                    }
                    map.put("earnest", etEnsureMoney.getText().toString());
                    if (Common.empty(etPrice.getText().toString())) {
                        ToastUtil.showShort("请输入价格");
                        return;
                    }
                    map.put("price", etPrice.getText().toString());
                } else {//竞拍商品
                    // Auctions also need increment, reserve price and both dates. The dates are
                    // sent as the yyyy-MM-dd text shown on screen.
                    if (Common.empty(etEnsureMoney.getText().toString())) {
                        ToastUtil.showShort("请输入保证金金额");
                        return;
                    }
                    map.put("earnest", etEnsureMoney.getText().toString());
                    if (Common.empty(etPrice.getText().toString())) {
                        ToastUtil.showShort("请输入价格");
                        return;
                    }
                    map.put("price", etPrice.getText().toString());
                    if (Common.empty(etDegree.getText().toString())) {
                        ToastUtil.showShort("请输入加价幅度");
                        return;
                    }
                    map.put("markup", etDegree.getText().toString());
                    if (Common.empty(etLowestPrice.getText().toString())) {
                        ToastUtil.showShort("请输入保留价");
                        return;
                    }
                    map.put("guard", etLowestPrice.getText().toString());
                    if (Common.empty(mStartTime.getText().toString())) {
                        ToastUtil.showShort("请选择开始时间");
                        return;
                    }
                    map.put("start_time", mStartTime.getText().toString());
                    if (Common.empty(mEndTime.getText().toString())) {
                        ToastUtil.showShort("请选择结束时间");
                        return;
                    }
                    map.put("end_time", mEndTime.getText().toString());
                }
                // Description text and detail photos come from the detail editor or the loaded
                // product, not from this form.
                if (Common.empty(detailModel.getContent())) {
                    ToastUtil.showShort("商品详情文案描述不能为空");
                    return;
                }
                map.put("content", detailModel.getContent());

                if (detailModel.getBrand_photo().size() == 0) {
                    ToastUtil.showShort("商品详情图片不能为空");
                    return;
                } else {
                    // The detail photo values are joined with commas, the same way as thumb.
                    int j = detailModel.getBrand_photo().size();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < j; i++) {
                        if (i == j - 1)
                            stringBuffer.append(detailModel.getBrand_photo().get(i));
                        else
                            stringBuffer.append(detailModel.getBrand_photo().get(i) + ",");
                    }
                    map.put("photo", stringBuffer.toString());
                }

                //如果该字段含有图片则说明不需要再上传图片
                if (localPathList.size() > 0) {//上传商品图片，等所有图片完成后，再提交商品
                    if (!map.containsKey("thumb") || Common.empty(map.get("thumb"))) {
                        UploadPic(localPathList);
                    } else {
                        mHttpsPresenter.request(map, "Store/addproduct");
                    }
                } else {
                    if (Common.empty(pid)) {//新发布的商品必须有商品图片
                        ToastUtil.showShort("商品图片不能为空");
                        return;
                    } else {
                        map.put("thumb", detailModel.getLi_photo());
                        mHttpsPresenter.request(map, "Store/addproduct");
                    }
                }

                break;
            case R.id.mLayout_Year:
                // The picker opens on myYearDate. Its upper bound is the current moment from
                // Calendar.getInstance().
                Calendar selectStartDate = Calendar.getInstance();// 系统当前时间
                Calendar startStartDate = Calendar.getInstance();
                Calendar endStartDate = Calendar.getInstance();
                if (myYearDate != null) {
                    selectStartDate.setTime(myYearDate);
                }
                //可选范围从公元1年1月1日到当前时间
                startStartDate.set(1, 0, 1);
                TimePickerView pvStartTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        mYear.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})// 默认全部显示
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setLineSpacingMultiplier(3.0f)
                        .setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_12_5)))
                        .setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))//标题文字大小
                        .setTitleText("选择年代")//标题文字
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(0xff007aff)
                        .setSubmitColor(0xff007aff)
                        .setCancelColor(0xff007aff)
                        .setTitleBgColor(0xffffffff)//标题背景颜色 Night mode
                        .setBgColor(0xffffffff)//滚轮背景颜色 Night mode
                        .setDate(selectStartDate)// 如果不设置的话，默认是系统时间
                        .setRangDate(startStartDate, endStartDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "", "", "")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pvStartTime.show();
                break;
            case R.id.mLayout_Kind:
                // Fixed-price categories are requested with page 1, limit 20, an empty pid and the
                // stop value chosen by isShop. Auction categories use an empty parameter map. Both
                // replies open a choice sheet in showResult.
                if (mRadioButton1.isChecked()) {//一口价商品
                    Map<String, String> map1 = new HashMap<>();
                    if (isShop)
                        map1.put("stop", "2");
                    else
                        map1.put("stop", "0");
                    map1.put("page", "1");
                    map1.put("limit", "20");
                    map1.put("pid", "");
                    new HttpsPresenter(this, this).request(map1, "Shopping/cate");
                } else {//竞拍商品
                    HashMap<String, String> params = new HashMap<>();
                    new HttpsPresenter(this, this).request(params, "Auction/tages");
                }
                break;
            case R.id.btn_Add:
                // The counter has no upper bound.
                num++;
                mNum.setText(num + "");
                break;
            case R.id.btn_Reduce:
                // The counter stops at 1, so the stock sent is never below 1.
                if (num > 1) {
                    num--;
                    mNum.setText(num + "");
                }
                break;
            case R.id.mLayout_StartTime:
                // The range runs from now to December 31 fifty years ahead (month 11 is December).
                // For a current year Y, the last day offered is Y+50-12-31.
                Calendar selectedStartDate = Calendar.getInstance();// 系统当前时间
                Calendar startedStartDate = Calendar.getInstance();
                Calendar endedStartDate = Calendar.getInstance();
                if (myStartDate != null) {
                    selectedStartDate.setTime(myStartDate);
                }
                endedStartDate.set(startedStartDate.get(Calendar.YEAR) + 50, 11, 31);
                TimePickerView pvStartedTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        myStartDate = date;
                        mStartTime.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})// 默认全部显示
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setLineSpacingMultiplier(3.0f)
                        .setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_12_5)))
                        .setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))//标题文字大小
                        .setTitleText("选择开始时间")//标题文字
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(0xff007aff)
                        .setSubmitColor(0xff007aff)
                        .setCancelColor(0xff007aff)
                        .setTitleBgColor(0xffffffff)//标题背景颜色 Night mode
                        .setBgColor(0xffffffff)//滚轮背景颜色 Night mode
                        .setDate(selectedStartDate)// 如果不设置的话，默认是系统时间
                        .setRangDate(startedStartDate, endedStartDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "", "", "")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pvStartedTime.show();
                break;
            case R.id.mLayout_EndTime:
                // The end date needs a start, because the end picker's range is based on
                // myStartDate.
                if (Common.empty(mStartTime.getText().toString())) {
                    ToastUtil.showShort("请选择开始时间");
                    return;
                }
                Calendar selectEndDate = Calendar.getInstance();// 系统当前时间
                Calendar startEndDate = Calendar.getInstance();
                Calendar endEndDate = Calendar.getInstance();
                if (myEndDate != null) {
                    selectEndDate.setTime(myEndDate);
                }
                // Because the range starts at myStartDate, the picker cannot offer an end earlier
                // than the chosen start. The upper bound is December 31 of the start year plus 50.
                startEndDate.setTime(myStartDate);
                endEndDate.set(startEndDate.get(Calendar.YEAR) + 50, 11, 31);
                TimePickerView pvEndTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        myEndDate = date;
                        mEndTime.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})// 默认全部显示
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setLineSpacingMultiplier(3.0f)
                        .setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_12_5)))
                        .setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))//标题文字大小
                        .setTitleText("选择结束时间")//标题文字
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(0xff007aff)
                        .setSubmitColor(0xff007aff)
                        .setCancelColor(0xff007aff)
                        .setTitleBgColor(0xffffffff)//标题背景颜色 Night mode
                        .setBgColor(0xffffffff)//滚轮背景颜色 Night mode
                        .setDate(selectEndDate)// 如果不设置的话，默认是系统时间
                        .setRangDate(startEndDate, endEndDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "", "", "")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pvEndTime.show();
                break;
            case R.id.btn_EditDetail://商品详情编辑
                // Passes the current description and photo lists to the editor. Request code 1
                // sends its result back to case 1 of onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("content", detailModel.getContent());
                bundle.putSerializable("brand_photo", (Serializable) detailModel.getBrand_photo());
                bundle.putSerializable("brand_photo_path", (Serializable) detailModel.getBrand_photo_path());
                Common.openActivity(PublishProductActivity.this, ProductDetailEditActivity.class,
                        bundle, 1, R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            default:
                break;
        }
    }
}
