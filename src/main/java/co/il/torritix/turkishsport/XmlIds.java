package co.il.torritix.turkishsport;

/**
 * Stores ids for xml.
 */
public final class XmlIds
{
    /**
     * Both values are inlined into callers at compile time. Rebuild dependent classes after
     * changing either.
     */
    public static final int changelog = 2131034112;
    public static final int preferences = 2131034113;
}
