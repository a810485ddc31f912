/*
 * Builds the start screen. It reads the bundled JSON once into StartData with Gson, then hands
 * each part to its view: the hot proxy list goes to the grid, and one HomePickData module goes to
 * each jigsaw view with its own span count argument.
 */
package com.bririvia.shoppingguide;

import android.app.Activity;
import android.os.Bundle;

import com.bririvia.shoppingguide.page.index.home.obj.HomePickData;
import com.bririvia.shoppingguide.page.index.personal.components.HotProxyAreaView;
import com.bririvia.shoppingguide.page.index.personal.components.JigsawPuzzleStyle2View;
import com.bririvia.shoppingguide.page.index.personal.components.JigsawPuzzleStyle3View;
import com.bririvia.shoppingguide.page.index.personal.components.JigsawPuzzleStyle4View;
import com.dataoke.shoppingguide.app1192522.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * The start page: the hot proxy grid and the three home jigsaw modules, filled from
 * assets/start_data.json.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set first, because every findViewById below searches it.
        setContentView(R.layout.activity_main);

        // The read runs synchronously on the main thread before any binding. A key missing from
        // the JSON leaves its StartData field null, since Gson only sets the fields it finds.
        StartData data = readStartData();
        ((HotProxyAreaView) findViewById(R.id.hot_proxy_area)).setNewData(data.hotProxyList);
        ((JigsawPuzzleStyle2View) findViewById(R.id.jigsaw_style2)).bindData(data.detailsStills, 2);
        ((JigsawPuzzleStyle3View) findViewById(R.id.jigsaw_style3)).bindData(data.threeImages, 1);
        ((JigsawPuzzleStyle4View) findViewById(R.id.jigsaw_style4)).bindData(data.fourImages, 2);
    }

    private StartData readStartData() {
        // Try-with-resources closes the reader, and the asset stream under it, even when parsing
        // throws. UTF-8 is named so that non-ASCII labels decode the same on every device.
        try (Reader reader = new InputStreamReader(getAssets().open("start_data.json"), "UTF-8")) {
            return new Gson().fromJson(reader, StartData.class);
        } catch (IOException e) {
            // A read failure becomes an unchecked exception, so onCreate fails instead of showing
            // empty views.
            throw new IllegalStateException("start_data.json is bundled with the app", e);
        }
    }

    /**
     * Gson maps the JSON keys to these field names, so renaming a field needs the same change in
     * start_data.json.
     */
    static class StartData {
        List<PersonalTkConfigBean> hotProxyList;
        HomePickData detailsStills;
        HomePickData threeImages;
        HomePickData fourImages;
    }
}
