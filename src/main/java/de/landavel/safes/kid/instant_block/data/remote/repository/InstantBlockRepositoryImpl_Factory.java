/*
 * Builds InstantBlockRepositoryImpl objects for Dagger from three providers: a socket event
 * manager, a child repository and an access repository. The providers are stored at construction
 * and read only when get runs, in that order. newInstance then calls the constructor, so each get
 * returns a new repository.
 */
package de.landavel.safes.kid.instant_block.data.remote.repository;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.domain.repository.AccessRepository;
import de.landavel.safes.kid.child.domain.repository.ChildRepository;
import de.landavel.safes.kid.network.data.socket.SocketEventManager;

import javax.inject.Provider;

public final class InstantBlockRepositoryImpl_Factory implements Factory<InstantBlockRepositoryImpl> {
  private final Provider<SocketEventManager> socketEventManagerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  public InstantBlockRepositoryImpl_Factory(
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.socketEventManagerProvider = socketEventManagerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  @Override
  public InstantBlockRepositoryImpl get() {
    // Resolves the three dependencies left to right on each call and caches nothing, so sharing a
    // single repository depends on scoping outside this factory.
    return newInstance(socketEventManagerProvider.get(), childRepositoryProvider.get(), accessRepositoryProvider.get());
  }

  public static InstantBlockRepositoryImpl_Factory create(
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new InstantBlockRepositoryImpl_Factory(socketEventManagerProvider, childRepositoryProvider, accessRepositoryProvider);
  }

  /**
   * Direct path that takes ready dependencies and skips the providers; the argument order matches
   * the constructor.
   */
  public static InstantBlockRepositoryImpl newInstance(SocketEventManager socketEventManager,
      ChildRepository childRepository, AccessRepository accessRepository) {
    return new InstantBlockRepositoryImpl(socketEventManager, childRepository, accessRepository);
  }
}
