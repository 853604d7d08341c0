package app.picker;

import com.bison.wheelview.listener.OnItemSelectedListener;

import java.util.List;

import app.task.PickerWheels;
import app.wheel.OptionsWheelAdapter;

/**
 * Keeps the linked wheels of an options picker in step. Kind 0 listens to the first wheel and
 * refills the second with the group of the chosen item; any other kind listens to the second
 * wheel and refills the third. A refilled wheel keeps its position when the new group is long
 * enough, and otherwise moves to its last item.
 */
public final class WheelSelectedListener implements OnItemSelectedListener {
    public final int kind;
    public final PickerWheels wheels;

    public WheelSelectedListener(PickerWheels wheels, int kind) {
        this.kind = kind;
        this.wheels = wheels;
    }

    @Override
    public void onItemSelected(int index) {
        switch (kind) {
            case 0: {
                List secondItems = wheels.secondItems;
                if (secondItems == null || index >= secondItems.size()) {
                    return;
                }
                List group = (List) secondItems.get(index);
                int current = Math.min(wheels.secondWheel.getCurrentItem(), Math.max(0, group.size() - 1));
                wheels.secondWheel.setAdapter(new OptionsWheelAdapter(2, group));
                wheels.secondWheel.setCurrentItem(current);
                if (wheels.secondWheelListener != null) {
                    wheels.secondWheelListener.onItemSelected(current);
                }
                break;
            }
            default: {
                List thirdItems = wheels.thirdItems;
                if (thirdItems == null) {
                    return;
                }
                int first = wheels.firstWheel.getCurrentItem();
                if (first >= thirdItems.size()) {
                    return;
                }
                List groups = (List) thirdItems.get(first);
                if (index >= groups.size()) {
                    return;
                }
                List group = (List) groups.get(index);
                int current = Math.min(wheels.thirdWheel.getCurrentItem(), Math.max(0, group.size() - 1));
                wheels.thirdWheel.setAdapter(new OptionsWheelAdapter(2, group));
                wheels.thirdWheel.setCurrentItem(current);
                break;
            }
        }
    }
}
