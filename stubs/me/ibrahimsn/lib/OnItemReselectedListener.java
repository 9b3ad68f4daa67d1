// Stand-in for the NiceBottomBar library's item-reselected listener.
package me.ibrahimsn.lib;

public interface OnItemReselectedListener {
    void onItemReselect(int pos);
}
