/*
 * Holds lists that several screens share in memory for the life of the process, through one lazily
 * created instance. getInstance is synchronized, so concurrent first calls still create only one
 * object. Each list starts empty, and a setter stores the caller's list itself, so later changes
 * to that list show through here.
 */
package com.dratato.stampbusiness.utils;

import com.dratato.stampbusiness.mvp.model.CartBean;
import com.dratato.stampbusiness.mvp.model.InformationTypeBean;
import com.dratato.stampbusiness.mvp.model.TypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 在内存中缓存界面之间共用的数据
 */
public class CacheUtils {

    private static CacheUtils instance;

    private List<CartBean> cartBeanList = new ArrayList<>();
    private List<TypeBean> shoppingTypes = new ArrayList<>();
    private List<InformationTypeBean> informationTypeBeans = new ArrayList<>();

    public static synchronized CacheUtils getInstance() {
        if (instance == null) {
            instance = new CacheUtils();
        }
        return instance;
    }

    public void setCartBeanList(List<CartBean> cartBeanList) {
        this.cartBeanList = cartBeanList;
    }

    public List<TypeBean> getShoppingTypes() {
        return shoppingTypes;
    }

    public void setInformationTypeBeans(List<InformationTypeBean> informationTypeBeans) {
        this.informationTypeBeans = informationTypeBeans;
    }
}
