package remote.soap.model;

import org.ksoap2.serialization.PropertyInfo;

/** ksoap2's PropertyInfo under another name. */
public class RequestParam extends PropertyInfo {
}
