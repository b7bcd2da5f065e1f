package co.il.torritix.turkishsport;

public final class MainIdResource {
	/**
	 * This is a different key from LayoutResources.main, which is 2130903151. The two are not
	 * interchangeable.
	 */
	public final static int main = 2131755008;
}
