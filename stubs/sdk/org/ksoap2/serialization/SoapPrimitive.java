// Stand-in for ksoap2-android (org.ksoap2), which no registry here serves: a text value in a reply.
package org.ksoap2.serialization;

public class SoapPrimitive {
    public final String namespace, name, value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() { return value; }
}
