// Stand-in for the minified name nl.adaptivity.xmlutil.n0: the XML reader, the served XmlReader.
package nl.adaptivity.xmlutil;

public interface n0 extends XmlReader {
}
