// Stand-in for ksoap2-android (org.ksoap2), which no registry here serves: one named request parameter.
package org.ksoap2.serialization;

public class PropertyInfo {
    public String name;
    public Object value;
    public Object type;

    public void setName(String name) { this.name = name; }

    public void setValue(Object value) { this.value = value; }

    public void setType(Object type) { this.type = type; }

    public String getName() { return name; }

    public Object getValue() { return value; }
}
