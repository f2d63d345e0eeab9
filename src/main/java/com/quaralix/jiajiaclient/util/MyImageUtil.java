/*
 * Starts the picture picker and the full-screen viewer. The select methods all lead into select,
 * which launches PickActivity for a result with the limit, camera and title extras. PickActivity
 * opens the system chooser, copies each returned picture into the app cache folder and finishes
 * with the file paths, which Android hands to the caller's onActivityResult. lookBigPhoto sends a
 * list of urls and a start index to PreviewActivity, which pages through them. The EXTRA_
 * constants are the keys both sides read, so a renamed key must match on both sides.
 */
package com.quaralix.jiajiaclient.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.quaralix.jiajiaclient.adapter.ViewPagerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片与查看大图. The picked pictures come back to the caller's onActivityResult as
 * RESULT_OK with the file paths in the String list extra "result".
 */
public class MyImageUtil {

    private static final String EXTRA_LIMIT = "limit";
    private static final String EXTRA_CAMERA = "camera";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_INDEX = "index";

    /**
     * One picture, from the gallery or the camera.
     */
    public static void selectPhotoAlone(Activity activity, int requestCode) {
        selectPhotoAlone(activity, requestCode, "选择图片");
    }

    public static void selectPhotoAlone(Activity activity, int requestCode, String title) {
        select(activity, requestCode, 1, true, title);
    }

    /**
     * Up to max - alreadySelected pictures, from the gallery or the camera.
     */
    public static void selectPhoto(Activity activity, int max, int alreadySelected, int requestCode, String title) {
        // The limit is what remains: max 9 with 3 already chosen gives 6. A remainder of 1 or less
        // turns multiple selection off in PickActivity.
        select(activity, requestCode, max - alreadySelected, true, title);
    }

    /**
     * One picture, from the gallery only.
     */
    public static void selectPhotoAloneNoNeedCamera(Activity activity, int requestCode, String title) {
        select(activity, requestCode, 1, false, title);
    }

    private static void select(Activity activity, int requestCode, int limit, boolean camera, String title) {
        activity.startActivityForResult(new Intent(activity, PickActivity.class)
                .putExtra(EXTRA_LIMIT, limit)
                .putExtra(EXTRA_CAMERA, camera)
                .putExtra(EXTRA_TITLE, title), requestCode);
    }

    /**
     * Shows the pictures full screen, swipeable, starting at index.
     */
    public static void lookBigPhoto(Context context, List<String> urls, int index) {
        context.startActivity(new Intent(context, PreviewActivity.class)
                .putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls))
                .putExtra(EXTRA_INDEX, index));
    }

    /**
     * Opens the system picker (and the camera when allowed) and turns what comes back into files
     * in the cache folder.
     */
    public static class PickActivity extends Activity {

        private static final int PICK = 1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // After a recreation, such as a rotation, the chooser started earlier is still open
            // and its result comes back to the new instance, so it must not be started a second
            // time.
            if (savedInstanceState != null) return;
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_LIMIT, 1) > 1);
            Intent chooser = Intent.createChooser(pick, getIntent().getStringExtra(EXTRA_TITLE));
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                // The camera capture is offered as an extra entry beside the gallery apps in the
                // chooser.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            }
            startActivityForResult(chooser, PICK);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ArrayList<String> paths = new ArrayList<>();
            // Cancelling, a different request code or no data leaves paths empty, which ends as
            // RESULT_CANCELED below.
            if (requestCode == PICK && resultCode == RESULT_OK && data != null) {
                int limit = getIntent().getIntExtra(EXTRA_LIMIT, 1);
                try {
                    // The camera hands back its picture as a Bitmap, the gallery as content Uris.
                    Bitmap photo = data.getParcelableExtra("data");
                    if (photo != null) {
                        paths.add(save(photo));
                    } else if (data.getClipData() != null) {
                        ClipData clip = data.getClipData();
                        // Picks beyond the limit are dropped: 8 pictures chosen with a limit of 6
                        // copy only the first 6.
                        for (int i = 0; i < clip.getItemCount() && paths.size() < limit; i++) {
                            paths.add(copy(clip.getItemAt(i).getUri()));
                        }
                    } else if (data.getData() != null) {
                        paths.add(copy(data.getData()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure on any picture drops those already copied, so the caller gets a
                    // cancel rather than a partial list.
                    paths.clear();
                }
            }
            if (paths.isEmpty()) {
                setResult(RESULT_CANCELED);
            } else {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
            }
            finish();
        }

        private File newFile() {
            // The nanoTime stamp separates the names of copies made one after another in the same
            // cache folder.
            return new File(getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        }

        private String copy(Uri uri) throws Exception {
            File file = newFile();
            // try-with-resources closes both streams even when the copy fails; each chunk of up to
            // 8192 bytes is written as it is read, and read returns -1 at the end of the content.
            try (InputStream input = getContentResolver().openInputStream(uri);
                 OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = input.read(buffer)) != -1) {
                    output.write(buffer, 0, length);
                }
            }
            return file.getAbsolutePath();
        }

        private String save(Bitmap bitmap) throws Exception {
            File file = newFile();
            OutputStream output = new FileOutputStream(file);
            // The camera's Bitmap is written out as JPEG at quality 90, matching the .jpg name
            // from newFile.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
            output.close();
            return file.getAbsolutePath();
        }
    }

    /**
     * 大图：one page per picture on a black background.
     */
    public static class PreviewActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            List<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
            List<View> pages = new ArrayList<>();
            // Each url gets one full-screen ImageView that closes the viewer when tapped. The
            // pages go to ViewPagerAdapter in url order, so index counts from 0 in the list given
            // to lookBigPhoto.
            for (String url : urls) {
                ImageView image = new ImageView(this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // 点击图片关闭
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                MyGlide.loadImage(this, url, image);
                pages.add(image);
            }
            ViewPager pager = new ViewPager(this);
            pager.setBackgroundColor(Color.BLACK);
            pager.setAdapter(new ViewPagerAdapter(pages, this));
            // The start page is set after the adapter, since before that the pager has no pages to
            // move to.
            pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0));
            setContentView(pager);
        }
    }
}
