/*
 * Sends API calls for screens and feeds each outcome back to the view. The request overloads set
 * the shared isShowDialog flag and call an execute variant. Each variant builds an observer, posts
 * either a JSON body built from a model or a form map carrying the stored uid, and binds the call
 * to the activity lifecycle. Callbacks show and dismiss the single loading dialog and call
 * showResult with "0" plus the response text, or with the error code and message. Error code "2"
 * instead shows a one-time forced-logout dialog whose button clears preferences and, through
 * mHandler, opens password login. Static AES-CBC helpers and upLoadFile encrypt and sign the form
 * fields of a multipart file upload.
 */
package com.dratato.stampbusiness.mvp.presenter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.database.AppConfigManager;
import com.dratato.stampbusiness.dialog.MyAlertDialog;
import com.dratato.stampbusiness.http.Api.ApiUtils;
import com.dratato.stampbusiness.http.call.FileUploadObserver;
import com.dratato.stampbusiness.http.call.UploadFileRequestBody;
import com.dratato.stampbusiness.http.exception.ApiException;
import com.dratato.stampbusiness.http.observer.HttpRxObservable;
import com.dratato.stampbusiness.http.observer.HttpRxObserver;
import com.dratato.stampbusiness.manager.ActivityStackManager;
import com.dratato.stampbusiness.mvp.model.BaseModel;
import com.dratato.stampbusiness.mvp.view.activity.PasswordLoginActivity;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.LogUtils;
import com.dratato.stampbusiness.utils.MD5Util;
import com.dratato.stampbusiness.utils.SPUtil;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.RLoadingDialog;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class HttpsPresenter extends BasePresenter<IBaseView, RxAppCompatActivity> {

    /**
     * Also the context for both dialogs; when it is null no loading dialog is created, so onStart
     * never reaches the isFinishing check.
     */
    private RxAppCompatActivity mActivity;
    /**
     * Overwritten by every execute(BaseModel, ...) call, so it only holds the body of the most
     * recent model request.
     */
    String jsonParams = "";
    /**
     * Read when each callback runs, not captured at request time, so a later request with a
     * different flag changes whether an earlier, still running request dismisses the dialog.
     */
    private boolean isShowDialog = true;
    /**
     * Built on the first code "2" error and then reused.
     */
    private MyAlertDialog loginDialog;
    /**
     * One dialog shared by all requests of this presenter; null when the presenter was created
     * without an activity.
     */
    private  RLoadingDialog mLoadingDialog;
    /**
     * Set on the first code "2" error and never cleared in this class, so the forced-logout dialog
     * appears at most once per presenter.
     */
    private boolean isOtherLogin = false;

    /**
     * Created on the thread that constructs the presenter, so handleMessage runs on that thread's
     * looper; only message 0 is ever sent to it.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Drops any other queued 0 messages, so a burst of sends leads to a single navigation.
            mHandler.removeMessages(0);
            Bundle b = new Bundle();
            b.putBoolean("isOtherLogin", true);
            Common.openActivity(mActivity, PasswordLoginActivity.class, b, R.anim.push_right_in, R.anim.push_left_out);
            ActivityStackManager.getManager().finishAllActivity();
        }
    };

    /**
     * activity may be null; then no loading dialog exists and the null checks in the callbacks
     * skip it.
     */
    public HttpsPresenter(IBaseView view, RxAppCompatActivity activity) {
        super(view, activity);
        mActivity = activity;
        if (null != mActivity) {
            mLoadingDialog = new RLoadingDialog(mActivity, true);
        }
    }

    /**
     * BaseModel overloads send the model as a JSON body; the overloads without a flag reset it to
     * true, so the dialog shows by default.
     */
    public void request(BaseModel baseModel, String methodName, boolean isShowDialog) {
        this.isShowDialog = isShowDialog;

        execute(baseModel, methodName);
    }

    public void request(BaseModel baseModel, String methodName) {
        isShowDialog = true;

        execute(baseModel, methodName);
    }

    /**
     * Map overloads go through the three-argument execute with methodName doubling as the tag.
     */
    public void request(Map<String, String> params, String methodName, boolean isShowDialog) {
        this.isShowDialog = isShowDialog;

        execute(params, methodName, methodName);
    }

    public void request(Map<String, String> params, String methodName) {
        isShowDialog = true;

        execute(params, methodName, methodName);
    }

    /**
     * Unlike the other overloads, this one leaves isShowDialog at whatever the previous request
     * set.
     */
    public void request(Map<String, String> params, String methodName, String tag) {
        execute(params, methodName, tag);
    }

    /**
     * Serialises the model with fastjson; a null model sends an empty body rather than the text
     * "null".
     */
    public void execute(BaseModel baseModel, String methodName) {
        if (baseModel == null) {
            jsonParams = "";
        } else {
            jsonParams = JSON.toJSONString(baseModel);
        }

        // The callbacks read isShowDialog, mLoadingDialog and isOtherLogin from the presenter when
        // they fire; the other two execute variants use identical callbacks.
        HttpRxObserver<Object> observer = new HttpRxObserver(methodName) {
            @Override
            protected void onStart(Disposable disposable) {
                // Showing a dialog on a finishing activity can fail, so the dialog only appears
                // while the activity is alive.
                if ( isShowDialog && mLoadingDialog != null) {
                    if (!mActivity.isFinishing()) {
                        mLoadingDialog.show();
                    }
                }
            }

            @Override
            protected void onError(ApiException e, String gateName) {
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                // Dismisses only a visible dialog, and only while the activity is not finishing.
                if ( isShowDialog && mLoadingDialog != null && mLoadingDialog.isShowing() ) {
                    if (!mActivity.isFinishing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                // Code "2" skips both the view and the toast; getCode must not return null here or
                // equals throws.
                if (e.getCode().equals("2")) {   //下线通知
                    if(!isOtherLogin){
                        isOtherLogin = true;
                        // The dialog is built once and cannot be closed by back or an outside
                        // touch, so the button is the only way out.
                        if (loginDialog == null && null != mActivity) {
                            loginDialog = new MyAlertDialog(mActivity).builder();
                            loginDialog.setCanceledOnTouchOutside(false);
                            loginDialog.setCancelable(false);
                            loginDialog.setTitle("下线通知").setMsg("您的账号在其他设备登录，如非本人操作，请重新登录并前往设置页面修改密码。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                // A failure to clear the stored config only prints
                                                // the trace, so navigation to login still happens.
                                                AppConfigManager.getInitedAppConfig().clearPref();
                                            }catch (Exception e1){
                                                e1.printStackTrace();
                                            }
                                            // Posting to mHandler queues the navigation, so it
                                            // runs after this click handler returns.
                                            mHandler.sendEmptyMessage(0);
                                        }
                                    });
                            if (!loginDialog.isShowing()) {
                                loginDialog.show();
                            }
                        }
                    }
                } else {
                    // Every other error code reaches the view with its gate name and also shows a
                    // short toast of the server message.
                    if (getView() != null) {
                        getView().showResult(e.getCode(), e.getMsg(), gateName);
                    }
                    ToastUtil.showShort(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o, String gateName) {
                // Success always reports code "0" with the response's toString, so views parse
                // that text themselves.
                LogUtils.w("onSuccess response:" + o.toString());
                if ( isShowDialog && mLoadingDialog != null && mLoadingDialog.isShowing() ) {
                    if (!mActivity.isFinishing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                if (getView() != null) {
                    getView().showResult("0", o.toString(), gateName);
                }
            }
        };
        Log.e("jsonParams = ",  jsonParams );
        String pDevice =  "";
        if( !Common.empty(SPUtil.getString("device_token_umengpush",""))){
            pDevice = SPUtil.getString("device_token_umengpush","");
        }
        Log.e("pDevice = ",  pDevice );
        Map<String, String> datas = new HashMap<>();
        datas.put("sdata", jsonParams);
        // The model's JSON string becomes the whole request body, typed as application/json;
        // methodName selects the endpoint.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonParams);

        // The activity is handed over as a LifecycleProvider together with ActivityEvent.PAUSE,
        // and methodName is also passed as the tag.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().postRequest(methodName,  requestBody),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE, methodName).subscribe(observer);

        // The listener is replaced on every execute call, so cancelling the dialog affects only
        // the most recent request's observer.
        mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // If the observer is already disposed, cancelling does nothing; otherwise the
                // observer is cancelled and the view gets a fixed cancel code and message with an
                // empty gate name.
                if (!observer.isDisposed()) {
                    observer.cancel();
                    if (getView() != null) {
                        getView().showResult("CXAAA", "newwork_cancel", "");
                    }
                }
            }
        });
    }

    /**
     * Same flow as the three-argument version, with methodName used as the tag.
     */
    public void execute(Map<String, String> params, String methodName) {

        HttpRxObserver<Object> observer = new HttpRxObserver(methodName) {
            @Override
            protected void onStart(Disposable disposable) {
                if ( isShowDialog && mLoadingDialog != null) {
                    if (!mActivity.isFinishing()) {
                        mLoadingDialog.show();
                    }
                }
            }

            @Override
            protected void onError(ApiException e, String gateName) {
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if ( isShowDialog && mLoadingDialog != null && mLoadingDialog.isShowing() ) {
                    if (!mActivity.isFinishing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                if (e.getCode().equals("2")) {   //下线通知
                    if(!isOtherLogin){
                        isOtherLogin = true;
                        if (loginDialog == null && null != mActivity) {
                            loginDialog = new MyAlertDialog(mActivity).builder();
                            loginDialog.setCanceledOnTouchOutside(false);
                            loginDialog.setCancelable(false);
                            loginDialog.setTitle("下线通知").setMsg("您的账号在其他设备登录，如非本人操作，请重新登录并前往设置页面修改密码。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                AppConfigManager.getInitedAppConfig().clearPref();
                                            }catch (Exception e1){
                                                e1.printStackTrace();
                                            }
                                            mHandler.sendEmptyMessage(0);
                                        }
                                    });
                            if (!loginDialog.isShowing()) {
                                loginDialog.show();
                            }
                        }
                    }
                } else {
                    if (getView() != null) {
                        getView().showResult(e.getCode(), e.getMsg(), gateName);
                    }
                    ToastUtil.showShort(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o, String gateName) {
                LogUtils.w("onSuccess response:" + o.toString());
                if ( isShowDialog && mLoadingDialog != null && mLoadingDialog.isShowing() ) {
                    if (!mActivity.isFinishing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                if (getView() != null) {
                    getView().showResult("0", o.toString(), gateName);
                }
            }
        };
        // Puts the stored uid into the caller's own map, replacing any uid it held; the map must
        // therefore be mutable.
        params.put("uid", AppConfigManager.getInitedAppConfig().getUid());
        Log.e("jsonParams = ",  params.toString() );
        // The map entries are sent as the form fields of the POST to methodName.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().postRequest(methodName,  params),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE, methodName).subscribe(observer);

        mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!observer.isDisposed()) {
                    observer.cancel();
                    if (getView() != null) {
                        getView().showResult("CXAAA", "newwork_cancel", "");
                    }
                }
            }
        });
    }

    /**
     * tag goes to the observer and to HttpRxObservable in place of methodName, while methodName
     * still chooses the endpoint, so one endpoint can be called under different tags.
     */
    public void execute(Map<String, String> params, String methodName, String tag) {
        HttpRxObserver<Object> observer = new HttpRxObserver(tag) {
            @Override
            protected void onStart(Disposable disposable) {
                if ( isShowDialog && mLoadingDialog != null) {
                    if (!mActivity.isFinishing()) {
                        mLoadingDialog.show();
                    }
                }
            }

            @Override
            protected void onError(ApiException e, String gateName) {
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if ( isShowDialog && mLoadingDialog != null && mLoadingDialog.isShowing() ) {
                    if (!mActivity.isFinishing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                if (e.getCode().equals("2")) {   //下线通知
                    if(!isOtherLogin){
                        isOtherLogin = true;
                        if (loginDialog == null && null != mActivity) {
                            loginDialog = new MyAlertDialog(mActivity).builder();
                            loginDialog.setCanceledOnTouchOutside(false);
                            loginDialog.setCancelable(false);
                            loginDialog.setTitle("下线通知").setMsg("您的账号在其他设备登录，如非本人操作，请重新登录并前往设置页面修改密码。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                AppConfigManager.getInitedAppConfig().clearPref();
                                            }catch (Exception e1){
                                                e1.printStackTrace();
                                            }
                                            mHandler.sendEmptyMessage(0);
                                        }
                                    });
                            if (!loginDialog.isShowing()) {
                                loginDialog.show();
                            }
                        }
                    }
                } else {
                    if (getView() != null) {
                        getView().showResult(e.getCode(), e.getMsg(), gateName);
                    }
                    ToastUtil.showShort(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o, String gateName) {
                LogUtils.w("onSuccess response:" + o.toString());
                if ( isShowDialog && mLoadingDialog != null && mLoadingDialog.isShowing() ) {
                    if (!mActivity.isFinishing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                if (getView() != null) {
                    getView().showResult("0", o.toString(), gateName);
                }
            }
        };
        // Same uid rule as the two-argument version: the caller's map must be mutable, and any uid
        // in it is replaced.
        params.put("uid", AppConfigManager.getInitedAppConfig().getUid());
        Log.e("jsonParams = ",  params.toString() );
        HttpRxObservable.getObservable(ApiUtils.getUserApi().postRequest(methodName,  params),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE, tag).subscribe(observer);

        mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!observer.isDisposed()) {
                    observer.cancel();
                    if (getView() != null) {
                        getView().showResult("CXAAA", "newwork_cancel", "");
                    }
                }
            }
        });
    }
    //////////////////////////////////////////////////////////////////////// enc dec ////////////////////////////////////////////////////////////////////////////////////
    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";

    /**
     * CBC with PKCS5 padding rounds the output up to the next multiple of 16 bytes and adds a full
     * block when the input is already aligned: 20 bytes give 32, and 32 give 48. keyBytes must be
     * 16, 24 or 32 bytes and ips must be 16 bytes, or init throws.
     */
    public static byte[] AES_cbc_encrypt(byte[] content, byte[] keyBytes, byte[] ips) throws Exception {
        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        IvParameterSpec iv = new IvParameterSpec(ips);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(content);
    }

    /**
     * Reverses AES_cbc_encrypt with the same key and IV and decodes the plaintext as UTF-8; a
     * wrong key or IV usually fails the padding check and throws.
     */
    public static String AES_cbc_decrypt(byte[] content, byte[] keyBytes, byte[] ips) throws Exception {
        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        IvParameterSpec iv = new IvParameterSpec(ips);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return new String(cipher.doFinal(content), Charset.forName("UTF8"));
    }

    /**
     * Builds a string of length characters drawn uniformly from the 62 letters and digits; a
     * length of 0 or less returns an empty string.
     */
    public String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // nextInt(62) yields 0 to 61, which matches the indexes of the 62-character alphabet.
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    /**
     * Builds encrypted and signed form fields, turns each file into a part, and uploads them on
     * the io scheduler, with results delivered to observer on the main thread.
     */
    public void upLoadFile(final String methodName, List<File> files, FileUploadObserver<ResponseBody> observer) {
        Map<String,String> params = new HashMap<>();
        params.put("uid",  AppConfigManager.getInitedAppConfig().getUid());
        // The encrypted payload carries only the uid and a fixed action value; the upload content
        // itself travels in the file parts.
        params.put("action",  "photo" );
        String str = JSON.toJSONString(params);

        String pData = "";
        try {
            // The key is the first 32 characters of a lowercased MD5 string, i.e. 32 ASCII bytes
            // and thus AES-256, and the IV is the first 16 characters of another, i.e. 16 bytes.
            // Both substrings need MD5Util.encode to return at least that many characters, and
            // str.getBytes uses the platform default charset.
            pData = Base64.encodeToString(AES_cbc_encrypt(str.getBytes(),
                    MD5Util.encode("YOUR_CLIENT_PASSWORD").toLowerCase().substring(0, 32).getBytes(),
                    MD5Util.encode("YOUR_CLIENT_IV").toLowerCase().substring(0, 16).getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
            // If encryption fails, pData stays empty and the upload is still sent, with an empty
            // data field and a sign computed over it.
            e.printStackTrace();
        }
        Log.e("params = ",  str );
        // A fresh 16-character nonce is made for each upload; it is sent as random and mixed into
        // the sign.
        String pRandom = getRandomString(16);
        // The sign is the MD5 of the client id, then the Base64 data, then the nonce, joined in
        // that order, so changing the order or the Base64 flags changes the sign.
        String pCSign = MD5Util.encode( "YOUR_CLIENT_ID" + pData + pRandom);

        Map<String, RequestBody> paramsMap = new HashMap<>();
        // Each text field is wrapped in UploadFileRequestBody with the same observer that the file
        // parts use.
        paramsMap.put("data", convertToRequestBody(pData,observer));
        paramsMap.put("clientid", convertToRequestBody( "YOUR_CLIENT_ID",observer));
        paramsMap.put("random", convertToRequestBody( pRandom, observer) );
        paramsMap.put("sign", convertToRequestBody( pCSign, observer));

        Log.e("jsonParams = ",  JSON.toJSONString( paramsMap ) );
        // The files become parts after the text fields are built; an empty list yields no parts.
        List<MultipartBody.Part> parts = filesToMultipartBodyParts(files,observer);

        // Unlike execute, this call is not bound to the activity lifecycle and uses no loading
        // dialog; the caller's observer receives everything.
        ApiUtils.getUserApi().uploadFile(methodName,  paramsMap, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private UploadFileRequestBody convertToRequestBody(String param, FileUploadObserver<ResponseBody> observer) {
        UploadFileRequestBody requestBody =
                new UploadFileRequestBody<String>(param, observer);
        return requestBody;
    }

    /**
     * The list is sized to files.size(), so a null list throws there. Every part uses the form
     * field name "file" with the file's own name, so the files are sent as repeated file fields in
     * list order.
     */
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files,FileUploadObserver<ResponseBody> observer) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // TODO: 这里为了简单起见，没有判断file的类型
            UploadFileRequestBody<File> requestBody = new UploadFileRequestBody<File>(file,observer);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

}
