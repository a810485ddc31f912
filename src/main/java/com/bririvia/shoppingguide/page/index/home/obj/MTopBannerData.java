/*
 * Gson model of a module's banner list. Each BannerItem carries an image URL and an optional
 * JumpBean. The fields have no setters and are filled by reflection, so their names must match the
 * JSON keys.
 */
package com.bririvia.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * The banner items of a home module, read with Gson from HomePickData's moduleDataJsonStr.
 */
public class MTopBannerData {
    /**
     * Stays null when the JSON lacks this key; an empty JSON array gives an empty list.
     */
    private List<BannerItem> bannerItemList;

    public List<BannerItem> getBannerItemList() {
        return bannerItemList;
    }

    public static class BannerItem {
        private String bannerImgUrl;
        /**
         * Null when the banner leads nowhere.
         */
        private JumpBean jumpBean;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }
}
