/*
 * An empty public final class that declares no fields, methods or constructors.
 */
package selnoza.com;

public final class UnusedHolder {
}
