// Stand-in for androidx.webkit (not served here): the handle of a document-start script.
package androidx.webkit;

public interface ScriptHandler {
    void remove();
}
