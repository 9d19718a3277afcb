/*
 * Loads the slot's photo into a preview and shows every file under assets/fonts in a grid. The
 * Typeface picked there is used both for the EditText preview and for the Paint on Done. Done
 * returns at once when the text is blank. Otherwise it draws the text onto a decoded copy of the
 * photo, stores that copy as a JPEG in app-private storage, and finishes with RESULT_OK.
 */
package com.briledor.treephotoframes.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.briledor.treephotoframes.R;
import com.briledor.treephotoframes.adapter.FontStyleAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Photo editor for the slot in ImageEditingMain.selected_uri: Done writes the typed text in the
 * chosen font onto the photo, saves it as a new file and hands its uri back through
 * ImageEditingMain.selected_uri and ImageEditingMain.changed.
 */
public class ImageEditingSecond extends AppCompatActivity {
    private EditText etText;
    private String[] fonts;
    /**
     * This stays Typeface.DEFAULT until a font cell is tapped, so Done without a choice draws in
     * the default face.
     */
    private Typeface typeface = Typeface.DEFAULT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing_second);
        etText = findViewById(R.id.etText);
        // The caller must set selected_uri before this activity starts.
        ImageEditingMain.loadImage(this, ImageEditingMain.selected_uri, findViewById(R.id.ivPhoto));

        try {
            // list returns names relative to the folder, so the loop below prefixes them; a.ttf
            // becomes fonts/a.ttf, the asset path that createFromAsset needs.
            fonts = getAssets().list("fonts");
        } catch (IOException e) {
            // If the listing fails, the font grid is empty and startup still goes on.
            fonts = new String[0];
        }
        for (int i = 0; i < fonts.length; i++) {
            fonts[i] = "fonts/" + fonts[i];
        }
        GridView gvFonts = findViewById(R.id.gvFonts);
        gvFonts.setAdapter(new FontStyleAdapter(this, fonts));
        gvFonts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the grid position, so it indexes the same fonts array the adapter was built
                // from.
                typeface = Typeface.createFromAsset(getAssets(), fonts[i]);
                etText.setTypeface(typeface);
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    private void done() {
        // Because of trim, text made only of spaces counts as no text.
        String text = etText.getText().toString().trim();
        // With no text the photo is left as it is: changed stays false, so the slot keeps it.
        if (text.length() > 0) {
            try {
                InputStream in = getContentResolver().openInputStream(Uri.parse(ImageEditingMain.selected_uri));
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Drawing through a Canvas needs a mutable bitmap; the Canvas constructor throws
                // for an immutable one.
                options.inMutable = true;
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                in.close();

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTypeface(typeface);
                paint.setColor(Color.WHITE);
                // A black shadow, offset by 2 pixels with a blur radius of 4, keeps the white text
                // readable on light photos.
                paint.setShadowLayer(4, 2, 2, Color.BLACK);
                paint.setTextAlign(Paint.Align.CENTER);
                // Text size follows the photo width: a photo 1000 pixels wide gets text 100 pixels
                // tall.
                paint.setTextSize(bitmap.getWidth() / 10f);
                // With CENTER alignment, x is the middle of the text and y is its baseline, one
                // text size above the bottom; a 1000x800 photo puts the baseline at (500, 700).
                new Canvas(bitmap).drawText(text, bitmap.getWidth() / 2f, bitmap.getHeight() - paint.getTextSize(), paint);

                // The file goes to app-private storage rather than the album folder, so edited
                // slot photos are not listed among the saved collages.
                File file = new File(getFilesDir(), "Edit_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                // The caller learns about the new file through this shared uri, and the changed
                // flag tells it to take the uri into the slot.
                ImageEditingMain.selected_uri = Uri.fromFile(file).toString();
                ImageEditingMain.changed = true;
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                // No result has been set at this point, and the activity stays open.
                return;
            }
        }
        setResult(RESULT_OK);
        finish();
    }
}
