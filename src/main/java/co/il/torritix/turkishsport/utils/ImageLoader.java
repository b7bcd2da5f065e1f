package co.il.torritix.turkishsport.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Puts drawable resources, such as the dashboard's pictures, into image views.
 */
public final class ImageLoader {

	private ImageLoader() {
	}

	public static void load(Context context, ImageView imageView, int drawableId) {
		imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), drawableId));
	}
}
