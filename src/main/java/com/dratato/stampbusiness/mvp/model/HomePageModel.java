/*
 * Implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, so a multi-item
 * adapter calls getItemType to decide which row layout to use for this instance. Each instance
 * holds two banner lists, a kind list, an info list and one HomePageModel_Recommand. The itemType
 * field is set separately and tells the adapter which kind of row the instance is.
 */
package com.dratato.stampbusiness.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class HomePageModel extends BaseModel implements MultiItemEntity{
    /**
     * The five constants 0 to 4 are the values meant for itemType; nothing makes setItemType
     * reject other ints.
     */
    public static final int BANNER=0;
    public static final int KIND = 1;
    public static final int BANNER_MIDDLE=2;
    public static final int INFO = 3;
    public static final int RECOMMAND = 4;

    private List<HomePageModel_Banner> bannerList=new ArrayList<>();
    private List<HomePageModel_Kind> kindList=new ArrayList<>();
    private List<HomePageModel_Banner> bannerList_Middle=new ArrayList<>();
    private List<HomePageModel_Info> infoList = new ArrayList<>();
    /**
     * Starts as a new HomePageModel_Recommand rather than null, in the same way that every list
     * here starts empty.
     */
    private HomePageModel_Recommand homePageModelRecommand = new HomePageModel_Recommand();

    /**
     * Defaults to 0, which equals BANNER, so an instance whose setItemType was never called is
     * reported as a BANNER row.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<HomePageModel_Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<HomePageModel_Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public List<HomePageModel_Kind> getKindList() {
        return kindList;
    }

    public void setKindList(List<HomePageModel_Kind> kindList) {
        this.kindList = kindList;
    }

    public List<HomePageModel_Banner> getBannerList_Middle() {
        return bannerList_Middle;
    }

    public void setBannerList_Middle(List<HomePageModel_Banner> bannerList_Middle) {
        this.bannerList_Middle = bannerList_Middle;
    }

    public List<HomePageModel_Info> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<HomePageModel_Info> infoList) {
        this.infoList = infoList;
    }

    public HomePageModel_Recommand getHomePageModelRecommand() {
        return homePageModelRecommand;
    }

    public void setHomePageModelRecommand(HomePageModel_Recommand homePageModelRecommand) {
        this.homePageModelRecommand = homePageModelRecommand;
    }
}
