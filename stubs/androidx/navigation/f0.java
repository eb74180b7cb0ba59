// Stand-in for the minified name androidx.navigation.f0: a navigation graph as a destination (d0):
// f.a its start destination's id, m(id) the destination of that id it holds, Companion the graph
// type's companion (e0). Wraps the served NavGraph.
package androidx.navigation;

public final class f0 extends d0 {
    public static final e0 Companion = new e0();

    public final NavGraph graph;
    public final Start f;

    public f0(NavGraph graph) {
        super(graph);
        this.graph = graph;
        this.f = new Start(graph.getStartDestinationId());
    }

    public d0 m(int id) {
        NavDestination node = graph.findNode(id);
        return node == null ? null : d0.of(node);
    }

    public static final class Start {
        public final int a;

        Start(int a) {
            this.a = a;
        }
    }
}
