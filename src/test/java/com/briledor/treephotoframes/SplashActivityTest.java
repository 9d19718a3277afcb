/*
 * Checks the home screen in one pass: the app list against the bundled apps.json, the two buttons
 * against the activities they start, and the exit dialog against whether the activity finishes.
 * All steps share one activity, so their order matters.
 */
package com.briledor.treephotoframes;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briledor.treephotoframes.activity.AlbumActivity;
import com.briledor.treephotoframes.activity.FrameList;
import com.briledor.treephotoframes.activity.SplashActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void homeListsTheAppsOpensBothScreensAndAsksBeforeExit() throws Exception {
        SplashActivity home = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(SplashActivity.getAdsClass());

        InputStream in = home.getAssets().open("apps.json");
        // The start-of-input delimiter turns the whole stream into one token. An empty file would
        // make next() throw.
        JSONArray apps = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        RecyclerView list = home.findViewById(R.id.recy_apps);
        assertEquals(apps.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < apps.length(); i++) {
            // Rows are read by child index, so every app must have a laid-out row in adapter
            // order. A list longer than the screen would leave getChildAt returning null.
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.txt_name);
            assertEquals(apps.getJSONObject(i).getString("name"), name.getText().toString());
        }

        home.findViewById(R.id.btnFrames).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // album intent.
        assertEquals(FrameList.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btnAlbum).performClick();
        assertEquals(AlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets any finish posted by the button run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // Fetched again because the second back press shows a new dialog.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
