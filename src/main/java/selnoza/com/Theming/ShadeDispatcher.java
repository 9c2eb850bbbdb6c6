/*
 * Chain link for the shade slider; passing itself to dispatch lets the state locate it in the
 * decorator list.
 */
package selnoza.com.Theming;

class ShadeDispatcher implements ChainHandler {
    final LobsterShadeSlider slider;
    
    ShadeDispatcher(LobsterShadeSlider lobsterShadeSlider) {
        this.slider = lobsterShadeSlider;
    }

    @Override
    public void handle(SelectionState selectionState, int color) {
        selectionState.dispatch(this, color);
    }
}
