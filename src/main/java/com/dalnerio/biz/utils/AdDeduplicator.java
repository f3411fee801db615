/*
 * Picks the ads to show from a bid list. Conditional ads whose targeting JSON shares a key=value
 * pair, directly or through a chain of other ads, are merged into one group with a union-find
 * structure, and only the best ad of each group survives. Survivors are ranked by eCPM and the
 * first five are kept, then the highest-eCPM unconditional ad is appended last. The result holds
 * at most six ads, and an empty input gives an empty list.
 */
package com.dalnerio.biz.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import com.dalnerio.core.bid.data.BidAd;

public class AdDeduplicator {
    
    // 核心方法：从广告列表中选择满足条件的广告
    public static List<BidAd> selectAds(List<BidAd> allAds) {
        List<BidAd> unconditionalAds = new ArrayList<>();
        List<BidAd> conditionalAds = new ArrayList<>();
        
        // 1. 将广告分为无条件块和有条件块
        for (BidAd ad : allAds) {
            // Unconditional ads skip grouping and only compete among themselves for the single
            // trailing slot.
            if (ad.isConditional()) {
                conditionalAds.add(ad);
            } else {
                unconditionalAds.add(ad);
            }
        }
        
        // 2. 对有条件广告进行并查集分组
        // 2.1 构建键值对到广告索引的映射
        Map<String, Set<Integer>> keyValueToIndices = new HashMap<>();
        for (int i = 0; i < conditionalAds.size(); i++) {
            BidAd ad = conditionalAds.get(i);
            JSONObject jsonObject = null;
            // If parsing throws, jsonObject stays null, the ad gets no pairs and ends up alone in
            // its own group.
            try {
                jsonObject = new JSONObject(ad.getTargeting());
            } catch (Exception e) {
                e.printStackTrace();
            }

            Map<String, String> targeting = parseJsonToMap(jsonObject);

            for (Map.Entry<String, String> entry : targeting.entrySet()) {
                // Key and value are joined into one string, so {"city":"x"} gives "city=x"; ads
                // match only when both texts are equal.
                String keyValue = entry.getKey() + "=" + entry.getValue();
                if (!keyValueToIndices.containsKey(keyValue)) {
                    keyValueToIndices.put(keyValue, new HashSet<>());
                }
                keyValueToIndices.get(keyValue).add(i);
            }
        }
        
        // 2.2 使用并查集合并相同键值对的广告
        UnionFind uf = new UnionFind(conditionalAds.size());
        // Grouping is transitive: A{city=x}, B{city=x, os=y} and C{os=y} form one group although A
        // and C share nothing.
        for (Set<Integer> indices : keyValueToIndices.values()) {
            // A pair held by one ad links nothing; otherwise joining every member to the first is
            // enough to connect them, whatever order the HashSet gives.
            if (indices.size() >= 2) {
                Integer[] indexArray = indices.toArray(new Integer[0]);
                for (int i = 1; i < indexArray.length; i++) {
                    uf.union(indexArray[0], indexArray[i]);
                }
            }
        }
        
        // 3. 构建分组
        Map<Integer, List<BidAd>> groups = new HashMap<>();
        for (int i = 0; i < conditionalAds.size(); i++) {
            // Roots are read only after all unions, so each ad's final root names its group.
            int root = uf.find(i);
            if (!groups.containsKey(root)) {
                groups.put(root, new ArrayList<>());
            }
            groups.get(root).add(conditionalAds.get(i));
        }
        
        // 4. 每组保留一个价格最高的广告
        List<BidAd> selectedConditionalAds = new ArrayList<>();

        for (List<BidAd> group : groups.values()) {
            // 对组内广告进行排序
            for (int i = 0; i < group.size() - 1; i++) {
                for (int j = 0; j < group.size() - 1 - i; j++) {
                    BidAd currentAd = group.get(j);
                    BidAd nextAd = group.get(j + 1);

                    // 优先按eCPM排序（降序）
                    if (currentAd.getEcpm() < nextAd.getEcpm()) {
                        // 交换位置
                        group.set(j, nextAd);
                        group.set(j + 1, currentAd);
                    } else if (currentAd.getEcpm() == nextAd.getEcpm()) {
                        // eCPM相同按adId字典序排序（升序）
                        if (currentAd.getAdId().compareTo(nextAd.getAdId()) > 0) {
                            // 交换位置
                            group.set(j, nextAd);
                            group.set(j + 1, currentAd);
                        }
                    }
                }
            }

            if (!group.isEmpty()) {
                selectedConditionalAds.add(group.get(0));
            }
        }
        
        // 5. 按价格降序排序
        for (int i = 0; i < unconditionalAds.size() - 1; i++) {
            for (int j = 0; j < unconditionalAds.size() - 1 - i; j++) {
                BidAd currentAd = unconditionalAds.get(j);
                BidAd nextAd = unconditionalAds.get(j + 1);

                // 优先按eCPM排序（降序）
                if (currentAd.getEcpm() < nextAd.getEcpm()) {
                    // 交换位置
                    unconditionalAds.set(j, nextAd);
                    unconditionalAds.set(j + 1, currentAd);
                }
            }
        }

        // Same eCPM-only ordering; among equal eCPM the order is whatever HashMap iteration over
        // the groups produced.
        for (int i = 0; i < selectedConditionalAds.size() - 1; i++) {
            for (int j = 0; j < selectedConditionalAds.size() - 1 - i; j++) {
                BidAd currentAd = selectedConditionalAds.get(j);
                BidAd nextAd = selectedConditionalAds.get(j + 1);

                // 优先按eCPM排序（降序）
                if (currentAd.getEcpm() < nextAd.getEcpm()) {
                    // 交换位置
                    selectedConditionalAds.set(j, nextAd);
                    selectedConditionalAds.set(j + 1, currentAd);
                }
            }
        }

        // 6. 取前5个
        int limit = Math.min(5, selectedConditionalAds.size());
        // For example, 8 groups and 3 unconditional ads give 5 winners plus 1 unconditional, 6 in
        // total; 2 groups and no unconditional ads give 2.
        List<BidAd> combined = new ArrayList<>();
        for (int i = 0; i < limit; i++) {
            combined.add(selectedConditionalAds.get(i));
        }

        // 7. 混合列表，追加价格最高的无条件广告
        if (unconditionalAds != null && !unconditionalAds.isEmpty()) {
            // Always placed after the conditional ads, whatever its eCPM.
            combined.add(unconditionalAds.get(0));
        }

        return combined;
    }
    
