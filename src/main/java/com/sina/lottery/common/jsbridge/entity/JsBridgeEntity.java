/*
 * Carries one bridge call in both directions: the page's side fills id, method and params, and the
 * app fills error and result before the entity goes back. Params and ResultBean are the nested
 * bodies of the two sides, so a native handler reads getParams() for its inputs and builds a
 * ResultBean for its output. method and params have no setters here, so they are only read once
 * the entity exists.
 */
package com.sina.lottery.common.jsbridge.entity;

import com.sina.lottery.common.jsbridge.JsCallback;

/**
 * One message of the JS bridge: the page sends {"id", "method", "params"} through sendToNative, and
 * the app answers with {"id", "error", "result"} through JsCallback. error is the code of a
 * JsCallback.JsCallbackErro (0 when the call went through).
 */
public class JsBridgeEntity {
    private String id;
    private String method;
    private Params params;
    /**
     * Held as the plain int code rather than the enum; an entity whose setError is never called
     * keeps the Java default 0.
     */
    private int error;
    /**
     * Stays null until setResult, so a reply without a result carries no result value.
     */
    private ResultBean result;

    public String getId() {
        return id;
    }

    /**
     * id is the only field of the call side that has a setter.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * getMethod names the native method the page asks for; the entity itself does not check it
     * against any list.
     */
    public String getMethod() {
        return method;
    }

    /**
     * Null unless filled, since the field has no initializer and no setter, so a handler reading
     * it must allow for that.
     */
    public Params getParams() {
        return params;
    }

    public int getError() {
        return error;
    }

    /**
     * Takes the enum and stores its getValue() code; a null argument throws NullPointerException,
     * since getValue() is called on it.
     */
    public void setError(JsCallback.JsCallbackErro error) {
        this.error = error.getValue();
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The parameters a page passes with a call; each native method reads the ones it needs.
     */
    public static class Params {
        /**
         * Fields that are not filled keep their Java defaults: null for the strings, false for
         * show, showDefaultTitlebar, showMoreOption and auto.
         */
        private String action;
        private String attrs;
        private String event;
        private String fileName;
        private String key;
        private String message;
        private String name;
        private String orientation;
        private String pdtIds;
        private String pdtType;
        private String price;
        private String shareContent;
        private String shareImageUrl;
        private String shareUrl;
        private String text;
        private String title;
        private String type;
        private String url;
        private String value;
        private String miniProgramEnvironment;
        private String miniProgramId;
        private String miniProgramPath;
        private boolean show;
        private boolean showDefaultTitlebar;
        private boolean showMoreOption;
        private boolean auto;
        /**
         * The underscore names carry through to the getters (getBtn_text and the two below), so
         * callers use them as written.
         */
        private String btn_text;
        private String yes_btn_text;
        private String no_btn_text;
        /**
         * timestamp is public with no getter and is read straight from the field.
         */
        public String timestamp;
        /** "1" when a lottery VIP may read the product free. */
        public String isFreeForLottovip;

        public String getAction() {
            return action;
        }

        public String getAttrs() {
            return attrs;
        }

        public String getEvent() {
            return event;
        }

        public String getFileName() {
            return fileName;
        }

        public String getKey() {
            return key;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public String getOrientation() {
            return orientation;
        }

        public String getPdtIds() {
            return pdtIds;
        }

        public String getPdtType() {
            return pdtType;
        }

        public String getPrice() {
            return price;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getValue() {
            return value;
        }

        public String getMiniProgramEnvironment() {
            return miniProgramEnvironment;
        }

        public String getMiniProgramId() {
            return miniProgramId;
        }

        public String getMiniProgramPath() {
            return miniProgramPath;
        }

        /**
         * The booleans use get* getters here except auto, which has isAuto below.
         */
        public boolean getShow() {
            return show;
        }

        public boolean getShowDefaultTitlebar() {
            return showDefaultTitlebar;
        }

        public boolean getShowMoreOption() {
            return showMoreOption;
        }

        public String getBtn_text() {
            return btn_text;
        }

        public String getYes_btn_text() {
            return yes_btn_text;
        }

        public String getNo_btn_text() {
            return no_btn_text;
        }

        public boolean isAuto() {
            return auto;
        }
    }

    /**
     * The values handed back to the page; only the ones a call sets go into the JSON.
     */
    public static class ResultBean {
        /**
         * value has only a setter; of the string fields only YES, NO and CLOSE can also be read
         * back.
         */
        private String value;
        private String YES;
        private String NO;
        private String CLOSE;
        private String appName;
        private String appVersionNum;
        private String caller;
        private String channelId;
        private String clientId;
        private String jwt;
        private String name;
        private String shareSource;
        private String systemName;
        private String systemUniqueToken;
        private String systemVersionNum;
        private String userIcon;
        private String userName;
        private String userPhoneNum;
        /**
         * refreshToken is public with no setter, so it is assigned directly.
         */
        public String refreshToken;

        public void setValue(String value) {
            this.value = value;
        }

        public String getYES() {
            return YES;
        }

        /**
         * YES, NO and CLOSE keep their upper-case names in both the field and the accessors.
         */
        public void setYES(String YES) {
            this.YES = YES;
        }

        public String getNO() {
            return NO;
        }

        public void setNO(String NO) {
            this.NO = NO;
        }

        public String getCLOSE() {
            return CLOSE;
        }

        public void setCLOSE(String CLOSE) {
            this.CLOSE = CLOSE;
        }

        /**
         * Each remaining setter fills one field and returns nothing, so calls on a ResultBean are
         * not chained.
         */
        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppVersionNum(String appVersionNum) {
            this.appVersionNum = appVersionNum;
        }

        public void setCaller(String caller) {
            this.caller = caller;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setJwt(String jwt) {
            this.jwt = jwt;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShareSource(String shareSource) {
            this.shareSource = shareSource;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }

        public void setSystemUniqueToken(String systemUniqueToken) {
            this.systemUniqueToken = systemUniqueToken;
        }

        public void setSystemVersionNum(String systemVersionNum) {
            this.systemVersionNum = systemVersionNum;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * As with every setter here, the argument is stored unchecked, so passing null leaves the
         * field null.
         */
        public void setUserPhoneNum(String userPhoneNum) {
            this.userPhoneNum = userPhoneNum;
        }
    }
}
