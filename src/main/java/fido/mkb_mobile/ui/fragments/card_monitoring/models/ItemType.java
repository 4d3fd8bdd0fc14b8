/*
 * Integer codes that separate post items (1) from header items (2).
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.models;

public class ItemType {
    public final static Integer Post = 1;
    public final static Integer Header = 2;
}
