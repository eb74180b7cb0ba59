// Stand-in for the minified name nl.adaptivity.xmlutil.serialization.q: the handler of an unknown
// child or attribute while XML is decoded (the served UnknownChildHandler, in the reader's minified
// types); it answers the values to use for it, or throws to end the parse.
package nl.adaptivity.xmlutil.serialization;

import java.util.Collection;
import java.util.List;

import javax.xml.namespace.QName;

import nl.adaptivity.xmlutil.n0;
import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptor;

public interface q {
    List handleUnknownChildRecovering(n0 input, i inputKind, XmlDescriptor descriptor, QName name, Collection candidates);
}
