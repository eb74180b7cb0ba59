// Stand-in for the minified name nl.adaptivity.xmlutil.serialization.i: the kind of XML input a
// value is read from (the served InputKind's three kinds).
package nl.adaptivity.xmlutil.serialization;

public enum i {
    Element,
    Attribute,
    Text
}
