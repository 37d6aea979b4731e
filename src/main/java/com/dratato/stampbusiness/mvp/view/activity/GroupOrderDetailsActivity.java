/*
 * Shows one group-buy order. init requests it by aid, and the presenter calls back into
 * showResult, which replaces detailModel and calls viewDetail. viewDetail sets the status text,
 * countdown and invite row, then has addShppingTypes rebuild the member rows. Tapping the invite
 * row posts a message to mHandler, which builds a web share from detailModel's share_url and sends
 * it to WeChat. umShareListener and onResume close the loading dialog that step opens, so
 * detailModel and loadingDialog are the state these paths share.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.AssembleOrderDetailModel;
import com.dratato.stampbusiness.mvp.model.UserInfoModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;
import com.dratato.stampbusiness.widget.RLoadingDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupOrderDetailsActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.mTime)
    CountdownView mTime;
    @BindView(R.id.group_order_text1)
    TextView groupOrderText1;
    @BindView(R.id.user_type_layout)
    LinearLayout userTypeLayout;
    @BindView(R.id.mLayout_Invite)
    LinearLayout mLayoutInvite;
    /**
     * Order id from the launching intent; it stays null when the extra is missing or empty, and is
     * then put into the request map as null.
     */
    private String aid;
    /**
     * Created on the first share and reused afterwards; every path that closes it checks for null
     * and isShowing first.
     */
    private RLoadingDialog loadingDialog;
    /**
     * Starts as an empty model so the share handler has an object to read before any reply
     * arrives; showResult replaces it wholesale.
     */
    private AssembleOrderDetailModel detailModel = new AssembleOrderDetailModel();
    /**
     * Built on the thread that creates the activity, so handleMessage runs there too; it reads
     * umShareListener, which is declared later but is assigned before any message can arrive.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Closes a dialog left open by an earlier share before a new one is built.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // share_url comes from the last successful reply; before one arrives it is whatever
            // the empty model holds.
            String share_url = detailModel.getShare_url();
            UMWeb web = new UMWeb(share_url);
            web.setTitle(getResources().getString(R.string.app_name));
            web.setThumb(new UMImage(GroupOrderDetailsActivity.this, R.drawable.ic_login_logo));
            web.setDescription("专业藏品收藏 鉴定 买卖软件");

            // The dialog is shown and the share sent only when WeChat is installed; otherwise a
            // toast appears and nothing is sent.
            if (Common.isWeixinAvilible(GroupOrderDetailsActivity.this)) {
                if (loadingDialog == null) {
                    loadingDialog = new RLoadingDialog(GroupOrderDetailsActivity.this, false);
                }
                loadingDialog.show();
                new ShareAction(GroupOrderDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            } else {
                ToastUtil.showShort("请安装微信客户端");
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_order_detail;
    }

    @Override
    protected void init() {
        assembleMyOrder();
    }

    @Override
    protected void initBundleData() {
        if(!Common.empty(getIntent().getStringExtra("aid"))){
            aid = getIntent().getStringExtra("aid");
        }
        mActionBar.setTitle("拼团详情");
    }

    /**
     * Reads aid, so initBundleData must have set it before init runs for the id to be sent; the
     * reply comes back through showResult under this API name.
     */
    private void assembleMyOrder(){
        Map<String,String> map = new HashMap<>();
        map.put("uid", appConfigPB.getUid());
        map.put("aid", aid);
        new HttpsPresenter(this, this).execute(map, "Assemble/my_order_show");
    }

    private void viewDetail(){
        if(detailModel != null){
            // ptstatus picks the layout: 1 shows the invite row and a live countdown, and 2 and 3
            // hide the row and zero the timer; any other value leaves text, row and timer
            // unchanged while the member list is still rebuilt.
            if(detailModel.getPtstatus() == 1){
                groupOrderText1.setText(getResources().getString(R.string.group_order_text1));
                mLayoutInvite.setVisibility(View.VISIBLE);
                // endtime is in seconds; 1000L makes the product a long, so values above 2,147,483
                // do not overflow int. Example: endtime 1,700,000,100 with the clock at
                // 1,700,000,000,000 ms gives a 100,000 ms countdown.
                mTime.start(detailModel.getEndtime() * 1000L - System.currentTimeMillis());
            }else if(detailModel.getPtstatus() == 2){
                groupOrderText1.setText(getResources().getString(R.string.group_order_text2));
                mLayoutInvite.setVisibility(View.GONE);
                mTime.start(0);
            }else if(detailModel.getPtstatus() == 3){
                groupOrderText1.setText("拼团失败");
                mLayoutInvite.setVisibility(View.GONE);
                mTime.start(0);
            }
            addShppingTypes(detailModel.getLists());
        }
    }

    private void addShppingTypes(List<UserInfoModel> lists) {
        // A null or empty list returns without clearing, so rows from an earlier reply stay on
        // screen.
        if (lists != null && lists.size() > 0) {
            // Clears old rows so a repeated reply does not duplicate them.
            userTypeLayout.removeAllViews();
            for (int a = 0; a < lists.size(); a++) {
                View shoppingTypeView = getLayoutInflater().inflate(R.layout.detail_user_item, null);
                ImageView shoppingTypeInco = shoppingTypeView.findViewById(R.id.shopping_type_inco);
                TextView shoppingTypeText = shoppingTypeView.findViewById(R.id.shopping_type_text);
                UserInfoModel model = lists.get(a);
                // Without an avatar URL the row keeps whatever image its layout sets.
                if (!TextUtils.isEmpty(model.getHeadPortrait())) {
                    Glide.with(this)
                            .load(Uri.parse(model.getHeadPortrait()))
                            .placeholder(R.drawable.default_inco)
                            .error(R.drawable.default_inco)
                            .centerCrop()
                            .into(shoppingTypeInco);
                }
                shoppingTypeText.setText(model.getNicname());
                userTypeLayout.addView(shoppingTypeView);
            }
            // Orders with ptstatus 1 get one extra trailing row after the members.
            if(detailModel.getPtstatus() == 1){
                View shoppingTypeView = getLayoutInflater().inflate(R.layout.detail_user_item2, null);
                ImageView shoppingTypeInco = shoppingTypeView.findViewById(R.id.shopping_type_inco);
                TextView shoppingTypeText = shoppingTypeView.findViewById(R.id.shopping_type_text);
                shoppingTypeInco.setImageResource(R.drawable.all_categories_inco);
                // Example: join_count 5 and ptnumber 3 give 2, shown in red between
                // group_order_text5 and group_order_text6, which are both grey.
                int difference = detailModel.getJoin_count() - detailModel.getPtnumber();
                shoppingTypeText.setText(Html.fromHtml("<font  color=\"#999999\">" + getString(R.string.group_order_text5) + "</font>" + "<font  color=\"#A92D2D\">" + difference + "</font>" + "<font  color=\"#999999\">"+ getString(R.string.group_order_text6) +"</font>"));
                userTypeLayout.addView(shoppingTypeView);
            }
        }
    }

    @Override
    public void showResult(String backCode, String str, String API) {
        // Only a backCode of "0" for this API updates the screen; other codes and empty bodies
        // leave the last state in place.
        if(backCode.equals("0") && API.equals("Assemble/my_order_show")){
            if(!Common.empty(str)){
                detailModel = JSON.parseObject(str, AssembleOrderDetailModel.class);
                viewDetail();
            }
        }
    }

    @OnClick(R.id.mLayout_Invite)
    public void onViewClicked() {
        // The share runs later, when the handler takes this message off its looper, not inside the
        // click call itself.
        Message msg = new Message();
        mHandler.sendMessage(msg);
    }

    /**
     * Each of the three ending callbacks closes the loading dialog and shows a toast; onStart does
     * nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) { }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtil.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtil.showShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtil.showShort("分享取消");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Also closes the share dialog whenever this screen resumes, whether or not a share
        // callback has fired.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
