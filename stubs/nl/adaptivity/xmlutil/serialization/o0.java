// Minified name nl.adaptivity.xmlutil.serialization.o0 (no served class has it), written from its one
// implementer, the speed test's LogBuffer: something that holds a text, read by a and replaced by k.
package nl.adaptivity.xmlutil.serialization;

public interface o0 {
    String a();

    void k(String text);
}
