/*
 * Lets the user pick images from device storage and returns their paths to the caller as an
 * activity result under KEY_SELECTED_PHOTOS. onCreate reads the intent extras and attaches a
 * PhotoWallFragment to the container. onResume checks the storage permission; once it is granted,
 * getImages scans MediaStore on a worker thread and fills mImageFolders, mImgDir and firstDirName.
 * The worker then sends a message to mHandler, which on the main thread hands the folder to the
 * fragment and builds the folder popup. The current selection lives in the static
 * PhotoWallAdapter.mSelectedImage and drives the preview and done buttons; preview swaps a
 * PhotoViewFragment into the container on the back stack, and onBackPressed reverses that.
 */
package com.zalveria.myphotowall.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalveria.myphotowall.R;
import com.zalveria.myphotowall.adapter.PhotoWallAdapter;
import com.zalveria.myphotowall.bean.ImageFolder;
import com.zalveria.myphotowall.dialog.AppSettingsDialog;
import com.zalveria.myphotowall.dialog.ListImageDirPopupWindow;
import com.zalveria.myphotowall.fragment.PhotoViewFragment;
import com.zalveria.myphotowall.fragment.PhotoWallFragment;
import com.zalveria.myphotowall.listener.OnPhotoDirSelected;
import com.zalveria.myphotowall.util.Common;
import com.zalveria.myphotowall.util.ImageCaptureManager;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 图片选择主页面类
 * 1.中间主体部分为图片墙(类型Fragment),同时具有拍照等功能项;
 * 2.底部点击文件夹按钮后弹出文件夹列表(类型ListImageDirPopupWindow),点击列表的文件夹后将对应的文件夹中的图片显示出来;
 * 当有选中图片时 底部"中间"显示预览 "右边"展示完成按钮
 */
public class PhotoPickerActivity extends AppCompatActivity
{
	/**
	 * Request code that actionStart passes to startActivityForResult; callers match it in their
	 * own onActivityResult.
	 */
	public static final int REQUEST_CODE = 200;  //startActivityForResult时的跳转Code值
	public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";  //Intent传输图片结果的键值
	private boolean isShowCamera = true; //是否显示拍照按钮
	private boolean isShowCut = false; //是否在选择一张照片时打开裁剪界面
	/**
	 * Set only when the storage-denied dialog is first built in onRequestPermissionsResult; after
	 * that, onResume re-checks the permission and shows or dismisses that dialog instead of
	 * requesting again.
	 */
	private boolean isShowDialog = false; //是否弹出了申请权限失败警告框

	/*相机截图拍照相关*/
	private ImageCaptureManager captureManager; //相机拍照处理类
	private AppSettingsDialog appSettingsDialog; //申请权限对话框
	private int mScreenHeight; //屏幕高度
	private int mScreenWidth; //屏幕宽度
	private ListImageDirPopupWindow mDirPopupWindow;   //点击"文件夹"后弹出的选择窗口

