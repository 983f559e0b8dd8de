/*
 * An empty final class with no members, state or behavior.
 */
package net.welnoto.safetycampus;

public final class App_ComponentTreeDeps {
}
