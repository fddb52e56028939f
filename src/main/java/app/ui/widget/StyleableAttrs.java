package app.ui.widget;

/**
 * Attribute ids of a styleable.
 */
public class StyleableAttrs {
    public static int[] attrs = {2130969333};
}
