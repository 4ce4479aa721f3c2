/*
 * Three mutable static int identifiers for small, medium and large spacing.
 */
package app.res;

public abstract class Dimens {

    public static int SPACING_SMALL = 2131165378;
    public static int SPACING_MEDIUM = 2131165379;
    public static int SPACING_LARGE = 2131165380;

}
