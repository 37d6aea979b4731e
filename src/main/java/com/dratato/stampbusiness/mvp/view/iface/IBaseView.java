/*
 * Views implement this to receive a result as key, name and value.
 */
package com.dratato.stampbusiness.mvp.view.iface;

public interface IBaseView {
    void showResult(String key,String name,String value);
}
