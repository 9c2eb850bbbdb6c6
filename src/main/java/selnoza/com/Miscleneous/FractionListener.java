/*
 * Single-method callback that hands a listener each new float value.
 */
package selnoza.com.Miscleneous;

public interface FractionListener {
    void onValueChanged(float newValue);
}
