/*
 * Shows the device's images in a grid and, when one is tapped, uploads that file on a background
 * thread, then returns RESULT_OK to the caller with the launching intent. The statue value chosen
 * by the caller drives both the upload call and how the result comes back: with statue 1 the
 * FileImageBean from the upload callback is attached as the "fileImageBean" extra. The upload
 * callback stores its outcome in fileImageBean and posts a message to mhandler, whose
 * handleMessage finishes the activity, with a toast on failure. The Done text returns at once
 * without uploading.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.ChoosephotoAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.FileImageBean;
import com.dratato.stampbusiness.mvp.model.ImageItem;
import com.dratato.stampbusiness.utils.UtilsTools;

import java.io.File;
import java.util.ArrayList;

public class ChoosePhotosActivity extends HeadActivity {
    /**
     * Message codes for mhandler: the upload callback sends UPLOADFILESUCCESS with no payload and
     * UPLOADFILEFAILD with the error text in obj.
     */
    private static final int UPLOADFILESUCCESS = 1;
    private static final int UPLOADFILEFAILD = 2;
    /**
     * Mode read from the "statue" extra, 0 unless the caller supplies one; the handler checks it
     * for exactly 1, while item clicks treat any nonzero value as 1.
     */
    private int statue;
    private ImageView back_inco;
    private GridView gridView;
    private TextView complete_text;
    private ChoosephotoAdapter adapter;
    private ArrayList<ImageItem> imagesDatas = new ArrayList<ImageItem>();
    private ArrayList<String> selectList = new ArrayList<String>();

    /**
     * Created with the no-argument Handler constructor, so it is tied to the Looper of the thread
     * that builds the activity and runs handleMessage there; the upload starts on its own thread,
     * so its results come back through this handler before any UI work.
     */
    private Handler mhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case UPLOADFILESUCCESS:
                    // With statue 1 the result intent carries the uploaded FileImageBean; any
                    // other value returns the bare launching intent.
                    if (statue==1){
                        complete2();
                    }else {
                        complete();
                    }
                    break;
                case UPLOADFILEFAILD:
                    // obj holds the failure text set in uploadImage's callback; after the toast
                    // the activity closes without calling setResult.
                    String result = (String) msg.obj;
                    Toast.makeText(ChoosePhotosActivity.this,result,Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            enterClick(v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_photo) ;
        // findUI must run before initView because initView sets the adapter on gridView, and
        // getImagesDatas runs first so the adapter starts with the loaded images.
        init();
        findUI();
        getImagesDatas();
        initView();
        flashDatas();
    }

    @Override
    protected void initBundleData(){
        // The current statue, 0 for a new instance, is the default, so a missing extra leaves it
        // at 0.
        statue = getIntent().getIntExtra("statue",statue);
    }

    @Override
    protected void init() {
    }

    private void findUI() {
        back_inco  = findViewById(R.id.back_inco);
        gridView = findViewById(R.id.image_grid);
        complete_text = findViewById(R.id.complete_text);
        back_inco.setOnClickListener(clickListener);
        complete_text.setOnClickListener(clickListener);
        // A tap starts the upload immediately; the mode passed down is 0 when statue is 0 and 1
        // for any other value, e.g. statue 2 uploads with 1.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem imageItem = (ImageItem) parent.getItemAtPosition(position);
                if (statue==0){
                    uploadImage(imageItem.imagePath,0);
                }else {
                    uploadImage(imageItem.imagePath,1);
                }
            }
        });
    }

    private void initView() {
        adapter = new ChoosephotoAdapter(this, imagesDatas, selectList);
        gridView.setAdapter(adapter);
    }

    /**
     * 获取手机内所有图片
     */
    private void getImagesDatas() {
        ArrayList<ImageItem> allImagesList = UtilsTools.getInstance().getAllImages(ChoosePhotosActivity.this);

        // imagesDatas is replaced only when the query returns at least one image; a null or empty
        // result leaves the list as it was.
        if (allImagesList != null && allImagesList.size() > 0) {
            imagesDatas.clear();
            imagesDatas.addAll(allImagesList);
            // When the adapter already exists it is refreshed in place through flashView;
            // otherwise initView builds it.
            if (adapter == null) {
                initView();
            } else {
                flashView();
            }

        }
    }

    /**
     * Hands the current lists back to the adapter before notifyDataSetChanged so the grid redraws
     * from imagesDatas and selectList.
     */
    private void flashView(){
        adapter.setData(imagesDatas);
        adapter.setSelectList(selectList);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected int getContentViewId() {
        // Same layout that onCreate sets directly.
        return R.layout.activity_choose_photo;
    }

    private void enterClick(View v) {
        switch (v.getId()){
            case R.id.back_inco:
                finish();
                break;
            // The Done text returns RESULT_OK right away without uploading and without a
            // fileImageBean extra, whatever statue is.
            case R.id.complete_text:
                complete();
                break;
        }

    }

    private void complete(){
        // The launching intent is handed back unchanged as the result data.
        Intent intent=this.getIntent();
        setResult(RESULT_OK, intent);
        finish();
    }

    private void complete2(){
        Intent intent=this.getIntent();
        // fileImageBean stays null unless an upload in mode 1 succeeded, in which case it is
        // attached under "fileImageBean".
        if (fileImageBean!=null){
            intent.putExtra("fileImageBean",fileImageBean);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
    /**
     * Written by the upload callback before it sends UPLOADFILESUCCESS, and read by complete2 when
     * that message is handled.
     */
    private FileImageBean fileImageBean = null;



    /**
     * 上传图片
     */
    private void uploadImage(String path,int statue) {
        // The file's existence is checked on the calling thread, so a missing path gives an
        // immediate toast and no thread is started.
        final File file = new File(path);
        if (file.exists()){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        // The statue used in this call and in the callback is the method
                        // parameter, not the field, so it is the value the click handler passed.
                        UtilsTools.getInstance().upload(ChoosePhotosActivity.this,file,statue, new MyTagListenner() {
                            @Override
                            public void onTagComplete(String tag, Object obj) {
                                // Any tag other than "success" is treated as failure, and its obj
                                // is cast to String for the toast.
                                if ("success".equals(tag)){
                                    if (statue==1){
                                        fileImageBean = (FileImageBean) obj;
                                    }
                                    // Sent only after fileImageBean is set, so complete2 sees the
                                    // bean when the message is handled.
                                    mhandler.sendEmptyMessage(UPLOADFILESUCCESS);
                                }else {
                                    String result = (String) obj;
                                    Message message = mhandler.obtainMessage();
                                    message.what = UPLOADFILEFAILD;
                                    message.obj = result;
                                    mhandler.sendMessage(message);
                                }
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).start();
        }else {
            Toast.makeText(this,"图片不存在",Toast.LENGTH_SHORT).show();
        }
    }

    private void flashDatas() {
    }
}
