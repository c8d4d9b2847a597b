package j.c.c;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/** ksoap2's SoapObject under its minified name; o() is addProperty. */
public class h_2 extends SoapObject {
    public h_2(String namespace, String name) {
        super(namespace, name);
    }

    public SoapObject o(PropertyInfo propertyInfo) {
        return addProperty(propertyInfo);
    }
}
