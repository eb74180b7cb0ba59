// BidMachine's protobuf message io.bidmachine.protobuf.rendering.RenderingTaskPermission (ad SDK,
// not rebuilt: a plain stand-in): the server's answer on which rendering tasks an ad may run. Its
// schema is not in the tree, so parseFrom reads no field: the permission it gives holds no answer,
// which its readers take as no task allowed.
package io.bidmachine.protobuf.rendering;

public final class RenderingTaskPermission {
    private RenderingTaskPermission() {
    }

    /** The server's answer: none here. */
    public Response getResponse() {
        return null;
    }

    public static RenderingTaskPermission parseFrom(byte[] bytes) {
        return new RenderingTaskPermission();
    }

    /** The answer: the event tasks allowed. */
    public static final class Response {
        private final java.util.List<Rendering.Phase.Event.Task> eventTasks;

        public Response(java.util.List<Rendering.Phase.Event.Task> eventTasks) {
            this.eventTasks = eventTasks;
        }

        public java.util.List<Rendering.Phase.Event.Task> getEventTasksList() {
            return eventTasks;
        }
    }
}
