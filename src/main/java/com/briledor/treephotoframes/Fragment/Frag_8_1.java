/*
 * Shows a frame layout of eight image slots over a background image, where each slot is filled
 * from the gallery, edited or replaced through a small dialog, or swapped with another slot by
 * drag and drop. Each slot's image is kept in three places that the code keeps in step: the view's
 * tag, the select_Img field for that slot, and a static editImage value on ImageEditingMain that
 * onCreateView reads back to restore the slots. A tap records the slot number in
 * ImageEditingMain.ImgID before any picker, editor or dialog starts, because the dialog handlers
 * and onActivityResult use that number, the btn_ flags or ImageEditingMain.SelectedImg to decide
 * which slot a result belongs to. Each slot has its own gallery request code; edits come back
 * under SELECT_URI, and replacements come back under REQUEST_CHANGE.
 */
package com.briledor.treephotoframes.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briledor.treephotoframes.R;
import com.briledor.treephotoframes.activity.ImageEditingMain;
import com.briledor.treephotoframes.activity.ImageEditingSecond;
import com.squareup.picasso.Picasso;

/**
 * Every slot view gets this fragment as its click and drag listener, so onClick and onDrag tell
 * the slots apart by view id or by view identity.
 */
public class Frag_8_1 extends Fragment implements View.OnClickListener,View.OnDragListener {
    /**
     * The fragment's inner container; setOuterMargin changes its margins to set the frame's outer
     * spacing.
     */
    LinearLayout ll_Container_Fragment;

    /**
     * Request code for the ImageEditingSecond editor; its result is handled in the final else
     * branch of onActivityResult.
     */
    public static final int SELECT_URI=20;
    /**
     * Gallery request codes for slots 1 to 8 (1, 512, 111 to 116); onActivityResult tells the
     * slots apart only by these values, so they must stay distinct from each other, from
     * SELECT_URI and from REQUEST_CHANGE.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    private int RESULT_LOAD_IMAGE2 = 512;
    private int RESULT_LOAD_IMAGE3 = 111;
    private int RESULT_LOAD_IMAGE4 = 112;
    private int RESULT_LOAD_IMAGE5 = 113;
    private int RESULT_LOAD_IMAGE6 = 114;
    private int RESULT_LOAD_IMAGE7 = 115;
    private int RESULT_LOAD_IMAGE8 = 116;

    /**
     * Set to true when a slot with no selection in this fragment instance is tapped, and set back
     * to false when that slot's gallery pick is cancelled.
     */
    private boolean btn1click=false;
    private boolean btn2click=false;
    private boolean btn3click=false;
    private boolean btn4click=false;
    private boolean btn5click=false;
    private boolean btn6click=false;
    private boolean btn7click=false;
    private boolean btn8click=false;



    private View rootview;
    ImageView img_background;
    /**
     * Slot views; each tag is "" when empty, otherwise a String or a Uri, so every reader goes
     * through getTag().toString().
     */
    ImageView image_1,image_2,image_3,image_4,image_5,image_6,image_7,image_8;
    /**
     * Each slot's gallery Uri in this fragment instance. A non-null value sends a tap straight to
     * the dialog, and a null value with an empty tag opens the gallery.
     */
    public Uri select_Img,select_Img2,select_Img3,select_Img4,select_Img5,select_Img6,select_Img7,select_Img8;

    public Frag_8_1()
    {

    }
    /**
     * The annotation suppresses the lint check for setClipToOutline, which is an API 21 call.
     */
    @SuppressLint("NewApi")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview=inflater.inflate(R.layout.fragment_8_1,container,false);
        ll_Container_Fragment=rootview.findViewById(R.id.ll_ContainerFragment);
        img_background=rootview.findViewById(R.id.image_bg);

        image_1=rootview.findViewById(R.id.image1);
        image_1.setOnLongClickListener(new dragTouchListener());
        image_1.setOnClickListener(this);
        image_1.setOnDragListener(this);
        // Clipping to the outline keeps the loaded image inside the shape that the layout gives
        // the view.
        image_1.setClipToOutline(true);
        image_2=rootview.findViewById(R.id.image2);
        image_2.setOnLongClickListener(new dragTouchListener());
        image_2.setOnClickListener(this);
        image_2.setOnDragListener(this);
        image_2.setClipToOutline(true);
           image_3=rootview.findViewById(R.id.image3);
        image_3.setOnLongClickListener(new dragTouchListener());
        image_3.setOnClickListener(this);
        image_3.setOnDragListener(this);
        image_3.setClipToOutline(true);
           image_4=rootview.findViewById(R.id.image4);
        image_4.setOnLongClickListener(new dragTouchListener());
        image_4.setOnClickListener(this);
        image_4.setOnDragListener(this);
        image_4.setClipToOutline(true);
           image_5=rootview.findViewById(R.id.image5);
        image_5.setOnLongClickListener(new dragTouchListener());
        image_5.setOnClickListener(this);
        image_5.setOnDragListener(this);
        image_5.setClipToOutline(true);

