/*
 * Shows shop categories read from CacheUtils in a list, and a grid of the collection items of the
 * selected category. init picks the first cached category, wires the list's click handler and
 * requests the items. initBundleData builds one adapter for the list and one for the grid. Picking
 * a category stores its typeId, redraws the list and fetches again through HttpsPresenter. The
 * reply reaches showResult, which replaces the grid's contents.
 */
package com.dratato.stampbusiness.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.CollectionTypeAdapter;
import com.dratato.stampbusiness.adapter.ShopAllTypeAdapter;
import com.dratato.stampbusiness.base.HeadActivity;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.CommodityBean;
import com.dratato.stampbusiness.mvp.model.TypeBean;
import com.dratato.stampbusiness.mvp.presenter.HttpsPresenter;
import com.dratato.stampbusiness.mvp.view.iface.IBaseView;
import com.dratato.stampbusiness.utils.CacheUtils;
import com.dratato.stampbusiness.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 全部
 */
public class AllCollectionTypeListActivity extends HeadActivity implements IBaseView {

    private CollectionTypeAdapter collectionTypeAdapter;
    private ShopAllTypeAdapter shopAllTypeAdapter;
    @BindView(R.id.back_inco)
    ImageView backInco;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.collection_type_list)
    ListView collectionTypeList;
    @BindView(R.id.collection_type_grid)
    GridView collectionTypeGrid;
    private List<TypeBean> allTypes = new ArrayList<>();
    /**
     * The selected category id. While it is empty, collectionLists sends nothing.
     */
    private String typeId = "";
    private List<CommodityBean> commodityBeans = new ArrayList<>();

    /**
     * Page number sent with each request; init sets it to 1.
     */
    private int page;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_collection_type;
    }

    @Override
    protected void init() {
        page = 1;
        allTypes = CacheUtils.getInstance().getShoppingTypes();
        if (allTypes != null && allTypes.size() > 0) {
            typeId = allTypes.get(0).getTypeId();
        }
        collectionTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item leaves typeId and the grid as they were.
                TypeBean typeBean = (TypeBean) parent.getItemAtPosition(position);
                if (typeBean != null) {
                    typeId = typeBean.getTypeId();
                    flashList();
                }
            }
        });
        collectionTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommodityBean commodityBean = (CommodityBean) parent.getItemAtPosition(position);
            }
        });
        collectionLists();
    }

    @Override
    protected void initBundleData() {
        titleText.setText(getResources().getString(R.string.all_categories));
        shopAllTypeAdapter = new ShopAllTypeAdapter(allTypes, this, new MyTagListenner() {
            @Override
            public void onTagComplete(String code, Object object) {

            }
        });
        // The adapter is given the selected id here, and flashList gives it the new one after each
        // click.
        shopAllTypeAdapter.setTypeId(typeId);
        collectionTypeList.setAdapter(shopAllTypeAdapter);
        collectionTypeAdapter = new CollectionTypeAdapter(commodityBeans, this, new MyTagListenner() {
            @Override
            public void onTagComplete(String code, Object object) {
            }
        });
        collectionTypeGrid.setAdapter(collectionTypeAdapter);

    }

    /**
     * The list is redrawn with the new id at once, but the grid keeps its old items until the
     * reply reaches showResult.
     */
    private void flashList() {
        shopAllTypeAdapter.setTypeId(typeId);
        shopAllTypeAdapter.notifyDataSetChanged();
        collectionLists();
    }

    private void flashView() {
        collectionTypeAdapter.setDatas(commodityBeans);
        collectionTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for up to 20 items of the current page for typeId, with is_ifi fixed at "2" and stop
     * and keyword sent empty.
     */
    private void collectionLists() {
        if (!TextUtils.isEmpty(typeId)) {
            Map<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("limit", "20");
            map.put("stop", "");
            map.put("ifi_id", typeId);
            map.put("is_ifi", "2");
            map.put("keyword", "");
            // A new presenter is made for each request, and the reply comes back to this
            // activity's showResult under the url given here.
            new HttpsPresenter(this, this).execute(map, "Collection/lists");
        }
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Only replies with code "0" are handled. Any other code, or empty data, leaves the grid
        // unchanged.
        if (code.equals("0")) {
            if (url.equals("Collection/lists")) {
                if (!Common.empty(data)) {
                    List<CommodityBean> commodityBeansList = JSON.parseArray(data, CommodityBean.class);
                    if (commodityBeansList != null) {
                        // The grid's list is replaced rather than appended to, so after a category
                        // switch it holds only that category's items.
                        commodityBeans.clear();
                        commodityBeans.addAll(commodityBeansList);
                        flashView();
                    }
                }
            }
        }
    }

}
