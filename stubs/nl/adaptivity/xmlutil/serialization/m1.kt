// Stand-in for the minified name nl.adaptivity.xmlutil.serialization.m1: the annotation that gives
// a serialized class its XML element name (the served XmlSerialName, one-argument form).
package nl.adaptivity.xmlutil.serialization

@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class m1(val value: String)
