/*
 * Carries messages in both directions between native code and the article page's JavaScript. Page
 * scripts call process through the registered JavaScript interface; the JSON is parsed into a
 * Command, and its method name plus the raw JSON go to the IWebViewCommand executor. Native
 * callers go the other way. requestJavascriptAction fills a listener.trigger template, and
 * requestJavascriptActionWithCallBack fills a caller-supplied template. Both queue the script by
 * type while the page is not ready. After setWebViewReady(true), a call to
 * performUnPerformedCommands or performWaitingCommands sends the queue through the executor, so
 * the executor must be set before either flush runs.
 */
package com.sina.news.article.browser;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.sina.news.article.bean.Command;
import com.sina.news.article.util.ArticleGsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class JavascriptBridge {

    // 网页端发往客户端的命令
    public interface Commands {

        // h5中自定义url触发的内置事件
        String JS2NClickUrl = "urlClick";

        String JS2NH5Event = "native_bridge";
    }

    // 字体大小变更
    public static final String N2JsFontChange = "font-change";
    // 昼夜间模式变更
    public static final String N2JsNightModleChange = "switch-daynight";
    // 部分插入内容
    public static final String N2JSInsertContent = "content-insert";
    // 填充图片
    public static final String N2JSFillImage = "img-load";

    // 刷新全文新闻
    public static final String N2JSReplaceContent = "content-load";

    // 点赞 微博状态改变
    public static final String N2JsAttitudeDiggerWeibo = "digger-weibo-status-synch";

    // 更新星座图片
    public static final String N2JsUpdateConstellation = "update-constellation";

    // 停止音频视频播放
    public static final String N2JsStopAuido = "page-blur";

    /**
     * Script template: [data] is replaced by the raw params, which go in unquoted and so must
     * already be a JavaScript literal such as a JSON object, and [type] by the event name inside
     * quotes. The try/catch keeps a page without window.listener from throwing. Example: type
     * img-load with params {"url":"a"} gives
     * try{window.listener.trigger("img-load",{"url":"a"});}catch(e){}.
     */
    private static final String HTML_EVENT_DATA =
            "try{window.listener.trigger(\"[type]\",[data]);}catch(e){}";

    // 未执行命令
    private HashMap<String, ArrayList<String>> mUnperformedCommands = new LinkedHashMap<String, ArrayList<String>>();

    /**
     * Volatile so a change made through setWebViewReady, which is not synchronized, is seen by the
     * synchronized senders on other threads.
     */
    private volatile boolean isWebViewReady;

    private IWebViewCommand mWebViewCommandExecutor;

    /**
     * Treats type itself as a script template and fills its [data] placeholder; unlike the request
     * methods nothing is queued, so the call has no effect if the page is not ready or no executor
     * is set.
     */
    public synchronized void callBackJavascriptAction(String type, String params){
        String jsonStr = type.replace("[data]", params);
        if (isWebViewReady && null != mWebViewCommandExecutor){
            mWebViewCommandExecutor.requestJavascriptAction(getJsExecuteCode(jsonStr));
        }
    }

    public synchronized void executeCommand(String act, String params) {
        if (null != mWebViewCommandExecutor) {
            mWebViewCommandExecutor.executeCommand(act, params);
        }
    }

    /**
     * Turns a script into a javascript: URL, e.g. foo() becomes javascript:foo().
     */
    public String getJsExecuteCode(String commandStr) {
        return "javascript:" + commandStr;
    }

    public IWebViewCommand getWebViewCommandExecutor() {
        return mWebViewCommandExecutor;
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect the next flush.
     */
    public HashMap<String, ArrayList<String>> getmUnperformedCommands() {
        return mUnperformedCommands;
    }

    public boolean isWebViewReady() {
        return isWebViewReady;
    }

    /**
     * 执行之前缓存的webview命令
     */
    public synchronized void performUnPerformedCommands() {
        // Until the page is ready the queue is left untouched. Each type's scripts are then sent
        // in order, skipping empty ones, and the entry is removed through the iterator so the map
        // can change while it is being walked.
        if(!this.isWebViewReady) {
            return;
        }
        Iterator<Map.Entry<String, ArrayList<String>>> iterator = mUnperformedCommands
                .entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ArrayList<String>> entry = iterator.next();
            ArrayList<String> commands = entry.getValue();
            for (String command : commands) {
                if(TextUtils.isEmpty(command)) {
                    continue;
                }
                mWebViewCommandExecutor.requestJavascriptAction(getJsExecuteCode(command));
            }
            iterator.remove();
        }
    }

    /**
     * 执行等待中的缓存命令
     */
    public synchronized void performWaitingCommands() {
        // Runs the same flush over the same map as performUnPerformedCommands, so whichever runs
        // first after the page is ready sends the queue and the other finds it empty.
        if(!this.isWebViewReady) {
            return;
        }
        Iterator<Map.Entry<String, ArrayList<String>>> iterator = mUnperformedCommands.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ArrayList<String>> entry = iterator.next();
            ArrayList<String> commands = entry.getValue();
            for (String command : commands) {
                if(TextUtils.isEmpty(command)) {
                    continue;
                }
                mWebViewCommandExecutor.requestJavascriptAction(getJsExecuteCode(command));
            }
            iterator.remove();
        }
    }

    /**
     * Page scripts reach this on a WebView background thread, not the UI thread. Empty input, or
     * JSON for which ArticleGsonHelper returns null, is ignored; otherwise the whole original JSON
     * is forwarded with the method name.
     */
    @JavascriptInterface
    public void process(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        Command mCommand = ArticleGsonHelper.parse(json, Command.class);
        if (mCommand == null) {
            return;
        }
        String act = mCommand.getMethod();
        executeCommand(act, json);
    }

    public synchronized void requestJavascriptAction(String type, String params){
        // Since && binds tighter than ||, this returns for content-load with empty params and for
        // params equal to the string null under any type.
        if("content-load".equals(type) && TextUtils.isEmpty(params) || "null".equals(params)) {
            return;
        }
        String jsonStr = HTML_EVENT_DATA.replace("[data]", params);
        jsonStr = jsonStr.replace("[type]", type);
        // Before the page is ready, the finished script is added to this type's list; the put
        // stores a newly made list and changes nothing for an existing one.
        if (!isWebViewReady) {
            ArrayList<String> commands = mUnperformedCommands.get(type);
            if(commands == null) {
                commands = new ArrayList<String>();
            }
            commands.add(jsonStr);
            mUnperformedCommands.put(type, commands);
        } else {
            if(mWebViewCommandExecutor != null) {
                mWebViewCommandExecutor.requestJavascriptAction(getJsExecuteCode(jsonStr));
            }
        }
    }

    /**
     * Here type is the whole script with a [data] placeholder and also the queue key, so queued
     * scripts are grouped by template. Example: type window.cb([data]) with params {} gives
     * window.cb({}).
     */
    public synchronized void requestJavascriptActionWithCallBack(String type, String params){
        if(TextUtils.isEmpty(params) || "null".equals(params)) {
            return;
        }

        if(type.isEmpty()) {
            return;
        }

        String jsonStr = type.replace("[data]", params);

        if (!isWebViewReady) {
            ArrayList<String> commands = mUnperformedCommands.get(type);
            if(commands == null) {
                commands = new ArrayList<String>();
            }
            commands.add(jsonStr);
            mUnperformedCommands.put(type, commands);
        } else {
            if(mWebViewCommandExecutor != null) {
                mWebViewCommandExecutor.requestJavascriptAction(getJsExecuteCode(jsonStr));
            }
        }
    }
    /**
     * Sends window.<method> straight to the executor, with no ready check or queue; method init()
     * produces javascript:window.init().
     */
    public synchronized void runJavascriptMethod(String method){
        String jsonStr = String.format("window.%s", method);
        if (null != mWebViewCommandExecutor){
            mWebViewCommandExecutor.requestJavascriptAction(getJsExecuteCode(jsonStr));
        }
    }

    public synchronized void setWebViewCommandExecutor(IWebViewCommand pDriver) {
        this.mWebViewCommandExecutor = pDriver;
    }

    /**
     * Only sets the flag; scripts queued earlier stay queued until a flush method is called.
     */
    public void setWebViewReady(boolean isReady) {
        this.isWebViewReady = isReady;
    }

    /**
     * Host side of the bridge: executeCommand receives actions from the page, and
     * requestJavascriptAction receives javascript: URLs to run in it.
     */
    public interface IWebViewCommand {

        void executeCommand(String pAction, String params);

        void requestJavascriptAction(String pCommand);
    }

}
