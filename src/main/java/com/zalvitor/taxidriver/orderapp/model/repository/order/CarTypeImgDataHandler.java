/*
 * Tracks, for each car type, where its marker image comes from, using a database table of image
 * URLs and local file paths plus an in-memory map of types that should fall back to the default
 * image. getUrlCarImage hands ImageFileHandler the car type, the shared LiveData and two
 * callbacks: saveNewUrl records the URL and file path, and onDownloadError marks the type for the
 * default image. checkShouldUseLocalImg reads that mark, and imageExistsForCarType clears it once
 * a file is present. The map belongs to this instance, so marks are lost when it is recreated.
 */
package com.zalvitor.taxidriver.orderapp.model.repository.order;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonCarType;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.db.cars.typeimg.entities.CarTypeImgEntity;
import com.zalvitor.taxidriver.orderapp.util.MyMap;
import com.zalvitor.taxidriver.orderapp.util.async.ImageFileHandler;

import java.util.HashMap;
import java.util.Map;

public class CarTypeImgDataHandler {

    private static final String TAG = "CarTypeImgDataHandler";

    private final AppDatabase db;
    /**
     * Passed to ImageFileHandler on every download, so one observer sees results for all car
     * types.
     */
    private final MutableLiveData imageDownloadedLiveData = new MutableLiveData();
    // car types that should use the default image because downloading their image failed
    private final Map<String, Boolean> shouldUseDefaultImageMap = new HashMap<>();

    public CarTypeImgDataHandler(Context context) {
        db = AppDatabase.getAppDatabase(context);
    }

    private void onDownloadError(@NonNull String carType) {
        shouldUseDefaultImageMap.put(carType, true);
    }

    /**
     * Keeps one row per car type: a new type gets its URL and the file path from ImageFileHandler,
     * while an existing row only gets its URL replaced, so its stored file path stays as it is.
     */
    private void saveNewUrl(Context appContext, @NonNull GsonCarType carType) {
        if (db.carTypeImgDao().count(carType.getType()) == 0) {
            db.carTypeImgDao().insertAll(new CarTypeImgEntity(carType.getType(), carType.getUrl(), ImageFileHandler.getFilePath(appContext, carType.getType())));
        } else {
            CarTypeImgEntity entity = db.carTypeImgDao().getEntryForCarType(carType.getType());
            entity.carTypeImgUrl = carType.getUrl();
            db.carTypeImgDao().update(entity);
        }
    }

    /**
     * True only when a row exists and its stored URL equals url. A missing row, a null stored URL
     * or a null url all give false; a stored URL equal to url gives true.
     */
    public boolean checkIfExists(@NonNull String carType, String url) {
        if (db.carTypeImgDao().count(carType) == 0)
            return false;

        String i = db.carTypeImgDao().getImgUrlForCarType(carType);
        if (i == null)
            return false;
        return i.equals(url);
    }

    public boolean checkShouldUseLocalImg(@NonNull String carType) {
        // A type with no entry gives null from the map, which counts as false here, so the default
        // image is used only after a recorded failure.
        return Boolean.TRUE.equals(shouldUseDefaultImageMap.get(carType));
    }

    public LiveData getImageDownloadedLiveData() {
        return imageDownloadedLiveData;
    }

    /**
     * The path comes from the stored row, so this depends on saveNewUrl having run for the type.
     */
    public MyMap.MyBitmapDescriptor getLocalImage(@NonNull Context appContext, @NonNull String carType, float descrSize) {
        String path = db.carTypeImgDao().getImgFilePathForCarType(carType);
        return ImageFileHandler.getImageFromPath(appContext, path, descrSize);
    }

    public void getUrlCarImage(Context appContext, GsonCarType carType) {
        String i = carType.getUrl();
        ImageFileHandler.getBitmapImgFromUrl(appContext,carType,imageDownloadedLiveData,this::saveNewUrl,this::onDownloadError);
    }

    public boolean imageExistsForCarType(Context context, String carType) {
        // A file now on disk overrides an earlier failure, so the type goes back to its downloaded
        // image.
        if (ImageFileHandler.imageExistsForCarType(context, carType))
            shouldUseDefaultImageMap.put(carType, false);
        return ImageFileHandler.imageExistsForCarType(context, carType);
    }
}
