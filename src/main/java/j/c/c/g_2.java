package j.c.c;

import org.ksoap2.serialization.PropertyInfo;

/** ksoap2's PropertyInfo under its minified name: d() is setName, g() setValue, f() setType. */
public class g_2 extends PropertyInfo {
    public void d(String name) { setName(name); }

    public void g(Object value) { setValue(value); }

    public void f(Object type) { setType(type); }
}
