/*
 * Fetches car-type icons from URLs on a background thread, stores them in the app files directory
 * as "image_" plus the type, and later loads them back scaled for map markers. getBitmapImgFromUrl
 * marks the type as in progress, downloads on an executor thread, clears the mark, calls the
 * finished listener and posts the bitmap to the LiveData. getImageFromPath serves icons from two
 * static maps: one holds decoded bitmaps by path, the other holds descriptors resized for a single
 * zoom size.
 */
package com.zalvitor.taxidriver.orderapp.util.async;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonCarType;
import com.zalvitor.taxidriver.orderapp.util.MyMap;
import com.zalvitor.taxidriver.orderapp.util.ViewHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ImageFileHandler {
    private static final String TAG = "DownloadImageTask";
    /**
     * Car types being downloaded right now; every read and write locks on this list, since both
     * the caller and the executor threads use it.
     */
    private static final List<String> downloadInProgressList = new ArrayList<>();
    /**
     * Holds the bitmap most recently loaded by getImageFromPath; it is only used within that call.
     */
    private static Bitmap myBitmap;
    /**
     * The zoom size that carTypeIconResizedStash was built for; it stays null until the first
     * getImageFromPath call.
     */
    private static Float carTypeIconStashZoomDp = null;
    /**
     * Keeps decoded bitmaps for the life of the process, so a later download to the same path is
     * not reread by getImageFromPath.
     */
    private static Map<String, Bitmap> carTypeIconFileCache = new HashMap<>();
    private static Map<String, MyMap.MyBitmapDescriptor> carTypeIconResizedStash = new HashMap<>();

    private static boolean checkIfDownloading(String carType){
        /* checking if a download for the car type is in progress */
        synchronized (downloadInProgressList) {
            for (String carTypeInDownload: downloadInProgressList){
                if (carType.equals(carTypeInDownload)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the decoded bitmap, or null after any failure. Every failure path logs and notifies
     * errorListener.
     */
    private static Bitmap downloadBitmapImg(Context context, GsonCarType carType, OnDownloadErrorInterface errorListener){
        String imgFilePath = getFilePath(context, carType.getType());
        Bitmap result = null;

        File imageFile = new File(imgFilePath);
        // Canonical paths resolve "..", so a type name that would lead out of the files directory
        // is refused before any network access.
        if (!isInsideFilesDir(context, imageFile)) {
            Log.e(TAG, "downloadBitmapImg: invalid image path for car type " + carType.getType());
            errorListener.onDownloadError(carType.getType());
            return null;
        }

        // if the file already exists it is deleted before downloading
        if(imageFile.exists()){
            try {
                imageFile.getCanonicalFile().delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The whole response is buffered in memory in 1 KB reads. It is then written to disk and
        // decoded from the same bytes, which avoids reading the file back.
        try (InputStream inputStream = new BufferedInputStream(new URL(carType.getUrl()).openStream())) {
            try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()){
                byte[] dataBuffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(dataBuffer)) != -1) {
                    outputStream.write(dataBuffer, 0, bytesRead);
                }
                outputStream.close();
                inputStream.close();
                byte[] imageData = outputStream.toByteArray();
                try (FileOutputStream fos = new FileOutputStream(imgFilePath)) {
                    fos.write(imageData);
                }
                result = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            } catch (Exception e) {
                Log.e(TAG, "downloadBitmapImg: outputStream " + e.getMessage(), e);
                errorListener.onDownloadError(carType.getType());
            }
        } catch (Exception e) {
            Log.e(TAG, "downloadBitmapImg: inputStream" + e.getMessage(), e);
            errorListener.onDownloadError(carType.getType());
        }
        return result;
    }

    /**
     * Calls for a type already in progress return at once, and their callbacks never fire. The
     * check and the add take the lock separately, so two threads can both start the same type.
     */
    public static void getBitmapImgFromUrl(final Context context, final GsonCarType carType, final MutableLiveData resultCallback, OnDownloadFinishedInterface finishedListener, OnDownloadErrorInterface errorListener) {
        boolean downloadInProgress = checkIfDownloading(carType.getType());
        if( downloadInProgress ){
            // do nothing since the download is in progress
        } else {
            // Each call creates its own single-thread executor.
            Executor executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            // adding the type to the list of downloads in progress
            synchronized (downloadInProgressList) {
                downloadInProgressList.add(carType.getType());
            }

            // everything is process in the background
            executor.execute(() -> {
                    Bitmap result = downloadBitmapImg(context, carType, errorListener);
                    synchronized (downloadInProgressList) {
                        // The type is unmarked before finishedListener runs, so the listener may
                        // start a new download for it.
                        downloadInProgressList.remove(carType.getType());
                    }
                    finishedListener.onDownloadFinished(context, carType);
                // post the result on the main thread
                handler.post(() -> {
                    // result is null when the download failed, so observers must handle a null
                    // value.
                    resultCallback.postValue(result);
                });
            });
        }
    }

    private static boolean isInsideFilesDir(Context context, File file) {
        try {
            String basePath = context.getFilesDir().getCanonicalPath();
            // Adding the separator rejects a sibling whose path only shares the prefix, such as
            // "files2". An IOException counts as outside.
            return file.getCanonicalPath().startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The type string is used as-is; downloadBitmapImg does the path check before writing.
     */
    public static String getFilePath(Context context, String carType){
        return context.getFilesDir().getPath() + File.separator + "image_" + carType;
    }

    /**
     * Returns null when no file exists at the path. Example: a first call at zoom 40 clears the
     * stash, decodes the file, caches it, scales it and stashes the result. A repeat at 40 returns
     * the stash entry. A call at 50 clears the stash and rescales the cached bitmap.
     */
    public static MyMap.MyBitmapDescriptor getImageFromPath(Context context, String path, float zoomSize) {
        /* Image has been already resized for the correct zoom and is stashed */
        if(carTypeIconStashZoomDp != null && carTypeIconStashZoomDp == zoomSize && carTypeIconResizedStash.containsKey(path)){
            return carTypeIconResizedStash.get(path);
        } else {
            if (carTypeIconStashZoomDp == null || carTypeIconStashZoomDp != zoomSize) {
                carTypeIconResizedStash.clear();
            }
            carTypeIconStashZoomDp = zoomSize;
        }

        /* Image is already cached as a file but not in the needed zoom size */
        if (carTypeIconFileCache.containsKey(path)){
            myBitmap = carTypeIconFileCache.get(path);
        } else {
            /* Image doesn't exist in cache or resized stash, load image from disc */
            File imgFile = new File(path);
            if (!imgFile.exists()) {
                return null;
            }
            myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            carTypeIconFileCache.put(path, myBitmap);
        }

        /* resizing starts for the disc loaded image */
        Bitmap scaledBitmap = ViewHelper.getScaledImageBitmapDp(context, myBitmap, zoomSize);
        /* resizing finished and we stash it */
        MyMap.MyBitmapDescriptor resized = new MyMap.MyBitmapDescriptor(scaledBitmap);
        carTypeIconResizedStash.put(path, resized);
        return resized;
    }

    public static boolean imageExistsForCarType(Context context, String carType){
        File imgFile = new File(ImageFileHandler.getFilePath(context, carType));
        return imgFile.exists();
    }

    /**
     * Receives the car-type string of a download that failed.
     */
    public interface OnDownloadErrorInterface {
        void onDownloadError(String carType);
    }

    /**
     * Runs on the executor thread after each download attempt, whether or not it succeeded.
     */
    public interface OnDownloadFinishedInterface {
        void onDownloadFinished(Context context, GsonCarType carType);
    }

}
