/*
 * Callback interface with one method taking a result code and data.
 */
package androidx.profileinstaller;

public interface b {
  void c(int resultCode, Object data);
}