    // 辅助方法：解析JSON到Map<String, String>
    public static Map<String, String> parseJsonToMap(JSONObject jsonObject) {
        // Reads only top-level keys and turns each value into its toString text, so 3 becomes "3"
        // and a nested object its JSON text; a null object gives an empty map.
        Map<String, String> map = new HashMap<>();
        if (jsonObject == null) {
            return map;
        }
        
        // 遍历JSONObject的所有键值对
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.opt(key);
            // 将所有值转换为字符串
            map.put(key, value != null ? value.toString() : null);
        }
        
        return map;
    }
    
    // 并查集内部类
    static class UnionFind {
        /**
         * parent[i] == i marks i as the root of its set.
         */
        private final int[] parent;
        
        public UnionFind(int size) {
            parent = new int[size];
            for (int i = 0; i < size; i++) {
                parent[i] = i;
            }
        }
        
        /**
         * Recursive find with path compression: each node on the path is pointed straight at the
         * root, shortening later lookups.
         */
        public int find(int x) {
            if (parent[x] != x) {
                parent[x] = find(parent[x]);
            }
            return parent[x];
        }
        
        /**
         * No rank balancing: y's root is hung under x's root; joining two members of one set
         * changes nothing.
         */
        public void union(int x, int y) {
            int rootX = find(x);
            int rootY = find(y);
            if (rootX != rootY) {
                parent[rootY] = rootX;
            }
        }
    }
}
