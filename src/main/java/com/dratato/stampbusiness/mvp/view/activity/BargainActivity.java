/*
 * Shows a list of bargain entries for the id passed in as pid. init creates the adapter over
 * lotDatas, attaches it to the list and requests Shopping/bargain_lists with uid, sid, page and a
 * limit of 20. showResult reads the lotBeans array from the reply, replaces lotDatas with it and
 * refreshes the adapter.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.BargainTogetherAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.LotBean;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BargainActivity extends HeadActivity implements IBaseView {
    @BindView(R.id.back_inco)
    ImageView backInco;
    @BindView(R.id.title_text)
    TextView  titleText;
    @BindView(R.id.lot_list)
    ListView lotList;

    /**
     * It shares the lotDatas list, and flashFollowView hands that same list back to it before each
     * refresh.
     */
    private BargainTogetherAdapter lotAdapter;

    private List<LotBean> lotDatas = new ArrayList<>();

    /**
     * Left null when the intent extra is empty, and sent as the sid parameter.
     */
    private String pid;
    /**
     * Sent as the page number. Each reply replaces the list rather than adding to it.
     */
    private int page = 1;

    @Override
    protected void init() {
        lotAdapter = new BargainTogetherAdapter(lotDatas, this,new MyTagListenner() {
            @Override
            public void onTagComplete(String s, Object o) {

            }
        });
        lotList.setAdapter(lotAdapter);
        auctionOffer();//砍价列表
    }

    @Override
    protected void initBundleData() {
        if(!Common.empty(getIntent().getStringExtra("pid"))){
            pid = getIntent().getStringExtra("pid");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bargain;
    }


    private void  flashFollowView(){
        // setDatas gets the same list the adapter was built with, and notifyDataSetChanged redraws
        // the rows.
        lotAdapter.setDatas(lotDatas);
        lotAdapter.notifyDataSetChanged();
    }


    private void auctionOffer(){
        Map<String, String> params = new HashMap<>();
        params.put("uid", appConfigPB.getUid());
        params.put("sid", pid);
        params.put("page", String.valueOf(page));
        // The limit is fixed at 20 entries per request.
        params.put("limit", String.valueOf(20));
        new HttpsPresenter(this , this).execute(params, "Shopping/bargain_lists");
    }

    @Override
    public void showResult(String state, String data, String key) {
        if(state.equals("0")){
            if(key.equals("Shopping/bargain_lists")){//砍价列表
                if(!Common.empty(data)){
                    JSONObject jsonObject = JSON.parseObject(data);
                    // If the lotBeans key is missing or its array parses to null, the current list
                    // is left unchanged.
                    if(jsonObject.containsKey("lotBeans")){
                        String lotJson = jsonObject.getString("lotBeans");
                        List<LotBean> lotBeans = JSON.parseArray(lotJson, LotBean.class);
                        if(lotBeans != null){
                            // The list is cleared and refilled in place, not replaced, so the
                            // adapter keeps pointing at the same list object.
                            lotDatas.clear();
                            lotDatas.addAll(lotBeans);
                            flashFollowView();
                        }
                    }
                }
            }
        }
    }
}
