/*
 * Creates or edits a delivery address: contact name, phone, a province/city/district region, a
 * street description and a default-address flag. The "statue" extra picks the mode (0 for new,
 * otherwise edit), and an optional "addressBean" extra pre-fills the form and supplies ads_id.
 * init requests the region tree from "api/getCity". When the tree arrives in showResult, edit mode
 * (statue 1) searches it for the bean's region names to set both the stored names and the picker's
 * starting positions. Tapping the region row opens a three-level picker built from the tree, and
 * saving sends everything to "ads/addAds", closing the screen with RESULT_OK on success.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.mvp.model.AddressBean;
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

public class AddressActivity extends HeadActivity implements IBaseView {

    @BindView(R.id.contacts_edit)
    EditText contactsEdit;

    @BindView(R.id.photo_edit)
    EditText photoEdit;

    @BindView(R.id.location_text_left)
    TextView locationTextLeft;

    @BindView(R.id.region_text)
    TextView regionText;

    @BindView(R.id.location_descript)
    EditText locationDescript;

    @BindView(R.id.default_address_inco)
    ImageView defaultAddressInco;

    @BindView(R.id.location_right)
    ImageView locationRight;

    @BindView(R.id.save_address_button)
    TextView saveAddressButton;

    @BindView(R.id.location_text_layout)
    RelativeLayout locationTextLayout;

    /**
     * Default-address flag sent as "status": 1 means default and 0 means not. The check icon
     * toggles it.
     */
    private int defaultAddress;

    /**
     * Screen mode read from the intent. 0 is a new address, and 1 also triggers region matching in
     * showResult. Any other nonzero value only changes the title.
     */
    private int statue;

    /**
     * Picked region names sent with the address. They stay empty until the picker confirms or
     * edit-mode matching fills them.
     */
    private String mprovince = "";
    private String mcity = "";
    private String mdistrict = "";

    /**
     * These receive the same name strings as mprovince, mcity and mdistrict wherever those are
     * set, and are not put into the request.
     */
    private String mprovinceId  = "";
    private String mcityId= "";
    private String mdistrictId= "";

    /**
     * Wheel indices the picker opens on. Edit-mode matching sets them; otherwise they stay 0.
     */
    private int provincePosition;
    private int cityPosition;
    private int districtPosition = 0;

    private List<GetCityModel> mProvinceList = new ArrayList<GetCityModel>();//城市集合

    /**
     * Address being edited. It stays an empty bean for a new address, and its province, district
     * and county names are what the region matching compares against.
     */
    private AddressBean addressBean = new AddressBean();

    /**
     * Id of the edited address. It stays empty for a new one and is sent as "ads_id" in both
     * cases.
     */
    String ads_id = "";
    @Override
    protected int getContentViewId() {
        return R.layout.activity_address;
    }

    @Override
    protected void init() {
        apiGetCity();
    }

    @Override
    protected void initBundleData() {
        // Starts at 1 so a new address is marked default unless the user unticks it. A passed bean
        // overrides it from its status.
        defaultAddress = 1;
        // The field still holds 0 here, so a missing extra means new-address mode.
        statue = getIntent().getIntExtra("statue",statue);
        if(statue==0){
            mActionBar.setTitle(R.string.new_address_text);
        } else{
            mActionBar.setTitle(R.string.edit_address_text);
        }
        // The region text shows the three bean names simply joined together. The stored names used
        // in the request are filled later, and only if the matching in showResult finds them.
        if(!Common.empty(getIntent().getSerializableExtra("addressBean"))){
            addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
            if(addressBean.getStatus()==1){
                defaultAddress = 1;
                defaultAddressInco.setImageResource(R.drawable.check_select_inco);
            } else {
                defaultAddress = 0;
                defaultAddressInco.setImageResource(R.drawable.check_noselect_inco);
            }
            contactsEdit.setText(addressBean.getUsername());
            photoEdit.setText(addressBean.getPhone());
            regionText.setText(addressBean.getProvince()+addressBean.getDistrict()+addressBean.getCounty());
            locationDescript.setText(addressBean.getStree());
            ads_id = addressBean.getId();
        }
    }

    /**
     *
     * 添加编辑地址
     */
    private void adsAddAds() {

        // The three text fields are checked in the order name, phone, description. The first empty
        // one shows its prompt and stops the save.
        String contacts = contactsEdit.getText().toString();

        String contactphoto = photoEdit.getText().toString();

        String locationdescript = locationDescript.getText().toString();

        if (TextUtils.isEmpty(contacts)) {
            Toast.makeText(this, getResources().getString(R.string.consignee_name), Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(contactphoto)) {
            Toast.makeText(this, getResources().getString(R.string.consignee_photo), Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(locationdescript)) {
            Toast.makeText(this, getResources().getString(R.string.location_descript), Toast.LENGTH_SHORT).show();
            return;
        }

        // The region is not checked before this point, so the three names go out as they stand:
        // empty if neither the picker nor the matching set them. The city goes under "district"
        // and the district under "county".
        Map<String,String> map = new HashMap<>();
        map.put("username",contacts);
        map.put("phone",contactphoto);
        map.put("province",mprovince);
        map.put("district",mcity);
        map.put("county",mdistrict);
        map.put("stree",locationdescript);
        map.put("status",String.valueOf(defaultAddress));
        // A new address sends an empty ads_id, while an edit carries the bean's id.
        map.put("ads_id",ads_id);

        new HttpsPresenter(this,this).execute(map,"ads/addAds");
    }

    @OnClick({R.id.default_address_inco, R.id.location_text_layout,R.id.save_address_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.default_address_inco:
                // Flips the flag between 0 and 1 and swaps the icon to match.
                if (defaultAddress == 0) {
                    defaultAddress = 1;
                    defaultAddressInco.setImageResource(R.drawable.check_select_inco);
                } else {
                    defaultAddress = 0;
                    defaultAddressInco.setImageResource(R.drawable.check_noselect_inco);
                }
                break;
            case R.id.location_text_layout:
                hideKeyBoard();
                // With no tree yet, the tap re-requests it and returns. The picker opens on a
                // later tap.
                if(mProvinceList.size()==0){
                    apiGetCity();
                    return;
                }
                showCity();
                break;
            case R.id.save_address_button:
                adsAddAds();
                break;
        }
    }

    /**
     * Sends an empty map. The reply is handled in showResult under the same path string.
     */
    private void apiGetCity(){
        HashMap<String,String> map = new HashMap<>();
        new HttpsPresenter(this, this).execute(map, "api/getCity");
    }

    /**
     * Builds a new picker on each call, starting at provincePosition, cityPosition and
     * districtPosition so an edited address opens on its saved region. It is only reached with a
     * non-empty mProvinceList.
     */
    private void showCity(){

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // The indices address mProvinceList in the same order as the lists built below. For
            // example, (1, 2, 0) takes province 1, its city 2 and that city's district 0.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mprovince = mProvinceList.get(options1).getName();
                mcity = mProvinceList.get(options1).getShi().get(options2).getName();
                mdistrict = mProvinceList.get(options1).getShi().get(options2).getQu().get(options3).getName();

                mprovinceId = mProvinceList.get(options1).getName();
                mcityId = mProvinceList.get(options1).getShi().get(options2).getName();
                mdistrictId = mProvinceList.get(options1).getShi().get(options2).getQu().get(options3).getName();
                // The confirmed choice replaces any pre-filled region text, formatted with
                // Common.getAddress.
                regionText.setText(Common.getAddress(mprovince,mcity,mdistrict));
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
                .setTitleText("")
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
                .setSelectOptions(provincePosition, cityPosition, districtPosition)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部是否dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();

        // Province names in list order, so wheel index equals mProvinceList index.
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < mProvinceList.size(); i++) {
            options1Items.add(mProvinceList.get(i).getName());
        }

        // One list of city names per province, indexed like the provinces.
        List<List<String>> options2Items = new ArrayList<>();
        for (int j = 0; j < mProvinceList.size(); j++) {
            List<String> options2sub = new ArrayList<>();
            for (int i = 0; i < mProvinceList.get(j).getShi().size(); i++) {
                options2sub.add(mProvinceList.get(j).getShi().get(i).getName());
            }
            options2Items.add(options2sub);
        }

        // District names nested per province and per city, matching the tree's
        // [province][city][district] shape.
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

        // Links the three levels so the lower wheels follow the upper choices, then shows the
        // picker.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    @Override
    public void showResult(String code, String data, String method) {
        // Only code "0" is handled. Other codes change nothing on screen.
        if(code.equals("0")){
            if(method.equals("api/getCity")){
                if(!Common.empty(data)) {
                    // Replaces the tree with the parsed reply. An empty payload keeps the old
                    // tree.
                    mProvinceList.clear();
                    mProvinceList.addAll(JSON.parseArray(data, GetCityModel.class));
                    // Edit mode searches for the saved region by name. For example, if the bean's
                    // province is at index 4, its city at index 1 within it, and its county at
                    // index 6 within that city, the positions become (4, 1, 6) and all three names
                    // are set. The innermost break stops at the first matching district, while the
                    // outer loops keep scanning. A level with no match keeps its previous position
                    // and name, which are 0 and "" on the first load.
                    if(statue==1){
                        for (int i = 0; i < mProvinceList.size(); i++) {
                            if(mProvinceList.get(i).getName().equals(addressBean.getProvince())){
                                mprovince = mProvinceList.get(i).getName();
                                mprovinceId= mProvinceList.get(i).getName();
                                provincePosition = i;
                                for (int j = 0; j < mProvinceList.get(i).getShi().size(); j++) {
                                    if(mProvinceList.get(i).getShi().get(j).getName().equals(addressBean.getDistrict())){
                                        mcity = mProvinceList.get(i).getShi().get(j).getName();
                                        mcityId= mProvinceList.get(i).getShi().get(j).getName();
                                        cityPosition = j;
                                        for (int k = 0; k < mProvinceList.get(i).getShi().get(j).getQu().size(); k++) {
                                            if(mProvinceList.get(i).getShi().get(j).getQu().get(k).getName().equals(addressBean.getCounty())){
                                                districtPosition = k;
                                                mdistrict = mProvinceList.get(i).getShi().get(j).getQu().get(k).getName();
                                                mdistrictId= mProvinceList.get(i).getShi().get(j).getQu().get(k).getName();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Updates the text on the main thread whichever thread delivered the
                        // reply, this time formatted with Common.getAddress.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                regionText.setText(Common.getAddress(mprovince,mcity,mdistrict));
                            }
                        });
                    }
                }
            } else if(method.equals("ads/addAds")){
                // The message depends on the mode. Both cases then report RESULT_OK and leave via
                // onBackPressed.
                if(statue==0){
                    ToastUtil.showShort("地址添加成功");
                } else {
                    ToastUtil.showShort("地址编辑成功");
                }
                setResult(RESULT_OK);
                onBackPressed();
            }
        }
    }
}
