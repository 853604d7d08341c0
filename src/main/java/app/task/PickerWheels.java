package app.task;

import com.bison.wheelview.view.WheelView;

import java.util.List;

import app.picker.WheelSelectedListener;

/**
 * The three linked wheels of an options picker and their items. secondItems holds one list per
 * first-wheel item, thirdItems one list per first and second item; a null level hides its wheel.
 */
public final class PickerWheels {
    public WheelView firstWheel;
    public WheelView secondWheel;
    public WheelView thirdWheel;
    public List firstItems;
    public List secondItems;
    public List thirdItems;
    /**
     * Listens to the second wheel; the first wheel's listener calls it too after refilling the
     * second wheel.
     */
    public WheelSelectedListener secondWheelListener;

    public PickerWheels(WheelView firstWheel, WheelView secondWheel, WheelView thirdWheel) {
        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
        this.thirdWheel = thirdWheel;
    }
}
