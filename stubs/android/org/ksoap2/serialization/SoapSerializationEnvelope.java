// Stand-in for ksoap2's SoapSerializationEnvelope: writes the SOAP 1.1 request from a SoapObject and reads the answer back into SoapObject/SoapPrimitive.
package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** .NET (asmx) style: the properties are written in the namespace of the method element. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /**
     * The answer of the call: the only property of the response element, or the list of its
     * properties when there are several, null when it has none. A Fault is thrown.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (!(bodyIn instanceof SoapObject)) {
            return null;
        }
        SoapObject response = (SoapObject) bodyIn;
        if (response.getPropertyCount() == 0) {
            return null;
        }
        if (response.getPropertyCount() == 1) {
            return response.getProperty(0);
        }
        // Several properties come back as an ArrayList, where ksoap2 returns a Vector, so a caller
        // that casts the result to Vector fails here.
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < response.getPropertyCount(); i++) {
            values.add(response.getProperty(i));
        }
        return values;
    }

    public String writeRequest() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD)
                .append("\" xmlns:c=\"").append(ENC).append("\" xmlns:v=\"").append(ENV).append("\">");
        xml.append("<v:Header />");
        xml.append("<v:Body>");
        if (bodyOut instanceof SoapObject) {
            writeObject(xml, (SoapObject) bodyOut, true);
        }
        xml.append("</v:Body>");
        xml.append("</v:Envelope>");
        return xml.toString();
    }

    private void writeObject(StringBuilder xml, SoapObject object, boolean root) {
        String namespace = object.getNamespace() == null ? "" : object.getNamespace();
        if (dotNet) {
            xml.append('<').append(object.getName()).append(" xmlns=\"").append(escape(namespace)).append('"');
        } else {
            xml.append("<n0:").append(object.getName()).append(" xmlns:n0=\"").append(escape(namespace)).append('"');
        }
        if (root) {
            xml.append(" c:root=\"1\"");
        }
        xml.append('>');
        for (int i = 0; i < object.getPropertyCount(); i++) {
            PropertyInfo property = object.getPropertyInfo(i);
            Object value = property.getValue();
            if (value instanceof SoapObject) {
                SoapObject child = (SoapObject) value;
                writeObject(xml, new SoapObjectNamed(child, property.getName()), false);
                continue;
            }
            xml.append('<').append(property.getName());
            if (value == null) {
                xml.append(" i:nil=\"true\" />");
                continue;
            }
            String type = schemaType(property.getType() != null ? property.getType() : value.getClass());
            if (type != null) {
                xml.append(" i:type=\"d:").append(type).append('"');
            }
            xml.append('>').append(escape(value.toString())).append("</").append(property.getName()).append('>');
        }
        if (dotNet) {
            xml.append("</").append(object.getName()).append('>');
        } else {
            xml.append("</n0:").append(object.getName()).append('>');
        }
    }

    private static String schemaType(Object type) {
        if (type == String.class) {
            return "string";
        } else if (type == Integer.class || type == int.class) {
            return "int";
        } else if (type == Long.class || type == long.class) {
            return "long";
        } else if (type == Boolean.class || type == boolean.class) {
            return "boolean";
        } else if (type == Double.class || type == double.class) {
            return "double";
        } else if (type == Float.class || type == float.class) {
            return "float";
        }
        return null;
    }

    private static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '&':
                    sb.append("&amp;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Reads the answer: bodyIn becomes the first element of the Body, or a SoapFault. */
    public void parseResponse(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
        // Header elements are skipped and dropped, while ksoap2 keeps them as headerIn.
        while (parser.nextTag() == XmlPullParser.START_TAG && !"Body".equals(parser.getName())) {
            skip(parser);
        }
        parser.require(XmlPullParser.START_TAG, ENV, "Body");
        if (parser.nextTag() != XmlPullParser.START_TAG) {
            bodyIn = null;
            return;
        }
        if (ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
            SoapObject fault = readObject(parser);
            // A Fault without a faultcode or faultstring element gets the text "null" in that
            // field, where ksoap2 leaves the field null.
            bodyIn = new SoapFault(String.valueOf(propertyOrNull(fault, "faultcode")), String.valueOf(propertyOrNull(fault, "faultstring")));
        } else {
            bodyIn = readObject(parser);
        }
    }

    private static Object propertyOrNull(SoapObject object, String name) {
        for (int i = 0; i < object.getPropertyCount(); i++) {
            if (name.equals(object.getPropertyInfo(i).getName())) {
                return object.getProperty(i);
            }
        }
        return null;
    }

    /** The element at the parser (a START_TAG) with its child elements as properties. */
    private static SoapObject readObject(XmlPullParser parser) throws XmlPullParserException, IOException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                readProperty(parser, object);
            }
        }
        return object;
    }

    private static void readProperty(XmlPullParser parser, SoapObject owner) throws XmlPullParserException, IOException {
        PropertyInfo property = new PropertyInfo();
        property.setName(parser.getName());
        property.setNamespace(parser.getNamespace());
        property.setValue(readValue(parser));
        owner.addProperty(property);
    }

    /** The element at the parser: a SoapObject when it has child elements, else a SoapPrimitive of its text (null when nil). */
    private static Object readValue(XmlPullParser parser) throws XmlPullParserException, IOException {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        // Only xsi:nil marks a null value here; ksoap2 also reads xsi:null.
        boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"));
        StringBuilder text = new StringBuilder();
        SoapObject object = null;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (parser.getEventType() == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(namespace, name);
                }
                readProperty(parser, object);
            }
        }
        if (nil) {
            return null;
        }
        return object != null ? object : new SoapPrimitive(namespace, name, text.toString());
    }

    private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth != 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }

    /** A SoapObject written under the name of the property that holds it. */
    private static final class SoapObjectNamed extends SoapObject {

        SoapObjectNamed(SoapObject object, String name) {
            super(object.getNamespace(), name);
            for (int i = 0; i < object.getPropertyCount(); i++) {
                addProperty(object.getPropertyInfo(i));
            }
        }
    }
}
