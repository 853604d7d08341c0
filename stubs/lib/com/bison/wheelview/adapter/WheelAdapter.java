// Stands in for the item adapter of the com.bison.wheelview wheel picker, which no registry reachable
// here serves: the items that a WheelView shows, by index.
package com.bison.wheelview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
