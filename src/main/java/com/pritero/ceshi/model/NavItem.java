package com.pritero.ceshi.model;

/**
 * A link target: type "ceshi" with a test id as value, or type "url" with an address as value.
 */
public class NavItem {

    protected String itemType = "";
    protected String itemValue = "";

    public String getItemType() {
        return itemType;
    }

    public String getItemValue() {
        return itemValue;
    }
}
