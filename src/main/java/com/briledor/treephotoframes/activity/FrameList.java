/*
 * Shows a grid of tree frame thumbnails as the header of a ListView and opens the editor for the
 * tapped frame. A tap records group 2 and the tapped index in the static fields FrameGroupId and
 * FrameId, then starts ImageEditingMain for a result. If that returns RESULT_OK, this screen
 * closes as well. The static framelist2 holds the same drawables in the same order as the
 * thumbnails, so FrameId picks the same frame from either list. A banner is added only when a
 * network is available.
 */
package com.briledor.treephotoframes.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.briledor.treephotoframes.R;
import com.briledor.treephotoframes.adapter.AdapterCustom;
import com.briledor.treephotoframes.utilitys.Utility;
import com.briledor.treephotoframes.views.ExpandableHeightGridView;

import java.util.ArrayList;

public class FrameList extends AppCompatActivity {
    /**
     * Static, so these lists outlive the activity and are shared by everything that reads them;
     * framelist2 is replaced on each onCreate.
     */
    public static ArrayList<Integer> framelist2, framelist3, framelist8;
    /**
     * Static selection state written by the header grid's click listener just before the editor
     * starts.
     */
    public static int FrameId, FrameGroupId;
    /**
     * Request code matched in onActivityResult to recognise a return from the editor.
     */
    private static final int EDIT = 566;
    private InterstitialAd interstitial;

    private ExpandableHeightGridView expandableHeightGridView, expandableHeightGridView1;
    public static ArrayList<String> results = new ArrayList<String>();
    private int id;
    private ListView listView;
    ImageView ivBack;
    /**
     * Thumbnails backing the header grid; their order must match framelist2, or FrameId would
     * point at a different frame there.
     */
    private ArrayList<Integer> framelistthumbtwo;
    /**
     * An empty list backing both extra adapters, so those views show no rows.
     */
    private ArrayList<Integer> listNone;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framelist);

        // The interstitial is shown only if SplashActivity holds an ads object.
        if (SplashActivity.getAdsClass()!=null){
            SplashActivity.getAdsClass().showInterstitial();
        }

        listView = findViewById(R.id.listView);
        ivBack =findViewById(R.id.ivBack);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A fresh list is built on each creation and replaces the previous static one, so it
        // always holds these 20 drawables in this order.
        framelist2 = new ArrayList<>();
        framelist2.add(R.drawable.tree3_1);
        framelist2.add(R.drawable.tree3_2);
        framelist2.add(R.drawable.tree4_1);
        framelist2.add(R.drawable.tree4_2);
        framelist2.add(R.drawable.tree4_3);
        framelist2.add(R.drawable.tree4_4);
        framelist2.add(R.drawable.tree4_5);
        framelist2.add(R.drawable.tree4_6);
        framelist2.add(R.drawable.tree4_7);
        framelist2.add(R.drawable.tree5_1);
        framelist2.add(R.drawable.tree5_2);
        framelist2.add(R.drawable.tree5_3);
        framelist2.add(R.drawable.tree5_5);
        framelist2.add(R.drawable.tree5_6);
        framelist2.add(R.drawable.tree5_7);
        framelist2.add(R.drawable.tree5_8);
        framelist2.add(R.drawable.tree6_1);
        framelist2.add(R.drawable.tree6_2);
        framelist2.add(R.drawable.tree6_3);
        framelist2.add(R.drawable.tree8_1);

        // The same 20 drawables in the same order as framelist2.
        framelistthumbtwo = new ArrayList<>();
        framelistthumbtwo.add(R.drawable.tree3_1);
        framelistthumbtwo.add(R.drawable.tree3_2);
        framelistthumbtwo.add(R.drawable.tree4_1);
        framelistthumbtwo.add(R.drawable.tree4_2);
        framelistthumbtwo.add(R.drawable.tree4_3);
        framelistthumbtwo.add(R.drawable.tree4_4);
        framelistthumbtwo.add(R.drawable.tree4_5);
        framelistthumbtwo.add(R.drawable.tree4_6);
        framelistthumbtwo.add(R.drawable.tree4_7);
        framelistthumbtwo.add(R.drawable.tree5_1);
        framelistthumbtwo.add(R.drawable.tree5_2);
        framelistthumbtwo.add(R.drawable.tree5_3);
        framelistthumbtwo.add(R.drawable.tree5_5);
        framelistthumbtwo.add(R.drawable.tree5_6);
        framelistthumbtwo.add(R.drawable.tree5_7);
        framelistthumbtwo.add(R.drawable.tree5_8);
        framelistthumbtwo.add(R.drawable.tree6_1);
        framelistthumbtwo.add(R.drawable.tree6_2);
        framelistthumbtwo.add(R.drawable.tree6_3);
        framelistthumbtwo.add(R.drawable.tree8_1);



        LayoutInflater layoutInflater1 = FrameList.this.getLayoutInflater();
        // Inflated with a null parent, so the root's layout params from XML are not applied.
        View view1 = layoutInflater1.inflate(R.layout.gridview, null);
        // The header is added before listView.setAdapter, an order older Android versions require
        // for header views.
        listView.addHeaderView(view1);
        expandableHeightGridView = view1.findViewById(R.id.gridFrameList);
        expandableHeightGridView.setExpanded(true);
        // The adapter loads each thumbnail's resource id; the tapped position i is therefore an
        // index into framelistthumbtwo.
        expandableHeightGridView.setAdapter(new AdapterCustom(this, R.layout.griditems, R.id.imageView, framelistthumbtwo));
        expandableHeightGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Group 2 marks this grid; for example, tapping the third thumbnail sets FrameId
                // to 2, which is tree4_1 in both lists.
                FrameList.FrameGroupId = 2;
                FrameList.FrameId = i;
                // Started for a result with EDIT so onActivityResult can close this list after a
                // successful edit.
                startActivityForResult(new Intent(FrameList.this, ImageEditingMain.class), EDIT);

            }
        });

        listNone = new ArrayList<>();
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.framelist_griditems, null);
        expandableHeightGridView1 = view.findViewById(R.id.Framegrid4);
        expandableHeightGridView1.setExpanded(true);


        AdapterCustom adapterCustomFive = new AdapterCustom(FrameList.this, R.layout.griditems, R.id.imageView, listNone);
        AdapterCustom adapterCustomLV = new AdapterCustom(FrameList.this, R.layout.griditems, R.id.imageView, listNone);

        expandableHeightGridView1.setAdapter(adapterCustomFive);
        // With an empty adapter, the ListView has no rows of its own and shows only the header
        // grid.
        listView.setAdapter(adapterCustomLV);

        RelativeLayout rl_ads = findViewById(R.id.rl_ads);

        // The banner is loaded only while a network is available.
        if (Utility.isNetworkAvailable(getApplicationContext())) {
            Utility.bannerAds(getApplicationContext(),rl_ads);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when the editor returns RESULT_OK under EDIT; a cancel or any other code
        // leaves the list open.
        if (requestCode == EDIT && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }


    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * When an ad closes, this finishes the screen only if id equals the back button's id, then
     * requests the next ad.
     */
    class AdClosedListener extends AdListener {

        @Override
        public void onAdClosed() {
            if (id == R.id.ivBack) {
                finish();
            }
            requestNewInterstitial();
        }
    }

}