           image_6=rootview.findViewById(R.id.image6);
        image_6.setOnLongClickListener(new dragTouchListener());
        image_6.setOnClickListener(this);
        image_6.setOnDragListener(this);
        image_6.setClipToOutline(true);
           image_7=rootview.findViewById(R.id.image7);
        image_7.setOnLongClickListener(new dragTouchListener());
        image_7.setOnClickListener(this);
        image_7.setOnDragListener(this);
        image_7.setClipToOutline(true);
            image_8=rootview.findViewById(R.id.image8);
        image_8.setOnLongClickListener(new dragTouchListener());
        image_8.setOnClickListener(this);
        image_8.setOnDragListener(this);
        image_8.setClipToOutline(true);


        // Every tag is given a value before it is read, because onClick and onDrag call
        // getTag().toString(), and a null tag would throw there.
        image_1.setTag("");
        image_2.setTag("");
        image_3.setTag("");
        image_4.setTag("");
        image_5.setTag("");
        image_6.setTag("");
        image_7.setTag("");
        image_8.setTag("");
        // Slots are restored from the static editImage values, which outlive this fragment's
        // views. Any non-empty value is loaded and used as the tag. select_Img stays null, so the
        // first tap on a restored slot opens the dialog because its tag is not empty.
        if(!ImageEditingMain.editImage.equalsIgnoreCase(""))
        {
            image_1.setTag(ImageEditingMain.editImage);
            ImageEditingMain.loadImage(getActivity(), ImageEditingMain.editImage,image_1);
        }
        if(!ImageEditingMain.editImage2.equalsIgnoreCase("")) {
            ImageEditingMain.loadImage(getActivity(), ImageEditingMain.editImage2,image_2);
            image_2.setTag(ImageEditingMain.editImage2);
        }
        if(!ImageEditingMain.editImage3.equalsIgnoreCase("")) {
            ImageEditingMain.loadImage(getActivity(), ImageEditingMain.editImage3,image_3);
            image_3.setTag(ImageEditingMain.editImage3);
        }

        if(!ImageEditingMain.editImage4.equalsIgnoreCase("")) {
            image_4.setTag(ImageEditingMain.editImage4);
            ImageEditingMain.loadImage(getActivity(), ImageEditingMain.editImage4,image_4);
        }
        if(!ImageEditingMain.editImage5.equalsIgnoreCase("")) {
            image_5.setTag(ImageEditingMain.editImage5);
            ImageEditingMain.loadImage(getActivity(), ImageEditingMain.editImage5,image_5);
        }
        if(!ImageEditingMain.editimage6.equalsIgnoreCase("")) {
            image_6.setTag(ImageEditingMain.editimage6);
            ImageEditingMain.loadImage(getActivity(), ImageEditingMain.editimage6,image_6);
        }


        if(!ImageEditingMain.editImage7.equalsIgnoreCase("")) {
            image_7.setTag(ImageEditingMain.editImage7);
            ImageEditingMain.loadImage(getActivity(), ImageEditingMain.editImage7,image_7);
        }
        if(!ImageEditingMain.editImage8.equalsIgnoreCase("")) {
            image_8.setTag(ImageEditingMain.editImage8);
            ImageEditingMain.loadImage(getActivity(), ImageEditingMain.editImage8,image_8);
        }
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Replaces the frame's background with a drawable resource id.
     */
    public void setIvBackground(int resID)
    {
        img_background.setImageResource(resID);
    }

