// Stands in for the selection listener of the com.bison.wheelview wheel picker, which no registry
// reachable here serves: told the index of the item that a WheelView settled on.
package com.bison.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
