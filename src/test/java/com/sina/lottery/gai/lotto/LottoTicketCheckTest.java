/*
 * Tests the ticket check by picture in four ways: LottoPicCheckBiz against the gateway path, the
 * upload page's recognition hint, the crop step from the album, and the full route from the camera
 * page to the result and its shared picture. Each picture is a temporary three-byte file. A
 * sibling file named with ".txt" added to the picture's path holds the text the recogniser is to
 * read, and it is absent when there is none. PicCheckListener answers collect in answers as the
 * result bean or as "code:msg". After each test the session token and login state are reset, so
 * one test's login does not carry into the next.
 */
package com.sina.lottery.gai.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.picture.UCropEngine;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.lotto.lotto_pic_detect.ui.CompositePicDialogFragment;
import com.sina.lottery.gai.lotto.lotto_pic_detect.ui.LottoPicDetectActivity;
import com.sina.lottery.gai.lotto.lotto_pic_detect.ui.LottoPicDetectSuccessFragment;
import com.sina.lottery.gai.lotto.lotto_pic_detect.ui.LottoTakePicFragment;
import com.sina.lottery.gai.lotto.lotto_pic_detect.ui.LottoPicUploadFragment;
import com.sina.lottery.gai.lotto.lotto_pic_detect.LottoPicCheckBiz;
import com.sina.lottery.gai.lotto.lotto_pic_detect.PicCheckListener;
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.LottoPicCheckResultBean;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.user.base.UserSessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The ticket check by picture: the picture is sent only for a logged-in user, and the server's
 * answer becomes the check result or a failure with its code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LottoTicketCheckTest {
    /**
     * The check is posted to this path; the first test reads it back from the server's request
     * log.
     */
    private static final String GATEWAY = "/gateway/index/entry";

    private final List<Object> answers = new ArrayList<>();

    private final PicCheckListener listener = new PicCheckListener() {
        @Override
        public void picCheckSuccess(LottoPicCheckResultBean bean) {
            answers.add(bean);
        }

        @Override
        public void picCheckFail(int code, String msg) {
            // A failure is stored as code and message joined by a colon, so the seeded error below
            // reads "11201:" followed by its message.
            answers.add(code + ":" + msg);
        }
    };

    @After
    public void logOut() {
        BaseApplication.sessionToken = null;
        UserSessionManager.loginState = 0;
    }

    /**
     * Polls the main looper with 10 ms sleeps, up to 300 times, until answers grows past
     * answersBefore, the count taken before this request.
     */
    private void check(File picture, int answersBefore) throws InterruptedException {
        new LottoPicCheckBiz(RuntimeEnvironment.getApplication(), listener).requestPicCheck(picture.getPath());
        for (int i = 0; i < 300 && answers.size() == answersBefore; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void onlyALoggedInUsersPictureIsSentAndTheAnswerIsParsed() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        server.clear();
        File picture = File.createTempFile("ticket", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});

        // With install(false) the request is dropped: no server request is logged and no listener
        // callback runs.
        TestUser.install(false);
        new LottoPicCheckBiz(RuntimeEnvironment.getApplication(), listener).requestPicCheck(picture.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.requests().isEmpty());
        assertTrue(answers.isEmpty());

        TestUser.install(true);
        server.put(GATEWAY, "{\"lottoType\":\"101\",\"lottoTypeCn\":\"双色球\",\"issueNo\":\"2024001\",\"hasOpen\":true,"
                + "\"redResults\":[\"01\",\"02\",\"03\",\"04\",\"05\",\"06\"],\"blueResults\":[\"07\"],\"hasPrize\":false,\"result\":\"未中奖\"}");
        // answersBefore is 0, so the wait ends at the first answer.
        check(picture, 0);
        LottoPicCheckResultBean bean = (LottoPicCheckResultBean) answers.get(0);
        assertEquals("2024001", bean.getIssueNo());
        assertEquals("未中奖", bean.getResult());
        // The request log line starts with the method, so this checks a POST to the gateway path.
        assertTrue(server.requests().get(0).startsWith("POST " + GATEWAY));

        server.putError(GATEWAY, 11201, "无法识别");
        // One answer already exists, so the wait ends at the second.
        check(picture, 1);
        assertEquals("11201:无法识别", answers.get(1));
    }

    /** The upload page with the text the recogniser reads from the picture (null: none). */
    private View upload(String recognised) throws Exception {
        File picture = File.createTempFile("ticket", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        if (recognised != null) {
            // The recogniser text goes next to the picture, at the picture's path plus ".txt".
            Files.write(new File(picture.getPath() + ".txt").toPath(), recognised.getBytes(StandardCharsets.UTF_8));
        }
        return upload(picture);
    }

    private View upload(File picture) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Opens the upload page on the given path with the true flag, then idles so the
        // recognition result reaches the view before it is returned.
        LottoPicUploadFragment fragment = LottoPicUploadFragment.Companion.newInstance(picture.getPath(), true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    @Test
    public void recognisedTextWithALotteryNameLetsTheCheckGoOn() throws Exception {
        // The text names a lottery, so the hint stays invisible and the button offers a plain
        // confirm.
        View page = upload("中国体育彩票\n\n超级大乐透\n第24001期");
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tvTip).getVisibility());
        assertEquals("确认", ((TextView) page.findViewById(R.id.tvConfirm)).getText().toString());
    }

    @Test
    public void aPictureFromTheAlbumIsReadAfterItsCrop() throws Exception {
        File picture = File.createTempFile("ticket", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Files.write(new File(picture.getPath() + ".txt").toPath(), "双色球 第24001期".getBytes(StandardCharsets.UTF_8));
        // The crop target is named CROP_ plus the original name, in the same folder.
        File crop = new File(picture.getParent(), "CROP_" + picture.getName());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment album = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(album, "album").commitNow();
        // Only the original picture has a text file, yet the upload page is opened on the crop
        // path, so the hidden hint there depends on what onStartCrop with request code 69 leaves
        // at that path.
        new UCropEngine(host).onStartCrop(album, Uri.fromFile(picture), Uri.fromFile(crop), null, 69);
        assertEquals(View.INVISIBLE, upload(crop).findViewById(R.id.tvTip).getVisibility());
    }

    @Test
    public void noLotteryNameInTheTextOrNoTextShowsTheHint() throws Exception {
        // Covers both a text without a lottery name and null, meaning no text file at all; both
        // show the same hint and the continue label.
        for (String recognised : new String[]{"体育\n\n第24001期", null}) {
            View page = upload(recognised);
            assertEquals(View.VISIBLE, page.findViewById(R.id.tvTip).getVisibility());
            assertEquals("未识别到彩票类型(双色球/大乐透/快乐8)", ((TextView) page.findViewById(R.id.tvTip)).getText().toString());
            assertEquals("继续查奖", ((TextView) page.findViewById(R.id.tvConfirm)).getText().toString());
        }
    }

    @Test
    public void theCheckOpensFromItsRouteAndItsResultIsShownAsAPicture() throws Exception {
        // a logged-in user: the route asks for one
        BaseApplication.sessionToken = "session";
        // Login state 0 with a session token set.
        UserSessionManager.loginState = 0;
        Routes.useTestApplication();
        ApiStandIn server = ApiTestServer.get();
        server.clear();
        server.put(GATEWAY, "{\"lottoType\":\"101\",\"lottoTypeCn\":\"双色球\",\"gameType\":\"1\",\"gameTypeCn\":\"复式\",\"issueNo\":\"2024001\","
                + "\"hasOpen\":true,\"redResults\":[\"01\",\"02\",\"03\",\"04\",\"05\",\"06\"],\"blueResults\":[\"07\"],\"hasPrize\":false,"
                + "\"totalPrizeAmount\":\"0\",\"result\":\"-1\"}");
        // Camera and storage permissions are granted in advance, so the page opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ARouter.getInstance().build("/lottoTool/picDetectTool").navigation();
        // Routes captures the intent the ARouter navigation starts, and the test builds the
        // activity from it.
        Intent intent = Routes.nextStarted();
        assertEquals(LottoPicDetectActivity.class.getName(), intent.getComponent().getClassName());
        // visible() attaches the window, which the clicks and the dialog below need.
        LottoPicDetectActivity activity = Robolectric.buildActivity(LottoPicDetectActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the shutter: the camera stand-in has no camera, so the capture fails and the page stays
        Fragment take = activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        assertTrue(take instanceof LottoTakePicFragment);
        take.getView().findViewById(R.id.imageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof LottoTakePicFragment);

        // a picture (as the album hands it on) whose recognised text names the lottery
        File picture = File.createTempFile("ticket", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Files.write(new File(picture.getPath() + ".txt").toPath(), "双色球 第24001期".getBytes(StandardCharsets.UTF_8));
        // Hands the picture to the upload page the way the album path does, skipping the camera.
        activity.toUpLoadFragment(picture.getPath(), true);
        shadowOf(Looper.getMainLooper()).idle();
        TextView confirm = activity.findViewById(R.id.tvConfirm);
        assertEquals("确认", confirm.getText().toString());
        confirm.performClick();
        // Waits up to 300 rounds of 10 ms until the result fragment replaces the upload page.
        for (int i = 0; i < 300 && !(activity.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof LottoPicDetectSuccessFragment); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View result = activity.getSupportFragmentManager().findFragmentById(R.id.frame_content).getView();
        // The title is built from issueNo, and the subtitle from lottoTypeCn and gameTypeCn joined
        // by a hyphen; hasPrize false shows notWinView.
        assertEquals("第2024001期", ((TextView) result.findViewById(R.id.titleText)).getText().toString());
        assertEquals("双色球-复式", ((TextView) result.findViewById(R.id.subtitleText)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.notWinView).getVisibility());

        // sharing shows the result as a picture over the page; its title saves it to the gallery and closes
        result.findViewById(R.id.checkOrShareView).findViewById(R.id.textView2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CompositePicDialogFragment dialog = (CompositePicDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_tag");
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(((ImageView) dialog.getDialog().findViewById(R.id.iconSecond)).getDrawable() != null);
        dialog.getDialog().findViewById(R.id.titleText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving to the gallery shows up as a MediaStore insert whose display name ends in ".jpg".
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".jpg"));
        // After saving, the dialog is either released or no longer showing.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
