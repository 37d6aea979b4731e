/*
 * Collects a bank card holder's name, card number, bank name, branch name and a
 * province/city/district for the bank, then submits them to the "Putforward/bank" endpoint. On
 * init it requests the region tree from "api/getCity", and showResult stores the parsed tree in
 * mProvinceList. Tapping the city field builds a three-level wheel picker from that tree. Picking
 * a row writes the three names into mprovince, mcity and mdistrict, which fill the visible city
 * text and also go into the submit request. A successful submit sets RESULT_OK and closes the
 * screen.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.GetCityModel;
import com.dratato.stampbusiness.mvp.model.QuModel;
import com.dratato.stampbusiness.mvp.model.ShiModel;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddBankCardActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.et_Name)
    EditText etName;//姓名

    @BindView(R.id.et_CardNumber)
    EditText etCardNumber;//卡号

    @BindView(R.id.et_BankName)
    EditText etBankName;//开户行名称

    @BindView(R.id.mCity)
    TextView mCity;//开户行城市

    @BindView(R.id.et_BranchBankName)
    EditText etBranchBankName;//分行名称

    /**
     * Names of the last picked province, city and district. They stay empty strings until the
     * picker confirms a selection, and are sent as they stand with the card.
     */
    private String mprovince = "";
    private String mcity = "";
    private String mdistrict = "";

    /**
     * Region tree in three levels: each GetCityModel holds its cities via getShi(), and each city
     * holds its districts via getQu(). It is empty until the "api/getCity" reply arrives, and each
     * successful non-empty reply replaces it wholesale.
     */
    private List<GetCityModel> mProvinceList = new ArrayList<GetCityModel>();//城市集合

    @Override
    protected int getContentViewId() {
        return R.layout.activity_addbankcard;
    }

    @Override
    protected void init() {
        apiGetCity();
    }

    /**
     * Sends an empty parameter map so the whole region tree comes back in one reply. The answer is
     * handled in showResult, which matches on the same path string.
     */
    private void apiGetCity(){
        HashMap<String,String> map = new HashMap<>();
        new HttpsPresenter(this, this).execute(map, "api/getCity");
    }

    /**
     * Builds and shows a new picker on each call, with its three item lists derived from
     * mProvinceList here. The caller only calls it once that list is non-empty.
     */
    private void showCity(){

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // The three indices address mProvinceList directly because the picker lists below are
            // built in the same order. For example, options (2, 0, 3) reads province 2, that
            // province's city 0 and that city's district 3.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mprovince = mProvinceList.get(options1).getName();
                mcity = mProvinceList.get(options1).getShi().get(options2).getName();
                mdistrict = mProvinceList.get(options1).getShi().get(options2).getQu().get(options3).getName();
                // Common.getAddress formats the three names for display, and this text is what the
                // confirm check tests for emptiness.
                mCity.setText(Common.getAddress(mprovince,mcity,mdistrict));
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                        //滚动监听
                    }
                })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setLineSpacingMultiplier(2.0f)
                .setTitleText("选择城市")
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(0xFFF6F8FE)//标题背景颜色
                .setBgColor(0xFFF6F8FE)//滚轮背景颜色
                .setContentTextSize(20)//滚轮文字大小
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部是否dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();

        // Level one holds one name per province in list order, so the index the picker reports
        // equals the index in mProvinceList.
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < mProvinceList.size(); i++) {
            options1Items.add(mProvinceList.get(i).getName());
        }

        // Level two holds, for each province, the list of its city names. The outer index matches
        // the province index.
        List<List<String>> options2Items = new ArrayList<>();
        for (int j = 0; j < mProvinceList.size(); j++) {
            List<String> options2sub = new ArrayList<>();
            for (int i = 0; i < mProvinceList.get(j).getShi().size(); i++) {
                options2sub.add(mProvinceList.get(j).getShi().get(i).getName());
            }
            options2Items.add(options2sub);
        }

        // Level three holds district names nested per province and per city, so
        // [province][city][district] lines up with the tree.
        List<List<List<String>>> options3Items = new ArrayList<>();
        for (int j = 0; j < mProvinceList.size(); j++) {
            List<List<String>> options2 = new ArrayList<>();

            for (int i = 0; i < mProvinceList.get(j).getShi().size(); i++) {
                List<String> options3sub = new ArrayList<>();
                for (int k = 0; k < mProvinceList.get(j).getShi().get(i).getQu().size(); k++) {
                    options3sub.add(mProvinceList.get(j).getShi().get(i).getQu().get(k).getName());
                }
                options2.add(options3sub);
            }

            options3Items.add(options2);
        }

        // setPicker links the three lists so that the second and third wheels follow the current
        // first and second choices.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("添加银行卡");
    }

    /**
     * Both the city field and the confirm button route here, told apart by view id.
     */
    @OnClick({R.id.mCity, R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCity:
                hideKeyBoard();
                // With no region data yet (the first request failed or has not answered), the tap
                // only re-requests the tree. The user must tap again once it has loaded.
                if(mProvinceList.size()==0){
                    apiGetCity();
                    return;
                }
                showCity();
                break;
            case R.id.btn_Confirm:
                // Checks run in the order name, card number, bank name, city, branch. The first
                // empty field shows its prompt and stops, so nothing is sent until all five are
                // filled.
                if(Common.empty(etName.getText().toString())){
                    ToastUtil.showShort("请输入姓名");
                    return;
                }
                if(Common.empty(etCardNumber.getText().toString())){
                    ToastUtil.showShort("请输入银行卡卡号");
                    return;
                }
                if(Common.empty(etBankName.getText().toString())){
                ToastUtil.showShort("请输入开户行名称");
                return;
            }
                if(Common.empty(mCity.getText().toString())){
                    ToastUtil.showShort("请选择开户行城市");
                    return;
                }
                if(Common.empty(etBranchBankName.getText().toString())){
                    ToastUtil.showShort("请输入分行名称");
                    return;
                }

                // The city name goes under the key "district" and the district name under
                // "county", alongside the province under "province". "ads" carries the branch
                // name.
                Map<String,String> map = new HashMap<>();
                map.put("card",etCardNumber.getText().toString());
                map.put("username",etName.getText().toString());
                map.put("bank",etBankName.getText().toString());
                map.put("ads",etBranchBankName.getText().toString());
                map.put("province",mprovince);
                map.put("district",mcity);
                map.put("county",mdistrict);
                // Submits via request() rather than execute(). The reply is handled in showResult
                // under "Putforward/bank".
                new HttpsPresenter(this,this).request(map,"Putforward/bank");

                break;
        }
    }

    @Override
    public void showResult(String code, String data, String method) {
        // Only code "0" is acted on. Any other code leaves the list and the screen unchanged.
        if(code.equals("0")){
            if(method.equals("api/getCity")){
                // An empty payload keeps the previous tree instead of clearing it.
                if(!Common.empty(data)) {
                    mProvinceList.clear();
                    mProvinceList.addAll(JSON.parseArray(data, GetCityModel.class));
                }
            } else if(method.equals("Putforward/bank")){
                ToastUtil.showShort("添加银行卡成功");
                // Tells the calling screen that a card was added, before closing.
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
