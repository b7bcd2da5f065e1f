package co.il.torritix.turkishsport.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Puts drawable resources into image views, scaling large bitmaps down to the screen width as
 * they are decoded, so a big background picture does not take more memory than it can show.
 */
public final class ImageLoader {

	private ImageLoader() {
	}

	/**
	 * Does nothing for id 0, which getIdentifier returns for a missing name. A drawable that is not
	 * a bitmap is set as it is.
	 */
	public static void load(Context context, ImageView imageView, int drawableId) {
		if (drawableId == 0) {
			return;
		}
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), drawableId, bounds);

		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		int sampleSize = 1;
		// Halve until the width fits the screen, e.g. 2160 wide on a 720 screen decodes at 540.
		while (screenWidth > 0 && bounds.outWidth / (sampleSize * 2) >= screenWidth) {
			sampleSize *= 2;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId, options);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageResource(drawableId);
		}
	}
}
