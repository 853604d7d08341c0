package app.wheel;

import com.bison.wheelview.adapter.WheelAdapter;

import java.util.List;

/**
 * Shows the items of a list on a picker wheel, in list order.
 */
public final class OptionsWheelAdapter implements WheelAdapter<Object> {
    /**
     * The number the caller passes with the list (2 on every call); the wheel does not use it.
     */
    public final int kind;
    public final List items;

    public OptionsWheelAdapter(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }
}
