/*
 * Drives the frame picker under Robolectric: each test builds a FrameList through setup, so its
 * views exist and are laid out, then acts on them and checks what the activity started or whether
 * it is finishing. The first test follows one pick from the grid into the editor and back; the
 * second covers only the back arrow.
 */
package com.briledor.treephotoframes;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.briledor.treephotoframes.activity.FrameList;
import com.briledor.treephotoframes.activity.ImageEditingMain;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FrameListTest {

    @Test
    public void tapOpensEditorWithThatFrameAndOnlyASavedEditClosesTheList() {
        FrameList frameList = Robolectric.buildActivity(FrameList.class).setup().get();
        GridView grid = frameList.findViewById(R.id.gridFrameList);
        // Expanded, the grid shows every frame, not one row.
        assertEquals(20, grid.getChildCount());
        assertTrue(((RelativeLayout) frameList.findViewById(R.id.rl_ads)).getChildAt(0) instanceof AdView);

        // Position and id are both 3. The pick is then read from FrameList's static fields (group
        // 2, frame 3), not from the editor intent's extras.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        Intent editor = shadowOf(frameList).getNextStartedActivity();
        assertEquals(ImageEditingMain.class.getName(), editor.getComponent().getClassName());
        assertEquals(2, FrameList.FrameGroupId);
        assertEquals(3, FrameList.FrameId);

        // The cancelled result comes first to show that the list stays open. Only after that does
        // an OK result finish it.
        shadowOf(frameList).receiveResult(editor, Activity.RESULT_CANCELED, null);
        assertFalse(frameList.isFinishing());
        shadowOf(frameList).receiveResult(editor, Activity.RESULT_OK, null);
        assertTrue(frameList.isFinishing());
    }

    @Test
    public void backArrowClosesTheList() {
        FrameList frameList = Robolectric.buildActivity(FrameList.class).setup().get();
        frameList.findViewById(R.id.ivBack).performClick();
        assertTrue(frameList.isFinishing());
    }
}
