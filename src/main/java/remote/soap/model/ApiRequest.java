package remote.soap.model;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/** ksoap2's SoapObject under another name; addParam is addProperty. */
public class ApiRequest extends SoapObject {
    public ApiRequest(String namespace, String name) {
        super(namespace, name);
    }

    public SoapObject addParam(PropertyInfo propertyInfo) {
        return addProperty(propertyInfo);
    }
}
