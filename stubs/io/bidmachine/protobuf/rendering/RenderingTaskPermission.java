// BidMachine's protobuf message io.bidmachine.protobuf.rendering.RenderingTaskPermission (ad SDK,
// not rebuilt: a plain stand-in): the server's answer on which rendering tasks an ad may run. Its
// schema is not in the tree, so parseFrom reads no field: the permission it gives holds no answer,
// which its readers take as no task allowed.
package io.bidmachine.protobuf.rendering;

public final class RenderingTaskPermission {
    private RenderingTaskPermission() {
    }

    public static RenderingTaskPermission parseFrom(byte[] bytes) {
        return new RenderingTaskPermission();
    }
}
