/*
 * Holds a single mutable static int identifier named DEFAULT_STYLE.
 */
package app.res;

public abstract class Styles {

    public static int DEFAULT_STYLE = 2130969428;

}
