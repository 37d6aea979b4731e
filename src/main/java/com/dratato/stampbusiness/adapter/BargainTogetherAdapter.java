/*
 * Fills a BaseAdapter list with LotBean records, one bargain_together_item row each. A row shows
 * the deal price, the user's avatar loaded through Glide, the nickname, and overTime formatted as
 * a date-time string. The first inflation of a row looks up its four child views into a ViewHolder
 * kept as the view's tag. Later calls reuse that holder and bind the row again.
 */
package com.dratato.stampbusiness.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.courview.CircleImageView;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.LotBean;
import com.dratato.stampbusiness.utils.UtilsTools;

import java.util.List;

public class BargainTogetherAdapter extends BaseAdapter {
    private Context ctx;
    private MyTagListenner myTagListenner;
    //Context ctx为上下文对象，myTagListenner为自定义标签接口（这个里面没有用上）
    private List<LotBean> datas;

    public BargainTogetherAdapter(List<LotBean> datas, Context ctx, MyTagListenner myTagListenner) {
        this.datas = datas;
        this.ctx = ctx;
        this.myTagListenner = myTagListenner;
    }

    /**
     * Only replaces the list reference. The caller must notify the list view for it to redraw.
     */
    public void setDatas(List<LotBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // datas must be non-null, or this throws.
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it is not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();

            // Child views are looked up once here, so recycled rows skip findViewById.
            view = LayoutInflater.from(ctx).inflate(R.layout.bargain_together_item, null);
            viewHolder.lot_price = view.findViewById(R.id.lot_price);
            viewHolder.lot_name = view.findViewById(R.id.lot_name);
            viewHolder.lot_time = view.findViewById(R.id.lot_time);
            viewHolder.user_inco = view.findViewById(R.id.user_inco);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Binding runs for both new and recycled views, so a reused row never keeps the previous
        // item's price, name or time.
        LotBean lotBean = datas.get(i);
        viewHolder.lot_price.setText(ctx.getResources().getString(R.string.money_text) + lotBean.getDeal_money());
        // getUser() must be non-null here and below. The avatar loads only when its URL is
        // non-empty, with default_inco shown while loading, on error and when the URL is empty.
        if (!TextUtils.isEmpty(lotBean.getUser().getHeadPortrait())) {
            Glide.with(ctx).load(Uri.parse(lotBean.getUser().getHeadPortrait()))
                    .placeholder(R.drawable.default_inco)
                    .error(R.drawable.default_inco)
                    .centerCrop()
                    .into(viewHolder.user_inco);
        } else {
            // Loading a null Uri still gives Glide a request for this view. The previous row's
            // avatar load is replaced, and the default image is shown instead.
            Glide.with(ctx).load((Uri) null)
                    .placeholder(R.drawable.default_inco)
                    .error(R.drawable.default_inco)
                    .into(viewHolder.user_inco);
        }

        viewHolder.lot_name.setText(lotBean.getUser().getNicname());
        // overTime is in seconds. Multiplying by 1000L gives milliseconds as a long, so
        // 1,600,000,000 becomes 1,600,000,000,000.
        viewHolder.lot_time.setText(UtilsTools.getInstance().forTimeMills("yyyy-MM-dd HH:mm:ss", lotBean.getOverTime() * 1000L));
        return view;
    }

    /**
     * Holds the views found at inflation so that rebinding only sets their contents.
     */
    private class ViewHolder {
        TextView lot_price, lot_name, lot_time;
        CircleImageView user_inco;
    }
}
