/*
 * Declares injectApp; SingletonC implements it to fill an App's injections.
 */
package net.welnoto.safetycampus;

public interface App_GeneratedInjector {
    void injectApp(App app);
}
