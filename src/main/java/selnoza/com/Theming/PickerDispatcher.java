/*
 * Chain link that passes itself to the state's dispatch, so the state can find this link's index
 * and forward the color onward.
 */
package selnoza.com.Theming;

class PickerDispatcher implements ChainHandler {
    final LobsterPicker picker;
    
    PickerDispatcher(LobsterPicker picker) {
        this.picker = picker;
    }

    @Override
    public void handle(SelectionState selectionState, int color) {
        selectionState.dispatch(this, color);
    }
}
