package com.eldator.topschool.drawer;

/** A menu tile: its name and its icon's drawable id. */
public class DrawerItem {
    private final String itemName;
    private final int iconId;

    public DrawerItem(String itemName, int iconId) {
        this.itemName = itemName;
        this.iconId = iconId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getIconId() {
        return iconId;
    }
}
