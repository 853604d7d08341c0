// Stands in for the item text interface of the com.bison.wheelview wheel picker, which no registry
// reachable here serves: an item that gives the text a WheelView shows for it (others show toString()).
package com.bison.wheelview.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
