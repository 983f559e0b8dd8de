/*
 * Fills the iam field of an AuthorizeActivity. injectMembers gets an IAM from the provider on each
 * call and passes it to the static injectIam, which assigns the field directly. Because of that
 * direct write, the field cannot be private.
 */
package net.welnoto.safetycampus.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.welnoto.safetycampus.IAM;

public final class AuthorizeActivity_MembersInjector implements MembersInjector<AuthorizeActivity> {
  private final Provider<IAM> iamProvider;

  public AuthorizeActivity_MembersInjector(Provider<IAM> iamProvider) {
    this.iamProvider = iamProvider;
  }

  public static MembersInjector<AuthorizeActivity> create(Provider<IAM> iamProvider) {
    return new AuthorizeActivity_MembersInjector(iamProvider);
  }

  @Override
  public void injectMembers(AuthorizeActivity instance) {
    injectIam(instance, iamProvider.get());
  }

  /**
   * This method replaces any value already in the field, so a second call overwrites the first
   * IAM.
   */
  public static void injectIam(AuthorizeActivity instance, IAM iam) {
    instance.iam = iam;
  }
}
