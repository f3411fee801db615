/*
 * Holds one titled row of a tip. Its params list carries key/number pairs, each with a red flag,
 * and ParamsBean stores each value unchanged.
 */
package com.sina.lottery.hero.entity;

import java.util.List;

public class ZjTipItem {
    private String title;
    private List<ParamsBean> params;

    public List<ParamsBean> getParams() {
        return params;
    }

    public String getTitle() {
        return title;
    }

    public void setParams(List<ParamsBean> params) {
        this.params = params;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ParamsBean {
        private String key;
        /**
         * Read and written only through getNumber and setNumber, not through accessors named after
         * num.
         */
        private String num;
        /**
         * A boxed Boolean that starts false. setRed(null) makes getRed return null, and unboxing
         * that to a boolean throws NullPointerException.
         */
        private Boolean red = false;

        public String getKey() {
            return key;
        }

        public String getNumber() {
            return num;
        }

        public Boolean getRed() {
            return red;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setNumber(String num) {
            this.num = num;
        }

        public void setRed(Boolean red) {
            this.red = red;
        }
    }

}
