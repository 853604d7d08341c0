package adapters;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.security.PrivilegedAction;
import java.util.ArrayList;

/**
 * Stands in for the PrivilegedAction inside Gson's enum type adapter (not public in the library):
 * returns the enum constant fields of the class, made accessible.
 */
public final class EnumFieldsAction implements PrivilegedAction {
    public final Class cls;

    public EnumFieldsAction(Class cls) {
        this.cls = cls;
    }

    @Override
    public Object run() {
        Field[] fields = cls.getDeclaredFields();
        ArrayList constants = new ArrayList(fields.length);
        for (Field field : fields) {
            if (field.isEnumConstant()) {
                constants.add(field);
            }
        }
        Field[] result = (Field[]) constants.toArray(new Field[0]);
        AccessibleObject.setAccessible(result, true);
        return result;
    }
}
