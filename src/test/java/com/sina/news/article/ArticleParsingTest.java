/*
 * Checks the article path without a web view. ArticleGsonHelper turns server JSON into a
 * NewsContent, ArticleNewsContentParser turns that into typed elements, and the elements are
 * serialized to JSON for the page. The click helpers and JavascriptBridge then read what the page
 * sends back. ArticleSDK is initialized with the application before each test. The parser asks an
 * IArticleSdkParser for app-side answers: WeChat state, channel subscription and cached files.
 * JavascriptBridge holds commands until the page is marked ready, and it hands page messages to
 * the command executor by method name.
 */
package com.sina.news.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sina.news.article.bean.NewsCommentBean;
import com.sina.news.article.bean.NewsContent;
import com.sina.news.article.bean.WeChatAppInstalledState;
import com.sina.news.article.bean.element.NewsElement;
import com.sina.news.article.browser.JavascriptBridge;
import com.sina.news.article.util.ArticleGsonHelper;
import com.sina.news.article.util.ArticleInvokeFunctionHelper;
import com.sina.news.article.util.ArticleNewsContentParser;
import com.sina.news.article.util.ArticleNewsElementClickUtil;
import com.sina.news.article.util.IArticleSdkParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The article job: an article from the server is parsed into the elements the page script draws,
 * and the page's clicks and commands come back to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleParsingTest {

    /**
     * Reports WeChat as installed without API support, no channel as subscribed, and null from the
     * cache lookup. The share flags and the avatar download queue below follow from these answers.
     */
    private final IArticleSdkParser app = new IArticleSdkParser() {
        @Override
        public WeChatAppInstalledState checkWXAppState() {
            WeChatAppInstalledState state = new WeChatAppInstalledState();
            state.setIsWXAppInstalled(true);
            state.setIsWXAppSupportAPI(false);
            return state;
        }

        @Override
        public boolean isChannelSubscribed(String channelId) {
            return false;
        }

        @Override
        public String getFileFromCachePrefixFileScheme(String filePath) {
            return null;
        }
    };

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The SDK gets the application before any parser is built.
        ArticleSDK.getInstance().initialize(context);
    }

    private static NewsContent article(String json) {
        // Parses server JSON straight into the NewsContent bean, shaped as status plus a data
        // object.
        return ArticleGsonHelper.parse(json, NewsContent.class);
    }

    @Test
    public void articleBecomesTitleTextAndShareElements() {
        NewsContent content = article("{\"status\":0,\"data\":{\"title\":\"开奖公告\",\"source\":\"彩票中心\","
                + "\"content\":\"第一段<br/><br/>第二段\"}}");
        ArticleNewsContentParser parser = new ArticleNewsContentParser("", content, new ArrayList<String>(), app);

        // The elements are serialized and parsed back, so the test reads them as the page script
        // would: an object whose data array holds entries with a type and data.
        JsonObject page = JsonParser.parseString(ArticleGsonHelper.toString(parser.extractElements(false))).getAsJsonObject();
        JsonArray elements = page.getAsJsonArray("data");
        // The title element comes first and carries both the title and the source.
        JsonObject title = elements.get(0).getAsJsonObject();
        assertEquals("title", title.get("type").getAsString());
        assertEquals("开奖公告", title.getAsJsonObject("data").get("title").getAsString());
        assertEquals("彩票中心", title.getAsJsonObject("data").get("source").getAsString());

        List<String> texts = new ArrayList<>();
        JsonObject share = null;
        for (int i = 0; i < elements.size(); i++) {
            JsonObject e = elements.get(i).getAsJsonObject();
            // Some entries have no type and are skipped.
            if (!e.has("type")) {
                continue;
            }
            if ("text".equals(e.get("type").getAsString())) {
                texts.add(e.get("data").getAsString());
            } else if ("share".equals(e.get("type").getAsString())) {
                share = e.getAsJsonObject("data");
            }
        }
        // the empty line between the paragraphs is dropped
        assertEquals(2, texts.size());
        assertEquals("第二段", texts.get(1));
        // WeChat installed without API support: friend-circle share stays, direct share goes off
        assertEquals(1, share.get("friends").getAsInt());
        // WeChat's state sets the flags: friends is 1 and weixin is 0.
        assertEquals(0, share.get("weixin").getAsInt());
    }

    @Test
    public void adBannerWithoutWidthKeepsItsHeight() {
        // The banner gives a height of 100 and no width.
        NewsContent content = article("{\"data\":{\"content\":\"正文\","
                + "\"adBanner\":{\"data\":{\"kpic\":\"http://img/ad.jpg\",\"height\":100}}}}");
        ArticleNewsContentParser parser = new ArticleNewsContentParser("", content, new ArrayList<String>(), app);

        parser.extractElements(false);
        // After extraction the banner height is still 100.
        assertEquals(100, content.getData().getAdBanner().getData().getHeight());
    }

    @Test
    public void vipCommentsWinOverHotCommentsAndNoCommentsGiveNothing() {
        // Empty content is enough, because only the comment method is exercised.
        NewsContent content = article("{\"data\":{\"content\":\"\"}}");
        ArticleNewsContentParser parser = new ArticleNewsContentParser("", content, new ArrayList<String>(), app);
        ArrayList<String> urls = new ArrayList<>();

        NewsCommentBean both = ArticleGsonHelper.parse("{\"data\":{"
                + "\"vlist\":[{\"mid\":\"v1\",\"wbProfileImg\":\"http://img/v1.png\",\"time\":100}],"
                + "\"cmnthotList\":[{\"mid\":\"h1\",\"time\":100}]}}", NewsCommentBean.class);
        // With both lists present, the element built is people_comments from vlist, not
        // hot_comments.
        NewsElement element = parser.getHotCommentsJson(both, urls);
        assertEquals("people_comments", element.getType());
        // the avatar is not cached, so it is queued for download
        assertEquals("http://img/v1.png", urls.get(0));

        NewsCommentBean hotOnly = ArticleGsonHelper.parse("{\"data\":{\"cmnthotList\":[{\"mid\":\"h1\",\"time\":100}]}}", NewsCommentBean.class);
        // With only cmnthotList, the element type becomes hot_comments.
        assertEquals("hot_comments", parser.getHotCommentsJson(hotOnly, urls).getType());

        // A bean with no data gives null rather than an element.
        assertNull(parser.getHotCommentsJson(new NewsCommentBean(), urls));
    }

    @Test
    public void pageClicksAreReadAndBrokenPayloadsIgnored() {
        // The click helpers parse the payload string from the page: the image URL comes from
        // data.pic and the reply mid from data.mid. A missing mid, or text that is not JSON, gives
        // null without an exception.
        assertEquals("http://img/a.jpg",
                ArticleNewsElementClickUtil.getImageUrl("{\"data\":{\"pic\":\"http://img/a.jpg\"}}").getUrl());
        assertEquals("m1", ArticleNewsElementClickUtil.getCommentReplyMid("{\"data\":{\"mid\":\"m1\"}}"));
        assertNull(ArticleNewsElementClickUtil.getCommentReplyMid("{\"data\":{}}"));
        assertNull(ArticleNewsElementClickUtil.getImageUrl("not json"));
    }

    /**
     * A command executor that records each script the bridge asks it to run and offers htmlReady
     * as a method the bridge can reach by name.
     */
    public static class Screen implements JavascriptBridge.IWebViewCommand {
        final List<String> scripts = new ArrayList<>();
        String readyContent;

        @Override
        public void executeCommand(String pAction, String params) {
            // Hands the action name and its parameters to ArticleInvokeFunctionHelper, which calls
            // this object's method of that name.
            ArticleInvokeFunctionHelper.invokeMethod(this, pAction, params);
        }

        @Override
        public void requestJavascriptAction(String pCommand) {
            scripts.add(pCommand);
        }

        /**
         * The test finds htmlReady inside the content, so what arrives here holds the method name
         * and not only the data object.
         */
        public void htmlReady(String content) {
            readyContent = content;
        }
    }

    @Test
    public void commandsWaitForThePageAndPageCommandsReachTheScreen() {
        Screen screen = new Screen();
        JavascriptBridge bridge = new JavascriptBridge();
        bridge.setWebViewCommandExecutor(screen);

        // The page is not yet ready, so the command is held and nothing reaches the executor.
        bridge.requestJavascriptAction("fill-image", "{\"target\":\"a\"}");
        assertTrue(screen.scripts.isEmpty());
        bridge.setWebViewReady(true);
        // Once ready is set, performWaitingCommands sends the held command on as a script that
        // starts with javascript:.
        bridge.performWaitingCommands();
        assertEquals(1, screen.scripts.size());
        assertTrue(screen.scripts.get(0).startsWith("javascript:"));

        // A page message names the method, and the bridge passes it on through executeCommand to
        // Screen.htmlReady.
        bridge.process("{\"method\":\"htmlReady\",\"data\":{}}");
        assertTrue(screen.readyContent.contains("htmlReady"));
        // an unknown method is dropped
        bridge.process("{\"method\":\"noSuchMethod\"}");
    }
}
