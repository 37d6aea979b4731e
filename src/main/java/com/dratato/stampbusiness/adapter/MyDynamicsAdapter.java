/*
 * Binds each dynamics post to a circle_item_homepage card with its title, nickname, like count, a
 * heart icon set from the collection flag, the first photo and the author's avatar. A tap on the
 * like area goes to the listener passed to the constructor, with the tag "like" and the row's
 * position, and that listener does the rest.
 */
package com.dratato.stampbusiness.adapter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.listener.MyTagClickListenner;
import com.dratato.stampbusiness.mvp.model.DynamicsModel;
import com.dratato.stampbusiness.utils.Common;
import com.dratato.stampbusiness.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;

public class MyDynamicsAdapter extends BaseQuickAdapter<DynamicsModel, BaseViewHolder> {
    private int mWidth, mHeight;
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    private MyTagClickListenner MyTagClickListenner;
    public MyDynamicsAdapter(List<DynamicsModel> data,MyTagClickListenner informationClickListenner) {
        super(R.layout.circle_item_homepage, data);
        this.MyTagClickListenner = informationClickListenner;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicsModel item) {
        helper.setText(R.id.circle_title,item.getTitle());
        helper.setText(R.id.circle_name,item.getNicname());
        helper.setText(R.id.information_comment,""+item.getLikes());

        // Positions 0 and 1 both show the top spacer, and every later row hides it.
        if (helper.getAdapterPosition()==0||helper.getAdapterPosition()==1){
            helper.getView(R.id.mTopView).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.mTopView).setVisibility(View.GONE);
        }


        // A collection flag of 0 shows the white heart; any other value shows the red one.
        if (item.getIs_collection()==0){
            helper.setImageResource(R.id.is_collection,R.drawable.write_heart_inco);
        }else {
            helper.setImageResource(R.id.is_collection,R.drawable.red_heart_inco);

        }

        // The photo field holds a JSON array of URL strings, parsed with fastjson. Only the first
        // entry is shown, and an empty array leaves the image view as it was.
        if (!Common.empty(item.getPhoto())) {
            List<String> list = JSON.parseArray(item.getPhoto(), String.class);

            if (!list.isEmpty()) {
                FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.circle_url),list.get(0));
            }

        }

        FrescoUtil.display((SimpleDraweeView) helper.getView(R.id.circle_user_inco),item.getHeadPortrait(),true);
        helper.getView(R.id.circle_right_layout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The position is read when the tap happens, not at bind time, so it still matches
                // the row if items moved after binding.
                MyTagClickListenner.onTagComplete("like", helper.getAdapterPosition());
            }
        });
    }
}
