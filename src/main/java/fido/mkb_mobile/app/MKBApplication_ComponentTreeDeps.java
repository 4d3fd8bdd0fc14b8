/*
 * Declares an empty final class with no fields, methods or state.
 */
package fido.mkb_mobile.app;

public final class MKBApplication_ComponentTreeDeps {
}
