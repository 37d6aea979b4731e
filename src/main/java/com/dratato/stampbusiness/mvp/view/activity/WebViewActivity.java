/*
 * Shows a web page in a WebView with JavaScript and DOM storage turned on. The title and url come
 * from intent extras, with defaults, and every link the page opens loads in the same view, with a
 * progress bar while loading. A touch listener records where the finger went down. A long press on
 * an image uses that point to place a popup that can open the collected image URLs in
 * ImageBrowserActivity, or download the image on a background thread into Constant.VEDIO_PATH.
 * When the file is written, the thread messages a Handler, which toasts the save location and asks
 * the media scanner to index the file. Back first opens MainActivity when isJumpHome is set.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.config.Constant;
import com.dratato.stampbusiness.mywebview.MyWebView;
import com.dratato.stampbusiness.utils.AndroidtoJs;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.ItemLongClickedPopWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends HeadActivity {
  @BindView(R.id.webview)
  MyWebView webview;
  /**
   * title and url are defaults, used only when the matching intent extra is empty.
   */
  private String title = "标题";
  private String url = "https://www.baidu.com";
  private boolean isJumpHome = false;
  private boolean requestNetwork = false;
  private String no = "";
  private ItemLongClickedPopWindow itemLongClickedPopWindow;
  @BindView(R.id.progressbar)
  ProgressBar mProgressbar;
  /**
   * Last touch point in the WebView's own coordinates. The touch listener rewrites it on every
   * event, and the long-click handler reads it to place the popup.
   */
  private int downX;
  private int downY;
  /**
   * URL of the most recently long-pressed image. The view and save actions, and the download
   * thread, all read it at the time they run.
   */
  private String saveImgUrl = "";//保存图片的地址
  /**
   * Distinct image URLs long-pressed in this activity, kept in first-press order and passed whole
   * to the image browser.
   */
  private List<String> imagePaths = new ArrayList();//收集本地图片或者网络图片集合  将图片集合传入

  @SuppressLint("HandlerLeak")
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 0) {
        //发广播
        ToastUtil.showLong("已成功保存图片至" + Environment.getExternalStorageDirectory() + "/一锤定音 文件夹下");
        if (imageFile != null) {
          // The media scanner broadcast makes the saved file visible to gallery-type apps.
          Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
          Uri uri = Uri.fromFile(imageFile);
          intent.setData(uri);
          sendBroadcast(intent);
        }
      }
    }
  };
  /**
   * Written by the download thread just before it sends the message, and read by the handler.
   */
  private File imageFile = null;

  @Override
  protected void init() {
    WebSettings settings = webview.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    webview.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;//返回false 进行加载页
      }
    });

    webview.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        // The bar is hidden only at 100 and shown again for any lower value, so a new page load
        // brings it back.
        if (newProgress == 100) {
          mProgressbar.setVisibility(View.GONE);//加载完网页进度条消失
        } else {
          mProgressbar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
        }
        super.onProgressChanged(view, newProgress);
      }
    });

    webview.loadUrl(url);
    // The page's JavaScript sees an AndroidtoJs instance under the name TopicButtonClickEvent.
    webview.addJavascriptInterface(new AndroidtoJs(this), "TopicButtonClickEvent");

    // Returns false, so the WebView still receives every event and can detect the long press.
    webview.setOnTouchListener(listener);
    webview.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        WebView.HitTestResult result = ((WebView) view).getHitTestResult();
        if (null == result) {
          return false;
        }
        int type = result.getType();
        // Returning false for an unknown hit leaves the press to default handling; every other
        // type is consumed by returning true below.
        if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
          //未知类型
          return false;
        }
        // The popup is created for every known hit type, but showAtLocation is called only in the
        // image branch.
        itemLongClickedPopWindow = new ItemLongClickedPopWindow(WebViewActivity.this, 5,
            getResources().getDimensionPixelSize(R.dimen.x100), getResources().getDimensionPixelSize(R.dimen.y60));
        if (type == WebView.HitTestResult.PHONE_TYPE) {
          //拨号类型
        } else if (type == WebView.HitTestResult.GEO_TYPE) {
          //地图类型
        } else if (type == WebView.HitTestResult.EMAIL_TYPE) {
          //邮件类型
        } else if (type == WebView.HitTestResult.IMAGE_TYPE) {
          //单纯的图片类型
          saveImgUrl = result.getExtra();
          // Dedupe keeps each URL once, so indexOf below finds its single position in the list
          // passed to the browser.
          if (!imagePaths.contains(saveImgUrl)) {
            imagePaths.add(saveImgUrl);
          }
          // Shifts the popup 100 px left when its width would pass the right edge, otherwise 30 px
          // right; vertically it goes 100 px above or below the same way. For example, with a 1080
          // px screen, downX 950 and a 200 px x100, 1150 > 1080, so x becomes 850.
          if ((downX + getResources().getDimensionPixelSize(R.dimen.x100)) > Common.getScreenWidth()) {
            //超出屏幕右侧 弹窗往坐标左方显示
            if ((downY + getResources().getDimensionPixelSize(R.dimen.y60)) > Common.getScreenHeight()) {
              //尽量range在屏幕内 弹窗往坐标上方显示
              itemLongClickedPopWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, downX - 100, downY - 100);
            } else {
              itemLongClickedPopWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, downX - 100, downY + 100);
            }
          } else {
            if ((downY + getResources().getDimensionPixelSize(R.dimen.y60)) > Common.getScreenHeight()) {
              //尽量range在屏幕内 弹窗往坐标上方显示
              itemLongClickedPopWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, downX + 30, downY - 100);
            } else {
              itemLongClickedPopWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, downX + 30, downY + 100);
            }
          }
        }
        itemLongClickedPopWindow.getView(R.id.item_longclicked_viewImage).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            itemLongClickedPopWindow.dismiss();
            Intent intent = new Intent(WebViewActivity.this, ImageBrowserActivity.class);
            intent.putExtra("images", (Serializable) imagePaths);
            // The position is the index of the current URL in the deduped list, which is where the
            // browser opens.
            intent.putExtra("position", imagePaths.indexOf(saveImgUrl));
            startActivity(intent);
          }
        });
        itemLongClickedPopWindow.getView(R.id.item_longclicked_saveImage).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            itemLongClickedPopWindow.dismiss();
            // The download runs on a new thread because network and file I/O are kept off the main
            // thread.
            new Thread() {
              @Override
              public void run() {
                try {
                  URL url1 = new URL(saveImgUrl);
                  HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
                  connection.setConnectTimeout(5000);
                  int responseCode = connection.getResponseCode();
                  // Only a 200 reply is saved. Any other code, and any exception, ends in
                  // printStackTrace, so no message is sent and no toast appears.
                  if (responseCode == 200) {
                    InputStream inputStream = connection.getInputStream();
                    File vedioFile = new File(Constant.VEDIO_PATH);
                    if (!vedioFile.exists()) {
                      vedioFile.mkdirs();
                    }
                    // A millisecond timestamp gives each save a distinct file name inside the
                    // folder.
                    String name = System.currentTimeMillis() + ".jpg";
                    imageFile = new File(vedioFile, name);
                    readAsFile(inputStream, imageFile);

                    // Message 0 is the only one the handler acts on.
                    Message msg = new Message();
                    msg.what = 0;
                    handler.sendMessage(msg);
                  } else {
                    throw new RuntimeException("请求url失败");
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }.start();
          }
        });

        return true;
      }
    });
  }

  View.OnTouchListener listener = new View.OnTouchListener() {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      downX = (int) event.getX();
      downY = (int) event.getY();

      return false;
    }
  };

  @Override
  public void onBackPressed() {
    // Opens MainActivity with the slide animations, and then still runs the normal back handling
    // for this activity.
    if (isJumpHome) {
      Common.openActivity(this, MainActivity.class, null,
          R.anim.push_right_in, R.anim.push_left_out);
    }
    super.onBackPressed();
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_webview;
  }

  @Override
  protected void initBundleData() {
    if (!Common.empty(getIntent().getStringExtra("title"))) {
      this.title = getIntent().getStringExtra("title");
    }
    // The title is always applied, falling back to the default when the extra is empty; url must
    // be set here before init loads it.
    mActionBar.setTitle(title);
    if (!Common.empty(getIntent().getStringExtra("url"))) {
      this.url = getIntent().getStringExtra("url");
    }
    isJumpHome = getIntent().getBooleanExtra("isJumpHome", false);
  }

  /**
   * Copies the stream in 1024-byte chunks until read returns -1. The nested finally blocks close
   * the output file and then the input stream even when a read or write throws, and the exception
   * still reaches the caller.
   */
  private void readAsFile(InputStream inputStream, File file) throws Exception {
    try {
      FileOutputStream outputStream = new FileOutputStream(file);
      try {
        int len = 0;
        byte buffer[] = new byte[1024];
        while ((len = inputStream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, len);
        }
      } finally {
        outputStream.close();
      }
    } finally {
      inputStream.close();
    }
  }
}
