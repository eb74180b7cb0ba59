// Stand-in for androidx.webkit (not served here): replies to a page that posted a message.
package androidx.webkit;

public abstract class JavaScriptReplyProxy {
    public abstract void postMessage(String message);
}