    /**
     * Splits the requested outer spacing into equal margins on all four sides of the container.
     * The container's layout params must be FrameLayout.LayoutParams, or the cast throws.
     */
    public void setOuterMargin(int outerspace)
    {
        FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams)ll_Container_Fragment.getLayoutParams();
        // Integer division rounds down: an outerspace of 15 gives a margin of 7 on each side, and
        // 1 gives 0.
        int space=outerspace/2;
        mainParams.setMargins(space, space, space, space);
        ll_Container_Fragment.setLayoutParams(mainParams);

    }

    /**
     * Each case follows the same pattern: record the slot in ImgID, open the gallery for an empty
     * slot, or open the edit/change dialog for a filled one. Slot 1 reaches the gallery through
     * openGallery, and slots 2 to 8 build the same pick intent inline with their own request
     * codes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image1: {
                // Set before the picker or the dialog starts, because the dialog's edit and change
                // handlers read ImgID to choose the slot.
                ImageEditingMain.ImgID=1;
                // Slot example: a slot restored in onCreateView has a null select_Img and a
                // non-empty tag, so it goes to the dialog; a blank slot has a null select_Img and
                // an empty tag, so it opens the gallery.
                if (select_Img == null) {
                    if (image_1.getTag().toString().equalsIgnoreCase("")) {
                        openGallery();
                    } else {
                        opendialog();
                    }
                    btn1click=true;
                }
                else{
                    // Raises this slot's btn_ flag and lowers some others for the REQUEST_CHANGE
                    // path; the change handler in opendialog sets all eight flags again anyway.
                    btn_1=true;
                    btn_2=false;
                    Log.e("onClick Btn",""+btn_1);
                    opendialog();
                }
            }
            break;
            case R.id.image2: {
                ImageEditingMain.ImgID=2;
                if (select_Img2 == null) {

                    if (image_2.getTag().toString().equalsIgnoreCase("")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE2);
                    } else {
                        opendialog();
                    }
                    btn2click=true;
                }
                else
                {
                    btn_2=true;
                    btn_1=false;
                    opendialog();
                }
            }

            break;
            case R.id.image3: {
                ImageEditingMain.ImgID=3;
                if (select_Img3 == null) {
                    if (image_3.getTag().toString().equalsIgnoreCase("")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE3);
                    } else {
                        opendialog();
                    }
                    btn3click=true;
                }
                else
                {
                    btn_2=false;
                    btn_1=false;
                    btn_3=true;
                    opendialog();
                }
            }

            break;
            case R.id.image4: {
                ImageEditingMain.ImgID=4;
                if (select_Img4 == null) {
                    if (image_4.getTag().toString().equalsIgnoreCase("")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE4);
                    } else {
                        opendialog();
                    }
                    btn4click=true;
                }
                else
                {
                    btn_2=false;
                    btn_1=false;
                    btn_3=false;
                    btn_4=true;
                    opendialog();
                }
            }
            break;
            case R.id.image5: {
                ImageEditingMain.ImgID=5;
                if (select_Img5 == null) {
                    if (image_5.getTag().toString().equalsIgnoreCase("")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE5);
                    } else {
                        opendialog();
                    }
                    btn5click=true;
                }
                else
                {
                    btn_2=false;
                    btn_1=false;
                    btn_3=false;
                    btn_4=false;
                    btn_5=true;
                    opendialog();
                }
            }

            break;
            case R.id.image6: {
                ImageEditingMain.ImgID=6;
                if (select_Img6 == null) {
                    if (image_6.getTag().toString().equalsIgnoreCase("")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE6);
                    } else {
                        opendialog();
                    }
                    btn6click=true;
                }
                else
                {
                    btn_2=false;
                    btn_1=false;
                    btn_3=false;
                    btn_4=false;
                    btn_5=false;
                    btn_6=true;
                    opendialog();
                }
            }
            break;
            case R.id.image7: {
                ImageEditingMain.ImgID=7;
                if (select_Img7 == null) {
                    if (image_7.getTag().toString().equalsIgnoreCase("")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE7);
                    } else {
                        opendialog();
                    }
                    btn7click=true;
                }
                else
                {
                    btn_2=false;
                    btn_1=false;
                    btn_3=false;
                    btn_4=false;
                    btn_5=false;
                    btn_6=false;
                    btn_7=true;
                    opendialog();
                }
            }
            break;
            case R.id.image8: {
                ImageEditingMain.ImgID=8;
                if (select_Img8 == null) {
                    if (image_8.getTag().toString().equalsIgnoreCase("")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE8);
                    } else {
                        opendialog();
                    }
                    btn8click=true;
                }
                else
                {
                    btn_2=false;
                    btn_1=false;
                    btn_3=false;
                    btn_4=false;
                    btn_5=false;
                    btn_6=false;
                    btn_7=false;
                    btn_8=true;
                    opendialog();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Starts a drag on a long press, using the pressed view as both the shadow and the local
     * state. onDrag reads that state back to find the source slot.
     */
    private final class dragTouchListener implements  View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The ClipData is empty; the drop handler uses only the PassObject local state.
            view.startDrag(ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(view),
                    new PassObject(view),
                    0);
            // Returning true consumes the long press, so the view does not also handle it as a
            // normal click.
            return true;
        }

    }
    /**
     * Opens a dialog with three actions for the slot named by ImageEditingMain.ImgID: change image
     * (pick a new one from the gallery), edit (open ImageEditingSecond), or cancel. Each action
     * dismisses the dialog.
     */
    private void opendialog() {
        final  Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);
        TextView tvEdit = dialog.findViewById(R.id.tvEdit);
        TextView tvCancle = dialog.findViewById(R.id.tvCancle);
        TextView tvChangeimage =dialog.findViewById(R.id.tvChangeimage);
        // The replacement pick runs under REQUEST_CHANGE, which is never assigned and so is 0. Its
        // result skips every per-slot branch in onActivityResult and is routed by the btn_ flags.
        tvChangeimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back with REQUEST_CHANGE and is matched to a slot through the
                // btn_ flags, so they are raised here for the slot that ImgID names, whether it
                // was filled by a pick, a restore or a swap.
                btn_1=ImageEditingMain.ImgID==1;
                btn_2=ImageEditingMain.ImgID==2;
                btn_3=ImageEditingMain.ImgID==3;
                btn_4=ImageEditingMain.ImgID==4;
                btn_5=ImageEditingMain.ImgID==5;
                btn_6=ImageEditingMain.ImgID==6;
                btn_7=ImageEditingMain.ImgID==7;
                btn_8=ImageEditingMain.ImgID==8;
                startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI),REQUEST_CHANGE);
                dialog.dismiss();
            }
        });

        // Passes the slot's current image to the editor through static fields on ImageEditingMain,
        // not through intent extras. The editor's result is routed back by SelectedImg.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with ImgID 3, SelectedImg becomes "img3" and selected_uri becomes
                // image_3's tag string. That tag can be a String or a Uri, and toString gives the
                // text form of either.
                if(ImageEditingMain.ImgID==1)
                {
                    ImageEditingMain.SelectedImg="img1";
                    ImageEditingMain.selected_uri=image_1.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), ImageEditingSecond.class),SELECT_URI);
                }
                else if(ImageEditingMain.ImgID==2)
                {
                    ImageEditingMain.SelectedImg="img2";
                    ImageEditingMain.selected_uri=image_2.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), ImageEditingSecond.class),SELECT_URI);
                }
                else if(ImageEditingMain.ImgID==3)
                {
                    ImageEditingMain.SelectedImg="img3";
                    ImageEditingMain.selected_uri=image_3.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), ImageEditingSecond.class),SELECT_URI);
                }
                else if(ImageEditingMain.ImgID==4)
                {
                    ImageEditingMain.SelectedImg="img4";
                    ImageEditingMain.selected_uri=image_4.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), ImageEditingSecond.class),SELECT_URI);
                }
                else if(ImageEditingMain.ImgID==5)
                {
                    ImageEditingMain.SelectedImg="img5";
                    ImageEditingMain.selected_uri=image_5.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), ImageEditingSecond.class),SELECT_URI);
                }
                else if(ImageEditingMain.ImgID==6)
                {
                    ImageEditingMain.SelectedImg="img6";
                    ImageEditingMain.selected_uri=image_6.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), ImageEditingSecond.class),SELECT_URI);
                }
                else if(ImageEditingMain.ImgID==7)
                {
                    ImageEditingMain.SelectedImg="img7";
                    ImageEditingMain.selected_uri=image_7.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), ImageEditingSecond.class),SELECT_URI);
                }
                else if(ImageEditingMain.ImgID==8)
                {
                    ImageEditingMain.SelectedImg="img8";
                    ImageEditingMain.selected_uri=image_8.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), ImageEditingSecond.class),SELECT_URI);
                }

                // Cleared when the editor launches. The SELECT_URI result is applied only if
                // changed is true by the time the result arrives.
                ImageEditingMain.changed=false;
                dialog.dismiss();
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Copies the dialog window's current attributes so that only width and height change: full
        // width, and height that wraps the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
    /**
     * This int field is never assigned in this class, so it is 0. The change-image request
     * therefore arrives in onActivityResult with code 0.
     */
    private int REQUEST_CHANGE;
    /**
     * Select which slot a REQUEST_CHANGE result replaces. onActivityResult checks them in order 1
     * to 8 and uses the first one set.
     */
    boolean btn_1=false;
    boolean btn_2=false;
    boolean btn_3=false;
    boolean btn_4=false;
    boolean btn_5=false;
    boolean btn_6=false;
    boolean btn_7=false;
    boolean btn_8=false;
    /**
     * Routes each result to a slot. A successful per-slot gallery pick fills that slot; a
     * cancelled per-slot pick clears its click flag; anything else falls to the last branch, which
     * handles editor results and change-image picks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Request Code",""+requestCode);
        Log.e("Result Code",""+resultCode);


        // Slot 1 is the only pick branch that also requires non-null data. The other slots call
        // data.getData() on the result code check alone.
        if (requestCode == RESULT_LOAD_IMAGE &&
                resultCode == Activity.RESULT_OK &&
                null != data) {

            // Get the Image from data
            select_Img = data.getData();
            ImageEditingMain.ImgID=1;
            // The string form goes to the static editImage field so that onCreateView can restore
            // this slot when the view is created again.
            ImageEditingMain.editImage=select_Img.toString();
            // Each first pick is appended to the shared ImageList. Replacements in the last branch
            // are not appended.
            ImageEditingMain.ImageList.add(select_Img.toString());
            Picasso.with(getActivity()).load(select_Img.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).
                    error(R.mipmap.ic_launcher).into(image_1);
             // Here the tag is the Uri object itself, not its string; later readers call toString
             // on it.
             image_1.setTag(select_Img);

        } else if (requestCode == RESULT_LOAD_IMAGE2 &&
                resultCode == Activity.RESULT_OK) {

            // Get the Image from data
            select_Img2 = data.getData();
            // Same steps as slot 1, with this slot's own Uri field, editImage field and view.
            ImageEditingMain.ImgID=2;
            ImageEditingMain.editImage2=select_Img2.toString();
            Picasso.with(getActivity()).load(select_Img2.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).
                    error(R.mipmap.ic_launcher).into(image_2);
            image_2.setTag(select_Img2);
            ImageEditingMain.ImageList.add(select_Img2.toString());
        }
        else if (requestCode == RESULT_LOAD_IMAGE3 &&
                resultCode == Activity.RESULT_OK) {

            // Get the Image from data
            select_Img3 = data.getData();
            ImageEditingMain.ImgID=3;
            ImageEditingMain.editImage3=select_Img3.toString();

            Picasso.with(getActivity()).load(select_Img3.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).
                    error(R.mipmap.ic_launcher).into(image_3);
            image_3.setTag(select_Img3);
            ImageEditingMain.ImageList.add(select_Img3.toString());
        }
        else if (requestCode == RESULT_LOAD_IMAGE4 &&
                resultCode == Activity.RESULT_OK) {

            // Get the Image from data
            select_Img4 = data.getData();
            ImageEditingMain.ImgID=4;
            ImageEditingMain.editImage4=select_Img4.toString();

            Picasso.with(getActivity()).load(select_Img4.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).
                    error(R.mipmap.ic_launcher).into(image_4);
            image_4.setTag(select_Img4);
            ImageEditingMain.ImageList.add(select_Img4.toString());
        }

        else if (requestCode == RESULT_LOAD_IMAGE5 &&
                resultCode == Activity.RESULT_OK) {

            // Get the Image from data
            select_Img5 = data.getData();
            ImageEditingMain.ImgID=5;
            ImageEditingMain.editImage5=select_Img5.toString();

            Picasso.with(getActivity()).load(select_Img5.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).
                    error(R.mipmap.ic_launcher).into(image_5);
            image_5.setTag(select_Img5);
            ImageEditingMain.ImageList.add(select_Img5.toString());
        }else if (requestCode == RESULT_LOAD_IMAGE6 &&
                resultCode == Activity.RESULT_OK) {

            // Get the Image from data
            select_Img6 = data.getData();
            ImageEditingMain.ImgID=6;
            ImageEditingMain.editimage6 = select_Img6.toString();

            Picasso.with(getActivity()).load(select_Img6.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).
                    error(R.mipmap.ic_launcher).into(image_6);
            image_6.setTag(select_Img6);
            ImageEditingMain.ImageList.add(select_Img6.toString());
        }
        else if (requestCode == RESULT_LOAD_IMAGE7 &&
                resultCode == Activity.RESULT_OK) {

            // Get the Image from data
            select_Img7 = data.getData();
            ImageEditingMain.ImgID=7;
            ImageEditingMain.editImage7 = select_Img7.toString();

            Picasso.with(getActivity()).load(select_Img7.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).
                    error(R.mipmap.ic_launcher).into(image_7);
            image_7.setTag(select_Img7);
            ImageEditingMain.ImageList.add(select_Img7.toString());

        }

        else if (requestCode == RESULT_LOAD_IMAGE8 &&
                resultCode == Activity.RESULT_OK) {

            // Get the Image from data
            select_Img8 = data.getData();
            ImageEditingMain.ImgID=8;
            ImageEditingMain.editImage8 = select_Img8.toString();

            Picasso.with(getActivity()).load(select_Img8.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).
                    error(R.mipmap.ic_launcher).into(image_8);
            image_8.setTag(select_Img8);
            ImageEditingMain.ImageList.add(select_Img8.toString());

        }

        else if (requestCode == RESULT_LOAD_IMAGE &&
                resultCode == Activity.RESULT_CANCELED &&
                null != data) {
            // Only the slot's click flag changes; the slot keeps whatever image and tag it had.
            btn1click=false;

        }
        else if (requestCode == RESULT_LOAD_IMAGE2 &&
                resultCode == Activity.RESULT_CANCELED) {
            btn2click=false;

        }
        else if (requestCode == RESULT_LOAD_IMAGE3 &&
                resultCode == Activity.RESULT_CANCELED) {
            btn3click=false;

        }
        else if (requestCode == RESULT_LOAD_IMAGE4 &&
                resultCode == Activity.RESULT_CANCELED) {
            btn4click=false;

        }
        else if (requestCode == RESULT_LOAD_IMAGE5 &&
                resultCode == Activity.RESULT_CANCELED) {
            btn5click=false;

        }
        else if (requestCode == RESULT_LOAD_IMAGE6 &&
                resultCode == Activity.RESULT_CANCELED) {
            btn6click=false;

        }

        else if (requestCode == RESULT_LOAD_IMAGE7 &&
                resultCode == Activity.RESULT_CANCELED) {
            btn7click=false;

        }
        else if (requestCode == RESULT_LOAD_IMAGE8 &&
                resultCode == Activity.RESULT_CANCELED) {
            btn8click=false;

        }
        else
        {
            // Reached for SELECT_URI, for the change-image code 0, and for any result code not
            // matched above, for example a cancelled editor.
            Log.e("Button 1 Value",""+btn_1);
            // The editor result is applied only on RESULT_OK. The edited image's location comes
            // back through ImageEditingMain.selected_uri, not through data.
            if(requestCode == SELECT_URI &&
                    resultCode == Activity.RESULT_OK){
                // Returns early when the editor reports no change, so the slot keeps its current
                // image and SelectedImg keeps its value.
                if (!ImageEditingMain.changed){return;}

                // SelectedImg was set to "imgN" by the dialog's edit action. The matching slot
                // reloads selected_uri, uses it as its tag, and saves it as that slot's editImage
                // value.
                if(ImageEditingMain.SelectedImg.equals("img1"))
                {
                    ImageEditingMain.loadImage(getActivity(), ImageEditingMain.selected_uri,image_1);
                    image_1.setTag(ImageEditingMain.selected_uri);
                    // Cleared so that a later result cannot be applied to this slot again.
                    ImageEditingMain.SelectedImg="";
                    ImageEditingMain.editImage=ImageEditingMain.selected_uri;

                }
                else if(ImageEditingMain.SelectedImg.equals("img2"))
                {
                    ImageEditingMain.loadImage(getActivity(), ImageEditingMain.selected_uri,image_2);
                    image_2.setTag(ImageEditingMain.selected_uri);
                    ImageEditingMain.SelectedImg="";
                    ImageEditingMain.editImage2=ImageEditingMain.selected_uri;

                }
                else if(ImageEditingMain.SelectedImg.equals("img3"))
                {
                    ImageEditingMain.loadImage(getActivity(), ImageEditingMain.selected_uri,image_3);
                    image_3.setTag(ImageEditingMain.selected_uri);
                    ImageEditingMain.SelectedImg="";
                    ImageEditingMain.editImage3=ImageEditingMain.selected_uri;

                }
                else if(ImageEditingMain.SelectedImg.equals("img4"))
                {
                    ImageEditingMain.loadImage(getActivity(), ImageEditingMain.selected_uri,image_4);
                    image_4.setTag(ImageEditingMain.selected_uri);
                    ImageEditingMain.SelectedImg="";
                    ImageEditingMain.editImage4=ImageEditingMain.selected_uri;

                }
                else if(ImageEditingMain.SelectedImg.equals("img5"))
                {
                    ImageEditingMain.loadImage(getActivity(), ImageEditingMain.selected_uri,image_5);
                    image_5.setTag(ImageEditingMain.selected_uri);
                    ImageEditingMain.SelectedImg="";
                    ImageEditingMain.editImage5=ImageEditingMain.selected_uri;

                }
                else if(ImageEditingMain.SelectedImg.equals("img6"))
                {
                    ImageEditingMain.loadImage(getActivity(), ImageEditingMain.selected_uri,image_6);
                    image_6.setTag(ImageEditingMain.selected_uri);
                    ImageEditingMain.SelectedImg="";
                    ImageEditingMain.editimage6=ImageEditingMain.selected_uri;

                }

                else if(ImageEditingMain.SelectedImg.equals("img7"))
                {
                    ImageEditingMain.loadImage(getActivity(), ImageEditingMain.selected_uri,image_7);
                    image_7.setTag(ImageEditingMain.selected_uri);
                    ImageEditingMain.SelectedImg="";
                    ImageEditingMain.editImage7=ImageEditingMain.selected_uri;

                }

                  else if(ImageEditingMain.SelectedImg.equals("img8"))
                {
                    ImageEditingMain.loadImage(getActivity(), ImageEditingMain.selected_uri,image_8);
                    image_8.setTag(ImageEditingMain.selected_uri);
                    ImageEditingMain.SelectedImg="";
                    ImageEditingMain.editImage8=ImageEditingMain.selected_uri;

                }

                // Reset so that the next editor result is ignored unless the editor marks a change
                // again.
                ImageEditingMain.changed=false;

            }
            else if (btn_1 == true && data != null) {
                // A change-image result, or any other result with data that reaches here, replaces
                // the first slot whose btn_ flag is set. Example: after "change image" on slot 5,
                // only btn_5 is true, so the picked Uri fills image_5. The editImage value is
                // updated, but ImageList is not.
                select_Img = data.getData();
                ImageEditingMain.ImgID = 1;
                ImageEditingMain.editImage = select_Img.toString();
                image_1.setTag(select_Img);
                Picasso.with(getActivity()).load(select_Img.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).
                        error(R.mipmap.ic_launcher).into(image_1);
            }
            else if (btn_2 == true && data != null) {

                select_Img2 = data.getData();
                ImageEditingMain.ImgID = 2;
                ImageEditingMain.editImage2 = select_Img2.toString();
                image_2.setTag(select_Img2);
                Picasso.with(getActivity()).load(select_Img2.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).
                        error(R.mipmap.ic_launcher).into(image_2);
            }
            else if (btn_3 == true && data != null) {

                select_Img3 = data.getData();
                ImageEditingMain.ImgID = 3;
                ImageEditingMain.editImage3 = select_Img3.toString();
                image_3.setTag(select_Img3);
                Picasso.with(getActivity()).load(select_Img3.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).
                        error(R.mipmap.ic_launcher).into(image_3);
            }

            else if (btn_4 == true && data != null) {

                select_Img4 = data.getData();
                ImageEditingMain.ImgID = 4;
                ImageEditingMain.editImage4 = select_Img4.toString();
                image_4.setTag(select_Img4);
                Picasso.with(getActivity()).load(select_Img4.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).
                        error(R.mipmap.ic_launcher).into(image_4);
            }
            else if (btn_5 == true && data != null) {

                select_Img5 = data.getData();
                ImageEditingMain.ImgID = 5;
                ImageEditingMain.editImage5 = select_Img5.toString();
                image_5.setTag(select_Img5);
                Picasso.with(getActivity()).load(select_Img5.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).
                        error(R.mipmap.ic_launcher).into(image_5);
            }

            else if (btn_6 == true && data != null) {

                select_Img6 = data.getData();
                ImageEditingMain.ImgID = 6;
                ImageEditingMain.editimage6 = select_Img6.toString();
                image_6.setTag(select_Img6);
                Picasso.with(getActivity()).load(select_Img6.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).
                        error(R.mipmap.ic_launcher).into(image_6);
            }
            else if (btn_7 == true && data != null) {

                select_Img7 = data.getData();
                ImageEditingMain.ImgID = 7;
                ImageEditingMain.editImage7 = select_Img7.toString();
                image_7.setTag(select_Img7);
                Picasso.with(getActivity()).load(select_Img7.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).
                        error(R.mipmap.ic_launcher).into(image_7);
            }
            else if (btn_8 == true && data != null) {

                select_Img8 = data.getData();
                ImageEditingMain.ImgID = 8;
                ImageEditingMain.editImage8 = select_Img8.toString();
                image_8.setTag(select_Img8);
                Picasso.with(getActivity()).load(select_Img8.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).
                        error(R.mipmap.ic_launcher).into(image_8);
            }

        }

    }

    /**
     * Swaps the images and tags of the dragged slot and the slot it is dropped on. Returning true
     * for every event keeps the view receiving later events of the same drag, including
     * ACTION_DROP.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            // Only the drop is acted on; the start, enter, exit and end events fall through to
            // return true.
            case android.view.DragEvent.ACTION_DROP: {
                // The listener is set only on the slot ImageViews, so the drop target can be cast
                // directly.
                final ImageView dropImageView = (ImageView) v;
                //Unpack object we sent via startDrag.
                PassObject obj = (PassObject) event.getLocalState();
                //Obtain the two ImageView objects.
                ImageView dragImageView = (ImageView) obj.view;
                // Swaps the displayed drawables without reloading anything. Dropping a slot on
                // itself sets each view back to its own drawable and tag, so nothing changes.
                Drawable dragDrawable = dragImageView.getDrawable();
                dragImageView.setImageDrawable(dropImageView.getDrawable());
                dropImageView.setImageDrawable(dragDrawable);

                // swap the tags so each view keeps the uri of the image it now shows
                String currentTag = dropImageView.getTag().toString();
                // The drop target takes the source's tag object, String or Uri. The source gets
                // the target's old tag as a String.
                dropImageView.setTag(dragImageView.getTag());
                dragImageView.setTag(currentTag);
                // The selection fields and the shared editImage values move with the tags.
                syncSlot(dropImageView);
                // Both slots are synced after both tags have moved, so each reads its final tag.
                // Example: dragging filled slot 1 onto empty slot 3 leaves image_1 tagged "",
                // select_Img null and editImage "", so tapping slot 1 opens the gallery.
                syncSlot(dragImageView);
            }
            break;
        }


        // True signals interest in the drag. If false were returned for the start event, this view
        // would not receive the drop.
        return true;

    }

    /**
     * Sets a slot's selection field and its shared editImage value from the slot's tag; an empty
     * tag clears the selection, so a tap opens the gallery again.
     */
    private void syncSlot(View v)
    {
        // toString works on both tag forms, a String or a Uri set by a pick.
        String tag=v.getTag().toString();
        // Example: a tag of "" gives a null Uri, which makes onClick treat the slot as having no
        // selection.
        Uri uri=tag.equalsIgnoreCase("")?null:Uri.parse(tag);
        // Views are matched by identity; a view that is not one of the eight slots changes
        // nothing.
        if(v==image_1){select_Img=uri;ImageEditingMain.editImage=tag;}
        else if(v==image_2){select_Img2=uri;ImageEditingMain.editImage2=tag;}
        else if(v==image_3){select_Img3=uri;ImageEditingMain.editImage3=tag;}
        else if(v==image_4){select_Img4=uri;ImageEditingMain.editImage4=tag;}
        else if(v==image_5){select_Img5=uri;ImageEditingMain.editImage5=tag;}
        else if(v==image_6){select_Img6=uri;ImageEditingMain.editimage6=tag;}
        else if(v==image_7){select_Img7=uri;ImageEditingMain.editImage7=tag;}
        else if(v==image_8){select_Img8=uri;ImageEditingMain.editImage8=tag;}
    }

    //Store view and data in this class so both (drag view and drop view) can be available in
//the onDrag listener
    class PassObject {
        /**
         * The view on which the long press started the drag, read back in onDrag as the swap
         * source.
         */
        View view;

        /**
         * Wraps the dragged slot view so onDrag can get it back from DragEvent.getLocalState().
         */
        PassObject(View view) {
            this.view = view;
        }
    }

    /**
     * Opens the gallery picker for slot 1 only; the result comes back under RESULT_LOAD_IMAGE.
     */
    private void openGallery() {
        startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE);
    }



}
