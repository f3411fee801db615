/*
 * Signs a parameter map: values are ordered by key, trimmed, joined with "|" and digested with
 * DigestUtils, and keys themselves never enter the signed string.
 */
package com.sina.lottery.base.http;

import android.text.SpannableStringBuilder;

import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.digest.DigestUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamSigner {

    /**
     * Keys are compared with String.compareTo, which is case-sensitive; for example, {b=" 2",
     * a="1"} signs the text "1|2". A null map throws.
     */
    public static String buildSignature(HashMap<String, String> params) {
        List<Map.Entry<String, String>> list = new ArrayList<>(params.entrySet());
        List<String> sortedValues = new ArrayList<>();
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Map.Entry entry1 = (Map.Entry) o1;
                Map.Entry entry2 = (Map.Entry) o2;
                return entry1.getKey().toString().compareTo(entry2.getKey().toString());
            }
        });

        for (Map.Entry<String, String> entry : list) {
            sortedValues.add(params.get(entry.getKey()));
        }

        return joinAndSign(sortedValues);
    }

    public static String joinAndSign(List<String> paramValues) {
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        for (int i = 0; i < paramValues.size(); i++) {
            // Null values become empty, so [null, "x"] joins to "|x". An empty list joins to ""
            // before it is digested.
            builder.append(paramValues.get(i) == null ? "" : paramValues.get(i).trim());
            if (i != paramValues.size() - 1) {
                builder.append("|");
            }
        }

        LogUtils2.error("signer", builder.toString(), null);
        return DigestUtils.digest(builder.toString());

    }

}
