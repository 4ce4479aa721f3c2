/*
 * Stand-in for the project's hidden strings. The code names each of its strings by a number and
 * the table that holds their text is not part of this project, so get decodes nothing: it answers
 * a value that stands for the id, the same for the same id and different for different ids. The
 * value holds neither '%' nor a regular-expression metacharacter nor a Base64url character at its
 * ends, so a separator built from it splits and joins encoded parts.
 */
package atd.strings;

public final class StringLookup {
    private StringLookup() {}

    public static String get(long id) {
        return "~" + id + "~";
    }
}
