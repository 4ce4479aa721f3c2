/*
 * Static helpers for the order screens: they put start and end markers on a map, save or delete
 * the avatar file, scale bitmaps, and fill in arrival-time text and button state. The start marker
 * is a circle on the first way point and the end marker is a rectangle on the last. The map icons
 * come from drawables drawn into ARGB_8888 bitmaps at their own size. One scaling path caps a
 * bitmap at 192 px per side. The other sets a bitmap's width to a dp size and keeps its aspect
 * ratio.
 */
package com.zalvitor.taxidriver.orderapp.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonDistance;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponsePollCars;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ViewHelper {
	private final static int BITMAP_MAX_SIZE = 192;

	/**
	 * Needs at least two way points, so a single-point route shows only the source marker and no
	 * end marker on top of it.
	 */
	private static void addDestinationMarker(MyMap map, GsonWayPoint[] wayPoints){
		if (wayPoints == null || wayPoints.length <= 1){
			return;
		}

		/* add marker on the last way point */
		map.addMarker(new MyMap.MyMarkerOptions()
				.icon(vectorToBitmap(AppResources.drawable.ic_marker_rectangle))
				.visible(true)
				.anchor(0.5f, 0.5f)
				.position(wayPoints[wayPoints.length -1].getAddress().getLocation().getLatLng())
		);
	}

	public static void addSourceMarker(MyMap map, GsonWayPoint[] wayPoints){
		if (wayPoints == null || wayPoints.length == 0){
			return;
		}

		MyLatLng wayPoint = wayPoints[0].getAddress().getLocation().getLatLng();
		/* add marker on the first way point */
		map.addMarker(new MyMap.MyMarkerOptions()
				.icon(vectorToBitmap(AppResources.drawable.ic_marker_circle))
				.visible(true)
				.anchor(0.5f, 0.5f)
				.position(wayPoint)
		);
	}

	/**
	 * Each call adds new markers and removes none, so repeated calls stack duplicates unless the
	 * caller clears the map first.
	 */
	public static void addStopMarkers(MyMap map, GsonWayPoint[] wayPoints){
		addSourceMarker(map, wayPoints);
		addDestinationMarker(map, wayPoints);
	}

	/**
	 * Outcomes are only printed to standard output; callers get no result either way.
	 */
	public static void deleteAvatar(){
		File file = App.getAvatarFile();
		if (file.exists()) {
			if (!file.delete()) {
				System.out.println("Failed to delete avatar file.");
			}
		} else {
			System.out.println("Avatar file does not exist.");
		}
	}

	public static float dipToPixels(Context context, float dipValue) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
	}

	/**
	 * The private overload casts the drawable to BitmapDrawable, so the resource must be a bitmap
	 * image, not a vector.
	 */
	static Bitmap getScaledImageBitmapDp(Context context, int descriptor, float dp){
		return getScaledImageBitmapDp(context, ContextCompat.getDrawable(context, descriptor), dp);
	}

	/**
	 * Scales both sides by the smaller ratio so the longer side becomes 192 and the aspect ratio
	 * holds. For example, 400x200 gives ratios 0.48 and 0.96, so the result is 192x96. Bitmaps
	 * already within 192x192 come back unchanged.
	 */
	public static Bitmap resizedBitmap(Bitmap bitmap) {
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();

		if (width <= BITMAP_MAX_SIZE && height <= BITMAP_MAX_SIZE) {
			return bitmap;
		}

		float ratioW = (float) BITMAP_MAX_SIZE / width;
		float ratioH = (float) BITMAP_MAX_SIZE / height;

		float ratio = Math.min(ratioW, ratioH);

		int newW = Math.round(width * ratio);
		int newH = Math.round(height * ratio);

		return Bitmap.createScaledBitmap(bitmap, newW, newH, true);
	}

	/**
	 * Overwrites the avatar file with JPEG at quality 100. Errors are only printed, and the
	 * finally block closes the stream even when compress fails.
	 */
	public static void saveAvatar(Bitmap bitmap){
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(App.getAvatarFile());
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A non-empty description wins over the ETA. Otherwise the first car's ETA is shown in whole
	 * minutes, truncated, so 150 s shows "~2". With no usable car data it falls back to the
	 * not-available label. getCars() must not be null.
	 */
	public static void setArrivedTime(TextView view, GsonResponsePollCars order) {
		if (order.getDescription() != null && order.getDescription().length() > 0){
			view.setText(order.getDescription().length()==0?"-":order.getDescription());
		}
		else if (order.getCars().length != 0
				&& order.getCars()[0].getDistance() != null
				&& order.getCars()[0].getDistance().getEstimatedTimeSec() != null){
			long eta = order.getCars()[0].getDistance().getEstimatedTimeSec();
			view.setText(String.format(Locale.getDefault(),"~%d %s", TimeUnit.SECONDS.toMinutes(eta), view.getContext().getString(AppResources.string.label_minute_short)));
		}else{
			view.setText(AppResources.string.label_car_not_available);
		}
	}

	/**
	 * Uses the default enabled colour; the three-argument overload takes a custom one.
	 */
	public static void setButtonAvailability(View view, boolean isEnabled){
		setButtonAvailability(view, isEnabled, AppResources.color.button_enabled);
	}

	/**
	 * Shows nothing when the distance or its time is missing; otherwise it uses the same "~N min"
	 * format as setArrivedTime.
	 */
	public static void setEta(TextView view, GsonDistance distance) {
		String text = null;
		if (distance != null && distance.getEstimatedTimeSec() != null){
			text = String.format(Locale.getDefault(),"~%d %s", TimeUnit.SECONDS.toMinutes(distance.getEstimatedTimeSec()), view.getContext().getString(AppResources.string.label_minute_short));
		}
		view.setText(text);
	}

	/**
	 * Uses the application's resources, so it needs no Context. The canvas matches the intrinsic
	 * size, so setBounds fills the whole bitmap.
	 */
	public static MyMap.MyBitmapDescriptor vectorToBitmap(final int descriptor) {
		Drawable drawable = ResourcesCompat.getDrawable(App.getInstance().getResources(), descriptor, null);
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return MyMap.MyBitmapDescriptorFactory.fromBitmap(bitmap);
	}

	public static void setButtonAvailability(View view, boolean isEnabled, int primaryColor){
		view.setEnabled(isEnabled);
		// The tint, not the background drawable, changes, so the shape of the button is kept.
		view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), isEnabled?primaryColor: AppResources.color.colorButtonDisabled)));
	}

	private static Bitmap getScaledImageBitmapDp(Context context, Drawable originalIcon, float dp){
		Bitmap originalBitmap = ((BitmapDrawable) originalIcon.getCurrent()).getBitmap();
		return getScaledImageBitmapDp(context, originalBitmap, dp);
	}

	/**
	 * The ratio is the target pixel width over the current width, applied to both axes. For
	 * example, 48 dp at density 2 is 96 px; a 64x32 bitmap gives ratio 1.5 and ends up 96x48.
	 */
	public static Bitmap getScaledImageBitmapDp(Context context, Bitmap originalBitmap, float dp){
		Matrix matrix = new Matrix();
		float resizeRatio = ViewHelper.dipToPixels(context, dp) / originalBitmap.getWidth();
		matrix.postScale(resizeRatio, resizeRatio);
		return Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);

	}
}
