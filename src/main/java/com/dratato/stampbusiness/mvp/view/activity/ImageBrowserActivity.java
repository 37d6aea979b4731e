/*
 * Shows a full-screen, swipeable gallery of image addresses passed in the launching intent, and
 * lets the user save the image on screen to local storage. init reads the extras, sets up a pager
 * whose fragments each show one entry of images, and keeps mPosition in step with the selected
 * page. The save button takes the last path segment of the current entry as a file name. If a
 * non-empty file of that name already exists under Constant.VEDIO_PATH, it skips the download.
 * Otherwise it downloads through ApiUtils and writes the body on a background thread while a
 * progress dialog reports progress. Tapping any page closes the activity.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.config.Constant;
import com.dratato.stampbusiness.dialog.MyAlertDialog;
import com.dratato.stampbusiness.dialog.ProgressDialog;
import com.dratato.stampbusiness.http.Api.ApiUtils;
import com.dratato.stampbusiness.http.call.FileUploadObserver;
import com.dratato.stampbusiness.listener.OnPagerCLickListener;
import com.dratato.stampbusiness.mvp.view.fragment.ViewPagerFragment;
import com.dratato.stampbusiness.utils.FileUtils;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageBrowserActivity extends HeadActivity {
    @BindView(R.id.jvp_images)
    BGAViewPager mViewPager;
    private ScreenSlidePagerAdapter mPagerAdapter;

    /**
     * Image addresses from the serializable "images" extra. If that extra is absent, this stays
     * null and no adapter is set.
     */
    private ArrayList<String> images;
    /**
     * Index of the page on screen. It starts from the "position" extra and is updated by
     * onPageSelected, so the save button acts on the image the user sees.
     */
    private int mPosition;
    private boolean isShowDot = true;
    private boolean isShowSave = true;
    @BindView(R.id.tv_save)
    TextView mSave;

    @Override
    protected void init() {
        mActionBar.setVisibility(View.GONE);
        hideLine();
        isTransparentStatusColor(true);
        // Both flags default to true when the extras are missing, so a caller that passes nothing
        // gets the save button.
        isShowDot = getIntent().getBooleanExtra("isShowDot", true);
        isShowSave = getIntent().getBooleanExtra("isShowSave", true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("images")) {
            mPosition = bundle.getInt("position");
            images = (ArrayList<String>) bundle.getSerializable("images");
            mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(mPagerAdapter);
            // This runs after setAdapter so the index exists. For example, position 2 with five
            // images opens the third image.
            mViewPager.setCurrentItem(mPosition);
        }
        if (isShowDot) {
            mSave.setVisibility(View.VISIBLE);
        } else {
            mSave.setVisibility(View.VISIBLE);
        }
        // Only isShowSave decides the final state: false hides the button after the lines above
        // have made it visible.
        if (!isShowSave) {
            mSave.setVisibility(View.GONE);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                mPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mSave.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                String imgs = images.get(mPosition);
                // For example, "a/b/photo.jpg" splits into three parts and the last, "photo.jpg",
                // becomes saveImagePath. An entry without "/" leaves saveImagePath at its previous
                // value.
                if (imgs.contains("/")) {
                    String[] url = imgs.split("/");
                    saveImagePath = url[url.length - 1];
                }
                // Only a non-empty file counts as already saved. A zero-length file at that path
                // still leads to a new download.
                if (new File(Constant.VEDIO_PATH + saveImagePath).exists() && new File(Constant.VEDIO_PATH + saveImagePath).length() > 0) {
                    ToastUtil.showLong(mContext.getResources().getString(R.string.downloadtip_image2));

                } else {
                    // The dialog is shown before the request and is dismissed on each outcome path
                    // below.
                    final ProgressDialog dialog = new ProgressDialog(mContext);
                    dialog.show();
                    // The whole entry, not just the file name, is sent as the download address.
                    Call<ResponseBody> call = ApiUtils.getUserApi().download(imgs);
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Retrofit delivers onResponse on the Android main thread, so the disk
                            // write is moved to a new thread.
                            final File file = FileUtils.createFile(saveImagePath);
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    // Progress, failure and completion come back through this
                                    // observer. Work that touches views is posted with
                                    // runOnUiThread because the write starts from this background
                                    // thread.
                                    FileUtils.writeFile2Disk(response, file, new FileUploadObserver() {
                                        @Override
                                        public void onUpLoadSuccess(Object responseBody) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onUpLoadFail(Throwable e) {
                                            dialog.dismiss();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.showShort(R.string.tip_networkerror);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onProgress(int progress) {
                                            dialog.showProgress(progress);//设置进度
                                            if (progress >= 100) {  //主动加载的需要一下刷新手机数据才会显示
                                                // The dialog below is built on the UI thread.
                                                runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                                                // This dialog cannot be closed with back or an
                                                // outside touch. Its only button has an empty click
                                                // listener.
                                                MyAlertDialog mMyAlertDialog = new MyAlertDialog(mContext).builder();
                                                mMyAlertDialog.setCanceledOnTouchOutside(false);
                                                mMyAlertDialog.setCancelable(false);
                                                mMyAlertDialog.setTitle("提示")
                                                        .setMsg(mContext.getResources().getString(R.string.downloadtip_image2))
                                                        .setPositiveButton("确定", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {

                                                            }
                                                        }).show();
                                                // On success, the progress dialog is closed here,
                                                // after the confirmation is shown, as well as in
                                                // onUpLoadSuccess.
                                                dialog.dismiss();
                                                }
                                                });
                                            }
                                        }
                                    });
                                }
                            }.start();
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // On a request failure, the dialog is closed first and the
                            // network-error toast is posted to the UI thread.
                            dialog.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort(R.string.tip_networkerror);
                                }
                            });
                        }
                    });
                }
            }
        });


    }

    private File imageFile = null;
    /**
     * Shared between the click handler and the download callbacks. It holds the name derived on
     * the latest save tap, starting empty.
     */
    private String saveImagePath = "";

    @Override
    public void onBackPressed() {
        // Page taps reach here too through the adapter's listener, so both paths simply finish the
        // activity.
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_image_browser;
    }


    @Override
    protected void initBundleData() {


    }


    /**
     * Builds one ViewPagerFragment per entry of images. As a FragmentStatePagerAdapter it keeps
     * only nearby pages alive and saves the state of the others.
     */
    class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ViewPagerFragment fragment = new ViewPagerFragment();
            // getItem can run again when a page is recreated, so the asset and the close-on-tap
            // listener are set on every call.
            fragment.setAsset(images.get(position));
            fragment.setOnPagerCLickListener(new OnPagerCLickListener() {
                @Override
                public void onPagerClick() {
                    onBackPressed();
                }
            });
            return fragment;
        }

        @Override
        public int getCount() {
            // The count is read from images on each call. The adapter is only built after images
            // is assigned.
            return images.size();
        }
    }

}
