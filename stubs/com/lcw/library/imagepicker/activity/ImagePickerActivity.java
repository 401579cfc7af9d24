// Stand-in for lcw ImagePicker's picker screen (com.lcw.library.imagepicker, not served): lists the
// pictures (and/or videos within the duration limits) in the app's external Pictures directory, newest
// first; tapping a row selects or deselects it (up to the max count, one media type when single type
// is set). "Done" returns the picked paths as ImagePicker.EXTRA_SELECT_IMAGES, plus "is_ori" when the
// original-image box is offered; no pick returns RESULT_CANCELED.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ImagePickerActivity extends Activity {
    public static final String TITLE = "title";
    public static final String SHOW_IMAGE = "showImage";
    public static final String SHOW_VIDEO = "showVideo";
    public static final String SINGLE_TYPE = "singleType";
    public static final String SHOW_ORIGINAL = "showOriginal";
    public static final String MAX_COUNT = "maxCount";
    public static final String VIDEO_MIN = "videoMinDuration";
    public static final String VIDEO_MAX = "videoMaxDuration";
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov");

    private final List<File> files = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        setTitle(in.getStringExtra(TITLE));
        listFiles(in.getBooleanExtra(SHOW_IMAGE, true), in.getBooleanExtra(SHOW_VIDEO, true),
                in.getLongExtra(VIDEO_MIN, 0), in.getLongExtra(VIDEO_MAX, 0));
        int maxCount = in.getIntExtra(MAX_COUNT, 0);
        boolean singleType = in.getBooleanExtra(SINGLE_TYPE, false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // A plain list with one row per file (thumbnail, file name, check box) stands in for the
        // library's thumbnail grid.
        ListView list = new ListView(this);
        Rows rows = new Rows();
        list.setAdapter(rows);
        list.setOnItemClickListener((parent, view, position, id) -> {
            String path = files.get(position).getPath();
            if (selected.remove(path)) {
                rows.notifyDataSetChanged();
                return;
            }
            if (maxCount > 0 && selected.size() >= maxCount) {
                return;
            }
            if (singleType && !selected.isEmpty() && isVideo(selected.get(0)) != isVideo(path)) {
                return;
            }
            selected.add(path);
            rows.notifyDataSetChanged();
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        CheckBox original = new CheckBox(this);
        original.setText("原图");
        if (in.getBooleanExtra(SHOW_ORIGINAL, false)) {
            root.addView(original);
        }
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            if (selected.isEmpty()) {
                setResult(RESULT_CANCELED);
            } else {
                setResult(RESULT_OK, new Intent()
                        .putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selected)
                        .putExtra("is_ori", original.isChecked()));
            }
            finish();
        });
        root.addView(done);
        setContentView(root);
    }

    private void listFiles(boolean images, boolean videos, long minMs, long maxMs) {
        // Only this app-private directory is scanned, whereas the library queries the device's
        // media store for pictures and videos.
        File[] all = getExternalFilesDir(Environment.DIRECTORY_PICTURES) == null ? null
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (all == null) {
            return;
        }
        for (File f : all) {
            if (!f.isFile()) {
                continue;
            }
            if (images && IMAGE_TYPES.contains(extension(f.getName()))) {
                files.add(f);
            } else if (videos && isVideo(f.getName())) {
                long ms = duration(f);
                if ((minMs <= 0 || ms >= minMs) && (maxMs <= 0 || ms <= maxMs)) {
                    files.add(f);
                }
            }
        }
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
    }

    private static long duration(File f) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(f.getPath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
    }

    private static boolean isVideo(String name) {
        return VIDEO_TYPES.contains(extension(name));
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private final class Rows extends BaseAdapter {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                int size = (int) (64 * getResources().getDisplayMetrics().density);
                row = new LinearLayout(ImagePickerActivity.this);
                row.addView(new ImageView(ImagePickerActivity.this), new LinearLayout.LayoutParams(size, size));
                row.addView(new TextView(ImagePickerActivity.this),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                CheckBox box = new CheckBox(ImagePickerActivity.this);
                box.setClickable(false);
                box.setFocusable(false);
                row.addView(box);
            }
            File f = files.get(position);
            ImageLoader loader = ImagePicker.loader();
            if (loader != null) {
                loader.loadImage((ImageView) row.getChildAt(0), f.getPath());
            }
            ((TextView) row.getChildAt(1)).setText(f.getName());
            ((CheckBox) row.getChildAt(2)).setChecked(selected.contains(f.getPath()));
            return row;
        }
    }
}
