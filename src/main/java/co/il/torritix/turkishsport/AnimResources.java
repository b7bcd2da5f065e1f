/*
 * Six int constants rising by one in declaration order, from 2130968576 at enter to 2130968581 at
 * slide_out_up.
 */
package co.il.torritix.turkishsport;

public final class AnimResources {
    public static final int enter = 2130968576;
    public static final int exit = 2130968577;
    public static final int pop_enter = 2130968578;
    public static final int pop_exit = 2130968579;
    public static final int slide_in_up = 2130968580;
    public static final int slide_out_up = 2130968581;
}
