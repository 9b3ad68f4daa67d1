// Stand-in for the NiceBottomBar library's item long-click listener.
package me.ibrahimsn.lib;

public interface OnItemLongClickListener {
    void onItemLongClick(int pos);
}
