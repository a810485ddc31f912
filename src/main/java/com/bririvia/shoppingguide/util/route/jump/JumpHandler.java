/*
 * Turns a JumpBean into an ACTION_VIEW intent and starts it from the given Activity. The intent's
 * data is the jump value, and the jump type and the caller's page header ride along as extras.
 */
package com.bririvia.shoppingguide.util.route.jump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dtk.lib_base.entity.JumpBean;

public class JumpHandler {
    /**
     * Extra keys shared with the receiving page, which reads the values back under these names.
     */
    public static final String EXTRA_JUMP_TYPE = "jump_type";
    public static final String EXTRA_PAGE_HEADER = "page_header";

    /**
     * Opens the jump value from the Activity, telling the next page its type and header.
     */
    public static void handleJump(Activity activity, JumpBean jumpBean, String nextPageHeader) {
        // Uri.parse accepts any text, so a goods id becomes a bare URI with no scheme. If no
        // activity handles the intent, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpBean.getJump_value()));
        intent.putExtra(EXTRA_JUMP_TYPE, jumpBean.getJump_type());
        intent.putExtra(EXTRA_PAGE_HEADER, nextPageHeader);
        activity.startActivity(intent);
    }
}
