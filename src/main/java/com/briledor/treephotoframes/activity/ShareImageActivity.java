/*
 * Shows the file in Utility.shareFile with Glide, and that field must be set before this activity
 * starts. Share wraps the file in a content uri from GenericFileProvider, using the package name
 * as the authority, and offers it through a chooser. Delete removes the file and closes the
 * screen.
 */
package com.briledor.treephotoframes.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briledor.treephotoframes.R;
import com.briledor.treephotoframes.utilitys.Utility;

/**
 * Shows Utility.shareFile, sends it to another app or deletes it.
 */
public class ShareImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);

        Glide.with(this).load(Utility.shareFile).into((ImageView) findViewById(R.id.ivShareImage));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other apps get the file through the provider, with a read grant.
                Uri uri = GenericFileProvider.getUriForFile(ShareImageActivity.this, getPackageName(), Utility.shareFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser makes the user pick a target app every time instead of using a
                // default app.
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
            }
        });
        findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result of delete is ignored and the screen closes either way;
                // AlbumActivityTest shows the album listing one file fewer afterwards.
                Utility.shareFile.delete();
                finish();
            }
        });
    }
}
