/*
 * Groups two nested types: SupportH5JsonData, the support block handed to the page, and
 * JsDiggerSendWeiboClick, a click the page sends back; the outer class has no members of its own.
 */
package com.sina.news.article.bean;

/**
 * The attitude (support) part of an article: the data handed to the page and the page's clicks.
 */
public class NewsAttitude {

    public static class SupportH5JsonData {

        /**
         * Each picture comes as a pair of a remote address and a local one; the class keeps both
         * and does not derive one from the other.
         */
        private String buttonPic;
        private String localButtonPic;
        /**
         * Separate day and night animation pictures, each again with a local counterpart.
         */
        private String dayAnimatePic;
        private String localDayAnimatePic;
        private String nightAnimatePic;
        private String localNightAnimatePic;
        private String title;
        /**
         * total and current are plain ints, 0 when unset; nothing keeps current at or below total.
         */
        private int total;
        private int current;

        public String getButtonPic() {
            return buttonPic;
        }

        public void setButtonPic(String buttonPic) {
            this.buttonPic = buttonPic;
        }

        public String getLocalButtonPic() {
            return localButtonPic;
        }

        public void setLocalButtonPic(String localButtonPic) {
            this.localButtonPic = localButtonPic;
        }

        public String getDayAnimatePic() {
            return dayAnimatePic;
        }

        public void setDayAnimatePic(String dayAnimatePic) {
            this.dayAnimatePic = dayAnimatePic;
        }

        public String getLocalDayAnimatePic() {
            return localDayAnimatePic;
        }

        public void setLocalDayAnimatePic(String localDayAnimatePic) {
            this.localDayAnimatePic = localDayAnimatePic;
        }

        public String getNightAnimatePic() {
            return nightAnimatePic;
        }

        public void setNightAnimatePic(String nightAnimatePic) {
            this.nightAnimatePic = nightAnimatePic;
        }

        public String getLocalNightAnimatePic() {
            return localNightAnimatePic;
        }

        public void setLocalNightAnimatePic(String localNightAnimatePic) {
            this.localNightAnimatePic = localNightAnimatePic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }
    }

    /**
     * Takes its method from JsBase; the click's detail is a single int type in ClickData.
     */
    public static class JsDiggerSendWeiboClick extends JsBase {

        private ClickData data;

        /**
         * Lazily creates an empty ClickData, so getType yields 0 when the message carried no data.
         */
        public ClickData getData() {
            if (data == null) {
                data = new ClickData();
            }
            return data;
        }

        public static class ClickData {

            /**
             * type is an int with no values defined here.
             */
            private int type;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
