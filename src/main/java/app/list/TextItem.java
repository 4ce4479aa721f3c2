/*
 * Holder for one string of text that list rows display; the text cannot change after construction.
 */
package app.list;

public abstract class TextItem {

    private final String text;

    public final String getText() {
        return text;
    }

    public TextItem(String text) {
        super();
        this.text = text;
    }

}
