/*
 * Feeds a ListView with one row per TypeBean category, showing its name. An underline is visible
 * only on the row whose id equals the currently selected typeId. Rows are recycled through a
 * ViewHolder kept in each view's tag.
 */
package com.dratato.stampbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.TypeBean;

import java.util.List;

public class ShopAllTypeAdapter extends BaseAdapter {

	private List<TypeBean> datas;
	private Context ctx;
	private MyTagListenner myTagListenner;
	private String typeId;//当前选中的typeId

	public ShopAllTypeAdapter(List<TypeBean> datas, Context ctx, MyTagListenner myTagListenner){
		this.datas=datas;
		this.ctx=ctx;
		this.myTagListenner=myTagListenner;
	}

	/**
	 * Neither this setter nor setTypeId refreshes the list, so rows only show the change when they
	 * are next drawn.
	 */
	public void setDatas(List<TypeBean> datas){
		this.datas=datas;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder viewHolder=null;
		if(convertView==null){
			viewHolder=new ViewHolder();
			convertView= LayoutInflater.from(ctx).inflate(R.layout.shop_all_type_item,null);
			viewHolder.type_text=(TextView)convertView.findViewById(R.id.type_text);
			viewHolder.type_line=convertView.findViewById(R.id.type_line);
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder)convertView.getTag();
		}
		TypeBean typeBean=datas.get(position);

		// typeId must be set before any row draws, since equals is called on it. INVISIBLE rather
		// than GONE keeps the line's space, so every row keeps the same height.
		if(typeId.equals(typeBean.getTypeId())){
			viewHolder.type_line.setVisibility(View.VISIBLE);
		}else {
			viewHolder.type_line.setVisibility(View.INVISIBLE);
		}
		viewHolder.type_text.setText(typeBean.getTypeName());
		return convertView;
	}

	private class ViewHolder{
		TextView type_text;
		View type_line;
	}
}
