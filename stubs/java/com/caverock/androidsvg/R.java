// Stand-in for AndroidSVG's resource class (com.caverock.androidsvg.R), which the served
// androidsvg 1.2.1 jar lacks: SVGImageView's (Context, AttributeSet) constructor reads
// R.styleable.SVGImageView. Its one attribute is the app's own svg attr (res/values/attrs.xml).
package com.caverock.androidsvg;

public final class R {

	private R() {
	}

	public static final class styleable {

		private styleable() {
		}

		public static final int[] SVGImageView = { co.il.torritix.turkishsport.R.attr.svg };
		public static final int SVGImageView_svg = 0;
	}
}
