/*
 * Parses small JSON objects through ParseObj into an Entity whose fields reach each adapter
 * ParseObj's Gson registers. These cover booleans read from several JSON forms, match and forecast
 * codes mapped to BaseConstants values, discount codes with a fallback, a key renamed by
 * JsonAttribute, and a compact date format. One test instead builds its own Gson around
 * NumericBooleanTypeAdapter to check that adapter alone, both reading and writing.
 */
package com.sina.lottery.base.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.GsonBuilder;
import com.sina.lottery.base.json.BaseConstants.ForecastResultShow;
import com.sina.lottery.base.json.BaseConstants.MarketDiscount;
import com.sina.lottery.base.json.BaseConstants.MatchDetailStatus;
import com.sina.lottery.base.json.BaseConstants.MatchGround;
import com.sina.lottery.base.json.adapter.NumericBooleanTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The branches of the adapters that ParseObj's Gson applies to the server's codes.
 */
@RunWith(RobolectricTestRunner.class)
public class TypeAdaptersTest {

    static class Entity {
        /**
         * JsonAttribute maps the JSON key _id to this field; the last test shows _id wins even
         * when a plain id key is also present.
         */
        @JsonAttribute("_id")
        String id;
        Boolean flag;
        MatchDetailStatus status;
        MatchGround ground;
        ForecastResultShow show;
        MarketDiscount discount;
    }

    private static Entity parse(String json) {
        return ParseObj.toObject(json, Entity.class);
    }

    @Test
    public void booleansReadFromBooleansNumbersAndText() {
        assertEquals(true, parse("{\"flag\":true}").flag);
        // Any non-zero number reads as true, as 2 does here. The text "1" reads as false while
        // "TRUE" reads as true, so strings are taken as words with case ignored, not as numbers.
        assertEquals(true, parse("{\"flag\":2}").flag);
        assertEquals(false, parse("{\"flag\":0}").flag);
        assertEquals(true, parse("{\"flag\":\"TRUE\"}").flag);
        assertEquals(false, parse("{\"flag\":\"1\"}").flag);
        assertNull(parse("{\"flag\":null}").flag);
        // An object is refused, and ParseObj answers null.
        assertNull(parse("{\"flag\":{}}"));
    }

    @Test
    public void numericBooleanIsTrueOnlyForOne() {
        NumericBooleanTypeAdapter adapter = new NumericBooleanTypeAdapter();
        com.google.gson.Gson gson = new GsonBuilder().registerTypeAdapter(Boolean.class, adapter).create();
        // Unlike the adapter ParseObj uses, where 2 reads as true, this one treats only 1 as true.
        // It writes booleans back as 1 and 0.
        assertEquals(true, gson.fromJson("1", Boolean.class));
        assertEquals(false, gson.fromJson("2", Boolean.class));
        assertEquals("0", gson.toJson(false, Boolean.class));
        assertEquals("1", gson.toJson(true, Boolean.class));
    }

    @Test
    public void matchCodesMapToTheirConstants() {
        // The expected constants for the codes 2, 4 and 9 pin the status mapping, and show codes
        // -1, 3 and 0 are pinned the same way.
        assertSame(MatchDetailStatus.PLAYING, parse("{\"status\":2}").status);
        assertSame(MatchDetailStatus.PAUSE, parse("{\"status\":4}").status);
        assertSame(MatchDetailStatus.UNSTARTED, parse("{\"status\":9}").status);
        assertSame(MatchGround.AWAY, parse("{\"ground\":0}").ground);
        assertSame(MatchGround.HOME, parse("{\"ground\":1}").ground);
        // An unknown ground code gives null, while an unknown discount code below falls back to
        // DEFAULT.
        assertNull(parse("{\"ground\":5}").ground);
        assertSame(ForecastResultShow.JWT_INVALIDATION, parse("{\"show\":-1}").show);
        assertSame(ForecastResultShow.SHOW_DATA, parse("{\"show\":3}").show);
        assertSame(ForecastResultShow.DEFAULT, parse("{\"show\":0}").show);
    }

    @Test
    public void discountCodesMapAndUnknownFallsBack() {
        assertSame(MarketDiscount.RECHARGE, parse("{\"discount\":\"discount_cz\"}").discount);
        assertSame(MarketDiscount.ACTIVITY_RECHARGE, parse("{\"discount\":\"discount_czhd\"}").discount);
        // An unrecognised code string gives DEFAULT, not null or an exception.
        assertSame(MarketDiscount.DEFAULT, parse("{\"discount\":\"new_code\"}").discount);
    }

    @Test
    public void jsonAttributeNamesTheKeyAndDatesHaveNoSeparators() {
        assertEquals("m7", parse("{\"_id\":\"m7\",\"id\":\"other\"}").id);
        // Dates arrive as fourteen digits in the yyyyMMddHHmmss order with no separators.
        // Formatting the result with separators, in the same default time zone, gives back the
        // same fields.
        java.util.Date date = ParseObj.gson.fromJson("\"20240105093015\"", java.util.Date.class);
        assertEquals("2024-01-05 09:30:15", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
    }
}
