/*
 * Builds path elements by handing the object, the name makePathElements, an Object[] return type,
 * a List parameter type and the first list to ViewSizer.invokeMethod. The file and the second list
 * are not passed on.
 */
package splitinstall;

import java.io.File;
import java.util.List;

import r4.PathElementsMaker;
import util.ViewSizer;

public final class PathElementsFactory implements PathElementsMaker {
    public PathElementsFactory(int i) {
        if (i != 2) {
            return;
        }
        Object value = com.google.android.gms.internal.measurement.i_2.f;
    }

    @Override
    public Object[] makePathElements(Object obj, List list, File file, List list2) {
        return (Object[]) ViewSizer.invokeMethod(obj, "makePathElements", Object[].class, List.class, list);
    }
}
