package com.dalnerio.biz.utils;

import static org.junit.Assert.assertEquals;

import com.dalnerio.core.bid.data.BidAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Conditional ads that share a targeting pair (also through a third ad) form one group and keep
 * their best ad (ties by ad id); unconditional ads give only their best one, last.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDeduplicatorTest {
    @Test
    public void keepsBestAdOfEachTargetingGroupAndTheBestUnconditionalAd() {
        // a and c share no key, but each overlaps b, so a, b and c form one group kept as b (8). d
        // and a0 tie at 4 and a0 wins by id. Unparsable targeting stays on its own. u2 (6) beats
        // u1.
        List<BidAd> ads = Arrays.asList(
                new BidAd("a", 5, "{\"city\":\"sh\"}", true),
                new BidAd("b", 8, "{\"city\":\"sh\",\"os\":\"x\"}", true),
                new BidAd("c", 3, "{\"os\":\"x\"}", true),
                new BidAd("d", 4, "{\"city\":\"bj\"}", true),
                new BidAd("a0", 4, "{\"city\":\"bj\"}", true),
                new BidAd("bad", 1, "not json", true),
                new BidAd("u1", 2, null, false),
                new BidAd("u2", 6, null, false));

        List<String> ids = new ArrayList<>();
        for (BidAd ad : AdDeduplicator.selectAds(ads)) ids.add(ad.getAdId());

        assertEquals(Arrays.asList("b", "a0", "bad", "u2"), ids);
    }
}
