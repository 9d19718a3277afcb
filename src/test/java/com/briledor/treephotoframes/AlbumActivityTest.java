/*
 * Robolectric tests of the album screen against the folder at Utility.DIRECTORY_PATH under
 * external storage. The first test writes two files, follows a grid tap to ShareImageActivity,
 * checks the share intent and the file read back through its content uri, and then deletes the
 * file. The second test checks that the grid is empty when nothing has been written.
 */
package com.briledor.treephotoframes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.briledor.treephotoframes.activity.AlbumActivity;
import com.briledor.treephotoframes.activity.ShareImageActivity;
import com.briledor.treephotoframes.utilitys.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    @Test
    public void albumListsTheSavedFilesAndItsShareScreenSharesAndDeletesOne() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory().getPath() + Utility.DIRECTORY_PATH);
        folder.mkdirs();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            FileOutputStream out = new FileOutputStream(new File(folder, name));
            // Each file holds its own name as bytes, so reading the shared content later shows
            // which file it was.
            out.write(name.getBytes("UTF-8"));
            out.close();
        }
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        RecyclerView grid = album.findViewById(R.id.recy_album);
        assertEquals(2, grid.getAdapter().getItemCount());

        // Cell 1 is the second cell, but which file it holds depends on the album's order, so the
        // test takes the shown file from Utility.shareFile instead of assuming a name.
        grid.getChildAt(1).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(ShareImageActivity.class.getName(), opened.intent.getComponent().getClassName());
        File shown = Utility.shareFile;
        // Only the parent folder is asserted here, for the same reason.
        assertEquals(folder, shown.getParentFile());

        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class, opened.intent).setup().get();
        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme with the package name as authority shows that the share went through
        // the provider rather than a file uri.
        assertEquals("content", stream.getScheme());
        assertEquals(album.getPackageName(), stream.getAuthority());
        InputStream in = album.getContentResolver().openInputStream(stream);
        // 16 bytes is more than a name like "a.jpg" needs, so one read returns the whole content,
        // and matching it to the file's name shows that the uri resolves to that file.
        byte[] content = new byte[16];
        assertEquals(shown.getName(), new String(content, 0, in.read(content), "UTF-8"));
        in.close();

        share.findViewById(R.id.btnDelete).performClick();
        assertFalse(shown.exists());
        assertTrue(share.isFinishing());
        // The share screen never sets a result, so it returns RESULT_CANCELED, and delivering that
        // result makes the album list one file fewer.
        shadowOf(album).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void missingFolderGivesAnEmptyAlbum() {
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        RecyclerView grid = album.findViewById(R.id.recy_album);
        assertEquals(0, grid.getAdapter().getItemCount());
    }
}
