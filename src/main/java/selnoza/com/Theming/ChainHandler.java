package selnoza.com.Theming;

/** One link of a picker's colour chain; passes the colour on with state.dispatch(this, color). */
public interface ChainHandler {
    void handle(SelectionState state, int color);
}
