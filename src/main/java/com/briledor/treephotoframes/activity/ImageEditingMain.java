/*
 * Wires three controls to the collage fragment: the frame grid sets its background, the seek bar
 * sets its outer margin, and Save renders the fragment's view. The frame picked in FrameList is
 * applied at startup only when FrameList.FrameGroupId is 2, with FrameList.FrameId as the index.
 * Save publishes the new file through Utility.shareFile before it starts ShareImageActivity.
 */
package com.briledor.treephotoframes.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.briledor.treephotoframes.Fragment.Frag_8_1;
import com.briledor.treephotoframes.R;
import com.briledor.treephotoframes.adapter.framelist_FirstAdapter;
import com.briledor.treephotoframes.utilitys.Utility;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Editor for the frame chosen in FrameList: hosts Frag_8_1, changes its frame and outer margin,
 * and saves the collage to the album folder. The static fields hold the slots' images and the
 * slot being edited, shared with Frag_8_1 and ImageEditingSecond.
 */
public class ImageEditingMain extends AppCompatActivity {
    /**
     * These are static so they outlive this activity: a second editor shows the same slots, as
     * EditorTest checks. An empty string marks an empty slot.
     */
    public static String editImage = "", editImage2 = "", editImage3 = "", editImage4 = "",
            editImage5 = "", editimage6 = "", editImage7 = "", editImage8 = "", SelectedImg = "";
    /**
     * Holds the uri of the slot being edited; ImageEditingSecond reads it on start and overwrites
     * it with the edited file's uri.
     */
    public static String selected_uri;
    public static int ImgID;
    /**
     * ImageEditingSecond sets this to true only after it has written a new file.
     */
    public static boolean changed;
    /**
     * Every picked image uri; Save needs at least one.
     */
    public static ArrayList<String> ImageList = new ArrayList<>();

    private Frag_8_1 frag_8_1;

    /**
     * Picasso, not Glide: Frag_8_1 keeps each slot's uri in the view tag, which Glide would take.
     */
    public static void loadImage(Activity activity, String uri, ImageView imageView) {
        // Each image is scaled to fit inside 700x700 without cropping and keeps its aspect ratio;
        // for example, a 1400x1000 photo loads as 700x500.
        Picasso.with(activity).load(uri).resize(700, 700).centerInside().into(imageView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing_main);
        // The fragment is declared in the layout, so it exists once setContentView returns; every
        // listener below depends on it.
        frag_8_1 = (Frag_8_1) getFragmentManager().findFragmentById(R.id.frag_8_1);

        if (FrameList.FrameGroupId == 2) {
            // FrameId indexes framelist2, the same list the strip below shows, so it must be
            // within that list's size.
            frag_8_1.setIvBackground(FrameList.framelist2.get(FrameList.FrameId));
        }

        GridView gvFrames = findViewById(R.id.gvFrames);
        gvFrames.setAdapter(new framelist_FirstAdapter(getApplicationContext(), FrameList.framelist2));
        gvFrames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid position indexes framelist2 directly because the adapter was built from
                // the same list; tapping cell 7 sets framelist2.get(7).
                frag_8_1.setIvBackground(FrameList.framelist2.get(i));
            }
        });

        ((SeekBar) findViewById(R.id.sbMargin)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs for every progress change, including setProgress from code, because
                // fromUser is not checked; EditorTest expects progress 41 to give container
                // margins of 20.
                frag_8_1.setOuterMargin(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    /**
     * Draws the framed collage into a new JPEG in the album folder and opens the share screen.
     * RESULT_OK closes FrameList too.
     */
    private void saveImage() {
        // When no photo has been picked, nothing is drawn or written and the editor stays open.
        if (ImageList.isEmpty()) {
            Toast.makeText(this, R.string.pick_photo_first, Toast.LENGTH_SHORT).show();
            return;
        }
        View view = frag_8_1.getView();
        // The bitmap takes the fragment view's laid-out size, so it only works after layout;
        // createBitmap throws if the width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the view together with its children, so the frame background and the slot
        // images end up in one image.
        view.draw(new Canvas(bitmap));

        File folder = new File(Environment.getExternalStorageDirectory().getPath() + Utility.DIRECTORY_PATH);
        // mkdirs returns false when the folder already exists, and that result is ignored; a
        // folder that cannot be created shows up as the IOException below.
        folder.mkdirs();
        // The millisecond timestamp in the name keeps one save from overwriting an earlier one.
        File file = new File(folder, "Frame_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            // On failure the toast shows the exception message, and the editor stays open without
            // starting the share screen.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // This must be set before startActivity, because ShareImageActivity reads it in onCreate.
        Utility.shareFile = file;
        startActivity(new Intent(this, ShareImageActivity.class));
        setResult(RESULT_OK);
        finish();
    }
}
