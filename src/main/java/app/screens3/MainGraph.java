package app.screens3;

/** The main graph is the home graph ("root_graph/home_graph"); its destinations name it either way. */
public final class MainGraph {
    public static final HomeGraph instance = HomeGraph.instance;

    private MainGraph() {
    }
}
