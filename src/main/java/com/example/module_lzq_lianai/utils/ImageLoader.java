/*
 * Loads an image URL into a full-size Bitmap with Glide on one shared background thread, then
 * hands the Bitmap or the failure to a callback on the main thread. Loads run one at a time, in
 * the order they are submitted.
 */
package com.example.module_lzq_lianai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//图片处理
public class ImageLoader {
    // 单线程的线程池
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    // 将网络图片URL转换为Bitmap
    public static void getBitmapFromUrl(Context context, String imageUrl, BitmapCallback callback) {
        // futureTarget.get() blocks until Glide finishes, so the wait happens on the executor
        // thread and not on the caller's thread.
        executor.submit(() -> {
            // 使用Glide加载图片并获取Bitmap
            FutureTarget<Bitmap> futureTarget = Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL); // 获取原始大小的Bitmap
            try {
                // 获取Bitmap
                Bitmap bitmap = futureTarget.get();

                // 使用Handler将Bitmap返回主线程; Glide的资源在回调用完Bitmap之后才清除
                new Handler(Looper.getMainLooper()).post(() -> {
                    callback.onBitmapLoaded(bitmap);
                    Glide.with(context).clear(futureTarget);
                });
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                // 处理错误并返回错误信息到主线程
                Glide.with(context).clear(futureTarget);
                // On failure there is no Bitmap for the callback to hold, so the target is cleared
                // before the error is posted.
                new Handler(Looper.getMainLooper()).post(() -> callback.onError(e));
            }
        });
    }

    // 回调接口，用于将Bitmap返回
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap); // 返回加载好的图片
        void onError(Exception e); // 错误回调
    }
}
