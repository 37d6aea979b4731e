/*
 * Shows four message lists (system, commerce, auction, shopping) under a row of four tabs, where
 * tapping a tab shows its list and its underline and hides the other three. onCreateView binds the
 * views, empties the four data lists and resets their flags, builds one adapter per list, then
 * opens the system tab. A tab adds its rows to its list only the first time it is opened after
 * each view creation; an int flag per tab records this, and init sets it back to 0. The rows are
 * freshly constructed MessageModel_System objects with no fields set. Each time the fragment is
 * shown again, onHiddenChanged restyles the status bar.
 */
package com.dratato.stampbusiness.mvp.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dratato.stampbusiness.R;
import com.dratato.stampbusiness.adapter.AuctionMessageAdapter;
import com.dratato.stampbusiness.adapter.CommerceAdapter;
import com.dratato.stampbusiness.adapter.ShoppingAdapter;
import com.dratato.stampbusiness.adapter.SystemMessageAdapter;
import com.dratato.stampbusiness.courview.CircleImageView;
import com.dratato.stampbusiness.listener.MyTagListenner;
import com.dratato.stampbusiness.mvp.model.MessageModel_System;
import com.dratato.stampbusiness.mvp.model.UserInfo;
import com.dratato.stampbusiness.mvp.view.activity.MainActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment3 extends Fragment {

    /**
     * Set in onAttach from the host, so the host must be a MainActivity; it is the Context handed
     * to Glide and to all four adapters.
     */
    private MainActivity context;
    private UserInfo userInfo;
    // 系统消息
    private ListView system_message_list;
    private SystemMessageAdapter systemMessageAdapter;
    /**
     * This list instance is passed to the adapter and handed back again by setDatas, so items
     * added to it appear once the adapter is notified.
     */
    private List<MessageModel_System> systemDatas = new ArrayList<>();
    // 商务消息
    private ListView commerce_message_list;
    private CommerceAdapter commerceMessageAdapter;
    private List<MessageModel_System> commerceDatas = new ArrayList<>();
    // 拍卖消息
    private ListView auction_message_list;
    private AuctionMessageAdapter auctionMessageAdapter;
    private List<MessageModel_System> auctionDatas = new ArrayList<>();
    // 购物消息
    private ListView shoping_message_list;
    private ShoppingAdapter shoppingMessageAdapter;
    private List<MessageModel_System> shoppingDatas = new ArrayList<>();

    private RelativeLayout message_type1_layout;
    private RelativeLayout message_type2_layout;
    private RelativeLayout message_type3_layout;
    private RelativeLayout message_type4_layout;
    private View message_type1_line;
    private View message_type2_line;
    private View message_type3_line;
    private View message_type4_line;
    private CircleImageView user_inco;

    /**
     * One flag per tab: 0 means its list has not been filled since the last init, 1 means it has.
     */
    private int system = 0;
    private int commerce = 0;
    private int auction = 0;
    private int shoping = 0;

    /**
     * Attaches an empty Bundle, so getArguments() is non-null but holds no keys.
     */
    public static MessageFragment3 newInstance() {
        Bundle args = new Bundle();
        MessageFragment3 fragment = new MessageFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One listener is shared by the four tab layouts and the avatar, and every click goes through
     * enterClick.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            enterClick(v);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than MainActivity.
        this.context = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_fragment, container, false);

        findView(view);
        // Resets the flags each time the view is created. The data lists are fields and are
        // cleared here too.
        init();
        getDatas();
        // Must come after findView and before flashDatas: it creates the adapters, and the
        // flash*Message methods called through flashDatas dereference them.
        initView();
        flashDatas();

        return view;
    }

    /**
     * The lists and flags are fields, so they outlive a destroyed view; without clearing, each new
     * view would add another batch of rows on top of the old ones.
     */
    private void init() {
        systemDatas.clear();
        commerceDatas.clear();
        auctionDatas.clear();
        shoppingDatas.clear();
        system = 0;
        commerce = 0;
        auction = 0;
        shoping = 0;
    }

    private void getDatas() {

    }

    /**
     * The ids must exist in message_fragment; a missing one leaves its field null, and the
     * setOnClickListener calls below would then throw NullPointerException.
     */
    private void findView(View view) {
        system_message_list = (ListView) view.findViewById(R.id.system_message_list);
        commerce_message_list = (ListView) view.findViewById(R.id.commerce_message_list);
        auction_message_list = (ListView) view.findViewById(R.id.auction_message_list);
        shoping_message_list = (ListView) view.findViewById(R.id.shoping_message_list);
        message_type1_layout = (RelativeLayout) view.findViewById(R.id.message_type1_layout);
        message_type2_layout = (RelativeLayout) view.findViewById(R.id.message_type2_layout);
        message_type3_layout = (RelativeLayout) view.findViewById(R.id.message_type3_layout);
        message_type4_layout = (RelativeLayout) view.findViewById(R.id.message_type4_layout);
        message_type1_line = view.findViewById(R.id.message_type1_line);
        message_type2_line = view.findViewById(R.id.message_type2_line);
        message_type3_line = view.findViewById(R.id.message_type3_line);
        message_type4_line = view.findViewById(R.id.message_type4_line);
        user_inco = (CircleImageView)view.findViewById(R.id.user_inco);

        message_type1_layout.setOnClickListener(clickListener);
        message_type2_layout.setOnClickListener(clickListener);
        message_type3_layout.setOnClickListener(clickListener);
        message_type4_layout.setOnClickListener(clickListener);
        user_inco.setOnClickListener(clickListener);
    }

    /**
     * Opens the system tab by default, so that tab starts with its underline, its list and one
     * row.
     */
    private void flashDatas() {
        loadSystem();
    }

    private void initView() {
        viewUserInco();
        viewSystemMessage();
        viewCommerceMessage();
        viewAuctionMessage();
        viewShopingMessage();
    }

    /**
     * Maps the tapped tab's id to its loader; any other id falls through the switch and nothing
     * happens.
     */
    private void enterClick(View view) {
        switch (view.getId()) {
            case R.id.message_type1_layout:
                loadSystem();
                break;
            case R.id.message_type2_layout:
                loadCommerce();
                break;
            case R.id.message_type3_layout:
                loadAuction();
                break;
            case R.id.message_type4_layout:
                loadShopping();
                break;
        }
    }

    /**
     * Each of the four loaders runs the same three steps in the same order: underline, list
     * visibility, then the one-time fill.
     */
    private void loadSystem() {
        systemViewLine();
        systemListView();
        flashSystemDatas();
    }

    private void loadCommerce() {
        commerceViewLine();
        commerceListView();
        flashCommerceDatas();
    }

    private void loadAuction() {
        auctionViewLine();
        auctionListView();
        flashAuctionDatas();
    }

    private void loadShopping() {
        shoppingViewLine();
        shopingListView();
        flashShoppingDatas();
    }

    /**
     * These four methods each leave exactly one underline VISIBLE and the other three GONE, so at
     * most one tab looks selected.
     */
    private void systemViewLine() {
        message_type1_line.setVisibility(View.VISIBLE);
        message_type2_line.setVisibility(View.GONE);
        message_type3_line.setVisibility(View.GONE);
        message_type4_line.setVisibility(View.GONE);
    }

    private void commerceViewLine() {
        message_type1_line.setVisibility(View.GONE);
        message_type2_line.setVisibility(View.VISIBLE);
        message_type3_line.setVisibility(View.GONE);
        message_type4_line.setVisibility(View.GONE);
    }

    private void auctionViewLine() {
        message_type1_line.setVisibility(View.GONE);
        message_type2_line.setVisibility(View.GONE);
        message_type3_line.setVisibility(View.VISIBLE);
        message_type4_line.setVisibility(View.GONE);
    }

    private void shoppingViewLine() {
        message_type1_line.setVisibility(View.GONE);
        message_type2_line.setVisibility(View.GONE);
        message_type3_line.setVisibility(View.GONE);
        message_type4_line.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern for the lists: GONE instead of INVISIBLE, so the hidden lists take no layout
     * space.
     */
    private void systemListView() {
        system_message_list.setVisibility(View.VISIBLE);
        commerce_message_list.setVisibility(View.GONE);
        auction_message_list.setVisibility(View.GONE);
        shoping_message_list.setVisibility(View.GONE);
    }

    private void commerceListView() {
        system_message_list.setVisibility(View.GONE);
        commerce_message_list.setVisibility(View.VISIBLE);
        auction_message_list.setVisibility(View.GONE);
        shoping_message_list.setVisibility(View.GONE);
    }

    private void auctionListView() {
        system_message_list.setVisibility(View.GONE);
        commerce_message_list.setVisibility(View.GONE);
        auction_message_list.setVisibility(View.VISIBLE);
        shoping_message_list.setVisibility(View.GONE);
    }

    private void shopingListView() {
        system_message_list.setVisibility(View.GONE);
        commerce_message_list.setVisibility(View.GONE);
        auction_message_list.setVisibility(View.GONE);
        shoping_message_list.setVisibility(View.VISIBLE);
    }

    private void flashSystemDatas() {

        // Only the first open fills the list. For example, opening system, then commerce, then
        // system again leaves systemDatas at one item; the second visit only changes visibility.
        if (system == 0) {
            MessageModel_System model = new MessageModel_System();
            systemDatas.add(model);
            flashSystemMessage();
            system = 1;
        }
    }

    private void flashCommerceDatas() {

        if (commerce == 0) {
            // Adds 10 rows, then refreshes the adapter once after the loop.
            for (int i = 0; i < 10; i++) {
                MessageModel_System model = new MessageModel_System();
                commerceDatas.add(model);
            }
            flashCommerceMessage();
            commerce = 1;
        }
    }

    private void flashAuctionDatas() {

        if (auction == 0) {
            // The flag is tested only before the loop, so setting it on the first pass does not
            // stop it: the list grows by 3 and the adapter is refreshed after each add.
            for (int i = 0; i < 3; i++) {
                MessageModel_System model = new MessageModel_System();
                auctionDatas.add(model);
                flashAuctionMessage();
                auction = 1;
            }
        }

    }

    private void flashShoppingDatas() {

        if (shoping == 0) {
            // Same shape as the auction fill: 5 rows, with the adapter refreshed on each of the 5
            // passes.
            for (int i = 0; i < 5; i++) {
                MessageModel_System model = new MessageModel_System();
                shoppingDatas.add(model);
                flashShoppingMessage();
                shoping = 1;
            }
        }
    }

    /**
     * Loads only when userInfo is non-null and the picture URL is non-empty. Otherwise the view
     * keeps its layout image. Glide shows default_inco while loading and on failure, and
     * centerCrop fills the circular view.
     */
    private void viewUserInco(){
        if(userInfo != null){
            if (!TextUtils.isEmpty(userInfo.getProfilePicurl())) {
                Glide.with(context)
                        .load(Uri.parse(userInfo.getProfilePicurl()))
                        .placeholder(R.drawable.default_inco)
                        .error(R.drawable.default_inco)
                        .centerCrop()
                        .into(user_inco);
            }
        }
    }

    private void viewSystemMessage() {
        // Each adapter is built from its tab's list and the activity, and the list view shows it
        // at once, even while the list is still empty.
        systemMessageAdapter = new SystemMessageAdapter(systemDatas, context, new MyTagListenner() {
            @Override
            public void onTagComplete(String str, Object obj) {
            }
        });
        system_message_list.setAdapter(systemMessageAdapter);
    }

    /**
     * Hands the same list back to the adapter and redraws; this works only after viewSystemMessage
     * has created the adapter.
     */
    private void flashSystemMessage() {
        systemMessageAdapter.setDatas(systemDatas);
        systemMessageAdapter.notifyDataSetChanged();
    }

    private void viewCommerceMessage() {
        commerceMessageAdapter = new CommerceAdapter(commerceDatas, context, new MyTagListenner() {
            @Override
            public void onTagComplete(String str, Object obj) {
            }
        });
        commerce_message_list.setAdapter(commerceMessageAdapter);
    }

    /**
     * Same refresh step for the commerce list, called once per fill.
     */
    private void flashCommerceMessage() {
        commerceMessageAdapter.setDatas(commerceDatas);
        commerceMessageAdapter.notifyDataSetChanged();
    }

    private void viewAuctionMessage() {
        auctionMessageAdapter = new AuctionMessageAdapter(auctionDatas, context, new MyTagListenner() {
            @Override
            public void onTagComplete(String str, Object obj) {
            }
        });
        auction_message_list.setAdapter(auctionMessageAdapter);
    }
    /**
     * Called once per loop pass from flashAuctionDatas, so the adapter redraws after each added
     * row.
     */
    private void flashAuctionMessage() {
        auctionMessageAdapter.setDatas(auctionDatas);
        auctionMessageAdapter.notifyDataSetChanged();
    }

    private void viewShopingMessage() {
        shoppingMessageAdapter = new ShoppingAdapter(shoppingDatas, context, new MyTagListenner() {
            @Override
            public void onTagComplete(String str, Object obj) {
            }
        });
        shoping_message_list.setAdapter(shoppingMessageAdapter);
    }

    /**
     * Same refresh step for the shopping list, also called once per loop pass.
     */
    private void flashShoppingMessage() {
        shoppingMessageAdapter.setDatas(shoppingDatas);
        shoppingMessageAdapter.notifyDataSetChanged();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible, not on its first creation. It sets a white
        // status bar with dark (black) font, including the library's OS-specific font-color call,
        // and hides the navigation bar.
        if (!hidden) {
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        }
    }

}
