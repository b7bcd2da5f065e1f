/*
 * ViewPager whose page changes can use SmoothScroller, which is put in by reflection. Built in
 * code, it always installs it. Built from XML, it does so only when the first styleable attribute
 * reads "true" in any letter case, for example "True".
 */
package co.il.torritix.turkishsport.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import co.il.torritix.turkishsport.StyleableAttributes;

import java.lang.reflect.Field;

public class SmoothScollViewPager extends ViewPager {

	public SmoothScollViewPager(Context context) {
		super(context);
		installScroller();
	}

	public SmoothScollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		// get extra attributes from xml layout
		TypedArray intValues = context.obtainStyledAttributes(attrs, StyleableAttributes.SmoothScollViewPager ,0, 0);

		if (intValues != null) {
			// Index 0 is the first entry of StyleableAttributes.SmoothScollViewPager; a missing
			// attribute gives null and keeps the default scroller.
			String smoothFlag = intValues.getString(0);
			
			if (smoothFlag != null && smoothFlag.toLowerCase().equals("true")) {
				installScroller();
			}
			
			intValues.recycle();
		}
	}

	/*
	 * use reflection to attach the viewpager with smooth scroller
	 */
	private void installScroller() {
		try  {
			// Replaces the private mScroller field of the support ViewPager. Any exception, such
			// as the field not being found, is swallowed and the pager keeps its own scroller.
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			scroller.set(this, new SmoothScroller( this, getContext() ));
		}
		catch ( Exception e ) { 
		}
	}
}
