/*
 * Binds each address row: the text fields, a default icon picked from the status, and three click
 * targets. Each target forwards a tag and the row's bean to one shared listener, which decides
 * what check, edit and delete mean. Clicks reach the listener through NoDoubleClickListener's
 * onNoDoubleClick.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.AddressBean;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;

import java.util.List;

/**
 * 收货地址列表: name, phone, full address and a default mark (status 1). The default mark, "编辑"
 * and "删除" report the row's AddressBean to the listener with the tags "check", "edit" and
 * "delete".
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    /**
     * May be null; clicks are then ignored.
     */
    private MyTagListenner mListener;

    public AddressListAdapter(List<AddressBean> data, MyTagListenner listener) {
        super(R.layout.item_address_list, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressBean bean) {
        helper.setText(R.id.address_name, bean.getUsername());
        helper.setText(R.id.address_phone, bean.getPhone());
        // The four parts are joined in getter order with single spaces between them.
        helper.setText(R.id.address_detail, bean.getProvince() + " " + bean.getDistrict() + " " + bean.getCounty() + " " + bean.getStree());
        // Only status 1 gets the selected icon; any other value shows the unselected one.
        helper.setImageResource(R.id.default_address_inco, bean.getStatus() == 1 ? R.drawable.check_select_inco : R.drawable.check_noselect_inco);
        // A new listener is made on every bind, so a recycled row always reports the bean it
        // currently shows.
        helper.getView(R.id.default_address_layout).setOnClickListener(new TagClick("check", bean));
        helper.getView(R.id.edit_address_text).setOnClickListener(new TagClick("edit", bean));
        helper.getView(R.id.delete_address_text).setOnClickListener(new TagClick("delete", bean));
    }

    /**
     * Holds the tag and bean captured at bind time and passes both to the adapter's listener.
     */
    private class TagClick extends NoDoubleClickListener {
        private final String tag;
        private final AddressBean bean;

        TagClick(String tag, AddressBean bean) {
            this.tag = tag;
            this.bean = bean;
        }

        @Override
        public void onNoDoubleClick(View v) {
            if (mListener != null) {
                mListener.onTagComplete(tag, bean);
            }
        }
    }
}
