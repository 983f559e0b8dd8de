package net.welnoto.safetycampus.ui.login;

/**
 * Lets a component inject an already created activity.
 */
public interface AuthorizeActivity_GeneratedInjector {
  void injectAuthorizeActivity(AuthorizeActivity authorizeActivity);
}
