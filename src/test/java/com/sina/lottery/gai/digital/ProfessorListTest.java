/*
 * Opens the professor list for an issue with a canned response and checks the header count and the
 * list. The test polls until the count text is filled, then reads the title and the root container
 * through the activity's own fields. The list adapter holds a header row plus one row per item.
 */
package com.sina.lottery.gai.digital;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.digital.ui.ProfessorListActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The professor list of an issue (ProfessorListActivity, opened by intent) against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfessorListTest {

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
    }

    @Test
    public void showsTheCountAndOneRowPerProfessor() throws Exception {
        // count gives the number in the header text, and items gives the rows. The two empty
        // objects are enough to make rows.
        server.put("/api/szc/professors", "{\"isShow\":true,\"count\":2,\"items\":[{},{}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfessorListActivity.class)
                .putExtra(ProfessorListActivity.ISSUE_NUMBER, "2024001");
        ProfessorListActivity activity = Robolectric.buildActivity(ProfessorListActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.professor_num);
        // The count text stays empty until the answer is applied, so a non-empty text ends the
        // wait. The wait is capped at 300 passes of idling and 10 ms sleeps.
        for (int i = 0; i < 300 && count.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // title and rootview_container are fields of the activity, read directly instead of
        // through findViewById.
        assertEquals("第2024001期", activity.title.getText().toString());
        // Built from count 2, not from the size of items.
        assertEquals("共有2位专家", count.getText().toString());
        assertEquals(View.VISIBLE, activity.rootview_container.getVisibility());
        ListView list = activity.findViewById(R.id.all_professor_list);
        // the header and the two professors
        assertEquals(3, list.getAdapter().getCount());
    }
}
