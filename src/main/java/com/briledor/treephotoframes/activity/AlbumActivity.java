/*
 * Shows the files found in the app-named folder on external storage as a two-column grid and opens
 * a share screen for the tapped one. initView wires the back button and the optional banner, then
 * fetchImage fills arrayList and loadAdapter binds it to the grid. A tap stores the chosen File in
 * the static Utility.shareFile and starts ShareImageActivity for a result. On any return, the list
 * is read again and a new adapter is set, so the grid matches the folder's contents at that
 * moment.
 */
package com.briledor.treephotoframes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.briledor.treephotoframes.ItemClickSupport.ItemClickSupport;
import com.briledor.treephotoframes.R;
import com.briledor.treephotoframes.adapter.AlbumAdapter;
import com.briledor.treephotoframes.utilitys.Utility;

import java.io.File;
import java.util.ArrayList;

public class AlbumActivity extends AppCompatActivity {
    ImageView img_back;
    RecyclerView recy_album;
    RelativeLayout rl_ads;
    ArrayList<String> arrayList = new ArrayList<>();
    String imageSavePath = Environment.getExternalStorageDirectory().getPath() + Utility.DIRECTORY_PATH;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_layout_);

        initView();
        // The interstitial is shown only when SplashActivity holds an ads object; when it is null,
        // the screen opens without an ad.
        if (SplashActivity.getAdsClass()!=null){
            SplashActivity.getAdsClass().showInterstitial();
        }
    }

    private void initView() {
        rl_ads = findViewById(R.id.rl_ads);
        // The banner is requested only while a network is available; otherwise rl_ads stays empty.
        if (Utility.isNetworkAvailable(getApplicationContext())) {
            Utility.bannerAds(getApplicationContext(), rl_ads);
        }
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recy_album = findViewById(R.id.recy_album);
        fetchImage();
        loadAdapter();
    }

    private void loadAdapter() {
        AlbumAdapter albumAdapter = new AlbumAdapter(getApplicationContext(), arrayList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
        recy_album.setLayoutManager(gridLayoutManager);
        recy_album.setItemAnimator(new DefaultItemAnimator());
        recy_album.setAdapter(albumAdapter);


        ItemClickSupport.addTo(recy_album).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Position indexes arrayList directly because that same list object backs the
                // adapter, so grid row and path always match.
                Utility.shareFile = new File(arrayList.get(position));
                Utility.isNetworkAvailable(getApplicationContext());
                // Request code 100 is not checked on return; onActivityResult reloads after any
                // result.
                startActivityForResult(new Intent(getApplicationContext(), ShareImageActivity.class), 100);

            }
        });
    }

    private void fetchImage() {
        // Clearing first keeps repeated calls from onActivityResult from appending duplicate
        // paths.
        arrayList.clear();

        File folder = Environment.getExternalStorageDirectory();
        File file = new File(folder.getAbsolutePath() + "/" + getString(R.string.app_name));
        // File.list returns null when the folder is missing or unreadable, and that case, like an
        // empty folder, leaves the grid empty; the order of names is not guaranteed.
        String[] fList = file.list();
        if (fList != null && fList.length > 0) {
            for (int i = 0; i < fList.length; i++) {
                // File.toString gives the folder path, so a name like a.jpg becomes that path
                // followed by /a.jpg.
                arrayList.add(file + "/" + fList[i]);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the request code or result code is.
        fetchImage();
        loadAdapter();
    }
}
