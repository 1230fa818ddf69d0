// Stand-in for the maker's picture picker (com.fenghuajueli.lib_pictureselect, not published): lists the image files
// on the device's storage and hands the one the user picks (its path and size) to the listener. The callers ask for
// exactly one picture, so the picker takes one.
package com.fenghuajueli.lib_pictureselect;

import android.app.AlertDialog;
import android.os.Environment;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fenghuajueli.lib_pictureselect.config.PhotoConfig;
import com.fenghuajueli.lib_pictureselect.entity.SelectMediaEntity;
import com.fenghuajueli.lib_pictureselect.interfaces.OnSelectResultListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoSelectorBuilder {
    private final FragmentActivity activity;

    private PhotoSelectorBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PhotoSelectorBuilder builder(FragmentActivity activity) {
        return new PhotoSelectorBuilder(activity);
    }

    public PhotoSelectorBuilder mode(PhotoConfig.Mode mode) {
        return this;
    }

    public PhotoSelectorBuilder maxCount(int maxCount) {
        return this;
    }

    public PhotoSelectorBuilder minCount(int minCount) {
        return this;
    }

    /** Opens the picker; the listener gets the picked picture. */
    public void listener(final OnSelectResultListener<List<SelectMediaEntity>> listener) {
        final List<File> images = new ArrayList<>();
        findImages(Environment.getExternalStorageDirectory(), images);
        if (images.isEmpty()) {
            Toast.makeText(activity, "没有找到图片", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[images.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = images.get(i).getName();
        }
        new AlertDialog.Builder(activity).setTitle("选择图片").setItems(names, (dialog, which) -> {
            File file = images.get(which);
            listener.onResult(Collections.singletonList(new SelectMediaEntity(file.getAbsolutePath(), file.length())));
        }).setNegativeButton("取消", null).show();
    }

    private static void findImages(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                findImages(file, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp")) {
                out.add(file);
            }
        }
    }
}
