/*
 * Binds team member records into item_myteam rows, one per member, showing nickname, creation
 * time, id and head portrait.
 */
package com.dratato.stampbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.fresco.FrescoUtil;
import com.dratato.stampbusiness.mvp.model.MyTeamModel;

import java.util.List;

public class MyTeamAdapter extends BaseQuickAdapter<MyTeamModel, BaseViewHolder> {

    public MyTeamAdapter(List<MyTeamModel> datas) {
        super(R.layout.item_myteam, datas);
    }

    /**
     * Sets every view on each bind, so recycled rows carry nothing over from the previous member.
     */
    @Override
    protected void convert(BaseViewHolder holder, MyTeamModel data) {

        holder.setText(R.id.mName, data.getNicname());
        holder.setText(R.id.mTime, data.getCreate_time());
        holder.setText(R.id.mNum, data.getId());

        FrescoUtil.display(holder.getView(R.id.mImage), data.getHeadPortrait(), true);

    }
}
