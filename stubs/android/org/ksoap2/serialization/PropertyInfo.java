// Stand-in for ksoap2's PropertyInfo: name, value and type of one property of a SoapObject.
package org.ksoap2.serialization;

public class PropertyInfo {

    private String name;
    private String namespace;
    private Object value;
    private Object type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** A Java class (String.class, Integer.class...) naming the XML schema type written for the value. */
    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
