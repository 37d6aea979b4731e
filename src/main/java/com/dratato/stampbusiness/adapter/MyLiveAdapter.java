/*
 * A ListView adapter over a list of CommodityBean that inflates my_live_item for each row and
 * reuses recycled views through an empty holder kept in the view's tag. Rows get no data from the
 * list here, and the status value and tag listener passed in are only stored.
 */
package com.dratato.stampbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.CommodityBean;

import java.util.List;

public class MyLiveAdapter extends BaseAdapter{

  private List<CommodityBean> datas;
  private Context ctx;
  private MyTagListenner myTagListenner;
  private int statue;
  public MyLiveAdapter(List<CommodityBean> datas, Context ctx , int statue , MyTagListenner myTagListenner) {
    this.datas = datas;
    this.ctx = ctx;
    this.statue = statue;
    this.myTagListenner = myTagListenner;
  }

  /**
   * Swaps only the list reference. The ListView sees the new size after notifyDataSetChanged is
   * called.
   */
  public void setDatas(List<CommodityBean> data){
    this.datas = data;
  }

  @Override
  public int getCount() {
    return datas.size();
  }

  @Override
  public Object getItem(int i) {
    return datas.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The row id is simply the position.
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder holder;
    // A new view is inflated only when the ListView has none to recycle. Otherwise the holder is
    // taken back from the view's tag.
    if (view == null ){
      holder = new ViewHolder();
      view = LayoutInflater.from(ctx).inflate(R.layout.my_live_item,null);

      view.setTag(holder);
    }else {
      holder = (ViewHolder) view.getTag();
    }
    return view;
  }

  private class ViewHolder{

  }
}
