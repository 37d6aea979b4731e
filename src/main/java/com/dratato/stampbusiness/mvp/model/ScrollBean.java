/*
 * Wraps ScrollItemBean entries in the SectionEntity type from BaseRecyclerViewAdapterHelper, so
 * one list can mix header rows built from a title string with content rows built from an item.
 */
package com.dratato.stampbusiness.mvp.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ScrollBean extends SectionEntity<ScrollBean.ScrollItemBean> {

    public ScrollBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds a content row; the library stores the item and marks the row as not a header.
     */
    public ScrollBean(ScrollItemBean scrollBean) {
        super(scrollBean);
    }

    public static class ScrollItemBean{
        /**
         * id : 48
         * title : 个人中心/公众号
         * ico_photo :
         */

        private String id = "";
        private String title = "";
        private String ico_photo = "";

        /**
         * Sets all three fields at once; the field initialisers run first, so a null argument
         * still ends up stored as null.
         */
        public ScrollItemBean(String id, String title, String ico_photo) {
            this.id = id;
            this.title = title;
            this.ico_photo = ico_photo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIco_photo() {
            return ico_photo;
        }

        public void setIco_photo(String ico_photo) {
            this.ico_photo = ico_photo;
        }
    }

}
