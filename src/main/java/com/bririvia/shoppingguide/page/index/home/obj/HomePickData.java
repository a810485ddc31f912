/*
 * Holds one home module filled by Gson through reflection, with no setters. Readers such as
 * DetailsStillsAdapter parse moduleDataJsonStr into MTopBannerData.
 */
package com.bririvia.shoppingguide.page.index.home.obj;

/**
 * One module of the home page; its content is the JSON text moduleDataJsonStr.
 */
public class HomePickData {
    private String moduleTitle;
    private String moduleDataJsonStr;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleDataJsonStr() {
        return moduleDataJsonStr;
    }
}
