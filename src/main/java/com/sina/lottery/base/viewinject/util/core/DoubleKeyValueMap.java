/*
 * Stores values under a pair of keys as a two-level map: an outer ConcurrentHashMap from the first
 * key to an inner ConcurrentHashMap from the second key to the value. put creates the inner map
 * the first time a first key is used, and every read looks up the inner map first, returning null
 * or false when it is absent. Removing by both keys only empties entries, so a first key can
 * remain with an empty inner map, which still shows in getFirstKeys and containsKey(K1) but adds
 * zero to size.
 */
package com.sina.lottery.base.viewinject.util.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DoubleKeyValueMap<K1, K2, V> {

    /**
     * Outer map; each inner map belongs to one first key and is created only inside put.
     */
    private ConcurrentHashMap<K1, ConcurrentHashMap<K2, V>> k1_k2V_map;

    public DoubleKeyValueMap() {
        k1_k2V_map = new ConcurrentHashMap<K1, ConcurrentHashMap<K2, V>>();
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        // Each inner map is cleared before the outer map, so a caller still holding a map returned
        // by get(K1) sees it emptied too.
        if (k1_k2V_map.size() > 0) {
            for (ConcurrentHashMap<K2, V> map : k1_k2V_map.values()) {
                map.clear();
            }
            k1_k2V_map.clear();
        }
    }

    public boolean containsKey(K1 key1, K2 key2) {
        // A first key whose inner map has been emptied by remove(K1, K2) still passes this check
        // but yields false for any second key.
        if (k1_k2V_map.containsKey(key1)) {

            ConcurrentHashMap<K2, V> k2VMap = k1_k2V_map.get(key1);

            return k2VMap.containsKey(key2);

        } else {
            return false;
        }
    }

    /**
     * 获取某一key1对应的子map
     */
    public ConcurrentHashMap<K2, V> get(K1 k1) {
        // Returns the live inner map rather than a copy, so changes made through it show up here;
        // null when the first key was never put or has been removed.
        return k1_k2V_map.get(k1);
    }

    /**
     * 获取某一key1对应的所有的value
     */
    public Collection<V> getAllValues(K1 k1) {
        ConcurrentHashMap<K2, V> k2VMap = k1_k2V_map.get(k1);
        // values() is a view backed by the inner map, so it follows later puts and removes under
        // the same first key.
        return null == k2VMap ? null : k2VMap.values();
    }

    /**
     * 获取所有key1
     */
    public Set<K1> getFirstKeys() {
        return k1_k2V_map.keySet();
    }

    /**
     * 存入值
     */
    public void put(K1 k1, K2 k2, V v) {

        // Any null argument makes the call a silent no-op; ConcurrentHashMap would reject a null
        // key or value with an exception.
        if (null == k1 || null == k2 || v == null) {
            return;
        }

        if (k1_k2V_map.containsKey(k1)) {

            ConcurrentHashMap<K2, V> k2VMap1 = k1_k2V_map.get(k1);

            // If the inner map vanished between containsKey and get, a fresh one is built and
            // stored under the first key.
            if (null != k2VMap1) {
                k2VMap1.put(k2, v);
            } else {
                k2VMap1 = new ConcurrentHashMap<>();
                k2VMap1.put(k2, v);

                k1_k2V_map.put(k1, k2VMap1);
            }


        } else {

            ConcurrentHashMap<K2, V> k2VMap1 = new ConcurrentHashMap<>();
            k2VMap1.put(k2, v);

            k1_k2V_map.put(k1, k2VMap1);
        }
    }

    public void remove(K1 key1) {
        k1_k2V_map.remove(key1);
    }

    public int size() {

        // An empty outer map gives 0 without walking any inner maps.
        int size = k1_k2V_map.size();

        if (0 == size) {
            return 0;
        }

        // Counts values, not first keys: first key A with 2 entries and B with 3 gives 5, not 2.
        int total = 0;
        for (ConcurrentHashMap<K2, V> map : k1_k2V_map.values()) {
            total += map.size();
        }

        return total;
    }

    /**
     * 获取某一key1,key2对应的值
     */
    public V get(K1 k1, K2 k2) {
        ConcurrentHashMap<K2, V> k2VMap = k1_k2V_map.get(k1);
        if (null == k2VMap) {
            return null;
        } else {
            return k2VMap.get(k2);
        }

    }

    public void remove(K1 key1, K2 key2) {
        ConcurrentHashMap<K2, V> k2VMap = k1_k2V_map.get(key1);
        if (null != k2VMap) {
            k2VMap.remove(key2);
        }

    }

    public boolean containsKey(K1 key1) {
        return k1_k2V_map.containsKey(key1);
    }

    public Collection<V> getAllValues() {

        // Copies values from every inner map into a new ArrayList, so later puts and removes do
        // not change the returned collection.
        Collection<V> values = null;
        Set<K1> keys = k1_k2V_map.keySet();
        if (null != keys) {
            values = new ArrayList<>();
            for (K1 key : keys) {
                ConcurrentHashMap<K2, V> k2VMap = k1_k2V_map.get(key);
                Collection<V> vValues = k2VMap.values();
                if (null != vValues) {
                    values.addAll(vValues);
                }
            }
        }

        return values;
    }
}