	/*传递过来的数据参数*/
	private int mDefaultCount; //传递过来的起始最大图片数目
	private String mDefaultSearchPath; //传递过来的默认的搜索路径
	/**
	 * checkPermission reads only the first entry; a storage permission there selects request code
	 * 100 and the image scan.
	 */
	private String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE}; //权限数组

	/*一些变量的声明*/
	private PhotoWallFragment mPickerFragment;  //中间布局显示的图片墙
	private PhotoViewFragment mPagerFragment;  //Fragment形式的ViewPager
	private ProgressDialog mProgressDialog;     //加载中进度框
	/**
	 * Set by the scan worker from the folder of the first cursor row; while it stays empty, every
	 * onResume re-checks the permission and may start a scan.
	 */
	private String firstDirName; //第一个(默认)文件夹名字
	/*存放各种属性参数*/
	private List<ImageFolder> mImageFolders = new ArrayList<ImageFolder>();    //包括所有的文件夹路径+每个文件夹下的一张图片 用于弹出时显示
	private File mImgDir; //当前显示图片的文件夹
	private String mDesireSearchPath; //实际的搜索路径
	/**
	 * Removes duplicate folders within one scan; it is replaced with a fresh set once the scan
	 * ends.
	 */
	private HashSet<String> mDirPaths = new HashSet<String>();  //保存出现过的图片文件夹
	private int maxCount=9; //最大选取图片数量
	/**
	 * Stops getImages from starting a second scan while one runs; mHandler clears it when the scan
	 * result arrives.
	 */
	private boolean isScanning = false; //是否正在扫描图片

	/*控件引用*/
	private View diyView;
	RelativeLayout layout_bottom_actionbar;
	private RelativeLayout mBarView;
	private RelativeLayout mTopbar;
	private RelativeLayout mBottombar;
	private Button tvChooseAblum;
	private ImageView mBackBtn;
	private TextView tvPreview;
	private TextView tvSelected;
	private TextView tvComplete;

	/**
	 * Column order matters: the queries in getImages address columns by index, 0 for the path, 2
	 * for the sort date, 3 for the MIME type and 4 for the size.
	 */
	private String[] IMAGE_PROJECTION = new String[]
			{
					MediaStore.Images.Media.DATA,         //0
					MediaStore.Images.Media.DISPLAY_NAME, //1
					MediaStore.Images.Media.DATE_ADDED,   //2
					MediaStore.Images.Media.MIME_TYPE,    //3
					MediaStore.Images.Media.SIZE,         //4
					MediaStore.Images.Media._ID           //5
			};

	/**
	 * 类外界调用跳转方法
	 * @param maxCount 最大选取图片数量
	 * @param searchPath 路径查询
	 * @param isShowCamera 图集中是否显示相机入口
	 * @param isShowCut 是否在只选择一张照片的情况下开启裁剪
	 */
	public static void actionStart(Activity activity, int maxCount, String searchPath, boolean isShowCamera, boolean isShowCut)
	{
		// These extra keys must match the ones onCreate reads; starting for a result with
		// REQUEST_CODE lets the caller receive the picked paths.
		Intent intent = new Intent(activity, PhotoPickerActivity.class);
		intent.putExtra("max_select_count", maxCount);
		intent.putExtra("default_list", searchPath);
		intent.putExtra("showcamera", isShowCamera);
		intent.putExtra("showcut", isShowCut);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_wall);
		captureManager = new ImageCaptureManager(PhotoPickerActivity.this);

		// Missing extras fall back to 9 photos, no search path (so every JPEG and PNG is scanned),
		// camera shown and no crop.
		mDefaultCount = getIntent().getIntExtra("max_select_count", 9);
		mDefaultSearchPath = getIntent().getStringExtra("default_list");
		isShowCamera = getIntent().getBooleanExtra("showcamera", true);
		isShowCut= getIntent().getBooleanExtra("showcut", false);
		maxCount = mDefaultCount;
		mDesireSearchPath = mDefaultSearchPath;

		initViews();

		DisplayMetrics outMetrics = new DisplayMetrics();  //构造"屏幕测量对象"
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics); //获取"屏幕测量对象"信息
		mScreenHeight = outMetrics.heightPixels;//获得屏幕高度 像素
		mScreenWidth = outMetrics.widthPixels;//获得屏幕宽度 像素

		// After recreation the fragment manager restores the wall fragment under this tag, so a
		// new one is added only on first creation and two walls never stack in the container.
		mPickerFragment = (PhotoWallFragment) getSupportFragmentManager().findFragmentByTag("photo_wall");
		if (mPickerFragment == null)
		{
			mPickerFragment = PhotoWallFragment.newInstance(mScreenHeight, mDefaultCount, mDefaultSearchPath, isShowCamera);
			getSupportFragmentManager().beginTransaction().add(R.id.container, mPickerFragment, "photo_wall").commit();
		}
		// initEvents must run after initViews because it sets listeners on the views found there.
		initEvents();
	}

	/**
	 * 初始化底部Bottombar事件
	 */
	private void initEvents()
	{
		//显示目录
		tvChooseAblum.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The popup is built only after a scan finds a first folder, so taps before that
				// do nothing.
				if (mDirPopupWindow != null)
				{
					//设置动画
					mDirPopupWindow.setAnimationStyle(R.style.anim_popup_dir);
					//设置显示位置
					mDirPopupWindow.showAtLocation(layout_bottom_actionbar, Gravity.BOTTOM, 0, getResources().getDimensionPixelSize(R.dimen.actionBarHeight));
					//设置背景透明
					WindowManager.LayoutParams lp = getWindow().getAttributes();
					// Dims the activity to 30% opacity behind the popup; the popup's dismiss
					// listener restores 1.0.
					lp.alpha = .3f;
					getWindow().setAttributes(lp);
				}
			}
		});

		//刚进入此页面有预选的图片的预制处理
		if (PhotoWallAdapter.mSelectedImage != null && PhotoWallAdapter.mSelectedImage.size() > 0)
		{
			// The static selection may already hold paths when this screen opens, so the bottom
			// bar starts enabled with counts, e.g. three preselected paths give a preview label
			// ending in (3).
			tvPreview.setText(getResources().getString(R.string.preview) + "(" + PhotoWallAdapter.mSelectedImage.size() + ")");
			tvPreview.setEnabled(true);
			// The limit shown is maxCount, taken from the passed-in mDefaultCount. Example: 3
			// selected of 9 shows "(3/9)".
			tvComplete.setText(String.format("%s(%d/%d)", getString(R.string.action_done), PhotoWallAdapter.mSelectedImage.size(), maxCount));
			tvComplete.setBackgroundResource(R.drawable.bg_complete_enable);
			tvComplete.setEnabled(true);
			// The narrower x6 padding leaves room for the longer counted label; the empty state
			// uses x14.
			tvComplete.setPadding(getResources().getDimensionPixelSize(R.dimen.x6), 0, getResources().getDimensionPixelSize(R.dimen.x6), 0);
		}
		else
		{
			tvPreview.setText(R.string.preview);
			tvPreview.setEnabled(false);
			tvComplete.setText(R.string.action_done);
			tvComplete.setEnabled(false);
			tvComplete.setBackgroundResource(R.drawable.bg_complete_unenable);
			tvComplete.setPadding(getResources().getDimensionPixelSize(R.dimen.x14), 0, getResources().getDimensionPixelSize(R.dimen.x14), 0);
		}

		//预览事件处理
		tvPreview.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Passes the selection, starting at index 0, together with the preview button's
				// screen position and size to the pager fragment.
				int[] location = new int[2];
				v.getLocationOnScreen(location);
				PhotoViewFragment fragment = PhotoViewFragment.newInstance(PhotoWallAdapter.mSelectedImage, 0, maxCount, location, v.getWidth(), v.getHeight());
				addPhotoPagerFragment(fragment);
			}
		});

		//完成按钮点击事件
		tvComplete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent data = new Intent();
				// The cast requires the shared selection to be an ArrayList at runtime, since
				// putStringArrayListExtra takes that type.
				ArrayList<String> selectedPhotos = (ArrayList<String>) PhotoWallAdapter.mSelectedImage;
				data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, selectedPhotos);
				setResult(RESULT_OK, data);
				// Finishing here delivers the paths to the activity that started this one with
				// REQUEST_CODE.
				finish();
			}
		});
		mBackBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});
	}

	/**
	 * 初始化控件
	 */
	private void initViews()
	{
		diyView = findViewById(R.id.diyview);
		mBarView = findViewById(R.id.layout_view);
		mTopbar = findViewById(R.id.layout_top_actionbar);
		mBottombar = findViewById(R.id.layout_bottom_actionbar);

		mBackBtn = findViewById(R.id.iv_back);
		tvComplete = findViewById(R.id.tv_commit);
		tvComplete.setPadding(getResources().getDimensionPixelSize(R.dimen.x14), 0, getResources().getDimensionPixelSize(R.dimen.x14), 0);
		layout_bottom_actionbar = findViewById(R.id.layout_bottom_actionbar);
		tvChooseAblum = findViewById(R.id.btn_choose_dir);

		tvPreview = findViewById(R.id.tv_preview);
		tvSelected = findViewById(R.id.tv_selectbox);
		setFullScreen(false);
	}

	/**
	 * 物理按钮返回触发
	 */
	@Override
	public void onBackPressed()
	{
		setFullScreen(false);
		// While the pager is showing, back closes the pager instead of leaving the screen.
		if (mPagerFragment != null && mPagerFragment.isVisible())
		{
			// The back stack is popped only after the exit animation finishes, which brings back
			// the wall fragment that addPhotoPagerFragment replaced.
			mPagerFragment.runExitAnimation(new Runnable()
			{
				public void run()
				{
					if (getSupportFragmentManager().getBackStackEntryCount() > 0)
					{
						getSupportFragmentManager().popBackStack();
					}
				}
			});
			tvChooseAblum.setVisibility(View.VISIBLE);
			tvPreview.setVisibility(View.VISIBLE);
			tvSelected.setVisibility(View.GONE);
			mTopbar.setVisibility(View.VISIBLE);
			mBottombar.setVisibility(View.VISIBLE);
			// Reloads the wall so that selection changes made in the pager show up.
			mPickerFragment.refreshData();
		}
		else
		{
			// Leaving without the done button still reports RESULT_OK, but with no data intent, so
			// callers find no KEY_SELECTED_PHOTOS extra.
			setResult(RESULT_OK);
			super.onBackPressed();
		}
	}

	/**
	 * 底部预览按钮的点击跳转事件，将ViewPager添加入Fragment
	 * @param fragment PhotoViewFragment对象
	 */
	public void addPhotoPagerFragment(PhotoViewFragment fragment)
	{
		mPagerFragment = fragment;
		// Using replace with addToBackStack keeps the wall fragment restorable: onBackPressed pops
		// this transaction to show the wall again.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, mPagerFragment)
				.addToBackStack(null)
				.commit();
		// The folder and preview buttons are hidden while the pager is up; onBackPressed shows
		// them again.
		tvChooseAblum.setVisibility(View.GONE);
		tvPreview.setVisibility(View.GONE);
		tvSelected.setVisibility(View.VISIBLE);
	}

	/**
	 * @param ImagePath 拍照后的图片路径
	 * 拍照Result返回图片
	 */
	public void CameraResult(String ImagePath)
	{
		// A capture returns only that one photo and ignores any selection made on the wall.
		ArrayList<String> selectedPhotos = new ArrayList<String>();
		selectedPhotos.add(ImagePath);
		Intent data = new Intent();
		data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, selectedPhotos);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * 设置全屏属性的适配
	 * @param isFullScreen true全屏 false反之
	 */
	public void setFullScreen(boolean isFullScreen)
	{
		// On API 19 and 20 the layout is drawn under the status bar, and diyView, sized to the
		// status bar height, serves as a spacer: shown outside full screen and hidden inside it.
		// Below API 19 nothing changes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		{
			int statusBarHeight = Common.getStatusBarHeight(this);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			params.height = statusBarHeight;
			Window window = getWindow();
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

			if (isFullScreen)
			{
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				diyView.setLayoutParams(params);
				diyView.setVisibility(View.GONE);
			}
			else
			{
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
				diyView.setLayoutParams(params);
				diyView.setVisibility(View.VISIBLE);
			}
		}
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			// From API 21 the status bar colour is set directly, transparent in full screen and
			// the background colour otherwise, with diyView again used as the spacer of status bar
			// height.
			int statusBarHeight = Common.getStatusBarHeight(this);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			params.height = statusBarHeight;
			Window window = getWindow();
			if (isFullScreen)
			{
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(ContextCompat.getColor(PhotoPickerActivity.this, R.color.transparent));
				diyView.setLayoutParams(params);
				diyView.setVisibility(View.GONE);
			}
			else
			{
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(ContextCompat.getColor(PhotoPickerActivity.this, R.color.background));
				diyView.setLayoutParams(params);
				diyView.setVisibility(View.VISIBLE);
			}
			// The navigation bar is black in both modes.
			getWindow().setNavigationBarColor(ContextCompat.getColor(PhotoPickerActivity.this, R.color.black));
		}
	}

	/**
	 * 权限申请检测是否有权限
	 * @param perms 申请的权限组
	 */
	public void checkPermission(String[] perms)
	{
		// Only perms[0] is checked; request code 100 for storage and 101 for camera lead to the
		// matching case in onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(PhotoPickerActivity.this, perms[0]) != PackageManager.PERMISSION_GRANTED)
		{
			if (perms[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
			{
				ActivityCompat.requestPermissions(PhotoPickerActivity.this, perms, 100);
			}
			else if (perms[0].equals(Manifest.permission.CAMERA))
			{
				ActivityCompat.requestPermissions(PhotoPickerActivity.this, perms, 101);
			}
		}
		else
		{
			if (perms[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
			{
				// With storage already granted, the scan starts at once.
				getImages();
			}
			else if (perms[0].equals(Manifest.permission.CAMERA))
			{
				try
				{
					// Request code 1 is the one onActivityResult waits for; if building the
					// capture intent throws IOException, the trace is printed and no camera opens.
					startActivityForResult(captureManager.dispatchTakePictureIntent(), 1);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 判断检测权限后的回调
	 * @param requestCode 申请权限的requestCode
	 * @param permissions 申请权限线组
	 * @param grantResults 最终权限申请结果组
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		switch (requestCode)
		{
			case 100:
			{
				// An empty grantResults array counts as a denial.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					getImages();
				}
				else
				{
					// An existing dialog is reused and shown again only when hidden, so no second
					// dialog appears.
					if (appSettingsDialog != null)
					{
						if (!appSettingsDialog.isShowing())
						{
							appSettingsDialog.show();
						}
					}
					else
					{
						appSettingsDialog = new AppSettingsDialog.Builder(PhotoPickerActivity.this,
								"点击确定去设置界面设置存储空间权限")
								.setTitle("提示")
								.setPositiveButton("确定")
								.setNegativeButton("取消", new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										appSettingsDialog.dismiss();
										// Without storage there is nothing to display, so
										// declining the settings prompt closes the picker.
										finish();
									}
								})
								.setRequestCode(100)
								.setCancelListener(new DialogInterface.OnCancelListener()
								{
									@Override
									public void onCancel(DialogInterface dialog)
									{
										finish();
									}
								}).build();
						appSettingsDialog.show();
						// Records that a denial was seen, so the next onResume re-checks the
						// permission instead of requesting it again.
						isShowDialog = true;
					}
				}
				break;
			}
			case 101:
			{
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					try
					{
						startActivityForResult(captureManager.dispatchTakePictureIntent(), 1);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					// A camera denial builds a new dialog each time, and unlike the storage case,
					// cancelling keeps the picker open.
					appSettingsDialog = new AppSettingsDialog.Builder(PhotoPickerActivity.this,
							"点击确定去设置界面设置相机权限")
							.setTitle("提示")
							.setPositiveButton("确定")
							.setNegativeButton("取消", new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									appSettingsDialog.dismiss();
								}
							})
							.setRequestCode(101)
							.setCancelListener(new DialogInterface.OnCancelListener()
							{
								@Override
								public void onCancel(DialogInterface dialog)
								{
								}
							}).build();
					appSettingsDialog.show();
				}
				break;
			}
		}
	}

	/**
	 * 接受相机拍摄完成后返回的图片路径并返回结果
	 * @param requestCode       请求结果code
	 * @param resultCode        跳转后进行逻辑处理的操作的返回码
	 * @param data              传递的数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code 1 matches the camera intents started in checkPermission and
		// onRequestPermissionsResult.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK)
		{
			if (captureManager == null)
			{
				// The manager is recreated if missing; onCreate normally sets it.
				captureManager = new ImageCaptureManager(PhotoPickerActivity.this);
			}
			// galleryAddPic is called before the path is returned.
			captureManager.galleryAddPic();
			// The photo is returned and the activity finished only when the scan has already
			// collected at least one folder; otherwise the picker stays open.
			if (mImageFolders.size() > 0)
			{
				CameraResult(captureManager.getCurrentPhotoPath());
			}
		}
	}

	/**
	 * 初始化重新resume时会重新调用的方法
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		// A non-empty firstDirName means a scan already found images, so later resumes skip both
		// the permission check and the rescan.
		if (TextUtils.isEmpty(firstDirName))
		{
			if (!isShowDialog)
			{
				checkPermission(perms);
			}
			else
			{
				// Reached after a storage denial: if the permission is still denied, the settings
				// dialog is shown again; if it was granted in the meantime, the dialog is
				// dismissed and the scan starts.
				if (ContextCompat.checkSelfPermission(PhotoPickerActivity.this, perms[0]) != PackageManager.PERMISSION_GRANTED)
				{
					if (appSettingsDialog != null)
					{
						if (!appSettingsDialog.isShowing())
						{
							appSettingsDialog.show();
						}
					}
					else
					{
						appSettingsDialog = new AppSettingsDialog.Builder(PhotoPickerActivity.this,
								"点击确定去设置界面设置存储空间权限")
								.setTitle("提示")
								.setPositiveButton("确定")
								.setNegativeButton("取消", new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										appSettingsDialog.dismiss();
										finish();
									}
								})
								.setRequestCode(100)
								.setCancelListener(new DialogInterface.OnCancelListener()
								{
									@Override
									public void onCancel(DialogInterface dialog)
									{
										finish();
									}
								}).build();
						appSettingsDialog.show();
					}
				}
				else
				{
					if (appSettingsDialog != null && appSettingsDialog.isShowing())
					{
						appSettingsDialog.dismiss();
					}
					getImages();
				}
			}
		}
		// Runs on every resume, whether or not a scan was started.
		hideVirtualKey();
	}

	/**
	 * 隐藏虚拟按键
	 */
	private void hideVirtualKey()
	{
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Sets the immersive and hide-navigation flags through the window's layout attributes
		// rather than on the decor view.
		params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		window.setAttributes(params);
	}

	/**
	 * 带参数扫描所有方法
	 * 利用ContentProvider扫描手机中的所有图片
	 */
	public void getImages()
	{
		//检测外部存储是否存在
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			// Without mounted external storage the scan is skipped, which leaves firstDirName
			// empty so that a later resume tries again.
			Toast.makeText(this, "no external storage", Toast.LENGTH_SHORT).show();
			return;
		}
		// A scan already in progress keeps its result, and this call adds nothing.
		if (isScanning)
		{
			return;
		}
		isScanning = true;
		//显示进度条
		if (mProgressDialog == null)
		{
			// Only the first call creates and shows the dialog; mHandler dismisses it when the
			// scan ends.
			mProgressDialog = ProgressDialog.show(this, null, "loading...");
		}

		//开启一个新的线程启动读取照片流程
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				String firstImage = null;

				Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI; //全部照片的地址的uri
				ContentResolver mContentResolver = PhotoPickerActivity.this.getContentResolver(); //ContentProvider获取ContentResolver

				//只查询jpeg和png的图片 只要查询到图片依次对照到文件夹中建立"文件夹-单图片"hashmap
				Cursor mCursor;
				// Without a search path, JPEG and PNG images are matched by MIME type; with one,
				// any non-empty image whose path contains it matches, e.g. DCIM matches
				// /storage/emulated/0/DCIM/Camera/a.jpg. Both queries sort newest first.
				if (mDesireSearchPath == null)
				{
					mCursor = mContentResolver.query(mImageUri, IMAGE_PROJECTION,
							IMAGE_PROJECTION[3] + "=? or " + IMAGE_PROJECTION[3] + "=?",
							new String[]{"image/jpeg", "image/png"}, IMAGE_PROJECTION[2] + " DESC");
				}
				else
				{
					mCursor = mContentResolver.query(mImageUri, IMAGE_PROJECTION,
							IMAGE_PROJECTION[4] + ">0" + " AND " + IMAGE_PROJECTION[0] + " like ?",
							new String[]{"%" + mDesireSearchPath + "%"}, IMAGE_PROJECTION[2] + " DESC");
				}
				while (mCursor.moveToNext())
				{
					//获取图片的路径
					String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
					//拿到第一张图片的路径
					if (firstImage == null)
					{
						firstImage = path;
					}

					//获取该图片的父路径名
					File parentFile = new File(path).getParentFile();
					// A path with no parent folder cannot be grouped, so its row is skipped.
					if (parentFile == null)
					{
						continue;
					}
					String dirPath = parentFile.getAbsolutePath();

					//利用一个HashSet防止同一文件夹被重复加入
					if (mDirPaths.contains(dirPath))
					{
						continue;
					}
					else
					{
						mDirPaths.add(dirPath);
						//初始化imageFolder
						ImageFolder imageFolder = new ImageFolder();
						imageFolder.setDir(dirPath);
						imageFolder.setFirstImagePath(path);

						//初始化mImgDir和firstDirName 并在回调主线程中赋值到textview上
						if (mCursor.getPosition() == 0)
						{
							// Only row 0, the newest image, sets the default folder and its name;
							// if row 0 never reaches this point, both stay unset.
							mImgDir = parentFile;
							firstDirName = imageFolder.getName();
						}

						// The count comes from listing the folder on disk, not from MediaStore:
						// a.jpg and b.PNG count as 2, while c.gif is not counted.
						String[] pictures = parentFile.list(new FilenameFilter()
						{
							@Override
							public boolean accept(File dir, String filename)
							{
								if (filename.endsWith(".jpg") || filename.endsWith(".JPG") || filename.endsWith(".png")
										|| filename.endsWith(".PNG") || filename.endsWith("jpeg") || filename.endsWith(".JPEG"))
								{
									return true;
								}
								return false;
							}
						});
						// A folder whose listing yields no images is left out of the popup, yet
						// its path stays in mDirPaths for the rest of this scan.
						if (!Common.empty(pictures))
						{
							imageFolder.setCount(pictures.length);
							mImageFolders.add(imageFolder);
						}
					}
				}
				// After the cursor closes, the dedupe set is replaced with a fresh one so a later
				// scan can register the same folders again.
				mCursor.close();
				//释放对象
				mDirPaths = new HashSet<String>();
				//通知handler扫描图片完成(页面已销毁时handler为null)
				Handler handler = mHandler;
				if (handler != null)
				{
					handler.sendEmptyMessage(0x110);
				}
			}
		}).start();
	}

	/**
	 * 初始化展示文件夹的popupwindow
	 */
	private void initListDirPopupWindow()
	{
		// The popup spans the screen width plus one pixel and 60% of the screen height, e.g. a
		// 1920 px tall screen gives 1152.
		int screenWidth = mScreenWidth + 1;
		double screenHeight = mScreenHeight;
		int height = (int) (0.6 * screenHeight);

		// The popup receives the same list object that the scan filled.
		List<ImageFolder> datas = mImageFolders;
		View contentView = LayoutInflater.from(PhotoPickerActivity.this).inflate(R.layout.list_folder, null);

		mDirPopupWindow = new ListImageDirPopupWindow(screenWidth, height, datas, contentView);
		mDirPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1.0f;
				getWindow().setAttributes(lp);
			}
		});
		//设置选择文件夹的回调
		mDirPopupWindow.setOnPhotoDirSelected(new OnPhotoDirSelected()
		{
			@Override
			public void onSelected(ImageFolder folder)
			{
				// Choosing a folder reloads the wall from that directory and labels the folder
				// button with its name.
				mImgDir = new File(folder.getDir());
				mPickerFragment.data2View(mImgDir);
				tvChooseAblum.setText(folder.getName());
				mDirPopupWindow.dismiss();
			}
		});
	}

	/**
	 * 消息传递Handler 用于扫描线程完成后通知主线程进行工作
	 */
	private Handler mHandler = new Handler()
	{
		// Runs on the main thread because the no-argument Handler binds to the looper of the
		// thread that builds the activity; the only message sent to it is 0x110 from the scan
		// worker.
		@Override
		public void handleMessage(Message msg)
		{
			// Clearing the flag first lets a later getImages call scan again.
			isScanning = false;
			mProgressDialog.dismiss();           //dismiss进度条
			// A null mImgDir means no first folder was set; the wall is still given null, but no
			// popup is built, so the folder button stays inactive.
			if (mImgDir == null)
			{
				Toast.makeText(PhotoPickerActivity.this, "no scanned images", Toast.LENGTH_SHORT).show();
				mPickerFragment.data2View(mImgDir);
				return;
			}
			tvChooseAblum.setText(firstDirName);
			mPickerFragment.data2View(mImgDir);
			// The popup is built only after the folder list is complete, since it shows
			// mImageFolders.
			initListDirPopupWindow();
		}
	};

	/**
	 * 在页面被摧毁前进行内存释放, 防止内存泄露
	 */
	@Override
	public void onDestroy()
	{
		if (mHandler != null)
		{
			// Drops any pending scan-done message and nulls the field, so a worker that finishes
			// later skips sending.
			mHandler.removeMessages(0x110);
			mHandler = null;
		}
		super.onDestroy();
	}
}
