/*
 * Fills a SplashActivity's injected fields from two providers. On every call, injectMembers asks
 * each provider for a value and passes it to a static setter that writes the matching field
 * directly. The static setters can also be called on their own with values already at hand.
 */
package net.welnoto.safetycampus.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.welnoto.safetycampus.IAM;
import net.welnoto.safetycampus.receiver.NotifyReceiver;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<NotifyReceiver> isusReceiverProvider;

  private final Provider<IAM> iamProvider;

  public SplashActivity_MembersInjector(Provider<NotifyReceiver> isusReceiverProvider,
      Provider<IAM> iamProvider) {
    this.isusReceiverProvider = isusReceiverProvider;
    this.iamProvider = iamProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<NotifyReceiver> isusReceiverProvider, Provider<IAM> iamProvider) {
    return new SplashActivity_MembersInjector(isusReceiverProvider, iamProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The receiver is set before iam, and each call fetches fresh values from the providers.
    injectIsusReceiver(instance, isusReceiverProvider.get());
    injectIam(instance, iamProvider.get());
  }

  public static void injectIsusReceiver(SplashActivity instance, NotifyReceiver isusReceiver) {
    // The setters write the fields directly, so SplashActivity must keep them visible to this
    // package.
    instance.isusReceiver = isusReceiver;
  }

  public static void injectIam(SplashActivity instance, IAM iam) {
    instance.iam = iam;
  }
}
