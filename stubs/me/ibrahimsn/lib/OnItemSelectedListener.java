// Stand-in for the NiceBottomBar library's item-selected listener.
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    void onItemSelect(int pos);
}
