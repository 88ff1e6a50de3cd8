/*
 * Sets the service's repo field directly to the given repository, without any null check.
 */
package br.com.bb.oewallet.service;

import br.com.bb.oewallet.repository.PushNotificationRepository;

public final class OurocardMessagingService_MembersInjector {
  public static void injectRepo(OurocardMessagingService instance, PushNotificationRepository repo) {
    instance.repo = repo;
  }
}
