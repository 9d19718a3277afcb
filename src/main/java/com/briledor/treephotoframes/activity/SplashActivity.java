/*
 * Creates the shared AdsClass at startup and reads the "more apps" entries once into appLists,
 * which a horizontal list then shows. Back builds an exit dialog that shows the same appLists in a
 * vertical list. Only that dialog's Exit button finishes the activity.
 */
package com.briledor.treephotoframes.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briledor.treephotoframes.Model.AppList;
import com.briledor.treephotoframes.R;
import com.briledor.treephotoframes.adapter.AdsApdater;
import com.briledor.treephotoframes.adapter.AdsDialogApdater;
import com.briledor.treephotoframes.utilitys.AdsClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Home screen: buttons to the frame list and the album, and the "more apps" list. Back asks
 * before leaving.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * This is static so other screens can reach it through getAdsClass; it is null until onCreate
     * runs, and every new onCreate replaces it with a fresh instance.
     */
    private static AdsClass adsClass;
    private ArrayList<AppList> appLists = new ArrayList<>();

    public static AdsClass getAdsClass() {
        return adsClass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The application context lets the ad object outlive this activity instance.
        adsClass = new AdsClass(getApplicationContext());

        findViewById(R.id.btnFrames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, FrameList.class));
            }
        });
        findViewById(R.id.btnAlbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, AlbumActivity.class));
            }
        });

        // The list must be filled before the adapter is built, because nothing here notifies the
        // adapter of later changes.
        loadAppList();
        RecyclerView recy_apps = findViewById(R.id.recy_apps);
        recy_apps.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recy_apps.setAdapter(new AdsApdater(this, appLists));
    }

    /**
     * Reads the "more apps" entries from assets/apps.json.
     */
    private void loadAppList() {
        try {
            InputStream inputStream = getAssets().open("apps.json");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            // The bytes are decoded as UTF-8, so app names with non-ASCII characters come through
            // intact.
            JSONArray apps = new JSONArray(new String(buffer, "UTF-8"));
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                appLists.add(new AppList(app.getString("name"), app.getString("logo")));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // A new RecyclerView and adapter are built on every Back press, and both reuse the
        // appLists already loaded.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AdsDialogApdater(this, appLists));
        // Cancel has no listener, so it only dismisses the dialog and the activity stays open.
        new AlertDialog.Builder(this)
                .setTitle(R.string.exit_title)
                .setView(recyclerView)
                .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
