/*
 * Checks that PointFaqTexts.shareRewardRule is a format string with one integer slot, and that
 * formatting it neither adds nor drops line breaks.
 */
package com.bririvia.shoppingguide.page.point.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PointFaqTextsTest {

    @Test
    public void shareRewardRuleTakesThePointsPerShareAndKeepsItsLines() {
        String text = String.format(PointFaqTexts.shareRewardRule, 20);

        assertTrue(text.contains("每成功分享一次，您可获得 20 积分\n"));
        // split with limit -1 keeps trailing empty strings, so a lost final newline would change
        // the count.
        assertEquals(PointFaqTexts.shareRewardRule.split("\n", -1).length, text.split("\n", -1).length);
    }
}
